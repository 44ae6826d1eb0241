/*
 * Keeps a context and, when open() is called, stores a writable database from a new
 * DatabaseHelper. open returns this so calls can be chained.
 */
package com.privetor.SqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {
    private final Context context;
    private SQLiteDatabase database;

    public DBManager(Context context) {
        this.context = context;
    }

    public DBManager open() {
        database = new DatabaseHelper(context).getWritableDatabase();
        return this;
    }
}
