/*
 * Exercises the reader's pager with the bundled four-chapter story. The pager holds three fixed
 * pages (front, overview and index), then one page per chapter, so the chapter at list index i
 * sits at page i + 3. The indicator title, the index list and dialog, the HTML-rendered text and
 * the position saved in shared preferences are all checked against that mapping. open() builds a
 * fresh activity each time, which lets the last test check that the saved position is restored.
 */
package com.tellaro.truyen;

import static com.tellaro.truyen.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.activity.ContentActivity;

import org.junit.Test;

public class ReaderTest extends AppTestCase {

	private ContentActivity reader;
	private ViewPager pager;

	private void open() throws Exception {
		reader = openReader().get();
		pager = (ViewPager) reader.findViewById(R.id.pager);
	}

	/**
	 * The indicator lives in the activity's layout rather than in any page, so it is read from the
	 * decor view.
	 */
	private String title() {
		return text(reader.getWindow().getDecorView(), R.id.indicator);
	}

	/** Taps the row at position as a list view shows it. */
	private static void tapRow(ListView list, int position) {
		// A null convert view makes the adapter build a fresh row; the click goes to the row's own
		// listener, not the list's item callback.
		list.getAdapter().getView(position, null, list).performClick();
	}

	private int recordedChapter() {
		// A result of -1 means no chapter has been recorded yet.
		return app.getSharedPreferences("STORY_PREFERENCE", Context.MODE_PRIVATE)
				.getInt("CHAPTER_POSITION", -1);
	}

	@Test
	public void pagerHoldsThreeFixedPagesThenOneAChapterAndTheIndicatorFollowsIt() throws Exception {
		open();
		// Three fixed pages plus four chapters give 7.
		assertEquals(7, pager.getAdapter().getCount());
		assertEquals("", title());
		pager.setCurrentItem(1);
		assertEquals(reader.getString(R.string.overview), title());
		pager.setCurrentItem(2);
		assertEquals(reader.getString(R.string.index), title());
		pager.setCurrentItem(6);
		assertEquals("Chapter 4: Morning", title());
	}

	@Test
	public void firstPageShowsTheStoryTitle() throws Exception {
		open();
		assertEquals(reader.getString(R.string.app_name), 
				((TextView) ((ViewGroup) pageView(pager, 0)).getChildAt(0)).getText().toString());
	}

	@Test
	public void overviewPageShowsTheOverviewRenderedFromHtml() throws Exception {
		open();
		String overview = text(pageView(pager, 1), R.id.overview);
		// The overview's HTML is rendered to text, so the heading and the first paragraph come out
		// as lines separated by a newline.
		assertTrue(overview, overview.startsWith("The Lantern Keeper\nMai keeps the last lantern"));
	}

	@Test
	public void indexPageListsTheChaptersAndATapOpensThatChapter() throws Exception {
		open();
		pager.setCurrentItem(2);
		ListView list = (ListView) pageView(pager, 2).findViewById(R.id.index_chapters);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Chapter 2: The Wind from the Pass",
				text(list.getAdapter().getView(1, null, list), R.id.chapter_item_name));

		tapRow(list, 1);
		// Row 1 is the second chapter, at page 1 + 3 = 4.
		assertEquals(4, pager.getCurrentItem());
		assertEquals("Chapter 2: The Wind from the Pass", title());
	}

	@Test
	public void aRecycledRowOpensTheChapterItIsBoundToNow() throws Exception {
		open();
		pager.setCurrentItem(2);
		ListView list = (ListView) pageView(pager, 2).findViewById(R.id.index_chapters);
		View row = list.getAdapter().getView(0, null, list);
		// The row built for position 0 is reused for position 2, and the click must open page 2 +
		// 3 = 5, not the chapter the row was first built for.
		list.getAdapter().getView(2, row, list).performClick();
		assertEquals(5, pager.getCurrentItem());
	}

	@Test
	public void indexDialogListsTheChaptersAndATapOpensThatChapterAndCloses() throws Exception {
		open();
		reader.findViewById(R.id.content_index_button).performClick();
		idle();
		DialogFragment index = (DialogFragment) reader.getSupportFragmentManager()
				.findFragmentByTag("ContentActivity");
		assertTrue(index.getDialog().isShowing());
		assertTrue(index.isCancelable());
		ListView list = (ListView) index.getDialog().findViewById(R.id.index_chapters);
		assertEquals(4, list.getAdapter().getCount());

		tapRow(list, 3);
		idle();
		// Row 3 is the fourth chapter, at page 3 + 3 = 6; after idling, the dialog has been
		// dismissed, so getDialog returns null.
		assertEquals(6, pager.getCurrentItem());
		assertNull(index.getDialog());
	}

	@Test
	public void chapterPageShowsItsContentRenderedFromHtmlAndRecordsIt() throws Exception {
		open();
		pager.setCurrentItem(6);
		String content = text(pageView(pager, 6), R.id.chapter_content);
		assertTrue(content, content.startsWith("Chapter 4: Morning\nWhen the sun rose"));
		// Page 6 is recorded as list index 6 - 3 = 3.
		assertEquals(3, recordedChapter());
		// The chapter on screen is recorded as its list index, not the neighbour built ahead.
		pager.setCurrentItem(4);
		assertEquals(1, recordedChapter());
	}

	@Test
	public void readerComesBackToTheChapterOpenedThroughTheIndex() throws Exception {
		open();
		pager.setCurrentItem(2);
		tapRow((ListView) pageView(pager, 2).findViewById(R.id.index_chapters), 1);
		reader.finish();

		open();
		// The reopened reader starts on the position recorded by the index tap, page 4.
		assertEquals(4, pager.getCurrentItem());
		assertEquals("Chapter 2: The Wind from the Pass", title());
		pager.setCurrentItem(6);
		reader.finish();

		open();
		// Moving the pager to page 6 without using the index also updates the saved position.
		assertEquals(6, pager.getCurrentItem());
	}
}
