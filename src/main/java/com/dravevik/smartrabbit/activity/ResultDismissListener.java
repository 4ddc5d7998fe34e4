/*
 * Closes the payment-method dialog before asking the printing screen to create the order.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

class ResultDismissListener implements View.OnClickListener {
    final PrintingActivity activity;

    ResultDismissListener(PrintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payWayDialog.dismiss();
        activity.createOrder();
    }
}
