/*
 * Starts printing for the item the preview screen currently shows, if its file type is supported.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.constants.FileTypes;
import com.dravevik.smartrabbit.util.StorageManager;

class PreviewClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item's code is used as its file path, so currentPosition must be a valid index into
        // the album's items.
        String filePath = activity.albumInfo.getItems().get(activity.currentPosition).getCode();
        String filetype = StorageManager.getInstance().getFileType(filePath);
        // Only extensions in FileTypes.supportedExtensions reach PrintingActivity, which gets the
        // path under the "filePath" extra; any other type only shows a toast.
        if (FileTypes.supportedExtensions.contains(filetype)) {
            Intent intent = new Intent(activity, PrintingActivity.class);
            intent.putExtra("filePath", filePath);
            activity.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.tips_not_support_file_type);
        }
    }
}
