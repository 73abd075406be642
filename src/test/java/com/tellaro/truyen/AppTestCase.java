package com.tellaro.truyen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tellaro.truyen.activity.ContentActivity;
import com.tellaro.truyen.database.MySQLiteHelper;
import com.tellaro.truyen.helper.DrawHelper;
import com.tellaro.truyen.util.StaticVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Starts the app as Android's launcher does and clears the static state that outlives one test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void runTasksWhereStarted() {
		// ChapterFragment records the chapter in an AsyncTask; run it in place so the order holds.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void resetStaticState() throws Exception {
		// Close the database before the singleton is dropped, so the next test's getInstance
		// builds a helper for that test's own application.
		MySQLiteHelper helper = (MySQLiteHelper) staticField(MySQLiteHelper.class, "instance").get(null);
		if (helper != null) {
			helper.close();
		}
		staticField(MySQLiteHelper.class, "instance").set(null, null);
		((List<?>) staticField(DrawHelper.class, "onPageChangedListeners").get(null)).clear();
		// A test sees chapters only if its own MainActivity loaded them.
		StaticVariables.chapters = null;
	}

	private static Field staticField(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	protected Activity launch() throws Exception {
		// Uses the activity the manifest declares as launcher, so the tests follow whichever one
		// that is.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, the same as a real start.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Launches the app online and starts the ContentActivity that the launcher activity asks for. */
	protected ActivityController<ContentActivity> openReader() throws Exception {
		// Only an online start hands over to ContentActivity. Offline there is no next activity.
		Intent next = shadowOf(launch()).getNextStartedActivity();
		return Robolectric.buildActivity(ContentActivity.class, next).setup();
	}

	protected static void idle() {
		// Runs what is posted to the main looper, such as fragment transactions and dialog
		// dismissals.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view of the page at position, built by the pager's own adapter. */
	protected static View pageView(ViewPager pager, int position) {
		// Gives the fragment the adapter has already added for that position. Its view exists only
		// if the pager has built the page, that is, the current page or one next to it.
		return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
	}
}
