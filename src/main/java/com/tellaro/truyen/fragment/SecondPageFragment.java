/*
 * Shows the story overview as a text page with a footer ad. onCreateView inflates the layout,
 * finds the text view, fills it from the database helper and only then starts the ad request. Each
 * step catches and logs its own failure, so a missing view or a failed query leaves the text
 * blank, but the view is still returned with its ad.
 */
package com.tellaro.truyen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.database.MySQLiteHelper;
import com.tellaro.truyen.helper.AdMobHelper;
import com.google.ads.AdView;

public class SecondPageFragment extends Fragment {

	private final static String TAG = "SecondPageFragment";
	
	private AdView adView;
	private TextView overview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.overview_layout, null);
		setComponentView(v);
		drawView();

		adView = (AdView) v.findViewById(R.id.footer_admob);
		AdMobHelper.loadAdView(adView);

		return v;
	}

	private void setComponentView(View v) {
		try {
			overview = (TextView) v.findViewById(R.id.overview);
		} catch (Exception e) {
			Log.e(TAG, "setComponentView", e);
		}
	}

	private void drawView() {
		try {
			// Reads the overview through the helper instance obtained from the hosting activity,
			// then wraps it in a paragraph with a line-height style before HTML parsing.
			String overviewText = MySQLiteHelper.getInstance(getActivity()).getOverview();
			overviewText = "<p style='line-height:200%;'>"+overviewText+"<p/>";
			
			overview.setText(Html.fromHtml(overviewText));
		} catch (Exception e) {
			Log.e(TAG, "drawView", e);
		}
	}
}
