package com.tellaro.truyen.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.tellaro.truyen.database.table.Chapter;

import java.util.ArrayList;

/**
 * Opens the story database that ships in assets/databases, copied into place on first use.
 */
public class MySQLiteHelper extends SQLiteAssetHelper {

	private final static String DATABASE_NAME = "truyen.db";
	private final static int DATABASE_VERSION = 1;

	private static MySQLiteHelper instance;

	private MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized MySQLiteHelper getInstance(Context context) {
		if (instance == null) {
			instance = new MySQLiteHelper(context.getApplicationContext());
		}
		return instance;
	}

	public ArrayList<Chapter> getAllChapters() {
		ArrayList<Chapter> chapters = new ArrayList<Chapter>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(ConstantTruyenSQLite.SELECT_ALL_CHAPTERS, null);
		try {
			while (cursor.moveToNext()) {
				chapters.add(new Chapter(cursor.getLong(cursor.getColumnIndex(ConstantTruyenSQLite.ID)),
						cursor.getString(cursor.getColumnIndex(ConstantTruyenSQLite.NAME)),
						cursor.getString(cursor.getColumnIndex(ConstantTruyenSQLite.CONTENT))));
			}
		} finally {
			cursor.close();
		}
		return chapters;
	}

	public String getOverview() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(ConstantTruyenSQLite.SELECT_OVERVIEW, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
