/*
 * Handles the reply to a verification-code request. A 2xx response with code 0 shows a sent toast
 * and starts the activity's countDownTimer. Any other code goes to handleError, which shows the
 * server message and relabels the get-code button. A failed status or empty body gives a
 * network-error toast.
 */
package com.dravevik.smartrabbit.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;

import retrofit2.Call;
import retrofit2.Response;

class LoginSendCodeCallback extends ResultCallback<BaseDataResult<StringResult>> {
    final LoginActivity activity;

    LoginSendCodeCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * Empty override; nothing happens when the request starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Call<BaseDataResult<StringResult>> call, Response<BaseDataResult<StringResult>> response) {
        BaseDataResult baseResult = response.body();
        if (!response.isSuccessful() || baseResult == null) {
            ToastUtils.showShort(R.string.error_net_exception);
        } else if (baseResult.getCode() == 0) {
            ToastUtils.showShort("验证码已发送");
            // The timer starts only after the server confirms, so the button is disabled only once
            // a code is really on its way.
            this.activity.countDownTimer.start();
        } else {
            handleError(baseResult);
        }
    }

    /**
     * A refused request lands here, not in onSuccess. The server message and code are shown
     * together: msg "busy" with code 2 gives busy(2).
     */
    @Override
    public void handleError(BaseDataResult dataResult) {
        ToastUtils.showShort(dataResult.getMsg() + "(" + dataResult.getCode() + ")");
        this.activity.getCodeView.setText("重新获取");
    }

    @Override
    public void onErrorResponse(Response<BaseDataResult<StringResult>> response) {
        // Defers entirely to ResultCallback's own handling.
        super.onErrorResponse(response);
    }
}
