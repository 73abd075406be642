// Stand-in for the ad service's banner view: a plain view that keeps the footer's place in the
// layout and loads no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing here; the real AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
