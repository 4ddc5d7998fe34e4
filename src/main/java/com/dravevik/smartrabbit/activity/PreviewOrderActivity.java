/*
 * Shows a newly created order taken from the "createOrderResult" extra: its number, unit price,
 * invoice count, total and creation time. The payment button checks that WeChat is installed and
 * then asks the base class to start a WeChat payment for this order number. When an AddressEntity
 * event arrives, it opens PaySuccessActivity with the same order number and closes this screen, so
 * going back does not return to the preview.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.entity.AddressEntity;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.util.IpUtils;
import com.dravevik.smartrabbit.http.model.CreateOrderResult;

import java.util.HashMap;


public class PreviewOrderActivity extends BaseActivity {

    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_check_price)
    TextView mTvCheckPrice;
    @BindView(R.id.tv_invoice_count)
    TextView mTvInvoiceCount;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;

    private CreateOrderResult orderResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_order);
        initData();
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {
        // initViews and the other handlers read orderResult with no null check, so this screen
        // needs the extra to open.
        if (getIntent().hasExtra("createOrderResult")) {
            orderResult = (CreateOrderResult) getIntent().getSerializableExtra("createOrderResult");
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mTvOrderNo.setText(orderResult.getOrderNo());
        // Values are joined to fixed text as given; for example, a unit price of 2 shows as "2
        // 元/张".
        mTvCheckPrice.setText(orderResult.getUnitPrice() + " 元/张");
        mTvInvoiceCount.setText("共 " + orderResult.getCount() + " 张");
        mTvTotalFee.setText("共 " + orderResult.getTotalFee() + " 元");
        mTvCreateTime.setText(orderResult.getCreateTime());
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("订单预览");
    }

    @OnClick(R.id.tv_payment)
    public void onViewClicked() {
        if (!IpUtils.isWechatInstalled(this, SmartRabbitApplication.getInstance().getWxApi())) {
            com.blankj.utilcode.util.ToastUtils.showShort("微信未安装");
        } else {
            submitOrder();
        }
    }

    @Override
    public void onEventMainThread(BaseEntity event) {
        if (event instanceof AddressEntity) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderNo", orderResult.getOrderNo());
            startActivity(intent);
            finish();
        } else {
            super.onEventMainThread(event);
        }
    }

    private void submitOrder() {
        showLoadingDialog("正在下单...", false);
        // These are the same three keys as the order list's prepay request, with tradeType fixed
        // to "APP".
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("orderNo", orderResult.getOrderNo());
        params.put("tradeType", "APP");
        params.put("appId", "YOUR_WECHAT_APP_ID");
        requestWeChatPay(params);
    }

}
