/*
 * Loads all content rows once and cuts out the section chosen by Home's Counts and POS extras.
 * Their headings and descriptions go to a ViewPager. Each page change writes progress through
 * DatabaseHandler, and Back restarts Home.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one section: the content rows Counts[POS] up to Counts[POS+1]-1. Without the full
 * version only the first third of them opens. Paging stores the section's progress, which only
 * rises.
 */
public class ScreenSlider extends Activity {

	ViewPager pager;
	ArrayList<String> HeadingList, Descr;
	DatabaseHandler db;
	int pos, rows;
	String section;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_slider);
		ArrayList<Integer> CountList = getIntent().getIntegerArrayListExtra("Counts");
		pos = getIntent().getIntExtra("POS", 0);
		DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
		databaseAccess.open();
		List<Contents> contentList = databaseAccess.getContents();
		databaseAccess.close();

		int start = CountList.get(pos);
		// Counts ends with the total row count, so the last section still has an end: with Counts
		// 1,7,13,19,25,31,37 and POS 1, start is 7 and rows is 6.
		rows = CountList.get(pos + 1) - start;
		// The first row's heading names the section and is the title saveProgress writes its row
		// under.
		section = contentList.get(start).getHeading();
		boolean purchase = getSharedPreferences("acup_exam", 0).getBoolean("full_purr", false);
		// Without purchase, a third rounded down, but at least one page: 6 rows give 2 pages, 2
		// rows give 1.
		int pages = purchase ? rows : Math.max(rows / 3, 1);
		HeadingList = new ArrayList<String>();
		Descr = new ArrayList<String>();
		for (int i = start; i < start + pages; i++) {
			HeadingList.add(contentList.get(i).getHeading());
			Descr.add(contentList.get(i).getDescription());
		}

		db = new DatabaseHandler(this);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ScreenSlideAdapter(this, HeadingList, Descr));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				saveProgress(page);
			}
		});
		// ViewPager does not report the page it first shows as selected, so page 0 is stored here;
		// with 6 rows that is 16 percent.
		saveProgress(0);
	}

	/**
	 * Progress counts the pages of the whole section. updateContents keeps the row in its place.
	 */
	void saveProgress(int page) {
		// Integer division rounds down: page 1 of a 6-row section gives 2*100/6 = 33.
		int per = (page + 1) * 100 / rows;
		// Reads the stored row at pos, so Home's row order must match the order of sections in
		// Counts; a lower value, as when a section is reopened at page 0, is not written.
		if (per > db.getAllContents().get(pos).getProgress())
			db.updateContents(new HomeItems(section, "false", per));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Home finished itself when it opened this screen, so Back has to start it again.
		Intent intent = new Intent(this, Home.class);
		startActivity(intent);
		finish();
	}

}
