/*
 * Drives the get-code button during the resend wait: each tick disables it and shows the whole
 * seconds left, and finishing re-enables it with its plain label.
 */
package com.dravevik.smartrabbit.activity;

import android.os.CountDownTimer;

class LoginCodeCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    LoginCodeCountDownTimer(LoginActivity loginActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = loginActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.getCodeView.setEnabled(false);
        // Integer division rounds down: 4,999 ms left shows 4.
        this.activity.getCodeView.setText("重新获取(" + (millisUntilFinished / 1000L) + ")");
    }

    @Override
    public void onFinish() {
        this.activity.getCodeView.setEnabled(true);
        this.activity.getCodeView.setText("获取验证码");
    }
}
