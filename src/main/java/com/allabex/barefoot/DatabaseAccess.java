/*
 * Wraps DatabaseOpenHelper in a lazily created single instance. Callers must call open() before
 * getContents or getQuestions, since both query the database field, and close() afterwards, as
 * ScreenSlider does. Each query reads a whole table into a list of plain objects and closes its
 * cursor before returning, so no cursor outlives the call.
 */
package com.allabex.barefoot;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled "exams" database through DatabaseOpenHelper. One instance serves the app.
 */
public class DatabaseAccess {

	private DatabaseOpenHelper openHelper;
	private SQLiteDatabase database;
	private static DatabaseAccess instance;

	private DatabaseAccess(Context context) {
		openHelper = new DatabaseOpenHelper(context);
	}

	public static DatabaseAccess getInstance(Context context) {
		if (instance == null)
			instance = new DatabaseAccess(context.getApplicationContext());
		return instance;
	}

	public void open() {
		database = openHelper.getWritableDatabase();
	}

	public void close() {
		// Calling close before any open finds database null and does nothing.
		if (database != null)
			database.close();
	}

	// Every row of "contents", in row order
	public List<Contents> getContents() {
		List<Contents> list = new ArrayList<Contents>();
		// Ordering by rowid keeps insertion order, which the section offsets in ScreenSlider's
		// Counts extra index into.
		Cursor cursor = database.rawQuery("SELECT heading, description FROM contents ORDER BY rowid", null);
		while (cursor.moveToNext())
			list.add(new Contents(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return list;
	}

	// Every row of "questions", in row order
	public List<Questions> getQuestions() {
		List<Questions> list = new ArrayList<Questions>();
		Cursor cursor = database.rawQuery("SELECT qsn_no, qsn FROM questions ORDER BY rowid", null);
		while (cursor.moveToNext())
			list.add(new Questions(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return list;
	}

}
