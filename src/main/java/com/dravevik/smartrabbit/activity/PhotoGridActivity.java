package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.PhotoAdapter;
import com.dravevik.smartrabbit.model.ChoiceGroup;
import com.dravevik.smartrabbit.model.ChoiceItem;

import java.util.List;

/**
 * Shows the photos of the album passed as "albumInfo"; a tap or a long press opens its preview.
 */
public class PhotoGridActivity extends BaseActivity implements PhotoAdapter.OnGridItemListener {
    private RecyclerView mRecyclerView;
    private ChoiceGroup albumInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        albumInfo = (ChoiceGroup) getIntent().getSerializableExtra("albumInfo");
    }

    @Override
    protected void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_photo);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void setupAdapter() {
        mRecyclerView.setAdapter(new PhotoAdapter(this, albumInfo.getItems(), this));
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle(albumInfo.getTitle());
    }

    @Override
    public void onGridItemClick(ImageView view, List<ChoiceItem> photos, int position) {
        openPreview(position);
    }

    @Override
    public void onGridItemLongClick(View view) {
        openPreview(mRecyclerView.getChildAdapterPosition(view));
    }

    private void openPreview(int position) {
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("album_info", albumInfo);
        intent.putExtra("current_position", position);
        startActivity(intent);
    }
}
