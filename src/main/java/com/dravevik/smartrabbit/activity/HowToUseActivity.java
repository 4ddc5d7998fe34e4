package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;

/**
 * 使用帮助
 */
public class HowToUseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("使用帮助");
    }

    public void onViewClicked(View view) {
        finish();
    }
}
