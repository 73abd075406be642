// Small replacement for the view pager indicator library, which is served only as an apklib:
// the members this app calls.
package com.tellaro.truyen.viewpagerindicator;

/**
 * A pager adapter that gives an icon for each page.
 */
public interface IconPagerAdapter {
	int getIconResId(int index);
}
