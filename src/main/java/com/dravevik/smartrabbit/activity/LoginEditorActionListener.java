/*
 * Lets the keyboard submit the login form by calling attemptLogin.
 */
package com.dravevik.smartrabbit.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME_NULL is the action id sent for a plain Enter key; any other action returns false, so
        // the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_NULL) {
            return false;
        }
        this.activity.attemptLogin();
        return true;
    }
}
