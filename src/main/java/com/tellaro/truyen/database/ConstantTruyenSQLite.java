/*
 * SQL names and statements for two tables: chapter, with _id, name and content, and overview, with
 * _id and overview text. They include the create and drop statements and the queries that read the
 * chapter and overview rows.
 */
package com.tellaro.truyen.database;

// The constants that will be used throughout the application
public class ConstantTruyenSQLite {
	public final static String TABLE = "chapter"; // The table containing all the chapters
	public final static String ID = "_id";
	public final static String NAME = "name";
	public final static String CONTENT = "content";
	public final static String OVERVIEW = "overview";

	public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID
			+ " INTEGER PRIMARY KEY, " + NAME + " TEXT, " + CONTENT + " TEXT)";
	public final static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;

	public final static String OVERVIEW_TABLE = "overview"; // The table containing the overview
	public final static String OVERVIEW_ID = "_id";

	public final static String CREATE_OVERVIEW_TABLE = "CREATE TABLE IF NOT EXISTS " + OVERVIEW_TABLE + " ("
			+ OVERVIEW_ID + " INTEGER PRIMARY KEY, " + OVERVIEW + " TEXT)";
	public final static String DROP_OVERVIEW_TABLE = "DROP TABLE IF EXISTS " + OVERVIEW_TABLE;

	/**
	 * Ends with "= ", so the caller has to append the id value itself.
	 */
	public final static String SELECT_BY_ID = "SELECT * FROM " + TABLE + " WHERE " + ID + " = ";
	/**
	 * Ordering by ascending _id fixes the list order, and list index i is the chapter that pager
	 * page i + 3 shows.
	 */
	public final static String SELECT_ALL_CHAPTERS = "SELECT * FROM " + TABLE + " ORDER BY " + ID + " ASC";
	public final static String SELECT_OVERVIEW = "SELECT " + OVERVIEW + " FROM " + OVERVIEW_TABLE;

}
