package com.tellaro.truyen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellaro.chienluyentuyethantuyettruyenky.R;

/**
 * Front page: the story's title, shown as on the start screen.
 */
public class FirstPageFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout_ attributes on main_layout's root are not
		// applied.
		return inflater.inflate(R.layout.main_layout, null);
	}
}
