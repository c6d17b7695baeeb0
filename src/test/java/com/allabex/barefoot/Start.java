/*
 * Keeps its own stack of activity controllers in the way the system keeps a task. Following a
 * started intent pauses and stops the top and pushes the new screen; a finishing one is stopped,
 * destroyed and dropped; and a covered screen left on top is restarted. settle repeats this after
 * each tap until nothing changes, so chains such as PopUp's timed start play out. Taps go to the
 * dialog showing on top if there is one, otherwise to the top activity, and the run stops at the
 * first word that names no shown view.
 */
package com.allabex.barefoot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start: launches MainActivity as the launcher does on a fresh install, prints each screen and
 * taps through the app as the taps property says, for example
 * mvn -q test -Dtest=Start -Dtaps="click check list1:1 back". A word is a view's id name to click
 * (in the dialog on top while one shows), ID:N taps row N of that list, and back presses Back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Bottom to top; the last entry is the screen that receives taps and is printed.
	 */
	List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Controllers already paused and stopped, so cover never stops one twice and follow restarts
	 * only those.
	 */
	Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
		stack.add(Robolectric.buildActivity(MainActivity.class, launcher).setup());
		settle();
		// With no taps property the empty string splits into one empty word, which is skipped.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty())
				continue;
			System.out.println("> " + tap);
			// Ends the run once the app has closed or a tap found nothing to act on.
			if (stack.isEmpty() || !tap(tap))
				return;
			settle();
		}
	}

	/**
	 * Taps as the word says; false, after saying so, where no such view shows.
	 */
	boolean tap(String tap) {
		Activity top = stack.get(stack.size() - 1).get();
		if (tap.equals("back")) {
			// Back goes to the activity even while a dialog shows; settle then drops the activity
			// if it finished.
			top.onBackPressed();
			return true;
		}
		String[] word = tap.split(":");
		Dialog dialog = dialog();
		// A showing dialog of the top activity takes the taps, so an id found both in the dialog
		// and beneath it means the dialog's view.
		View root = dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
		// getIdentifier gives 0 for an unknown name, which is handled as no view.
		int id = top.getResources().getIdentifier(word[0], "id", top.getPackageName());
		View view = id == 0 ? null : root.findViewById(id);
		// isShown needs the view and every ancestor to be visible, so a hidden button counts as
		// absent.
		if (view == null || !view.isShown()) {
			System.out.println("No view with the id name " + word[0] + " shows on " + top.getClass().getSimpleName() + ": stopped.");
			return false;
		}
		if (word.length == 1)
			return view.performClick();
		// A word with :N must name an AdapterView; the cast fails on any other view.
		AdapterView<?> list = (AdapterView<?>) view;
		int row = Integer.parseInt(word[1]);
		// A row view built from the adapter is passed so listeners that read the clicked view get
		// one, and the id is the adapter's own.
		return list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
	}

	/**
	 * Runs the main looper with 3 s passing, launches what the app started and drops what
	 * finished, until nothing more changes; prints each screen on the way.
	 */
	void settle() throws Exception {
		// Three seconds is the delay HomeTest shows PopUp waiting before it starts the exam.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		boolean changed = follow();
		print();
		// Loops because a screen launched in one round can start or finish another at once.
		while (changed) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			changed = follow();
			if (changed)
				print();
		}
	}

	boolean follow() throws Exception {
		boolean changed = false;
		// Reads from the application's shadow, so starts made by any activity are caught, in the
		// order they were made.
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			if (next.getComponent() == null) {
				System.out.println("[opens another app: " + next.getAction() + " " + next.getData() + "]");
				continue;
			}
			// Each start covers the screen on top, so after a chain of starts only the newest is
			// running.
			cover(stack.get(stack.size() - 1));
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(type, next).setup());
			changed = true;
		}
		// Walks from the top so that removing an entry does not shift those still to be checked.
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> gone = stack.remove(i);
				// Pausing and stopping before destroy keeps the lifecycle calls in their required
				// order.
				cover(gone);
				gone.destroy();
				changed = true;
			}
		if (stack.isEmpty())
			return false;
		ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
		// Only a screen that was covered is restarted; one just launched by setup is already
		// resumed.
		if (stopped.remove(top))
			top.restart().resume();
		// Runs the work the lifecycle calls posted, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
		return changed;
	}

	void cover(ActivityController<? extends Activity> controller) {
		if (stopped.add(controller))
			controller.pause().stop();
	}

	/**
	 * The dialog that shows over the top activity, if any.
	 */
	Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing())
			return null;
		Context owner = dialog.getContext();
		// A dialog's context can be a wrapper around the activity; unwrapping it lets the owner be
		// compared with the top screen.
		while (owner instanceof ContextWrapper && !(owner instanceof Activity))
			owner = ((ContextWrapper) owner).getBaseContext();
		// A dialog left over from a screen lower in the stack is ignored.
		return owner == stack.get(stack.size() - 1).get() ? dialog : null;
	}

	void print() {
		if (stack.isEmpty()) {
			System.out.println("== The app has closed.");
			return;
		}
		Activity activity = stack.get(stack.size() - 1).get();
		StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
		texts(activity.getWindow().getDecorView(), out);
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("-- dialog\n");
			texts(dialog.getWindow().getDecorView(), out);
		}
		System.out.print(out);
	}

	void texts(View view, StringBuilder out) {
		// getGlobalVisibleRect skips views that lie wholly outside the visible area.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return;
		// Lists print every adapter row, not only those on screen, each labelled with the list's
		// id name and index just as a tap word names it.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			String name = view.getResources().getResourceEntryName(view.getId());
			for (int i = 0; i < adapter.getCount(); i++) {
				StringBuilder row = new StringBuilder();
				rowTexts(adapter.getView(i, null, (ViewGroup) view), row);
				out.append("  [" + name + ":" + i + "]" + row + "\n");
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// A text view with no text is skipped, since it has no children for the last branch to
			// visit.
			out.append("  " + ((TextView) view).getText() + "\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
		}
	}

	void rowTexts(View view, StringBuilder row) {
		// Row texts are trimmed and their line breaks shown as slashes, so each row prints on one
		// line.
		if (view instanceof TextView)
			row.append(" " + ((TextView) view).getText().toString().trim().replace("\n", " / "));
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				rowTexts(((ViewGroup) view).getChildAt(i), row);
	}

}
