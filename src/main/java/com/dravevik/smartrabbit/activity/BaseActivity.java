package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.dialog.LoadingDialog;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.OrderEntity;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.WeChatPayResult;
import com.dravevik.smartrabbit.util.pay.PayRequestBuilder;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 基本活动管理类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is set only in onCreate, so subclasses must call super.onCreate before using it.
     */
    protected ApiService apiService;
    protected ArrayList<Call> pendingRequests = new ArrayList<Call>();
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    protected EventBus eventBus;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = SmartRabbitApplication.getInstance().getApiService();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every onStart, so the toolbar title is reset each time the screen returns.
        setupToolbar();
        registerEventBus();

    }

    /**
     * Registered in onStart and unregistered in onStop, so events reach only started screens. A
     * sticky event posted meanwhile arrives on the next register.
     */
    private void registerEventBus() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pendingRequests.clear();
    }

    /**
     * 配置工具栏
     * 配置标题
     * 配置返回按钮
     */
    protected void setupToolbar() {
        // Null only when ButterKnife.bind has not run. The binding itself throws if the layout has
        // no toolbar.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Set through the action bar, so the window title applied after onStart keeps the
            // title that a subclass gives the toolbar.
            getSupportActionBar().setTitle(R.string.app_name);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationContentDescription("返回");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, not only home.
        return true;
    }

    /**
     * Sticky, so the latest event of each BaseEntity type sent with postSticky is delivered again on
     * each register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(BaseEntity event) {
        if (event instanceof OrderEntity) {
            //全局广播受到通知后跳转到登录界面
            //清除消息
            EventBus.getDefault().removeStickyEvent(event);
            startActivity(new Intent(BaseActivity.this, LoginActivity.class));
        }
    }

    /**
     * These hooks are not called here. Each subclass calls them from onCreate in the order data,
     * views, adapter.
     */
    protected abstract void initData();

    protected abstract void initViews();

    protected void setupAdapter() {
    }

    protected void bindViews() {
    }

    protected void setupListeners() {
    }

    /**
     * Asks the server for the WeChat prepay data of an order, then sends the pay request. The
     * caller shows the loading dialog; it is closed when the reply arrives.
     */
    void requestWeChatPay(HashMap<String, Object> params) {
        Call<BaseDataResult<WeChatPayResult>> call = apiService.unifiedOrder(params);
        pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult<WeChatPayResult>>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult<WeChatPayResult>> call, Response<BaseDataResult<WeChatPayResult>> response) {
                launchWeChatPay(response.body().getRetValue());
            }
        });
    }

    /**
     * Sends the WeChat pay request for an order. Every field is copied from the server response
     * except the package value, which is the fixed "Sign=WXPay" used by WeChat app payments.
     */
    void launchWeChatPay(WeChatPayResult payResult) {
        new PayRequestBuilder()
                .appId(payResult.getAppId())
                .prepayId(payResult.getPrepayId())
                .nonceStr(payResult.getNonceStr())
                .timestamp(payResult.getTimestamp())
                .packageValue("Sign=WXPay")
                .sign(payResult.getSign())
                .mchId(payResult.getMchId())
                .create()
                .send(this);
    }

    /**
     * Opens ScannerActivity as the capture screen for a device's QR code, with camera 0. The
     * result comes back to the screen's onActivityResult.
     */
    final void startScanner() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScannerActivity.class);
        integrator.setPrompt("请将设备二维码对准取景框");
        integrator.setBeepEnabled(true);
        integrator.setCameraId(0);
        integrator.setOrientationLocked(true);
        /*只允许扫二维码*/
        integrator.setDesiredBarcodeFormats(new String[]{IntentIntegrator.QR_CODE});
        integrator.initiateScan();
    }

    /**
     * Canonical paths resolve ".." and links, so "dataDir/../pkg/x" still counts as inside. The
     * separator stops a sibling such as "dataDirX" from matching. A null or unresolvable path
     * returns false.
     */
    protected boolean isOutsideAppData(String path) {
        if (path == null) {
            return false;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return !canonical.equals(dataDir) && !canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 显示加载条
     *
     * @param content       加载条内容
     * @param cancelOutSide 是否可以退出
     */
    public void showLoadingDialog(String content, boolean cancelOutSide) {
        try {
            // The previous dialog is dismissed first, so only one is shown and none is orphaned.
            dismissLoadingDialog();
            loadingDialog = new LoadingDialog(BaseActivity.this, content);
            loadingDialog.setCancelable(cancelOutSide);
            loadingDialog.setCanceledOnTouchOutside(cancelOutSide);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载条
     */
    public void dismissLoadingDialog() {
        //这里需要对加载条进行判断
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // cancel also runs any cancel listener before dismissing.
            loadingDialog.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
