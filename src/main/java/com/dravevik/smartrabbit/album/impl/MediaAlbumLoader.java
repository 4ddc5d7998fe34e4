/*
 * Loads the device's external images from the MediaStore on a background thread and groups them
 * into albums keyed by bucket id. The one shared loader keeps only a weak reference to the context
 * it was first created with, so a query returns null once that context is gone. Each load call
 * starts a fresh LoadTask, which calls onStart on the UI thread, runs the query in doInBackground,
 * then hands the list to onSuccess, or calls onCancel if the task is cancelled.
 */
package com.dravevik.smartrabbit.album.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.dravevik.smartrabbit.album.AlbumLoader;
import com.dravevik.smartrabbit.model.ChoiceGroup;
import com.dravevik.smartrabbit.model.ChoiceItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaAlbumLoader implements AlbumLoader {

    /**
     * Set once under the class lock; volatile so other threads see the fully built loader.
     */
    private static volatile MediaAlbumLoader instance;
    private WeakReference<Context> contextRef;
    private MediaAlbumLoader(Context context){
        contextRef = new WeakReference<>(context);
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static MediaAlbumLoader getInstance(Context context){
        if(instance == null){
            synchronized (MediaAlbumLoader.class){
                if(instance == null){
                    instance = new MediaAlbumLoader(context);
                }
            }
        }
        return instance;
    }

    public void load(LoadCallback loadCallback) {
        // A new task per call, since an AsyncTask can be executed only once.
        LoadTask loadTask = new LoadTask();
        loadTask.setCallback(loadCallback);
        loadTask.execute((Void) null);
    }

    public class LoadTask extends AsyncTask<Void, Void, List<ChoiceGroup>> {
        AlbumLoader.LoadCallback callback;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.onStart();
        }

        @Override
        protected List<ChoiceGroup> doInBackground(Void... voids) {
            return queryAlbums(voids);
        }

        // Groups all non-empty images by bucket, newest first
        protected List<ChoiceGroup> queryAlbums(Void...voids){
            // With the context collected, null is returned and later passed to onSuccess as is.
            if(contextRef.get() == null) return null;
            ContentResolver cr = contextRef.get().getContentResolver();
            String[] projection = {BaseColumns._ID, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
            String sortOrder = "date_modified desc ";
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
            List<ChoiceGroup> albums = new ArrayList<>();
            if (cur != null) {
                if (cur.getCount() > 0) {
                    Map<String, ChoiceGroup> bucketsById = new HashMap<>();
                    while (cur.moveToNext()) {
                        ChoiceItem item = new ChoiceItem();
                        // Column indices 1 to 3 follow the projection order: bucket id, bucket
                        // name, file path.
                        String bucketId = cur.getString(1);
                        String bucketName = cur.getString(2);
                        String path = cur.getString(3);
                        item.setCode(path);
                        item.setValue("file://"+path);
                        File file = new File(path);
                        // Skips files of zero length; File.length also returns 0 for a path that
                        // does not exist.
                        if(file.length()==0){
                            continue;
                        }
                        // Because rows arrive newest first, an album is appended when its newest
                        // image is met, so albums end up ordered by their latest image and the
                        // items in each stay newest first.
                        if (bucketsById.containsKey(bucketId)) {
                            bucketsById.get(bucketId).getItems().add(item);
                        } else {
                            List<ChoiceItem> items = new ArrayList<>();
                            items.add(item);
                            ChoiceGroup bucket = new ChoiceGroup();
                            bucket.setTitle(bucketName);
                            bucket.setItems(items);
                            albums.add(bucket);
                            bucketsById.put(bucketId, bucket);
                        }
                    }
                }
                // The cursor is closed whether or not it had rows.
                cur.close();
            }
            return albums;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            progressUpdate(values);
        }

        protected void progressUpdate(Void... values){
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(List<ChoiceGroup> albums) {
            deliverAlbums(albums);
        }

        protected void deliverAlbums(List<ChoiceGroup> albums){
            // Runs on the UI thread; albums may be null when the context was gone.
            super.onPostExecute(albums);
            if(callback!=null) callback.onSuccess(albums);
        }

        @Override
        protected void onCancelled() {
            // Called instead of onPostExecute when the task was cancelled, so onSuccess is not
            // reached.
            if(callback!=null) callback.onCancel();
        }

        void setCallback(AlbumLoader.LoadCallback callback){
            this.callback = callback;
        }
    }
}
