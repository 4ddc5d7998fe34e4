/*
 * An AlertDialog in MyAlertDialogStyle that shows a fixed message. The window is centered at
 * construction. The text is written into tv_message only in onCreate, because that view exists
 * only after setContentView loads dialog_common_progress.
 */
package com.dravevik.smartrabbit.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

import com.dravevik.smartrabbit.R;

public class LoadingDialog extends AlertDialog {

    String message;
    TextView messageView;
    Activity activity;

    public LoadingDialog(Activity context, String message){
        super(context, R.style.MyAlertDialogStyle);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.activity=context;
        this.message=message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_progress);
        messageView=(TextView) findViewById(R.id.tv_message);
        messageView.setText(message);

    }
}
