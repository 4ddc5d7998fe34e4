/*
 * Base SQLiteOpenHelper that keeps one open database in a field for subclasses and lets callers
 * close it and check whether it is open.
 */
package com.dravevik.smartrabbit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {
    protected Context context;
    protected SQLiteDatabase database;
    public BaseDatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
        this.context = context;
    }
    @Override
    public synchronized void close() {
        // Acts only while a database is held, so a repeated close does nothing.
        if (database != null) {
            database.close();
            database = null;
            super.close();
        }
    }
    public synchronized boolean isOpen(){
        return database != null && database.isOpen();
    }
}
