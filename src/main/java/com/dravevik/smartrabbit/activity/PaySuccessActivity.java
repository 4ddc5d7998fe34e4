/*
 * Confirms a finished payment and offers three ways on: view the paid order's check result, go
 * back, or open the order list. The order number arrives in the "orderNo" extra and is only passed
 * on to CheckResultActivity.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.smartrabbit.R;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_check_result)
    TextView mTvCheckResult;
    @BindView(R.id.tv_check_next)
    TextView mTvCheckNext;
    @BindView(R.id.tv_check_order)
    TextView mTvCheckOrder;

    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initData();
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {
        // Without the extra, orderNo stays null and is passed on to CheckResultActivity as null.
        if (getIntent().hasExtra("orderNo")) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("支付成功");
    }

    @OnClick({R.id.tv_check_result, R.id.tv_check_next, R.id.tv_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_result:
                Intent intent = new Intent(this, CheckResultActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.tv_check_next:
                // Finishing returns to the screen below this one in the back stack.
                finish();
                break;
            case R.id.tv_check_order:
                // Opens a new order list without finishing this screen.
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
        }
    }

}
