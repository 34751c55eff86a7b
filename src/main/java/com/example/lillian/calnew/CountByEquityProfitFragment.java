/*
 * Computes an annualised percentage yield from a buy value, a sell value and a holding period in
 * days. onCreateView wires the OK button to an inline listener that parses the three fields,
 * rejects zero, non-increasing or too-large values, and shows the yield with two decimals. The
 * calendar button goes to onClick, which opens DaysPicker, and onActivityResult writes the picked
 * day count back into daysText. Every outcome of the OK handler ends by hiding the soft keyboard.
 */
package com.example.lillian.calnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class CountByEquityProfitFragment extends Fragment implements View.OnClickListener {

	/**
	 * Kept as a member because both the OK listener and onActivityResult use it.
	 */
	private EditText daysText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_by_equity_profit,container, false);

		final EditText EquityEntryText=(EditText)rootView.findViewById(R.id.EquityEntry);
		final EditText EquityReturnText=(EditText)rootView.findViewById(R.id.EquityReturn);
		daysText=(EditText)rootView.findViewById(R.id.DaysEditText);
		//Calendar
		Button calendarbutton=(Button)rootView.findViewById(R.id.CalendarButton);
		calendarbutton.setOnClickListener(this);

		//OK button defined
		Button button=(Button)rootView.findViewById(R.id.OKbutton);
		final TextView resultText=(TextView)rootView.findViewById(R.id.Result);
		final TextView PercentdageText=(TextView)rootView.findViewById(R.id.Percentdage);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String message;
				// These checks only catch views missing from the layout; an empty field still
				// reaches parsing, where "" throws NumberFormatException and the wrong-input toast
				// is shown instead.
				if(EquityEntryText!=null&&EquityReturnText!=null&&daysText!=null) {
					try {
						double principal = Double.parseDouble(EquityEntryText.getText().toString());
						double returnMoney = Double.parseDouble(EquityReturnText.getText().toString());
						int days = Integer.parseInt(daysText.getText().toString());

						if(principal==0||returnMoney==0||days==0) {
							//输入值为零
							message=getString(R.string.zeroInputWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else if(principal>=returnMoney) {
							//相等
							message=getString(R.string.equalInputWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else if(returnMoney>=10||principal>=10) {
							//太大
							message=getString(R.string.tooLargeEquityWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else {
							// Example: (1.1525 - 1.1507) / 1.1507 * 365 * 100 / 11 = 5.19.
							double result = (returnMoney - principal) / principal * 365 * 100 / days;
							DecimalFormat df=new DecimalFormat("#.00"); //保留两位小数
							// Only yields strictly between 1 and 100 are shown; because any shown
							// value is above 1, "#.00" always has a leading digit.
							if(result>=100||result<=1) {
								//太大太小
								message=getString(R.string.TooLargeWarning);
								Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
							}
							else {
								resultText.setText(df.format(result));
							}
							PercentdageText.setText("%");
						}
					}
					catch (NumberFormatException e) {
						//数字格式错误
						message=getString(R.string.wrongInputWarning);
						Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
					}
				}
				else {
					//输入为空
					message=getString(R.string.emptyInputWarning);
					Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				}
				hideKeyboard();
			}
		});
		return rootView;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.CalendarButton:
				Intent intent=new Intent(getActivity(),DaysPicker.class);
				// Request code 0 is the only one onActivityResult matches.
				startActivityForResult(intent, 0);
				break;
		}
	}


	@Override
	public void onActivityResult(int requestcode, int resultcode,Intent data) {

		// data is null when DaysPicker finishes without setting a result, e.g. when the user goes
		// back, so daysText keeps its current text.
		if(data!=null){
			switch (requestcode)
			{
				case 0:
					daysText.setText(data.getStringExtra("MESSAGE"));
					break;
			}
			super.onActivityResult(requestcode, resultcode, data);
		}
	}

	private void hideKeyboard(){
		// Needs the focused view's window token; with nothing focused there is no keyboard to
		// hide.
		View view=getActivity().getCurrentFocus();
		if (view!=null){
			InputMethodManager inputManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
