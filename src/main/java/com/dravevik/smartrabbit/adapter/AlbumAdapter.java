/*
 * RecyclerView adapter that shows one row per ChoiceGroup album. Glide loads the first item's code
 * as the cover, and the row also shows the group title and its item count. setAlbums swaps in a
 * new list and redraws. Each bind attaches an AlbumClickListener, which reports the holder, album
 * and position to the listener set through setItemClickListener.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.model.ChoiceGroup;
import com.dravevik.smartrabbit.model.ChoiceItem;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder>
{
    private List<ChoiceGroup> albums;
    private Context context;
    private String countFormat;
    RequestOptions imageOptions;
    OnAlbumItemClickListener itemClickListener;

    public AlbumAdapter(final Context context) {
        // These options are shared by all rows: center-cropped, cached on disk in every form,
        // decoded at 65x65, with loading and error drawables shown while the cover arrives or
        // fails.
        this.imageOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_invoice_loading).error(R.drawable.ic_invoice_loading_error).override(65, 65);
        this.context = context;
        this.countFormat = this.context.getString(R.string.album_count);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final ChoiceGroup choiceGroup = this.albums.get(position);
        // The cover comes from the first item, so every group passed in must have at least one
        // item or get throws.
        final ChoiceItem choiceItem = choiceGroup.getItems().get(0);
        // The transition name equals the image code, so a shared-element transition can match this
        // cover to another view given the same name.
        ViewCompat.setTransitionName(viewHolder.iv_album, choiceItem.getCode());
        Glide.with(this.context).load(choiceItem.getCode()).apply(this.imageOptions).into(viewHolder.iv_album);
        viewHolder.tv_name.setText(choiceGroup.getTitle());
        // The count text is filled from the album_count resource; for example, a group of 3 items
        // formats 3 into it.
        viewHolder.tv_count.setText(String.format(this.countFormat, choiceGroup.getItems().size()));
        // The position is captured at bind time, not read when the row is clicked.
        viewHolder.ll_contain.setOnClickListener(new AlbumClickListener(this, viewHolder, choiceGroup, position));
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (this.albums != null) {
            size = this.albums.size();
        }
        return size;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_album_list, viewGroup, false));
    }

    public void setAlbums(final List<ChoiceGroup> albums) {
        this.albums = albums;
        // This is a full refresh, with no diff between the old and new lists.
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(final OnAlbumItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.album_count_tv)
        TextView tv_count;
        @BindView(R.id.album_iv)
        ImageView iv_album;
        @BindView(R.id.ll_contain)
        LinearLayout ll_contain;
        @BindView(R.id.album_name_tv)
        TextView tv_name;
        
        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAlbumItemClickListener
    {
        void onItemClick(final ViewHolder holder, final ChoiceGroup album, final int position);
    }
}
