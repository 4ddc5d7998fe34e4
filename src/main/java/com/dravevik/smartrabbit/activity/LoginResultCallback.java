/*
 * Completes a login. A 2xx response carrying a user is saved locally, the network layer is set up
 * again, and the app moves to MainActivity while the login screen closes. A failed status or empty
 * body gives a network-error toast, and a body without a user shows the server's code and message.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.entity.InvoiceEntity;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.SysConfig;
import com.dravevik.smartrabbit.http.model.User;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

class LoginResultCallback extends ResultCallback<BaseDataResult<User>> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * Empty override: nothing is done here when the request starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Call<BaseDataResult<User>> call, Response<BaseDataResult<User>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            ToastUtils.showShort(R.string.error_net_exception);
            return;
        }
        User user = response.body().getRetValue();
        if (user == null) {
            // Example: code 401 with msg "expired" shows 请求失败（401）:expired.
            ToastUtils.showShort("请求失败（" + response.body().getCode() + "）:" + response.body().getMsg());
            return;
        }
        // The user id is stored as a config row of type 1, and this happens before the user itself
        // is saved.
        SysConfig sysConfig = new SysConfig();
        sysConfig.setiType(1);
        sysConfig.setsValue(user.getUserId());
        DatabaseManager.getDatabase().saveConfig(sysConfig);
        DatabaseManager.getDatabase().saveUser(user);
        EventBus.getDefault().postSticky(new InvoiceEntity());
        // initNetwork is called only after both database writes, just before the screen switch.
        SmartRabbitApplication.getInstance().initNetwork();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
        this.activity.finish();
    }
}
