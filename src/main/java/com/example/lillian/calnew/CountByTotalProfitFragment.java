/*
 * Computes an annualised percentage yield from a principal, the total amount returned and a
 * holding period in days. onCreateView wires the OK button to an inline listener that validates
 * and parses the fields, then shows the yield with two decimals or a warning toast. The calendar
 * button is handled in onClick, which opens DaysPicker, and onActivityResult fills daysText with
 * the day count it returns. The keyboard is hidden after every OK press.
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

public class CountByTotalProfitFragment extends Fragment implements View.OnClickListener {

	/**
	 * Shared between the OK listener and onActivityResult.
	 */
	private EditText daysText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_by_total_profit,container, false);

		//calculator
		final EditText PrincipalText=(EditText)rootView.findViewById(R.id.PrincipalEntry);
		final EditText returnText=(EditText)rootView.findViewById(R.id.SUMPrincipalAndInterestText);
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
				// Only views missing from the layout reach the else branch; an empty field throws
				// NumberFormatException while parsing and gets the wrong-input toast.
				if(PrincipalText!=null&&returnText!=null&&daysText!=null) {
					try {
						double principal = Double.parseDouble(PrincipalText.getText().toString());
						double returnMoney = Double.parseDouble(returnText.getText().toString());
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
						else if(principal>=10000000) {
							//太大
							message=getString(R.string.TooLargePrincipalWarning);
							Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
						}
						else {
							// Daily gain, scaled to a year, as a percent of the principal.
							// Example: (10006 - 10000) / 5 = 1.2, times 365 = 438, / 10000 =
							// 0.0438, times 100 = 4.38.
							double result = ((returnMoney - principal) / days) * 365 / principal * 100;
							DecimalFormat df=new DecimalFormat("#.00"); //保留两位小数
							// A yield at or below 1 or at or above 100 gets a warning instead of a
							// value.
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
				// Request code 0 is the one onActivityResult checks.
				startActivityForResult(intent, 0);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestcode, int resultcode,Intent data) {

		if(data!=null){
			switch (requestcode)
			{
				case 0:
					// "MESSAGE" is the key DaysPicker uses for the day count, sent as a string.
					daysText.setText(data.getStringExtra("MESSAGE"));
					break;
			}
			super.onActivityResult(requestcode, resultcode, data);
		}
	}

	private void hideKeyboard(){
		// Does nothing when no view has focus, since the window token comes from the focused view.
		View view=getActivity().getCurrentFocus();
		if (view!=null){
			InputMethodManager inputManager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
