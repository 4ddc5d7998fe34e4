/*
 * Shows the items of a ChoiceGroup as swipeable pages, opening on a chosen index, with a floating
 * button for the next step. onCreate fixes the order: ButterKnife binds the views, initData reads
 * the "album_info" and "current_position" extras, initViews builds the pager from those values,
 * and setupAdapter wires the button. setupToolbar titles the bar with the file name of the item at
 * currentPosition.
 */
package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.ImagePagerAdapter;
import com.dravevik.smartrabbit.model.ChoiceGroup;
import com.dravevik.smartrabbit.view.HackyViewPager;

import java.io.File;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.preview_viewpager)
    HackyViewPager mPreviewViewpager;
    @BindView(R.id.fab_print)
    FloatingActionButton mFloatingBtn;

    ChoiceGroup albumInfo;
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        // Each extra is read only when present; a missing position leaves currentPosition at 0,
        // and initViews and setupToolbar both need albumInfo, so callers must pass "album_info".
        if (getIntent().hasExtra("album_info"))
            albumInfo = (ChoiceGroup) getIntent().getSerializableExtra("album_info");
        if (getIntent().hasExtra("current_position"))
            currentPosition = getIntent().getIntExtra("current_position", 0);
    }

    @Override
    protected void initViews() {
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, albumInfo.getItems());
        mPreviewViewpager.setAdapter(pagerAdapter);
        // The adapter has to be set first, because ViewPager ignores setCurrentItem while it has
        // no adapter and would stay on page 0.
        mPreviewViewpager.setCurrentItem(currentPosition);
        mPreviewViewpager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    @Override
    protected void setupAdapter() {
        mFloatingBtn.setOnClickListener(new PreviewClickListener(this));
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The item's code is treated as a file path and only its last segment is shown, e.g.
        // "/sdcard/Pictures/a.jpg" gives "a.jpg"; currentPosition must be a valid index into the
        // items.
        String filePath = albumInfo.getItems().get(currentPosition).getCode();
        mToolbar.setTitle(new File(filePath).getName());
    }

}
