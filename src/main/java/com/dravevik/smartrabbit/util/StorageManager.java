/*
 * Keeps a process-wide list of storage root paths. The constructor seeds it with the primary
 * external storage directory. init builds a fresh instance and appends each further app files dir,
 * trimmed to its volume root. getInstance falls back to a list holding only the primary path if
 * init has not run.
 */
package com.dravevik.smartrabbit.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage volumes: internal storage first, then each SD card that init finds.
 */
public class StorageManager {

    private static StorageManager instance;
    private final List<String> storageList = new ArrayList<>();

    private StorageManager() {
        storageList.add(getRootPath());
    }

    public static synchronized void init(Context context) throws IOException {
        StorageManager manager = new StorageManager();
        File[] dirs = context.getExternalFilesDirs(null);
        // The first dir is on internal storage; the others lie under an SD card's Android/data.
        for (int i = 1; i < dirs.length; i++) {
            // getExternalFilesDirs gives null for a volume that is not available, so those entries
            // are skipped.
            if (dirs[i] != null) {
                // For example, /storage/1A2B-3C4D/Android/data/pkg/files splits to
                // /storage/1A2B-3C4D. getCanonicalPath may throw IOException, which init passes
                // on.
                manager.storageList.add(dirs[i].getCanonicalPath().split("/Android/data")[0]);
            }
        }
        // Assigned only after the loop, so a thrown IOException leaves any earlier instance in
        // place.
        instance = manager;
    }

    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    public String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public List<String> getStorageList() {
        return storageList;
    }

    public String getFileType(String path) {
        // Lower-cased so that "PDF" and "pdf" both give "pdf".
        return FileUtils.getFileExtension(path).toLowerCase();
    }
}
