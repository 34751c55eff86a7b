/*
 * Checks the screens reached from the main activity, reusing MainActivityTest's launch, page and
 * text helpers. Started activities do not run by themselves. Each test reads the intent the main
 * screen asked for and builds that activity itself. For the days picker, the test also hands the
 * result back to the main screen. The picker tests check which calculator gets the day count,
 * which date pairs are refused, and that backing out leaves the field alone.
 */
package com.example.lillian.calnew;

import static com.example.lillian.calnew.MainActivityTest.launch;
import static com.example.lillian.calnew.MainActivityTest.page;
import static com.example.lillian.calnew.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens reached from the main screen: help and about from its options menu, and the days
 * picker from each calculator's 日历 button.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Picks a menu item on the main screen, starts the screen it asked for and checks its Up. */
	private static Activity openFromMenu(int item, Class<? extends Activity> screen) throws Exception {
		MainActivity main = launch();
		// The click must be handled. The intent it started is then taken off the shadow's queue.
		assertTrue(shadowOf(main).clickMenuItem(item));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, started).setup().get();
		// Robolectric keeps no task to go back through: Up must be handled and aim at MainActivity.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		// getParentActivityIntent reads the parent named in the manifest, so this checks the
		// manifest entry.
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
		return activity;
	}

	private static String screenText(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void helpFromTheMenu() throws Exception {
		Activity help = openFromMenu(R.id.action_help, HelpActivity.class);
		// The help texts must quote the results that the calculator tests compute.
		assertTrue(screenText(help, R.id.helptext1).contains("4.38%"));
		assertTrue(screenText(help, R.id.helptext2).contains("5.19%"));
		assertTrue(screenText(help, R.id.helptext3).contains("46元"));
	}

	@Test
	public void aboutFromTheMenu() throws Exception {
		Activity about = openFromMenu(R.id.action_about, AboutUsActivity.class);
		assertTrue(screenText(about, R.id.introductionText).contains("feedback@app.example"));
	}

	/** Presses a calculator's 日历 button and starts the DaysPicker it asked for. */
	private static DaysPicker openPicker(MainActivity main, Fragment calculator) {
		calculator.getView().findViewById(R.id.CalendarButton).performClick();
		// Peeking leaves the request queued, so it can still be taken when the result is handed
		// back.
		Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(DaysPicker.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(DaysPicker.class, started).setup().get();
	}

	/** Sets both dates (months from 0, as DatePicker counts them) and presses OK. */
	private static void pick(DaysPicker picker, int fromMonth, int fromDay, int toMonth, int toDay) {
		((DatePicker) picker.findViewById(R.id.pickfromdate)).updateDate(2015, fromMonth, fromDay);
		((DatePicker) picker.findViewById(R.id.picktodate)).updateDate(2015, toMonth, toDay);
		picker.findViewById(R.id.OKdaysbutton).performClick();
	}

	@Test
	public void daysPickerFillsTheCalculatorThatOpenedIt() throws Exception {
		MainActivity main = launch();
		for (int position = 0; position < 3; position++) {
			Fragment calculator = page(main, position);
			DaysPicker picker = openPicker(main, calculator);
			// Month 2 is March, so day 1 to day 6 gives 5 days.
			pick(picker, 2, 1, 2, 6);
			assertTrue(picker.isFinishing());
			// Taking the request here also clears the queue for the next round of the loop.
			shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
					shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			assertEquals("5", text(calculator, R.id.DaysEditText));
			// The next page's field stays empty, which shows the count reached only the calculator
			// that opened the picker.
			if (position < 2) {
				assertEquals("", text(page(main, position + 1), R.id.DaysEditText));
			}
		}
	}

	@Test
	public void daysPickerRefusesOnlyAnEndOnOrBeforeTheStart() throws Exception {
		MainActivity main = launch();
		DaysPicker picker = openPicker(main, page(main, 0));
		pick(picker, 2, 6, 2, 1);
		assertEquals("起始日期不可大于或等于结束日期", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		pick(picker, 2, 6, 2, 6);
		assertEquals("起始日期不可大于或等于结束日期", ShadowToast.getTextOfLatestToast());
		// After either refusal the picker stays open and has set no result.
		assertFalse(picker.isFinishing());
		assertNull(shadowOf(picker).getResultIntent());
		// One day across the spring clock change is 23 hours long.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		// Restoring the zone in finally keeps it from leaking into other tests.
		try {
			pick(picker, 2, 8, 2, 9);
		} finally {
			TimeZone.setDefault(zone);
		}
		// The short day must still count as 1.
		assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("MESSAGE"));
	}

	@Test
	public void leavingThePickerWithoutAResultKeepsTheDays() throws Exception {
		MainActivity main = launch();
		Fragment calculator = page(main, 2);
		((EditText) calculator.getView().findViewById(R.id.DaysEditText)).setText("30");
		DaysPicker picker = openPicker(main, calculator);
		// Leaves with Back instead of OK. The result the picker holds is still handed back below,
		// and the field must keep its 30.
		picker.onBackPressed();
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("30", text(calculator, R.id.DaysEditText));
	}
}
