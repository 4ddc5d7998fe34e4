/*
 * Applies a choice from the email-suffix dialog to EmailLoginActivity by writing straight into
 * that activity's fields.
 */
package com.dravevik.smartrabbit.activity;

import android.content.DialogInterface;

class EmailSuffixDialogListener implements DialogInterface.OnClickListener {
    final EmailLoginActivity activity;

    EmailSuffixDialogListener(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.suffixDialog.dismiss();
        // which is the tapped row, so suffixAdapter.getItem(which) gives that row's String;
        // selectedSuffix is set before the label, so both end up holding the same value.
        this.activity.selectedSuffix = (String) this.activity.suffixAdapter.getItem(which);
        this.activity.mTvEmailSuffix.setText(this.activity.selectedSuffix);
    }
}
