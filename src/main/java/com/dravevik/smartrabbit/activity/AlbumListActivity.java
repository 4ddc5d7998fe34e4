/*
 * Lists albums in a vertical RecyclerView and opens PhotoGridActivity for the album that is
 * tapped. onCreate binds the views first, and then initViews makes the activity its own item click
 * listener. After that, setupAdapter hands that listener to a new AlbumAdapter and starts
 * MediaAlbumLoader with an AlbumListListener built on this activity. The toolbar title is set
 * later, from BaseActivity.onStart. showLoading shows or hides the progress bar.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.AlbumAdapter;
import com.dravevik.smartrabbit.album.impl.MediaAlbumLoader;
import com.dravevik.smartrabbit.model.ChoiceGroup;

public class AlbumListActivity extends BaseActivity implements AlbumAdapter.OnAlbumItemClickListener {
    @BindView(R.id.loading_photos_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_album)
    RecyclerView mRecyclerView;
    AlbumAdapter albumAdapter;
    private AlbumAdapter.OnAlbumItemClickListener itemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_explorer);
        // Binding must come before initViews, which dereferences mRecyclerView.
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {
        // setupAdapter passes this field to the adapter, so initViews has to run first or the
        // adapter would get null.
        itemClickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setupAdapter() {
        albumAdapter = new AlbumAdapter(this);

        albumAdapter.setItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(albumAdapter);
        // The loader is given the application context rather than this activity.
        MediaAlbumLoader.getInstance(getApplicationContext()).load(new AlbumListListener(this));
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // Runs from BaseActivity.onStart, after onCreate has bound mToolbar, so the field is not
        // null here.
        mToolbar.setTitle("选择图片");
    }

    @Override
    public void onItemClick(AlbumAdapter.ViewHolder holder, ChoiceGroup album, int pos) {
        Intent intent = new Intent(this, PhotoGridActivity.class);
        // The album is passed under the key albumInfo, and the receiving screen has to read that
        // same key.
        intent.putExtra("albumInfo", album);
        startActivity(intent);
    }

    public void showLoading(boolean isShow) {
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
