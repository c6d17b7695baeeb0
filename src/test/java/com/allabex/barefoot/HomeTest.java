/*
 * Runs Home, ScreenSlider and PopUp under Robolectric. It checks the home list, the rows
 * DatabaseHandler stores for it, section paging with its free-page limit and rising progress, and
 * the timed step to the practice exam. No test here buys the full version, so a section opens only
 * a third of its rows.
 */
package com.allabex.barefoot;

import static com.allabex.barefoot.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Titles in list order; index 6 is the practice exam, whose stored row PracticeExamTest reads
	 * for its progress.
	 */
	static final List<String> ENTRIES = Arrays.asList("Strategies To Pass The Exam", "Foundation",
			"Diagnosis", "Acupuncture", "Herbs & Herbal Formulas", "Biomedicine", "Practice Exam");

	@Test
	public void homeListsTheSectionsAndStoresOneRowEach() {
		Home home = launch(Home.class, null);
		ListView list = (ListView) home.findViewById(R.id.list1);
		assertEquals(ENTRIES.size(), list.getAdapter().getCount());
		for (int i = 0; i < ENTRIES.size(); i++) {
			assertEquals(ENTRIES.get(i), ((HomeItems) list.getAdapter().getItem(i)).getTitle());
			// The stored row at each index must carry the list's title, since saveProgress finds
			// its row by list position.
			assertEquals(ENTRIES.get(i), progress().get(i).getTitle());
		}
		click(home, R.id.textweb);
		assertEquals(Intent.ACTION_VIEW + " http://www.publisher.example", started(home));
		home.onBackPressed();
		// Back on Home starts the start screen and finishes Home.
		assertEquals(MainActivity.class.getName(), started(home));
		assertTrue(home.isFinishing());
	}

	@Test
	public void aSectionOpensItsFreePagesAndItsProgressOnlyRises() throws Exception {
		Home home = launch(Home.class, null);
		tapRow(home, R.id.list1, 1);
		Intent intent = shadowOf(home).peekNextStartedActivity();
		// The introduction is no section and the end rows start none: Counts holds the first row
		// of each section, then the row count.
		assertEquals(Arrays.asList(1, 7, 13, 19, 25, 31, 37), intent.getIntegerArrayListExtra("Counts"));
		assertEquals(1, intent.getIntExtra("POS", -1));
		assertTrue(home.isFinishing());

		ScreenSlider slider = (ScreenSlider) follow(home);
		ViewPager pager = (ViewPager) slider.findViewById(R.id.pager);
		// Foundation spans rows 7 to 12, six rows, and without purchase 6/3 gives 2 pages.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Foundation", text(pager.getChildAt(0), R.id.heading));
		// Page 0 is stored on open as 1*100/6 = 16; moving to page 1 stores 2*100/6 = 33.
		assertEquals(16, progress().get(1).getProgress());
		pager.setCurrentItem(1);
		assertEquals(33, progress().get(1).getProgress());
		assertEquals(33, new DatabaseHandler(slider).getAllItemsInCategory("Foundation").get(0).getProgress());
		// Updating progress must neither reorder nor add rows.
		assertEquals(ENTRIES, titles());

		// Reopening the section stores page 0's 16 again, which must not replace the stored 33.
		Home back = launch(Home.class, null);
		tapRow(back, R.id.list1, 1);
		follow(back);
		assertEquals(33, progress().get(1).getProgress());

		slider.onBackPressed();
		assertEquals(Home.class.getName(), started(slider));
	}

	@Test
	public void thePracticeExamOpensThroughThePopUp() throws Exception {
		Home home = launch(Home.class, null);
		tapRow(home, R.id.list1, 6);
		assertEquals(PopUp.class.getName(), started(home));
		click(home, R.id.practice);
		PopUp popUp = (PopUp) follow(home);
		// PopUp waits 3 s: after 2.9 s nothing has started, and 0.1 s later PracticeExam has.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, started(popUp));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(PracticeExam.class.getName(), started(popUp));
		assertTrue(popUp.isFinishing());
	}

	static List<String> titles() {
		List<HomeItems> rows = progress();
		String[] titles = new String[rows.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = rows.get(i).getTitle();
		return Arrays.asList(titles);
	}

}
