/*
 * Static UI helpers shared across screens: one shows a modal network-error popup, and the others
 * keep a process-wide list of page-change listeners and broadcast a page index to them. Owners add
 * and remove listeners explicitly. changeCurrentPage calls each registered entry in the order it
 * was added, so a listener added twice is called twice.
 */
package com.tellaro.truyen.helper;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.listener.OnPageChangedListener;
import com.tellaro.truyen.ui.PopupFragment;

import java.util.ArrayList;

public class DrawHelper {
	
	private final static String TAG = "DrawHelper";
	
	/**
	 * Only the most recent popup is kept here; each Close handler dismisses its own popup.
	 */
	private static PopupFragment popupFragment ;
	
	private static ArrayList<OnPageChangedListener> onPageChangedListeners = new ArrayList<OnPageChangedListener>();
	
	public static final void showNetworkErrorConnection(final FragmentActivity mActivity){
		try {
			// The one-element array lets the click listener, which is created before the popup
			// exists, reach the popup assigned to it below.
			final PopupFragment[] shown = new PopupFragment[1];
			View.OnClickListener yesListener = new View.OnClickListener() {

				public void onClick(View v) {
					try {
						shown[0].dismiss();
					} catch (Exception e) {
						Log.e(TAG, "showNetworkErrorConnection", e);
					}
				}
			};
			String title = mActivity.getString(R.string.app_name);
			String message = mActivity.getString(R.string.connection_error);
			String yesLabel = mActivity.getString(R.string.close);
			popupFragment = shown[0] = PopupFragment.newInstance(title, message,
					yesLabel, null, yesListener, null);
			popupFragment.show(mActivity.getSupportFragmentManager(), DrawHelper.class.getSimpleName());
		} catch (Exception e) {
			Log.e(TAG, "showNetworkErrorConnection", e);
		}
	}
	
	public static void addOnPageChangedListener(OnPageChangedListener listener){
		onPageChangedListeners.add(listener);
	}
	
	public static void removeOnPageChangedListener(OnPageChangedListener listener){
		// Removes only the first matching entry, so a listener added twice stays registered once.
		if(onPageChangedListeners.contains(listener))
			onPageChangedListeners.remove(listener);
	}
	
	public static void changeCurrentPage(int page){
		for (OnPageChangedListener listener : onPageChangedListeners) {
			listener.onPageChangedListener(page);
		}
	}
}
