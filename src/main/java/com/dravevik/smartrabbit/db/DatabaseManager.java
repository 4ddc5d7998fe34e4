/*
 * Gives static access to the shared AppDatabase, fetching it again whenever the cached one is
 * missing or closed, and to the current user.
 */
package com.dravevik.smartrabbit.db;

import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.http.model.User;

public class DatabaseManager {
    private static AppDatabase database;
    public synchronized static AppDatabase getDatabase(){
        if(database == null || !database.isOpen()){
            database = AppDatabase.getInstance(SmartRabbitApplication.getAppContext());
        }
        return database;
    }
    public static User getCurrentUser(){
        User user = new User();
        try {
            user = getDatabase().getCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }
}
