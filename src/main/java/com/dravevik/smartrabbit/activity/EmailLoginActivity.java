/*
 * Email login form with a chooser for the mail domain. initData fills the domain list before the
 * views are bound, and a tap on the suffix text shows a dialog listing those domains. The dialog's
 * choice is handled by EmailSuffixDialogListener. Commit first checks that the email and password
 * are not blank, then opens ImportFromQQActivity only when the selected domain is qq.com. Other
 * domains do nothing after validation.
 */
package com.dravevik.smartrabbit.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;

import java.util.ArrayList;
import java.util.List;

public class EmailLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_email_suffix)
    TextView mTvEmailSuffix;
    @BindView(R.id.ed_email_password)
    EditText mEdEmailPassword;
    @BindView(R.id.cb_service)
    CheckBox mCbService;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    AlertDialog suffixDialog;
    ArrayAdapter suffixAdapter;
    /**
     * Starts as 163.com, so commit does nothing until qq.com is selected.
     */
    String selectedSuffix = "163.com";
    private String email, password;

    private List<String> suffixes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_login);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        // Adding to the list happens in onCreate, before the dialog can be opened. The dialog's
        // adapter shows them in this order.
        suffixes.add("163.com");
        suffixes.add("qq.com");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setupAdapter() {

    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("邮箱登录");
    }

    @OnClick({R.id.tv_email_suffix, R.id.cb_service, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email_suffix:
                showSuffixDialog();
                break;
            case R.id.cb_service:
                // The checkbox is bound for clicks, but this case takes no action.
                break;
            case R.id.btn_commit:
                // Validation runs first, so blank input shows its toast whatever the domain is.
                // Example: email "a@b" with password "  " trims to "" and fails.
                if (validateInput() && "qq.com".equals(selectedSuffix)) {
                    startActivity(new Intent(this, ImportFromQQActivity.class));
                }
                break;
        }
    }

    private void showSuffixDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A new adapter and a new dialog are built on each tap, replacing the earlier ones held in
        // the fields.
        suffixAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, suffixes);

        builder.setAdapter(suffixAdapter, new EmailSuffixDialogListener(EmailLoginActivity.this));

        suffixDialog = builder.create();
        suffixDialog.setCanceledOnTouchOutside(true);
        suffixDialog.show();
    }

    private boolean validateInput() {
        email = mEtEmail.getText().toString().trim();
        // Trimming means whitespace-only input counts as empty. The trimmed values are kept in
        // fields as a side effect.
        password = mEdEmailPassword.getText().toString().trim();

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            ToastUtils.showShort("邮箱和密码不能为空");
            return false;
        }
        return true;
    }

}
