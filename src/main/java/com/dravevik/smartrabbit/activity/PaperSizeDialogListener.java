/*
 * Shows the chosen paper size on the printing screen. The dialog's item index selects from
 * paperSizes, so that array must list the sizes in the same order as the dialog's items.
 */
package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

class PaperSizeDialogListener implements DialogInterface.OnClickListener {
    final PrintingActivity activity;
    final String[] paperSizes;

    PaperSizeDialogListener(PrintingActivity activity, String[] paperSizes) {
        this.activity = activity;
        this.paperSizes = paperSizes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.mTvPaperSize.setText(paperSizes[which]);
    }
}
