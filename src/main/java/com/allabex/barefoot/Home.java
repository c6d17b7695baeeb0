/*
 * Lists the study sections plus a final practice exam entry, sending a tap on a section to
 * ScreenSlider and a tap on the last entry to PopUp. Section headings and their start positions
 * come from the contents read through DatabaseAccess, while per-section rows live in
 * DatabaseHandler's progress table, which is seeded when it is empty. A purchase flag from the
 * "acup_exam" preferences decides whether the purchase prompt is visible and is re-read in
 * onResume.
 */
package com.allabex.barefoot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Home extends Activity {

	ListView list;
	TextView purchasefull;
	ListAdapter adap;
	/**
	 * titles is built from the contents on this run; items is what the progress table held when
	 * onCreate ran. The click handler edits whichever of the two the adapter shows.
	 */
	List<HomeItems> items, titles;
	boolean purchase;
	ArrayList<String> HeadingList, TitleList;
	List<Contents> contentList;
	LinearLayout practice;
	/**
	 * CountList holds the contents index of each kept heading and ends with the total contents
	 * size, so entries i and i+1 bound section i.
	 */
	ArrayList<Integer> CountList, DCount;
	ProgressBar pb;
	DatabaseHandler db;
	String title;
	String[] names = { "Strategies To Pass The Exam", "Foundation",
			"Diagnosis", "Acupuncture", "Herbs & Herbal Formulas",
			"Biomedicine", "Practice Exam" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		list = (ListView) findViewById(R.id.list1);
		titles = new ArrayList<HomeItems>();
		HeadingList = new ArrayList<String>();
		TitleList = new ArrayList<String>();
		CountList = new ArrayList<Integer>();
		DCount = new ArrayList<Integer>();

		purchase = false;
		loadData();

		practice = (LinearLayout) findViewById(R.id.practice);
		TextView textView = (TextView) findViewById(R.id.textweb);
		purchasefull = (TextView) findViewById(R.id.purchasefull);
		if (purchase) {
			purchasefull.setVisibility(View.GONE);
		} else {
			purchasefull.setVisibility(View.VISIBLE);
		}
		purchasefull.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Home.this, PurchaseActivity.class);
				startActivity(intent);
			}
		});

		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Uri uri = Uri.parse("http://www.publisher.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		db = new DatabaseHandler(this);
		DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
		databaseAccess.open();
		contentList = databaseAccess.getContents();
		databaseAccess.close();
		// Empty headings and the end-of-section marker are skipped so that only section starts are
		// kept; both comparisons ignore case.
		for (int i = 0; i < contentList.size(); i++) {
			if (!contentList.get(i).getHeading().equalsIgnoreCase("")
					&& !contentList.get(i).getHeading()
							.equalsIgnoreCase("this is the end of the section")) {
				HeadingList.add(contentList.get(i).getHeading());
				CountList.add(i);
			}
		}

		practice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(Home.this, PopUp.class);
				startActivity(i);
			}
		});

		// The first heading and its index are dropped. Example: headings at 0, 5 and 12 in 20
		// contents give a HeadingList of two and CountList [5, 12, 20] once the size is appended.
		// At least one heading must be found, or remove(0) throws IndexOutOfBoundsException.
		HeadingList.remove(0);
		CountList.remove(0);
		// An empty progress table marks the first run; in that case rows are seeded below and the
		// freshly built titles are shown.
		items = db.getAllContents();
		CountList.add(contentList.size());
		for (int i = 0; i < HeadingList.size(); i++) {
			titles.add(new HomeItems(HeadingList.get(i), "false", 0));
			if (items.size() == 0)
				db.addContents(new HomeItems(HeadingList.get(i), "false", 0));
			Log.d("Counts", String.valueOf(CountList.get(i)));
		}
		// The practice exam is the last row of titles, which the click handler uses to tell it
		// apart from the sections.
		titles.add(new HomeItems("Practice Exam", "false", 0));
		if (items.size() == 0) {
			for (int i = 0; i < HeadingList.size(); i++) {
				db.addContents(new HomeItems(HeadingList.get(i), "false", 0));
			}
			db.addContents(new HomeItems("Practice Exam", "false", 0));
		}

		if (items.size() == 0) {
			adap = new ListAdapter(this, titles);
			list.setAdapter(adap);
		} else {
			adap = new ListAdapter(this, items);
			list.setAdapter(adap);
		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos,
					long id) {

				if (items.size() == 0) {
					// Every row but the last is a section: only the tapped one is flagged, then
					// the section bounds and the position go to ScreenSlider. The flags change
					// only in memory here.
					if (pos < titles.size() - 1) {

						titles.get(titles.size() - 1).setFlag("false");
						for (int i = 0; i < titles.size() - 1; i++) {

							if (i == pos) {
								titles.get(i).setFlag("true");
							} else {
								titles.get(i).setFlag("false");
							}
						}
						adap.notifyDataSetChanged();
						list.invalidate();
						Intent i = new Intent(Home.this, ScreenSlider.class);
						i.putIntegerArrayListExtra("Counts", CountList);
						i.putExtra("POS", pos);
						startActivity(i);
						// Home finishes when a section opens, while the practice path below leaves
						// Home on the back stack.
						finish();
					} else {
						titles.get(pos).setFlag("true");
						for (int i = 0; i < titles.size() - 2; i++) {
							titles.get(i).setFlag("false");
						}
						adap.notifyDataSetChanged();
						list.invalidate();
						Intent i = new Intent(Home.this, PopUp.class);
						startActivity(i);
					}
				} else {
					if (pos < items.size() - 1) {

						items.get(items.size() - 1).setFlag("false");
						for (int i = 0; i < items.size() - 1; i++) {

							if (i == pos) {
								items.get(i).setFlag("true");
							} else {
								items.get(i).setFlag("false");
							}
						}
						adap.notifyDataSetChanged();
						list.invalidate();
						Intent i = new Intent(Home.this, ScreenSlider.class);
						i.putIntegerArrayListExtra("Counts", CountList);
						i.putExtra("POS", pos);
						startActivity(i);
						finish();
					} else {
						items.get(pos).setFlag("true");
						for (int i = 0; i < items.size() - 2; i++) {
							items.get(i).setFlag("false");
						}
						adap.notifyDataSetChanged();
						list.invalidate();
						Intent i = new Intent(Home.this, PopUp.class);
						startActivity(i);
					}
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back from Home explicitly starts MainActivity instead of relying on what is below it in
		// the task.
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}

	void loadData() {
		// Mode 0 is MODE_PRIVATE; a missing "full_purr" counts as not purchased.
		SharedPreferences p = getSharedPreferences("acup_exam", 0);
		purchase = p.getBoolean("full_purr", false);
		Log.d("PurchaseState", "Loaded data: purchase = " + String.valueOf(purchase));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reading here updates the prompt when the flag changed while another activity was in
		// front, without recreating Home.
		loadData();

		if (purchase)
			purchasefull.setVisibility(View.GONE);
		else
			purchasefull.setVisibility(View.VISIBLE);
	}

}
