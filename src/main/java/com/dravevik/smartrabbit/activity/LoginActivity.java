package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;
import com.dravevik.smartrabbit.http.model.User;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 登录：手机号 + 短信验证码
 */
public class LoginActivity extends BaseActivity {
    EditText phoneView;
    EditText codeView;
    TextView getCodeView;
    LoginCodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initData();
        initViews();
        setupListeners();
    }

    @Override
    protected void initData() {
        countDownTimer = new LoginCodeCountDownTimer(this, 60000L, 1000L);
    }

    @Override
    protected void initViews() {
        phoneView = (EditText) findViewById(R.id.et_phone);
        codeView = (EditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
    }

    @Override
    protected void setupListeners() {
        getCodeView.setOnClickListener(new LoginCodeClickListener(this));
        codeView.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.tv_protocol).setOnClickListener(new LoginProtocolClickListener(this));
    }

    // 获取验证码
    void requestAuthCode() {
        String phone = phoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", phone);
        Call<BaseDataResult<StringResult>> call = apiService.sendAuthCode(params);
        pendingRequests.add(call);
        call.enqueue(new LoginSendCodeCallback(this));
    }

    void attemptLogin() {
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.showShort("手机号和验证码不能为空");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("mobile", phone);
        params.put("code", code);
        Call<BaseDataResult<User>> call = apiService.loginByCode(params);
        pendingRequests.add(call);
        call.enqueue(new LoginResultCallback(this));
    }
}
