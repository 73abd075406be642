package com.tellaro.truyen.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.database.table.Chapter;
import com.tellaro.truyen.helper.AdMobHelper;
import com.tellaro.truyen.util.StaticVariables;
import com.google.ads.AdView;

/**
 * Shows one chapter, picked by the "CHAPTER_POSITION" argument as an index into
 * StaticVariables.chapters, and records it as the reader's current chapter.
 */
public class ChapterFragment extends Fragment {

	private final static String TAG = "ChapterFragment";

	private AdView adView;
	private Chapter chapter;
	private TextView content;
	// True only for the page on screen: the pager passes false to the neighbours it builds ahead.
	private boolean shown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must run before drawData, which reads chapter; if the lookup fails, chapter stays null
		// and drawData only logs the error.
		setArguments();

		View v = inflater.inflate(R.layout.chapter_layout, null);
		setComponentView(v);
		drawData();

		adView = (AdView) v.findViewById(R.id.footer_admob);
		AdMobHelper.loadAdView(adView);
		
		// Runs after the view is built, for the page on screen only; the task reads getActivity()
		// later, so if the fragment has detached by then the save only logs an error.
		if (shown) {
			new SaveCurrentChapterTask().execute();
		}
		return v;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		shown = menuVisible;
		// A page built ahead is recorded when the pager brings it on screen.
		if (shown && chapter != null) {
			new SaveCurrentChapterTask().execute();
		}
	}
	
	private void setArguments() {
		try {
			int chapterPosition = getArguments().getInt("CHAPTER_POSITION");
			Log.i(TAG, "chapterPosition: " + chapterPosition);
			// The argument is a list index, not a chapter id; a missing argument reads as 0, so
			// the first chapter is shown.
			chapter = StaticVariables.chapters.get(chapterPosition);
		} catch (Exception e) {
			Log.e(TAG, "setArguments", e);
		}

	}

	private void setComponentView(View view) {
		try {
			content = (TextView) view.findViewById(R.id.chapter_content);
		} catch (Exception e) {
			Log.e(TAG, "setComponentView", e);
		}

	}

	private void drawData() {
		try {
			// Wraps the stored HTML so Html.fromHtml gets one paragraph; any style it does not
			// support is ignored.
			String contentText = "<p style='line-height:200%;'>"
					+ chapter.getContent() + "<p/>";
			content.setText(Html.fromHtml(contentText));
			
		} catch (Exception e) {
			Log.e(TAG, "drawData", e);
		}

	}

	private class SaveCurrentChapterTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				SharedPreferences prefs = getActivity().getSharedPreferences(
						"STORY_PREFERENCE", Context.MODE_PRIVATE);
				
				// Stores the list index that the fragment argument holds, under the same key name.
				prefs.edit().putInt("CHAPTER_POSITION", getArguments().getInt("CHAPTER_POSITION")).commit();
			} catch (Exception e) {
				Log.e(TAG, "saveCurrentChapter", e);
			}

			return null;
		}
	}
}
