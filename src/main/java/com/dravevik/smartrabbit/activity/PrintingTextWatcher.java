/*
 * Keeps the printing screen's copy count in step with the count field and never lets the field
 * stay at zero or empty.
 */
package com.dravevik.smartrabbit.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PrintingTextWatcher implements TextWatcher {
    final PrintingActivity activity;

    PrintingTextWatcher(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String stringValue = s.toString();
        if (!stringValue.isEmpty()) {
            // Typing 0 sets copies to 1 and writes "1" back. That setText fires this watcher again
            // with "1", so updateSummary runs in the nested call and once more here.
            activity.copies = Integer.valueOf(stringValue);
            if (activity.copies == 0) {
                activity.copies = 1;
                activity.mEtCount.setText("1");
            }
            activity.updateSummary();
        } else {
            // An emptied field is refilled with "1", which runs this method again and sets copies
            // to 1; the cursor is then placed after that digit.
            activity.mEtCount.setText("1");
            activity.mEtCount.setSelection(1);
        }
    }
}
