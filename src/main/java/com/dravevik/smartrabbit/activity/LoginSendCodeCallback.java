package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.i;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;

class LoginSendCodeCallback extends ResultCallback<BaseDataResult<StringResult>> {
    final LoginActivity activity;

    LoginSendCodeCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(c.b_2<BaseDataResult<StringResult>> call, c.u<BaseDataResult<StringResult>> response) {
        BaseDataResult baseResult = response.c();
        // A failed response and a missing body both fall back to the generic network error.
        if (!response.b() || baseResult == null) {
            i.a(R.string.error_net_exception);
        } else if (baseResult.getCode() == 0) {
            i.a("验证码已发送");
            this.activity.countDownTimer.start();
        } else {
            // The server message and code are shown together: msg "busy" with code 2 gives
            // busy(2).
            i.a(baseResult.getMsg() + "(" + baseResult.getCode() + ")");
            this.activity.getCodeView.setText("重新获取");
        }
    }

    @Override
    public void onErrorResponse(c.u<BaseDataResult<StringResult>> response) {
        super.onErrorResponse(response);
    }
}
