package com.tellaro.truyen.util;

import com.tellaro.truyen.database.table.Chapter;

import java.util.ArrayList;

/**
 * State shared across the screens; chapters is loaded by MainActivity before ContentActivity starts.
 */
public class StaticVariables {
	/**
	 * Null until MainActivity loads it. AppTestCase sets it back to null after every test.
	 */
	public static ArrayList<Chapter> chapters;
}
