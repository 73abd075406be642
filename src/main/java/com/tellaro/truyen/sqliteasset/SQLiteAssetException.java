/*
 * Unchecked SQLite error type; handlers catching SQLiteException also catch this one.
 */
package com.tellaro.truyen.sqliteasset;

import android.database.sqlite.SQLiteException;

public class SQLiteAssetException extends SQLiteException {
    public SQLiteAssetException() {
        super();
    }

    public SQLiteAssetException(String error) {
        super(error);
    }
}
