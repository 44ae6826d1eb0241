/*
 * Stores push notifications in one SQLite table and serves them back newest first. The schema is
 * created in onCreate at version 1, and onUpgrade drops and recreates the table, which loses every
 * stored row. insertData adds a row. getAllData returns a cursor whose column order
 * getAllNotifyMsg relies on to build model objects. delete and deleteAllData remove rows.
 */
package com.privetor.SqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privetor.Model.NotificationDatabaseModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "PriveTorNotification.db";
    public static final String TABLE_NAME = "notification_table";
    public static final String COL_ID = "Id";
    public static final String COL_TITLE = "notfyTitle";
    public static final String COL_MSG = "notfyMsg";
    public static final String COL_CITY = "notfyCity";
    public static final String COL_PKG = "notfyPkg";
    public static final String COL_THEAM = "notfyTheam";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising even after deletes, so ordering by id follows insertion
        // order.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_TITLE + " TEXT, " + COL_MSG + " TEXT, " + COL_CITY + " TEXT, "
                + COL_PKG + " TEXT, " + COL_THEAM + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String title, String msg, String city, String pkg, String theme) {
        ContentValues values = new ContentValues();
        values.put(COL_TITLE, title);
        values.put(COL_MSG, msg);
        values.put(COL_CITY, city);
        // A push without a type carries "" for its package: stored as null, its row opens a list.
        values.put(COL_PKG, pkg == null || pkg.isEmpty() ? null : pkg);
        values.put(COL_THEAM, theme);
        // insert returns -1 on failure, so true means a row was written.
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    public Cursor getAllData() {
        // The order of this column list fixes the indices 0 to 5 read in getAllNotifyMsg;
        // reordering it here needs the same change there.
        return getWritableDatabase().query(TABLE_NAME, new String[]{COL_ID, COL_TITLE, COL_MSG, COL_CITY, COL_PKG, COL_THEAM},
                null, null, null, null, COL_ID + " DESC");
    }

    public ArrayList<NotificationDatabaseModel> getAllNotifyMsg() {
        ArrayList<NotificationDatabaseModel> list = new ArrayList<>();
        Cursor cursor = getAllData();
        try {
            while (cursor.moveToNext()) {
                list.add(new NotificationDatabaseModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            // Closing in finally releases the cursor even if a read throws.
            cursor.close();
        }
        return list;
    }

    public void deleteAllData() {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public int delete(int id) {
        // Returns the number of rows removed: 1 for an existing id and 0 otherwise, since Id is
        // the primary key.
        return getWritableDatabase().delete(TABLE_NAME, COL_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
