/*
 * Start-up screen. Without a network connection it shows DrawHelper's error and stays open.
 * Otherwise it loads every chapter into StaticVariables.chapters, and only when that list is
 * non-null does it start ContentActivity and finish itself.
 */
package com.tellaro.truyen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.database.MySQLiteHelper;
import com.tellaro.truyen.helper.DrawHelper;
import com.tellaro.truyen.helper.NetworkHelper;
import com.tellaro.truyen.util.StaticVariables;

public class MainActivity extends FragmentActivity {
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		checkApplication();
	}

	private void checkApplication() {
		try {
			if (!NetworkHelper.isConnected(this)) {
				DrawHelper.showNetworkErrorConnection(this);
			} else {
				// Must be filled before ContentActivity starts, because FragmentAdapter and
				// ChapterAdapter call size() and get() on this shared list.
				StaticVariables.chapters = MySQLiteHelper.getInstance(this).getAllChapters();
				if (StaticVariables.chapters != null) {
					startContentActivity();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "checkApplication", e);
		}
	}	

	private void startContentActivity() {	
		try {
			Intent intent = new Intent(this, ContentActivity.class);
			startActivity(intent);		
			finish();
		} catch (Exception e) {
			Log.e(TAG, "startContentActivity", e);
		}
	}
}
