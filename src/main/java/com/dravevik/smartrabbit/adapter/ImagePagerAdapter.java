/*
 * PagerAdapter for a full-screen image preview. Each page inflates item_image_pager and has Glide
 * load the item's value into its zoomable PhotoView, reporting through a shared ImageLoadListener.
 * Each page object is the inflated view itself. It is added to the container on instantiate and
 * removed on destroy, and isViewFromObject relies on this.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.model.ChoiceItem;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{
    private Context context;
    private List<ChoiceItem> images;
    RequestListener requestListener;
    static final String TAG;

    static {
        TAG = "e";
    }

    public ImagePagerAdapter(final Context context, final List<ChoiceItem> images) {
        // One listener, built around this adapter, serves every page load.
        this.requestListener = new ImageLoadListener(this);
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int position, final Object o) {
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        viewGroup.removeView((View)o);
    }

    @Override
    public int getCount() {
        int size = 0;
        if (this.images != null) {
            size = this.images.size();
        }
        return size;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        // The page is inflated without a parent, and addView below attaches it to the pager.
        final View pageView = LayoutInflater.from(this.context).inflate(R.layout.item_image_pager, null);
        final PhotoView photoView = (PhotoView)pageView.findViewById(R.id.iv_preview);
        final String value = this.images.get(position).getValue();
        // Options are rebuilt for each page: fit inside the view, use both memory and disk caches,
        // and show loading or error drawables.
        final RequestOptions options = new RequestOptions().fitCenter().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_invoice_loading).error(R.drawable.ic_invoice_loading_error);
        Glide.with(this.context).load(value).listener(this.requestListener).apply(options).into(photoView);
        viewGroup.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view.equals(o);
    }
}
