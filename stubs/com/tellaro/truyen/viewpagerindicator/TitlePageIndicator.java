// Small replacement for the view pager indicator library, which is served only as an apklib:
// the members this app calls.
package com.tellaro.truyen.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the title of the pager's current page, as its adapter's getPageTitle gives it.
 */
public class TitlePageIndicator extends TextView implements PageIndicator,
		ViewPager.OnPageChangeListener {

	private ViewPager mViewPager;

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		view.setOnPageChangeListener(this);
		// No adapter check here; the library throws IllegalStateException without one.
		onPageSelected(view.getCurrentItem());
	}

	public void onPageSelected(int position) {
		setText(mViewPager.getAdapter().getPageTitle(position));
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
