/*
 * Fills a grid with one image per ChoiceItem, loading each by its code through Glide with one
 * shared set of options. Click and long-click listeners are created once per holder in
 * onCreateViewHolder and report to the OnGridItemListener, while onBindViewHolder only starts the
 * image load.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.model.ChoiceItem;

import java.util.List;

/**
 * One grid cell per photo of an album, loaded by Glide from the item's code (its file path).
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder>
{
    private Context context;
    List<ChoiceItem> photos;
    OnGridItemListener gridItemListener;
    RequestOptions imageOptions;

    public PhotoAdapter(final Context context, final List<ChoiceItem> photos, final OnGridItemListener gridItemListener) {
        // Built once and reused for every load: images are center-cropped, cached on disk in all
        // forms, and show the loading drawable while pending and the error drawable on failure.
        this.imageOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_invoice_loading).error(R.drawable.ic_invoice_loading_error);
        this.context = context;
        this.photos = photos;
        this.gridItemListener = gridItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_photo_grid, viewGroup, false));
        // Set here rather than on bind so each holder gets its listeners once; the click listener
        // also receives the holder, the long-click listener only the adapter.
        holder.ivPhoto.setOnClickListener(new PhotoClickListener(this, holder));
        holder.ivPhoto.setOnLongClickListener(new PhotoLongClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Glide.with ties the request to the context's lifecycle, and loading into the ImageView
        // replaces any earlier request still pending on a recycled holder.
        Glide.with(this.context).load(this.photos.get(position).getCode()).apply(this.imageOptions).into(viewHolder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and get is never
        // reached.
        return this.photos == null ? 0 : this.photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ivPhoto;

        public ViewHolder(final View view) {
            super(view);
            ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }

    public interface OnGridItemListener
    {
        void onGridItemClick(ImageView view, List<ChoiceItem> photos, int position);

        void onGridItemLongClick(View view);
    }
}
