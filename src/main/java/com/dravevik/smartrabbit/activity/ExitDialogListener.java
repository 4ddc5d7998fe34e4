/*
 * Handles the exit dialog's button by dismissing the dialog first and then finishing the printing
 * screen that owns it.
 */
package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final PrintingActivity activity;

    ExitDialogListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
