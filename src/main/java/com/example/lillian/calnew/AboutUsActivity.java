/*
 * Shows a static introduction screen: onCreate inflates the layout, turns on the action bar's up
 * arrow, and fills one TextView with an HTML-styled message that Html.fromHtml renders, so the
 * font colour and br tags take effect.
 */
package com.example.lillian.calnew;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutUsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		TextView introductionText = (TextView) findViewById(R.id.introductionText);
		String introduction="欢迎试用<font color=#f39839>【理财计算器】</font><br />"+
							"您的需求就是我们前进的动力<br />"+
							"告诉我们您的意见和需要的功能<br />"+
							"也许就会出现在下一版中哦<br />"+
							"快给我们写信吧~<br />"+
							"<font color=#f39839>feedback@app.example</font><br />";
		introductionText.setText(Html.fromHtml(introduction));
	}


	/**
	 * Consumes action_settings without doing anything and passes every other item, including the
	 * up arrow, to the superclass.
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
