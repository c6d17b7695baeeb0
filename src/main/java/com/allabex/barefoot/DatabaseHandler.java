/*
 * Keeps the app's own SQLite database "contactsManager" with two tables: per-section progress rows
 * keyed by section title, and mark rows keyed by an integer id. Each add method opens the
 * database, inserts with CONFLICT_REPLACE so an existing key is overwritten, and closes it; each
 * list method reads every matching row into HomeItems or Marks objects by column position. Home
 * seeds and reads the progress table through addContents and getAllContents.
 */
package com.allabex.barefoot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "contactsManager";

	// Progress table name
	private static final String TABLE_PROGRESS = "contents";

	// Table column names
	private static final String PROGRESS_ID = "pid";
	/**
	 * The progress table holds the title in PROGRESS_ID, the flag text ("true" or "false" as Home
	 * sets it) in PROGRESS_TEXT and an integer progress in PROGRESS_MOD.
	 */
	private static final String PROGRESS_TEXT = "ptext";
	private static final String PROGRESS_MOD = "pmodify";
	/**
	 * Mark table columns; getMark reads them back by position in the order onCreate declares them.
	 */
	private static final String MARK_TABLE = "marks";
	private static final String MARK_ID = "mark_id";
	private static final String MARK = "mark";
	private static final String WRONG_QUESTION = "wrong_question";
	private static final String ANSWER = "answer";

	/**
	 * SQLiteOpenHelper calls onUpgrade only when DATABASE_VERSION is higher than the version
	 * stored on the device.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order matters: the readers use SELECT * and fetch by index 0, 1 and 2.
		String CREATE_PROGRESS_TABLE = "CREATE TABLE " + TABLE_PROGRESS + "("
				+ PROGRESS_ID + " TEXT PRIMARY KEY," + PROGRESS_TEXT
				+ " TEXT," + PROGRESS_MOD + " INTEGER" + ")";
		db.execSQL(CREATE_PROGRESS_TABLE);

		// An INTEGER PRIMARY KEY column aliases SQLite's rowid, so each mark_id identifies exactly
		// one row.
		String CREATE_MARK_TABLE = "CREATE TABLE " + MARK_TABLE + "(" + MARK_ID
				+ " INTEGER PRIMARY KEY" + "," + MARK + " INTEGER,"
				+ WRONG_QUESTION + " TEXT," + ANSWER + " TEXT" + ")";
		db.execSQL(CREATE_MARK_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROGRESS);

		// Creating tables again
		onCreate(db);
	}

	public void addMark(Marks mark) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(MARK_ID, mark.getMark_id());
		values.put(MARK, mark.getMark());
		values.put(WRONG_QUESTION, mark.getQuestion());
		values.put(ANSWER, mark.getAnswer());

		// Replacing on conflict means saving a mark with an existing mark_id overwrites that row
		// instead of failing.
		db.insertWithOnConflict(MARK_TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		db.close(); // Closing database connection
	}

	public void addContents(HomeItems contens) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// The title doubles as the primary key, so two items with the same title share one row and
		// the later addContents wins.
		values.put(PROGRESS_ID, contens.getTitle());
		values.put(PROGRESS_TEXT, contens.getFlag());
		values.put(PROGRESS_MOD, contens.getProgress());

		// Inserting Row
		db.insertWithOnConflict(TABLE_PROGRESS, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		db.close(); // Closing database connection
	}

	// Getting all contents
	public List<HomeItems> getAllContents() {
		List<HomeItems> contensList = new ArrayList<HomeItems>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_PROGRESS;

		SQLiteDatabase db = this.getWritableDatabase();
		// Columns are read by position: index 0 is pid, 1 is ptext, 2 is pmodify.
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HomeItems contens = new HomeItems();
				contens.setTitle(cursor.getString(0));
				contens.setFlag(cursor.getString(1));
				contens.setProgress(cursor.getInt(2));
				// Adding item to list
				contensList.add(contens);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return contensList;
	}

	public List<Marks> getMark() {
		List<Marks> markList = new ArrayList<Marks>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + MARK_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Marks mark = new Marks();
				mark.setMark_id(cursor.getInt(0));
				mark.setMark(cursor.getInt(1));
				mark.setQuestion(cursor.getString(2));
				mark.setAnswer(cursor.getString(3));
				// Adding mark to list
				markList.add(mark);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return markList;
	}

	// Getting all contents with the given id
	public List<HomeItems> getAllItemsInCategory(String pid) {
		List<HomeItems> itemlist = new ArrayList<HomeItems>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_PROGRESS + " WHERE "
				+ PROGRESS_ID + " = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		// pid is the primary key, so the list has at most one element. String.valueOf turns a null
		// pid into the text "null", which matches only a row with that title.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(pid) });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HomeItems items = new HomeItems();
				items.setTitle(cursor.getString(0));
				items.setFlag(cursor.getString(1));
				items.setProgress(cursor.getInt(2));
				// Adding item to list
				itemlist.add(items);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return itemlist;
	}

	// Updating single content row
	public int updateContents(HomeItems contens) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(PROGRESS_TEXT, contens.getFlag());
		values.put(PROGRESS_MOD, contens.getProgress());

		// updating row
		return db.update(TABLE_PROGRESS, values, PROGRESS_ID + " = ?",
				new String[] { String.valueOf(contens.getTitle()) });
	}

	// Deleting all contents
	public void delete_content() {
		// Clears every progress row but keeps the table; afterwards getAllContents returns an
		// empty list, which Home treats as a first run and reseeds.
		String deleteQuery = "DELETE FROM " + TABLE_PROGRESS;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(deleteQuery);
	}

	// Getting contents Count
	public int getContentsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_PROGRESS;
		SQLiteDatabase db = this.getReadableDatabase();
		// The count is the number of rows the full select returns, that is every row in the
		// progress table.
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		// return count
		return count;
	}

	// Deleting all marks data
	public void delete_marks() {
		// Clears every row of the marks table while keeping the table itself.
		String deleteQuery = "DELETE FROM " + MARK_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(deleteQuery);
	}

}
