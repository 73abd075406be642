/*
 * Gives the app one shared handle on the bundled story database and reads chapters and the
 * overview from it. getInstance builds the helper once and hands the same object to every later
 * caller. Each query runs on the readable database and closes its cursor once the rows are read.
 * If anything throws, the error is logged and the method returns null, so callers must treat null
 * as a failed read.
 */
package com.tellaro.truyen.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.tellaro.truyen.database.table.Chapter;

import java.util.ArrayList;

/**
 * Opens the story database that ships in assets/databases, copied into place on first use.
 */
public class MySQLiteHelper extends SQLiteAssetHelper {

	private final static String TAG = "MySQLiteHelper";
	private final static String DATABASE_NAME = "truyen.db";
	private final static int DATABASE_VERSION = 1;

	/**
	 * AppTestCase closes this field and clears it by reflection after each test, so renaming it
	 * breaks that reset.
	 */
	private static MySQLiteHelper instance;

	private MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized MySQLiteHelper getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context stops the shared helper from holding on to whichever
			// activity called first.
			instance = new MySQLiteHelper(context.getApplicationContext());
		}
		return instance;
	}

	public ArrayList<Chapter> getAllChapters() {
		try {
			// Row order comes from SELECT_ALL_CHAPTERS, and columns are looked up by name, so the
			// query's column order does not matter here.
			Cursor cursor = getReadableDatabase().rawQuery(ConstantTruyenSQLite.SELECT_ALL_CHAPTERS, null);
			ArrayList<Chapter> chapters = new ArrayList<Chapter>();
			while (cursor.moveToNext()) {
				chapters.add(new Chapter(cursor.getLong(cursor.getColumnIndex(ConstantTruyenSQLite.ID)),
						cursor.getString(cursor.getColumnIndex(ConstantTruyenSQLite.NAME)),
						cursor.getString(cursor.getColumnIndex(ConstantTruyenSQLite.CONTENT))));
			}
			cursor.close();
			return chapters;
		} catch (Exception e) {
			// MainActivity stays on its screen when the chapters could not be read.
			Log.e(TAG, "getAllChapters", e);
			return null;
		}
	}

	public String getOverview() {
		try {
			Cursor cursor = getReadableDatabase().rawQuery(ConstantTruyenSQLite.SELECT_OVERVIEW, null);
			// Only the first column of the first row is read, and an empty result gives null, the
			// same as a failure.
			String overview = cursor.moveToFirst() ? cursor.getString(0) : null;
			cursor.close();
			return overview;
		} catch (Exception e) {
			Log.e(TAG, "getOverview", e);
			return null;
		}
	}
}
