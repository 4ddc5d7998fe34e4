/*
 * Shows the splash layout and hands SplashNavigationTask to the shared thread pool, so the task
 * runs off the main thread and onCreate returns without waiting for it.
 */
package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.thread.ThreadPoolManager;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ThreadPoolManager.getInstance().execute(new SplashNavigationTask(this));
    }
}
