/*
 * Defines callbacks through which album loading reports its start, its cancellation and the
 * resulting album groups.
 */
package com.dravevik.smartrabbit.album;

import com.dravevik.smartrabbit.model.ChoiceGroup;

import java.util.List;

public interface AlbumLoader {

    interface LoadCallback{
        public void onSuccess(List<ChoiceGroup> albums);

        public void onStart();
        public void onCancel();
    }
}
