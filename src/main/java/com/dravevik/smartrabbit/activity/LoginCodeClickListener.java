package com.dravevik.smartrabbit.activity;

import android.view.View;

class LoginCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // The code button only calls requestAuthCode. No request is made in this method.
        this.activity.requestAuthCode();
    }
}
