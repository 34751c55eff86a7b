/*
 * Supplies the pages for a three-tab pager. getItem builds a new fragment for positions 0 to 2,
 * and getPageTitle labels each tab from tabtitles at the same index, so the switch, the titles
 * array and PAGE_COUNT must stay in step.
 */
package com.example.lillian.calnew.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lillian.calnew.CountByEquityProfitFragment;
import com.example.lillian.calnew.CountByTotalProfitFragment;
import com.example.lillian.calnew.CountProfitFragment;
import com.example.lillian.calnew.R;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    Context context;
    /**
     * Must match the number of switch cases and the length of tabtitles, because the pager asks
     * for items and titles only at positions below getCount.
     */
    final int PAGE_COUNT = 3;
    private final int[] icons1 = { R.drawable.tab1hight, R.drawable.tab2, R.drawable.tab3};
    private final int[] icons2 = { R.drawable.tab1, R.drawable.tab2hight, R.drawable.tab3};
    private final int[] icons3 = { R.drawable.tab1, R.drawable.tab2, R.drawable.tab3hight};
    private String tabtitles[] = new String[] { "实际收益", "净值收益", "预期收益" };

    public TabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 matches no case and returns null.
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                fragment = new CountByTotalProfitFragment();
                break;
            case 1:
                fragment = new CountByEquityProfitFragment();
                break;
            case 2:
                fragment = new CountProfitFragment();
                break;
        }
        return fragment;
    }

    /**
     * Gives the same lookup as getPageTitle; a position outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public CharSequence getPageTextTitle(int position) {
        return tabtitles[position];
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {


        return tabtitles[position];
    }


}
