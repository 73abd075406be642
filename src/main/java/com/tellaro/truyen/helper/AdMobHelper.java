/*
 * Loads a default ad request into the given ad view, printing rather than throwing any failure.
 */
package com.tellaro.truyen.helper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdMobHelper {
	
	public static void loadAdView(AdView adView){
		try {
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
