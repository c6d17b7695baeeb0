/*
 * Gives the tests one way to launch an activity, follow or name what it started, tap views and
 * list rows, read texts and visibility, and read the app's database through new DatabaseHandler
 * instances.
 */
package com.allabex.barefoot;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Helpers of the tests: launch a screen as the app does, and follow the intent that it sends.
 */
class Screens {

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the next activity that the given one started, with the intent that it sent. */
	static Activity follow(Activity from) throws Exception {
		// getNextStartedActivity consumes the intent, so after started has named an intent, follow
		// on the same activity gets the one after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		// The class named in the intent's component is built with that very intent, so extras such
		// as Counts and POS reach the new screen.
		return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The class name of the next activity that this one started, or the action and address for another app. */
	static String started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			return null;
		// An intent without a component goes to another app, so its action and data are reported
		// instead.
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Passes no row view and uses the position as the id, so it suits listeners that look only at
	 * the position.
	 */
	static void tapRow(Activity activity, int list, int row) {
		((ListView) activity.findViewById(list)).performItemClick(null, row, row);
	}

	static String text(Activity activity, int id) {
		// Searches the whole window, not just the content view.
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static boolean shows(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static List<HomeItems> progress() {
		// Each call opens a new DatabaseHandler on the application, so it reads what the
		// activities have written.
		return new DatabaseHandler(RuntimeEnvironment.getApplication()).getAllContents();
	}

	static List<Marks> marks() {
		return new DatabaseHandler(RuntimeEnvironment.getApplication()).getMark();
	}

}
