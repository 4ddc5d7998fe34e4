/*
 * Closes ScannerActivity when the attached view is clicked, returning to the screen beneath it on
 * the back stack.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

class ScannerFinishClickListener implements View.OnClickListener {
    final ScannerActivity activity;

    ScannerFinishClickListener(ScannerActivity scannerActivity) {
        this.activity = scannerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
