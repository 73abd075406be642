/*
 * Shows the chapter index as a list page with a footer ad. The list view is looked up first and
 * then given a ChapterAdapter built from the hosting activity, and only after that is the ad
 * loaded. If the lookup fails the field stays null, so the adapter step throws and is logged
 * instead of stopping view creation.
 */
package com.tellaro.truyen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.adapter.ChapterAdapter;
import com.tellaro.truyen.helper.AdMobHelper;
import com.google.ads.AdView;

public class ThirdPageFragment extends Fragment {

	private final static String TAG = "ThirdPageFragment";

	private AdView adView;
	private ListView chaptersList;

	private ChapterAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.index_layout, null);
		setComponentView(v);
		drawView();

		adView = (AdView) v.findViewById(R.id.footer_admob);
		AdMobHelper.loadAdView(adView);

		return v;
	}

	private void setComponentView(View v) {
		try {
			chaptersList = (ListView) v.findViewById(R.id.index_chapters);
		} catch (Exception e) {
			Log.e(TAG, "setComponentView", e);
		}
	}

	private void drawView() {
		try {
			// A new adapter is made each time the view is created, so a rebuilt page never reuses
			// an old one.
			adapter = new ChapterAdapter(getActivity());
			chaptersList.setAdapter(adapter);
		} catch (Exception e) {
			Log.e(TAG, "drawView", e);
		}
	}
}
