/*
 * A tap on the submit button runs the same attemptLogin path as the keyboard's done action.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.attemptLogin();
    }
}
