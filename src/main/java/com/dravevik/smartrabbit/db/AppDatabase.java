/*
 * Keeps the app's SQLite database, with a user table and a system configuration table, opened once
 * and shared as a singleton. The current user is the tblUser row whose id is stored in the
 * tblSysConfig row of type 1, so saving a user and saving that config row together mark who is
 * logged in. Write methods catch exceptions and report failure by returning -1.
 */
package com.dravevik.smartrabbit.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dravevik.smartrabbit.db.schema.TableSchema;
import com.dravevik.smartrabbit.http.model.SysConfig;
import com.dravevik.smartrabbit.http.model.User;

public class AppDatabase extends BaseDatabaseHelper {
    private static AppDatabase instance;
    private TableSchema schema;
    private AppDatabase(Context context) {
        super(context, "SmartRabbit.db", null, 1);
        // Schema must be set before getWritableDatabase, because opening a new database file runs
        // onCreate, which reads it.
        schema = new TableSchema(context);
        // Opened eagerly so the methods below can use the database field directly.
        database = getWritableDatabase();
    }

    protected static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(schema.getUserTableSql());
        db.execSQL(schema.getSysConfigTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        super.close();
        // Cleared so the next getInstance builds and opens a fresh helper.
        instance = null;
    }

    public long saveUser(User user){
        if(TextUtils.isEmpty(user.getUserId())) return -1;
        long result = -1;
        try {
            // replace overwrites any row with the same fsUserID primary key and returns the new
            // row id, or -1 when the insert fails.
            result = database.replace("tblUser", "fsUserID", schema.toContentValues(user));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public int deleteUser(String userId){
        String[] whereArgs = new String[]{userId};
        int result = -1;
        try {
            // Returns the number of rows deleted, 0 when no user matches.
            result = database.delete("tblUser", "fsUserID = ?", whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public int saveConfig(SysConfig config){

        // Values are bound by position, so their order must match the tblSysConfig column order:
        // fnType, fsValue, fsConfigParam3, fnConfigParam1.
        String[] bindArgs = new String[]{config.getiType()+"", config.getsValue(), config.getsConfigParam3(), config.getiConfigParam1()+""};
        int result = 0;
        try {
            // Keyed on fnType, so saving a second config of the same type replaces the first.
            database.execSQL("insert or replace into tblSysConfig values(?,?,?,?) ", bindArgs);
        } catch (Exception e) {
            result = -1;
        }
        return result;
    }
    private void fillUser(Cursor cursor, User user){
        user.setUserId(cursor.getString(cursor.getColumnIndex("fsUserID")));
        user.setMobile(cursor.getString(cursor.getColumnIndex("fsMobile")));
        user.setToken(cursor.getString(cursor.getColumnIndex("fsToken")));
        user.setUserName(cursor.getString(cursor.getColumnIndex("fsName")));
        user.setUserType(cursor.getString(cursor.getColumnIndex("fsUserType")));
        user.setCreateTime(cursor.getString(cursor.getColumnIndex("fsRegDate")));
    }
    protected User getCurrentUser(){
        // Stays an empty User when no current user id is configured or the query fails.
        User user = new User();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from tblUser where fsUserID = (select fsValue from tblSysConfig where fnType = 1)", null);
            if(cursor!=null&&cursor.getCount()>0){
                cursor.moveToFirst();
                fillUser(cursor, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
            }
        }
        return user;
    }
}
