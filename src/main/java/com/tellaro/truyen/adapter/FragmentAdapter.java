/*
 * Builds the content pager's pages on demand. Positions 0, 1 and 2 are the first, second and third
 * fixed pages, and position p from 3 upward is a ChapterFragment for chapter p − 3. The page count
 * is therefore the chapter count + 3, and titles follow the same mapping.
 * FragmentStatePagerAdapter calls getItem only when a page needs a new fragment.
 */
package com.tellaro.truyen.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.fragment.ChapterFragment;
import com.tellaro.truyen.fragment.FirstPageFragment;
import com.tellaro.truyen.fragment.SecondPageFragment;
import com.tellaro.truyen.fragment.ThirdPageFragment;
import com.tellaro.truyen.util.StaticVariables;
import com.tellaro.truyen.viewpagerindicator.IconPagerAdapter;

public class FragmentAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

	private Context mContext;

	public FragmentAdapter(FragmentManager fm, Context mContext) {
		super(fm);
		this.mContext = mContext;
	}

	/**
	 * Always 0, so no page gets an icon.
	 */
	public int getIconResId(int index) {
		return 0;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position >= 3) {
			fragment = new ChapterFragment();
			Bundle bundle = new Bundle();
			// Maps the page back to a chapter index. For example, position 5 gives chapter 2, the
			// same numbering ContentActivity adds 3 to.
			bundle.putInt("CHAPTER_POSITION", position - 3);
			fragment.setArguments(bundle);
		} else {
			if (position == 2) {
				fragment = new ThirdPageFragment();
			} else {
				if (position == 1) {
					fragment = new SecondPageFragment();
				} else {
					fragment = new FirstPageFragment();
				}
			}
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// For example, 10 chapters give 13 pages. This throws if the chapter list was never
		// loaded.
		return StaticVariables.chapters.size() + 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence sequence = "";
		if (position >= 3) {
			// Chapter pages are titled with the chapter name. The third page shows the index
			// string, the second the overview string, and the first has an empty title.
			sequence = StaticVariables.chapters.get(position - 3).getName();
		} else {
			if (position == 2) {
				sequence = mContext.getString(R.string.index);
			} else {
				if (position == 1) {
					sequence = mContext.getString(R.string.overview);
				} else {
					sequence = "";
				}
			}
		}
		return sequence;
	}

}
