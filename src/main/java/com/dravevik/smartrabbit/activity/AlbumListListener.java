/*
 * Forwards AlbumLoader callbacks to the album list screen. The loading indicator is shown at start
 * and hidden on success or cancel; on success the adapter is filled with the loaded groups before
 * the indicator is hidden.
 */
package com.dravevik.smartrabbit.activity;

import com.dravevik.smartrabbit.album.AlbumLoader;
import com.dravevik.smartrabbit.model.ChoiceGroup;

import java.util.List;

class AlbumListListener implements AlbumLoader.LoadCallback {
    final AlbumListActivity activity;

    AlbumListListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading(true);
    }

    @Override
    public void onSuccess(List<ChoiceGroup> albumList) {
        activity.albumAdapter.setAlbums(albumList);
        activity.showLoading(false);
    }

    @Override
    public void onCancel() {
        activity.showLoading(false);
    }
}
