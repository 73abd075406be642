/*
 * Shows a dialog with no title bar, filled from values that newInstance stores on the fragment.
 * onCreateView inflates popup_layout, sets the title and message, and passes each button through
 * setButton. A button whose label is null is hidden; otherwise it gets the label and the listener.
 * Clicking a button only runs its listener, so each caller decides when the dialog closes.
 */
package com.tellaro.truyen.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;

/**
 * A message dialog with up to two buttons; a null label shows no button. The listeners dismiss
 * the dialog themselves.
 */
public class PopupFragment extends DialogFragment {

	private final static String TAG = "PopupFragment";

	private String title;
	private String message;
	private String yesLabel;
	private String noLabel;
	private View.OnClickListener yesListener;
	private View.OnClickListener noListener;

	/**
	 * The values are written straight to the fields before the fragment is shown, not packed into
	 * arguments.
	 */
	public static PopupFragment newInstance(String title, String message, String yesLabel,
			String noLabel, View.OnClickListener yesListener, View.OnClickListener noListener) {
		PopupFragment f = new PopupFragment();
		f.title = title;
		f.message = message;
		f.yesLabel = yesLabel;
		f.noLabel = noLabel;
		f.yesListener = yesListener;
		f.noListener = noListener;
		return f;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE removes the window's title bar, so the layout's popup_title view is the
		// only title shown; theme 0 keeps the default theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.popup_layout, container, false);
		// Any failure while filling the views is logged, and the inflated view is still returned
		// with whatever was set before the failure.
		try {
			((TextView) v.findViewById(R.id.popup_title)).setText(title);
			((TextView) v.findViewById(R.id.popup_message)).setText(message);
			setButton((Button) v.findViewById(R.id.popup_yes), yesLabel, yesListener);
			setButton((Button) v.findViewById(R.id.popup_no), noLabel, noListener);
		} catch (Exception e) {
			Log.e(TAG, "onCreateView", e);
		}
		return v;
	}

	private void setButton(Button button, String label, View.OnClickListener listener) {
		// GONE removes the button from the layout entirely; StartTest's offline popup relies on
		// this for its missing second button.
		if (label == null) {
			button.setVisibility(View.GONE);
		} else {
			button.setText(label);
			button.setOnClickListener(listener);
		}
	}
}
