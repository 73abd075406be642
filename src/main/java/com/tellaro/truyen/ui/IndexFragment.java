/*
 * Shows the chapter index as a cancelable dialog with no title. newInstance sets it cancelable,
 * and onCreate applies the no-title style with the app theme before the dialog is built.
 * onCreateView then inflates the list and attaches a ChapterAdapter from the hosting activity.
 * Lookup and adapter failures are logged rather than thrown.
 */
package com.tellaro.truyen.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.adapter.ChapterAdapter;

public class IndexFragment extends DialogFragment {

	private final static String TAG = "IndexFragment";

	private ListView chaptersList;

	private ChapterAdapter adapter;
	
	public static IndexFragment newInstance(){
		IndexFragment f = new IndexFragment();
		f.setCancelable(true);
		return f;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features must be requested before the dialog gets its content, which happens
		// after this method returns the view.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View v = initControl(inflater, container);
		return v;
	}

	private View initControl(LayoutInflater inflater, ViewGroup container) {
		// Inflated against the container without attaching, so the dialog adds the returned view
		// itself.
		View v = inflater.inflate(R.layout.index_popup_layout, container, false);
		setComponentView(v);
		drawView();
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
			adapter = new ChapterAdapter(getActivity());
			chaptersList.setAdapter(adapter);
		} catch (Exception e) {
			Log.e(TAG, "drawView", e);
		}
	}
}
