/*
 * Inflates activity_main, gives the pager its adapter each time the activity is created, and
 * handles the options menu by item id. The two known items each start their screen and report the
 * click as handled. Any other item goes to the base class.
 */
package com.example.lillian.calnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.example.lillian.calnew.adapter.TabsPagerAdapter;

/**
 * The launcher: the three calculators on swipeable tabs, titled by TabsPagerAdapter, and an options
 * menu that leads to HelpActivity and AboutUsActivity.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// The pages are support-library fragments, so the adapter needs getSupportFragmentManager
		// rather than the platform manager.
		pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_help:
				startActivity(new Intent(this, HelpActivity.class));
				return true;
			case R.id.action_about:
				startActivity(new Intent(this, AboutUsActivity.class));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
