/*
 * Hosts four query pages in a ViewPager fed by FragmentAdapter and keeps four radio buttons in
 * step with the shown page. onCreate opens the page given by the "index" extra and checks its
 * button. Swiping a page checks the matching button, and clicking a button moves the pager to its
 * page. setChecked does not fire the click listener, so the two directions cannot trigger each
 * other in a loop.
 */
package com.elvomex.creditjx;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.elvomex.adapter.FragmentAdapter;

public class QueryTabActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * These values serve both as pager positions and as the selector for which radio button is
	 * checked. MainActivity sends them as "index".
	 */
	public static final int TAB_QY = 0;
	public static final int TAB_SYDW = 1;
	public static final int TAB_SHZZ = 2;
	public static final int TAB_ZDRQ = 3;

	private ViewPager viewPager;
	private RadioButton main_tab_qy;
	private RadioButton main_tab_sydw;
	private RadioButton main_tab_shzz;
	private RadioButton main_tab_zdrq;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_tabfragment);

		int index = getIntent().getIntExtra("index", 0);

		initView(index);
		addListener();
	}

	private void initView(int index) {

		this.viewPager = (ViewPager) findViewById(R.id.viewpager);
		this.main_tab_qy = (RadioButton) findViewById(R.id.main_tab_qy);
		this.main_tab_sydw = (RadioButton) findViewById(R.id.main_tab_sydw);
		this.main_tab_shzz = (RadioButton) findViewById(R.id.main_tab_shzz);
		this.main_tab_zdrq = (RadioButton) findViewById(R.id.main_tab_zdrq);

		this.main_tab_qy.setOnClickListener(this);
		this.main_tab_sydw.setOnClickListener(this);
		this.main_tab_shzz.setOnClickListener(this);
		this.main_tab_zdrq.setOnClickListener(this);

		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
		this.viewPager.setAdapter(adapter);
		// The adapter must be set before setCurrentItem so that the requested page exists.
		this.viewPager.setCurrentItem(index);

		// An index outside 0 to 3 leaves every button unchecked.
		switch (index) {
			case TAB_QY:
				this.main_tab_qy.setChecked(true);
				break;
			case TAB_SYDW:
				this.main_tab_sydw.setChecked(true);
				break;
			case TAB_SHZZ:
				this.main_tab_shzz.setChecked(true);
				break;
			case TAB_ZDRQ:
				this.main_tab_zdrq.setChecked(true);
				break;
		}
	}


	private void addListener() {

		// Only onPageSelected matters here; the scroll callbacks are required by the interface and
		// do nothing.
		this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(final int position) {
				switch (position) {
					case TAB_QY:
						QueryTabActivity.this.main_tab_qy.setChecked(true);
						break;
					case TAB_SYDW:
						QueryTabActivity.this.main_tab_sydw.setChecked(true);
						break;
					case TAB_SHZZ:
						QueryTabActivity.this.main_tab_shzz.setChecked(true);
						break;
					case TAB_ZDRQ:
						QueryTabActivity.this.main_tab_zdrq.setChecked(true);
						break;
				}
			}

			public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(final int state) {
			}

		});
	}


	/**
	 * Each button moves the pager to its page, and onPageSelected then checks that same button.
	 */
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.main_tab_qy:
				this.viewPager.setCurrentItem(QueryTabActivity.TAB_QY);
				break;
			case R.id.main_tab_sydw:
				this.viewPager.setCurrentItem(QueryTabActivity.TAB_SYDW);
				break;
			case R.id.main_tab_shzz:
				this.viewPager.setCurrentItem(QueryTabActivity.TAB_SHZZ);
				break;
			case R.id.main_tab_zdrq:
				this.viewPager.setCurrentItem(QueryTabActivity.TAB_ZDRQ);
				break;
		}

	}
}
