/*
 * Lets the user pick a start and an end date and returns the number of whole days between them to
 * the calling fragment. onClick reads both DatePickers, rebuilds each date as a year-month-day
 * string, parses it to midnight in the default time zone, and divides the millisecond difference
 * by one day. A positive count goes back as the "MESSAGE" extra with RESULT_OK and the activity
 * finishes. A zero or negative count only shows a toast and the activity stays open.
 */
package com.example.lillian.calnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DaysPicker extends FragmentActivity implements View.OnClickListener {

	/**
	 * Holds the day count as text, or the warning or parse-error message from the last click.
	 */
	private String returnMessage="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_picker);
		final Button btn = (Button) findViewById(R.id.OKdaysbutton);
        btn.setOnClickListener(this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_date_picker, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}



	@Override
	public void onClick(View v) {
		DatePicker fromDateText=(DatePicker) findViewById(R.id.pickfromdate);
		DatePicker toDateText=(DatePicker) findViewById(R.id.picktodate);

		String fromDateText_Year=Integer.toString(fromDateText.getYear());
		// DatePicker months run from 0 to 11, so 1 is added before parsing.
		String fromDateText_Month=Integer.toString(fromDateText.getMonth()+1);
		String fromDateText_Day=Integer.toString(fromDateText.getDayOfMonth());
		Date fromDate,toDate;
		long fromDateText_timeStamp;
		String stringFromDate=fromDateText_Year+"-"+fromDateText_Month+"-"+fromDateText_Day;

		String toDateText_Year=Integer.toString(toDateText.getYear());
		String toDateText_Month=Integer.toString(toDateText.getMonth()+1);
		String toDateText_Day=Integer.toString(toDateText.getDayOfMonth());
		long toDateText_timeStamp;
		String stringToDate=toDateText_Year+"-"+toDateText_Month+"-"+toDateText_Day;

		// The day and month strings may have one digit, e.g. "3"; SimpleDateFormat still parses
		// them against "MM" and "dd" because the fields are separated by dashes.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			fromDate=formatter.parse(stringFromDate);
			toDate=formatter.parse(stringToDate);
			fromDateText_timeStamp=fromDate.getTime();
			toDateText_timeStamp=toDate.getTime();

			// Rounding keeps whole days across a daylight-saving change, where a day is 23 or 25
			// hours. Example: 432,000,000 ms / 86,400,000 = 5 days.
			long days=Math.round((toDateText_timeStamp-fromDateText_timeStamp)/(3600*24*1000.0));
			// Picking the same date twice gives 0 days, which is rejected like an end date before
			// the start.
			if(days<=0) {
				returnMessage="起始日期不可大于或等于结束日期";
				Toast.makeText(this, returnMessage, Toast.LENGTH_SHORT).show();
			}
			else {
				returnMessage=Long.toString(days);
				// Only the OK button is registered with this listener, so this case is the path
				// that returns a result.
				switch (v.getId()) {
					case R.id.OKdaysbutton:
						Intent data=new Intent();
						// The fragments read this key in onActivityResult and put the string
						// straight into their days field.
						data.putExtra("MESSAGE", returnMessage);
						setResult(RESULT_OK, data);
						this.finish();
						break;
				}
			}

		}
		catch (ParseException e) {
			returnMessage = e.getMessage();
		}
	}


}
