/*
 * Supplies the pages of a four-page pager: getCount fixes the count at TAB_COUNT, and the pager
 * calls getItem for each position it needs, which creates a new fragment chosen by matching the
 * position against the QueryTabActivity tab constants.
 */
package com.elvomex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvomex.creditjx.QueryTabActivity;
import com.elvomex.creditjx.fragment.QyFragment;
import com.elvomex.creditjx.fragment.ShzzFragment;
import com.elvomex.creditjx.fragment.SydwFragment;
import com.elvomex.creditjx.fragment.ZdrqFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

	/**
	 * The pager asks getItem for every position from 0 to TAB_COUNT-1, so this must agree with the
	 * number of tab constants handled there.
	 */
	public static final int TAB_COUNT=4;
	
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment=null;
		switch (position) {
		case QueryTabActivity.TAB_QY:
			fragment =new QyFragment();
			break;
		case QueryTabActivity.TAB_SYDW:
			fragment =new SydwFragment();
			break;
		case QueryTabActivity.TAB_SHZZ:
			fragment =new ShzzFragment();
			break;
		case QueryTabActivity.TAB_ZDRQ:
			fragment =new ZdrqFragment();
			break;
		}
		// A position that matches no case leaves fragment unset, so null is returned.
		return fragment;
	}
	
	@Override
	public int getCount() {
		return TAB_COUNT;
	}

}
