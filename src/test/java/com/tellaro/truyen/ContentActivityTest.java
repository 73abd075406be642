/*
 * Drives ContentActivity through openReader and checks the store intents it starts and the exit
 * dialog it shows. Store links are checked as ACTION_VIEW intents with market URIs. pressBack
 * opens the popup tagged ContentActivity and checks its four texts. Each Back test then clicks one
 * button and confirms the dialog is gone. The last test checks that pages 1 to 3 each hold an
 * AdView footer.
 */
package com.tellaro.truyen;

import static com.tellaro.truyen.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.ads.AdView;
import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.activity.ContentActivity;

import org.junit.Test;

public class ContentActivityTest extends AppTestCase {

	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/** Presses Back and returns the popup's view after checking what it shows. */
	private static View pressBack(ContentActivity reader) {
		reader.onBackPressed();
		idle();
		// The dialog is looked up by the tag ContentActivity, after idle() has let the pending
		// fragment transaction commit.
		View v = ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("ContentActivity"))
				.getView();
		assertEquals(reader.getString(R.string.thankyou), text(v, R.id.popup_title));
		assertEquals(reader.getString(R.string.exit_app_notification), text(v, R.id.popup_message));
		assertEquals(reader.getString(R.string.vote), text(v, R.id.popup_yes));
		assertEquals(reader.getString(R.string.exit), text(v, R.id.popup_no));
		return v;
	}

	private static void assertDismissed(ContentActivity reader) {
		// Dismissal is also posted to the main looper, so the tag lookup returns null only after
		// idling.
		idle();
		assertNull(reader.getSupportFragmentManager().findFragmentByTag("ContentActivity"));
	}

	@Test
	public void moreAppsOpensTheStoreSearch() throws Exception {
		ContentActivity reader = openReader().get();
		reader.findViewById(R.id.content_google_play_button).performClick();
		assertView("market://search?q=pub:Example%20Publisher", shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void backAsksFirstAndVoteOpensTheStorePage() throws Exception {
		ContentActivity reader = openReader().get();
		pressBack(reader).findViewById(R.id.popup_yes).performClick();
		assertDismissed(reader);
		assertView("market://details?id=com.tellaro.chienluyentuyethantuyettruyenky",
				shadowOf(reader).getNextStartedActivity());
		// Voting only starts the store intent and leaves the reader open.
		assertFalse(reader.isFinishing());
	}

	@Test
	public void backThenExitFinishesTheReader() throws Exception {
		ContentActivity reader = openReader().get();
		View popup = pressBack(reader);
		// Showing the popup alone does not finish the reader; only the exit button does that.
		assertFalse(reader.isFinishing());
		popup.findViewById(R.id.popup_no).performClick();
		assertDismissed(reader);
		assertTrue(reader.isFinishing());
	}

	@Test
	public void overviewIndexAndChapterPagesHoldTheFooterAd() throws Exception {
		ViewPager pager = (ViewPager) openReader().get().findViewById(R.id.pager);
		// Selecting page 2 lets the pager create its neighbours, pages 1 and 3, so all three pages
		// have views to inspect.
		pager.setCurrentItem(2);
		for (int page = 1; page <= 3; page++) {
			assertTrue(pageView(pager, page).findViewById(R.id.footer_admob) instanceof AdView);
		}
	}
}
