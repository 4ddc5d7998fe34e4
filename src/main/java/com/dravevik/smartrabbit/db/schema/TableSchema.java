/*
 * Holds the SQL that creates the user and system configuration tables and maps a User to a row of
 * tblUser.
 */
package com.dravevik.smartrabbit.db.schema;

import android.content.ContentValues;
import android.content.Context;

import com.dravevik.smartrabbit.http.model.User;

public class TableSchema {

    public Context context;
    public TableSchema(Context context){
        this.context = context;
    }
    public ContentValues toContentValues(User user){
        ContentValues contentValues = new ContentValues();
        // Keys match the tblUser column names in getUserTableSql; a null field is stored as NULL.
        contentValues.put("fsUserID", user.getUserId());
        contentValues.put("fsMobile", user.getMobile());
        contentValues.put("fsToken", user.getToken());
        contentValues.put("fsName", user.getUserName());
        contentValues.put("fsUserType", user.getUserType());
        contentValues.put("fsRegDate", user.getCreateTime());
        return contentValues;
    }
    public String getUserTableSql(){
        // fsUserID is the primary key, so replacing a user with the same id overwrites its row.
        return "CREATE TABLE tblUser(" +
                "fsUserID VARCHAR(40) NOT NULL," +
                "fsMobile VARCHAR(32)," +
                "fsToken VARCHAR(32)," +
                "fsName VARCHAR(60)," +
                "fsUserType VARCHAR(6)," +
                "fsRegDate VARCHAR(32)," +
                "PRIMARY KEY (fsUserID))";
    }
    public String getSysConfigTableSql(){
        // Column order here sets the positional order used by inserts that give no column list;
        // fnType as key allows one row per type.
        return "CREATE TABLE tblSysConfig(" +
                "fnType INT," +
                "fsValue VARCHAR(200)," +
                "fsConfigParam3 VARCHAR(30)," +
                "fnConfigParam1 INT," +
                "PRIMARY KEY (fnType))";
    }
}
