// Small replacement for the view pager indicator library, which is served only as an apklib:
// the members this app calls.
package com.tellaro.truyen.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that follows a ViewPager's current page.
 */
public interface PageIndicator {
	void setViewPager(ViewPager view);
}
