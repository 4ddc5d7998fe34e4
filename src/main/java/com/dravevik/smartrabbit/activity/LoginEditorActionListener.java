package com.dravevik.smartrabbit.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 = IME_ACTION_DONE, 0 = IME_NULL
        if (actionId != 6 && actionId != 0) {
            // Other IME actions are left to default handling.
            return false;
        }
        // Returning true reports the action as handled once the login attempt has started.
        this.activity.attemptLogin();
        return true;
    }
}
