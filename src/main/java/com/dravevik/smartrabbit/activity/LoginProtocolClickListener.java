/*
 * Opens the user agreement page inside WebViewActivity, passing the fixed page address as "url"
 * and the screen title as "title".
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.view.View;

class LoginProtocolClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginProtocolClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("url", "https://www.printer-vendor.example/print/protocol.html");
        intent.putExtra("title", "用户协议");
        // finish is not called, so the login activity stays on the back stack beneath the
        // agreement page.
        this.activity.startActivity(intent);
    }
}
