/*
 * Shows a help screen with three worked examples, one for each calculator screen. Each example is
 * an HTML string that Html.fromHtml renders into its own TextView, with the numbers highlighted by
 * font colour.
 */
package com.example.lillian.calnew;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

public class HelpActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		TextView helptext1Text = (TextView) findViewById(R.id.helptext1);
		// Matches CountByTotalProfitFragment: (10006 - 10000) / 5 * 365 / 10000 * 100 = 4.38.
		String contentText1="2015年3月1日投入<font color=#f39839>10000</font>元<br />"+
							"2015年3月6日本息共返回<font color=#f39839>10006</font>元<br />"+
							"则输入：<br />"+
							"本金金额 <font color=#f39839>10000</font>元<br />"+
							"所得金额 <font color=#f39839>10006</font>元<br />"+
							"理财期限 输入<font color=#f39839>5</font>天或通过<font color=#f39839>日历</font>选择<br />"+
							"点击 <font color=#f39839>计算我的收益率</font><br />"+
							"即得到实际收益率 <font color=#f39839>4.38%</font><br />";
		helptext1Text.setText(Html.fromHtml(contentText1));

		TextView helptext2Text = (TextView) findViewById(R.id.helptext2);
		// Matches CountByEquityProfitFragment: 0.0018 / 1.1507 * 365 * 100 / 11 = 5.19.
		String contentText2="2015年3月2日净值<font color=#f39839>1.1507</font><br />"+
				"2015年3月13日净值<font color=#f39839>1.1525</font><br />"+
				"则输入：<br />"+
				"购入净值 <font color=#f39839>1.1507</font><br />"+
				"卖出净值 <font color=#f39839>1.1525</font><br />"+
				"理财期限 输入<font color=#f39839>11</font>天或通过<font color=#f39839>日历</font>选择<br />"+
				"点击 <font color=#f39839>计算我的收益率</font><br />"+
				"即得到实际收益率 <font color=#f39839>5.19%</font><br />";
		helptext2Text.setText(Html.fromHtml(contentText2));

		TextView helptext3Text = (TextView) findViewById(R.id.helptext3);
		// Matches CountProfitFragment: 5.6 / 100 * 10000 / 365 * 30 is about 46.03, which the
		// screen shows with two decimals and this text rounds to 46.
		String contentText3="本金<font color=#f39839>10000</font>元<br />"+
				"预期年化收益率<font color=#f39839>5.6%</font><br />"+
				"预期天数<font color=#f39839>30</font>天<br />"+
				"则输入：<br />"+
				"本金金额 <font color=#f39839>10000</font>元<br />"+
				"预期收益率 <font color=#f39839>5.6%</font><br />"+
				"理财期限 输入<font color=#f39839>30</font>天或通过<font color=#f39839>日历</font>选择<br />"+
				"点击 <font color=#f39839>计算我的收益</font><br />"+
				"即得到预期收益 <font color=#f39839>46</font>元<br />";
		helptext3Text.setText(Html.fromHtml(contentText3));
	}


	/**
	 * action_settings is consumed without any action; every other item, including the up arrow,
	 * goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
