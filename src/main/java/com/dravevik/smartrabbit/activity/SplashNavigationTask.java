/*
 * Runnable for the splash screen: after a half-second pause it sends the app to MainActivity if a
 * stored user with an id exists, otherwise to LoginActivity, and then closes the splash.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;

import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.http.model.User;

class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent nextIntent;
        try {
            Thread.sleep(500L);
            User user = DatabaseManager.getCurrentUser();
            if (user == null || user.getUserId() == null) {
                nextIntent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
            } else {
                nextIntent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
            }
            this.activity.startActivity(nextIntent);
            this.activity.finish();
        } catch (Exception e) {
            // An interrupted sleep or any exception from the lookup or startActivity is only
            // printed; in that case the splash is not finished.
            e.printStackTrace();
        }
    }
}
