/*
 * Glide request listener that only observes: it logs failures under ImagePagerAdapter's tag along
 * with the model that failed, and lets Glide handle both outcomes itself.
 */
package com.dravevik.smartrabbit.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs a failed page load; returning false lets Glide show the error drawable.
 */
class ImageLoadListener implements RequestListener<Drawable>
{
    final ImagePagerAdapter adapter;

    ImageLoadListener(final ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        Log.e(ImagePagerAdapter.TAG, "load failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // Returning true would mean the listener set the image itself, so Glide would not place
        // the loaded drawable in the target.
        return false;
    }
}
