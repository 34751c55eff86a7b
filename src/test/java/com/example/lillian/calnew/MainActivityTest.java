/*
 * Runs the app under Robolectric, starting it through the manifest's launch intent and reaching
 * each calculator through the pager. The helpers are used in a fixed order: launch, then page to
 * get a fragment whose view exists, then press to type inputs and catch any toast, then text to
 * read the result views. Each calculator has one test with a worked example, using figures the
 * help screen also quotes. It has a second test whose inputs must each bring up a named warning
 * string. Every test launches a fresh activity, so no state carries over between tests.
 */
package com.example.lillian.calnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does and works the three calculators through their own views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the manifest names for the launcher. */
	static MainActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Loading the class named by the launch intent tests the manifest itself, and the cast
		// below fails unless the launcher is MainActivity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume to visible, so its pager and
		// fragments are laid out.
		return (MainActivity) Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Swipes to a page and returns its fragment. */
	static Fragment page(MainActivity main, int position) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Passing false jumps to the page without animation. Idling the main looper then runs the
		// queued work that attaches the page's fragment.
		pager.setCurrentItem(position, false);
		shadowOf(Looper.getMainLooper()).idle();
		// Looks the fragment up by the tag FragmentPagerAdapter gives its pages. The result is
		// null if no page was added under that tag.
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	static String text(Fragment fragment, int id) {
		return ((TextView) fragment.getView().findViewById(id)).getText().toString();
	}

	/** Types the three fields, presses the calculate button and returns the toast it showed, or null. */
	static String press(Fragment fragment, int first, String firstValue, int second, String secondValue, String days) {
		View root = fragment.getView();
		((EditText) root.findViewById(first)).setText(firstValue);
		((EditText) root.findViewById(second)).setText(secondValue);
		((EditText) root.findViewById(R.id.DaysEditText)).setText(days);
		// Clearing earlier toasts means a null return really means this click showed none.
		ShadowToast.reset();
		root.findViewById(R.id.OKbutton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startShowsThreeTabsInOrder() throws Exception {
		MainActivity main = launch();
		assertTrue(main.getSupportActionBar().isShowing());
		assertTrue(page(main, 0) instanceof CountByTotalProfitFragment);
		assertTrue(page(main, 2) instanceof CountProfitFragment);
		// Ending on page 1 makes the middle tab current, so the strip holds a title on each side
		// of it.
		assertTrue(page(main, 1) instanceof CountByEquityProfitFragment);
		// The tab strip, the pager's first child, shows the current title between its neighbours.
		PagerTabStrip strip = (PagerTabStrip) ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.append(((TextView) strip.getChildAt(i)).getText()).append(' ');
		}
		// Each title is followed by a space, which gives the trailing one. The order is previous,
		// current, next.
		assertEquals("实际收益 净值收益 预期收益 ", titles.toString());
	}

	@Test
	public void actualYieldOfTheHelpExample() throws Exception {
		MainActivity main = launch();
		Fragment fragment = page(main, 0);
		View principal = fragment.getView().findViewById(R.id.PrincipalEntry);
		// Focusing the principal field and raising the keyboard first lets the last assertion show
		// that pressing the button hides it.
		shadowOf(main).setCurrentFocus(principal);
		InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(principal, 0);
		assertEquals(null, press(fragment, R.id.PrincipalEntry, "10000", R.id.SUMPrincipalAndInterestText, "10006", "5"));
		// 4.38 is 6 gained on 10000 over 5 days, annualised: 6 / 10000 × 365 / 5 = 0.0438.
		assertEquals("4.38", text(fragment, R.id.Result));
		assertEquals("%", text(fragment, R.id.Percentdage));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void actualYieldRules() throws Exception {
		MainActivity main = launch();
		Fragment fragment = page(main, 0);
		// Each press changes one input from the worked example: zero days, equal amounts, a
		// principal of ten million, 365 days, and an empty total.
		assertEquals(main.getString(R.string.zeroInputWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.SUMPrincipalAndInterestText, "10006", "0"));
		assertEquals(main.getString(R.string.equalInputWarning), press(fragment, R.id.PrincipalEntry, "10006", R.id.SUMPrincipalAndInterestText, "10006", "5"));
		assertEquals(main.getString(R.string.TooLargePrincipalWarning), press(fragment, R.id.PrincipalEntry, "10000000", R.id.SUMPrincipalAndInterestText, "10000100", "5"));
		assertEquals(main.getString(R.string.TooLargeWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.SUMPrincipalAndInterestText, "10001", "365"));
		// The rejected presses above leave the result view empty.
		assertEquals("", text(fragment, R.id.Result));
		assertEquals(main.getString(R.string.wrongInputWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.SUMPrincipalAndInterestText, "", "5"));
	}

	@Test
	public void netValueYieldOfTheHelpExample() throws Exception {
		Fragment fragment = page(launch(), 1);
		assertEquals(null, press(fragment, R.id.EquityEntry, "1.1507", R.id.EquityReturn, "1.1525", "11"));
		// 5.19 is the net value gain, annualised: (1.1525 − 1.1507) / 1.1507 × 365 / 11 ≈ 0.0519.
		assertEquals("5.19", text(fragment, R.id.Result));
		assertEquals("%", text(fragment, R.id.Percentdage));
	}

	@Test
	public void netValueYieldRules() throws Exception {
		MainActivity main = launch();
		Fragment fragment = page(main, 1);
		assertEquals(main.getString(R.string.zeroInputWarning), press(fragment, R.id.EquityEntry, "0", R.id.EquityReturn, "1.1525", "11"));
		// A net value that falls gets the same warning as an equal one.
		assertEquals(main.getString(R.string.equalInputWarning), press(fragment, R.id.EquityEntry, "1.1525", R.id.EquityReturn, "1.1507", "11"));
		assertEquals(main.getString(R.string.tooLargeEquityWarning), press(fragment, R.id.EquityEntry, "9.5", R.id.EquityReturn, "10", "11"));
		assertEquals(main.getString(R.string.TooLargeWarning), press(fragment, R.id.EquityEntry, "1.1507", R.id.EquityReturn, "1.1525", "365"));
		// A fractional day count is refused as wrong input.
		assertEquals(main.getString(R.string.wrongInputWarning), press(fragment, R.id.EquityEntry, "1.1507", R.id.EquityReturn, "1.1525", "11.5"));
	}

	@Test
	public void expectedProfitOfTheHelpExample() throws Exception {
		Fragment fragment = page(launch(), 2);
		assertEquals(null, press(fragment, R.id.PrincipalEntry, "10000", R.id.ExpectedRate, "5.6", "30"));
		// 46.03 is 10000 at 5.6% a year for 30 of 365 days: 10000 × 0.056 × 30 / 365 ≈ 46.03.
		assertEquals("46.03", text(fragment, R.id.Result));
		assertEquals("元", text(fragment, R.id.Yuan));
	}

	@Test
	public void expectedProfitRules() throws Exception {
		MainActivity main = launch();
		Fragment fragment = page(main, 2);
		assertEquals(main.getString(R.string.zeroInputWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.ExpectedRate, "0", "30"));
		assertEquals(main.getString(R.string.TooLargePrincipalWarning), press(fragment, R.id.PrincipalEntry, "10000000", R.id.ExpectedRate, "5.6", "30"));
		assertEquals(main.getString(R.string.TooLargeExpectedRateWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.ExpectedRate, "100", "30"));
		// After these rejected presses the unit label is still empty.
		assertEquals("", text(fragment, R.id.Yuan));
		// A percent sign typed into the rate field counts as wrong input.
		assertEquals(main.getString(R.string.wrongInputWarning), press(fragment, R.id.PrincipalEntry, "10000", R.id.ExpectedRate, "5.6%", "30"));
	}
}
