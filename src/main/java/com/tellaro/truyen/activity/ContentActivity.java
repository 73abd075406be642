/*
 * Shows the story in a ViewPager filled by FragmentAdapter, with a TitlePageIndicator naming each
 * page. Pager positions 0 to 2 are fixed pages and each later position is one chapter, so chapter
 * index n is always page n + 3. While resumed, the activity is registered with DrawHelper, so
 * onPageChangedListener can move the pager to a chosen chapter and close the index dialog; onPause
 * removes that registration. onResume also restores a chapter saved under "STORY_PREFERENCE", and
 * the back key opens a popup that offers the store page or leaving.
 */
package com.tellaro.truyen.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.adapter.FragmentAdapter;
import com.tellaro.truyen.helper.DrawHelper;
import com.tellaro.truyen.listener.OnPageChangedListener;
import com.tellaro.truyen.ui.IndexFragment;
import com.tellaro.truyen.ui.PopupFragment;
import com.tellaro.truyen.viewpagerindicator.PageIndicator;
import com.tellaro.truyen.viewpagerindicator.TitlePageIndicator;

public class ContentActivity extends FragmentActivity implements OnPageChangedListener {

	private final static String TAG = "ContentActivity";
	private FragmentAdapter mAdapter;
	private ViewPager mPager;
	private PageIndicator mIndicator;
	private ImageView indexButton;
	/**
	 * Replaced on each index button click and null until the first one; onPageChangedListener
	 * dismisses the latest instance after a jump.
	 */
	private IndexFragment indexFragment;
	private ImageView googlePlayButton;	
	/**
	 * Replaced on every back press; the vote and exit listeners dismiss whichever instance is
	 * current when they are clicked.
	 */
	private PopupFragment popupFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.content_layout);
			// The adapter sizes and titles its pages from StaticVariables.chapters, so that list
			// must already be loaded when this activity starts.
			mAdapter = new FragmentAdapter(getSupportFragmentManager(), this);
			mPager = (ViewPager) findViewById(R.id.pager);
			mPager.setAdapter(mAdapter);
			mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
			mIndicator.setViewPager(mPager);
			// The views must be looked up before setListener attaches click handlers to them. Each
			// handler is set up inside its own try, so a failure on one button still leaves the
			// other wired.
			setComponentView();
			setListener();
		} catch (Exception e) {
			Log.e(TAG, "onCreate", e);
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			// Paired with removeOnPageChangedListener in onPause.
			DrawHelper.addOnPageChangedListener(this);			
			SharedPreferences prefs = getSharedPreferences("STORY_PREFERENCE", MODE_PRIVATE);
			// Retrieving the current item number from the SharedPreferences
			// object
			if (prefs != null) {
				// -1 is the default and means no chapter is stored. A stored 0, for example, opens
				// page 3, the first chapter.
				int current_item = prefs.getInt("CHAPTER_POSITION", -1);

				if (current_item >= 0) {
					// Pager page = chapter index + 3, as in onPageChangedListener; the stored value
					// is used as saved, a negative one is ignored.
					mPager.setCurrentItem(current_item + 3);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "onResume", e);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		DrawHelper.removeOnPageChangedListener(this);
	}

	private void setComponentView() {
		try {
			indexButton = (ImageView) findViewById(R.id.content_index_button);
			googlePlayButton = (ImageView) findViewById(R.id.content_google_play_button);
		} catch (Exception e) {
			Log.e(TAG, "setComponentView", e);
		}
	}

	private void setListener() {
		try {
			setIndexListener();
			setGooglePlayButton();
		} catch (Exception e) {
			Log.e(TAG, "setListener", e);
		}
	}

	private void setIndexListener() {
		try {
			indexButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						indexFragment = IndexFragment.newInstance();
						indexFragment.show(getSupportFragmentManager(), TAG);
					} catch (Exception e) {
						Log.e(TAG, "setIndexListener", e);
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "setIndexListener", e);
		}
	}

	private void setGooglePlayButton() {
		try {
			googlePlayButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://search?q=pub:Example%20Publisher"));
						startActivity(googlePlayIntent);
					} catch (Exception e) {
						Log.e(TAG, "setGooglePlayButton", e);
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "setGooglePlayButton", e);
		}
	}	

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the back key alone does not close the activity.
		// Only the popup's exit button calls finish.
		View.OnClickListener voteListener = new View.OnClickListener() {
			
			public void onClick(View v) {
				try {
					popupFragment.dismiss();
					Intent voteIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.tellaro.chienluyentuyethantuyettruyenky"));
					startActivity(voteIntent);
				} catch (Exception e) {
					Log.e(TAG, "onBackPressed", e);
				}
			}
		};
		View.OnClickListener exitListener = new View.OnClickListener() {
			
			public void onClick(View v) {
				try {
					popupFragment.dismiss();
					finish();
				} catch (Exception e) {
					Log.e(TAG, "onBackPressed", e);
				}
			}
		};
		String title = getString(R.string.thankyou);
		String message = getString(R.string.exit_app_notification);
		String voteString = getString(R.string.vote);
		String exitString = getString(R.string.exit);
		popupFragment = PopupFragment.newInstance(title, message, voteString, exitString, voteListener, exitListener);
		popupFragment.show(getSupportFragmentManager(), TAG);
	}

	/**
	 * Called through DrawHelper with a chapter index. For example, chapterPosition 4 selects page
	 * 7, and then the index dialog is closed if one was opened.
	 */
	public void onPageChangedListener(int chapterPosition) {
		try {			
			mPager.setCurrentItem(chapterPosition + 3);
			if (indexFragment != null) {
				indexFragment.dismiss();
			}
		} catch (Exception e) {
			Log.e(TAG, "onPageChangedListener", e);
		}
	}	
}
