/*
 * Computes the expected income from a principal, an annual rate in percent and a number of days,
 * using simple interest over a 365-day year. onCreateView wires the OK button to an inline
 * listener that checks and parses the three fields and shows the amount with two decimals. The
 * calendar button opens DaysPicker through onClick, and onActivityResult puts the returned day
 * count into daysText. The keyboard is hidden after each OK press.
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

public class CountProfitFragment extends Fragment implements View.OnClickListener {

	/**
	 * A member so that onActivityResult can fill it after DaysPicker returns.
	 */
	private EditText daysText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_expected_profit,container, false);

		//calculator
		final EditText PrincipalText=(EditText)rootView.findViewById(R.id.PrincipalEntry);
		final EditText RateText=(EditText)rootView.findViewById(R.id.ExpectedRate);
		daysText=(EditText)rootView.findViewById(R.id.DaysEditText);
		//Calendar
		Button calendarbutton=(Button)rootView.findViewById(R.id.CalendarButton);
		calendarbutton.setOnClickListener(this);

		//OK button for calculating
		Button button=(Button)rootView.findViewById(R.id.OKbutton);
		final TextView resultText=(TextView)rootView.findViewById(R.id.Result);
		final TextView YuanText=(TextView)rootView.findViewById(R.id.Yuan);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String message;
				// Empty fields are not caught here; parsing "" throws NumberFormatException, which
				// leads to the wrong-input toast.
				if(PrincipalText!=null&&RateText!=null&&daysText!=null) {
					try {
						double principal = Double.parseDouble(PrincipalText.getText().toString());
						double yearRate = Double.parseDouble(RateText.getText().toString());
						int days = Integer.parseInt(daysText.getText().toString());
						if(principal==0||yearRate==0||days==0) {
							//输入值为零
							message=getString(R.string.zeroInputWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else if(principal>=10000000) {
							//太大
							message=getString(R.string.TooLargePrincipalWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else if(yearRate>=100||yearRate<=1) {
							//太大太小
							message=getString(R.string.TooLargeExpectedRateWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else {
							// Example: 5.6 / 100 * 10000 / 365 * 30 gives about 46.03.
							double result = yearRate / 100 * principal / 365 * days;
							// The result is not range-checked.
							DecimalFormat df=new DecimalFormat("0.00"); //保留两位小数
							resultText.setText(df.format(result));
							YuanText.setText("元");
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
				startActivityForResult(intent, 0);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestcode, int resultcode,Intent data) {
		// A null data means DaysPicker closed without a result, so the day field stays as it was.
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
		View view=getActivity().getCurrentFocus();
		if (view!=null){
			InputMethodManager inputManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
