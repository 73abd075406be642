/*
 * Checks the two outcomes of launching the app. With a network, MainActivity loads the chapters
 * into StaticVariables, starts ContentActivity and finishes. Without one, it shows the connection
 * error popup tagged DrawHelper and stays open. text() is shared with the other test classes to
 * read a TextView's text by id.
 */
package com.tellaro.truyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.activity.ContentActivity;
import com.tellaro.truyen.activity.MainActivity;
import com.tellaro.truyen.util.StaticVariables;

import org.junit.Test;

public class StartTest extends AppTestCase {

	@Test
	public void onlineStartLoadsChaptersInIdOrderAndOpensTheReader() throws Exception {
		Activity main = launch();

		assertTrue(main instanceof MainActivity);
		// The bundled story has four chapters, and ids 1 to 4 appear in list order.
		assertEquals(4, StaticVariables.chapters.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(i + 1, StaticVariables.chapters.get(i).getId());
		}
		assertEquals("Chapter 1: The Last Lantern", StaticVariables.chapters.get(0).getName());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
		// The online path ends with MainActivity finishing, after the reader's intent has been
		// started.
		assertTrue(main.isFinishing());
	}

	@Test
	public void offlineStartShowsTheConnectionErrorAndCloseDismissesIt() throws Exception {
		// With no active network info, NetworkHelper.isConnected sees null and reports false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		FragmentActivity main = (FragmentActivity) launch();

		DialogFragment popup = (DialogFragment) main.getSupportFragmentManager()
				.findFragmentByTag("DrawHelper");
		View v = popup.getView();
		assertTrue(popup.getDialog().isShowing());
		assertEquals(main.getString(R.string.app_name), text(v, R.id.popup_title));
		assertEquals(main.getString(R.string.connection_error), text(v, R.id.popup_message));
		assertEquals(main.getString(R.string.close), text(v, R.id.popup_yes));
		// The second label is null, so that button is GONE.
		assertEquals(View.GONE, v.findViewById(R.id.popup_no).getVisibility());

		v.findViewById(R.id.popup_yes).performClick();
		idle();
		assertNull(popup.getDialog());
		assertNull(shadowOf(main).getNextStartedActivity());
		// Close only dismisses the popup: no activity is started and MainActivity keeps running.
		assertFalse(main.isFinishing());
	}

	static String text(View parent, int id) {
		// Throws ClassCastException if the view found is not a TextView, and NullPointerException
		// if no view has that id.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
