/*
 * Collects invoices for a batch check and submits them together. Entries arrive three ways: a
 * scanned QR code read in onActivityResult and parsed by handleScanResult, a HandInputActivity
 * result with request code 1, or WeChat card events, which submitCardList sends to the server.
 * Scanned and hand-entered beans go into checkBeans only if no entry with the same code and number
 * is present. After each add the adapter gets the list again and updateEmptyState switches between
 * the list and the empty view. btn_check posts the whole list with createCheckOrder and passes the
 * reply to SubmitCheckCallback.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.CheckInvoiceAdapter;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.WechatCardListEntity;
import com.dravevik.smartrabbit.util.IpUtils;
import com.dravevik.smartrabbit.util.pay.PayRequestBuilder;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;
import com.dravevik.smartrabbit.http.model.CreateOrderResult;
import com.dravevik.smartrabbit.http.model.WechatCard;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class CheckInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_scan)
    TextView mTvScan;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_hand)
    TextView mTvHand;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_check)
    Button mBtnCheck;
    @BindView(R.id.btn_scan)
    Button mBtnScan;
    @BindView(R.id.ll_option)
    LinearLayout mLlOption;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    CheckInvoiceAdapter adapter;
    Context context;
    /**
     * The list shared with the adapter, which gets it again through setData after every add.
     * initData creates it so that it exists before initViews hands it to the adapter.
     */
    List<CheckInvoiceInfo.CheckBean> checkBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_invoice);
        context = this;
        // initData must come before initViews, which passes checkBeans to the adapter constructor.
        initData();
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {
        checkBeans = new ArrayList<>();
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        adapter = new CheckInvoiceAdapter(context, checkBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("批量查验");
    }

    /**
     * WeChat card list events go to WeChat card submission. Every other event type goes to the
     * base handler.
     */
    @Override
    public void onEventMainThread(BaseEntity event) {
        if (event instanceof WechatCardListEntity) {
            submitCardList(((WechatCardListEntity) event).wechatCards);
        } else {
            super.onEventMainThread(event);
        }
    }

    @OnClick({R.id.tv_scan, R.id.tv_wechat, R.id.tv_hand, R.id.btn_check, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
            case R.id.btn_scan:
                // Without the camera permission the scan waits for the permission request; with it
                // the scanner starts at once.
                if (!PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                    requestCameraPermission();
                } else {
                    startScanner();
                }
                break;
            case R.id.tv_wechat:
                // The ticket is requested only when WeChat is reported installed, as checked
                // through the application's WeChat API object.
                if (IpUtils.isWechatInstalled(this, SmartRabbitApplication.getInstance().getWxApi())) {
                    requestWechatTicket();
                } else {
                    ToastUtils.showShort("微信未安装");
                }
                break;
            case R.id.tv_hand:
                // onActivityResult checks for request code 1 to recognise a hand-entered invoice.
                startActivityForResult(new Intent(this, HandInputActivity.class), 1);
                break;
            case R.id.btn_check:
                submitCheck();
                break;
        }
    }

    /**
     * Shows the list and the option bar when checkBeans has entries, and only the empty view
     * otherwise. Call it after checkBeans changes.
     */
    final void updateEmptyState() {
        if (checkBeans.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlOption.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlOption.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 提交查验
     */
    private void submitCheck() {
        HashMap<String, Object> params = new HashMap<>(1);
        // The whole list goes out in one request under the key checkInfos.
        params.put("checkInfos", checkBeans);
        Call<BaseDataResult<CreateOrderResult>> call = this.apiService.createCheckOrder(params);
        pendingRequests.add(call);
        call.enqueue(new SubmitCheckCallback(this));
    }

    /**
     * 请求微信 ApiTicket
     */
    private void requestWechatTicket() {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("appType", "APP");
        Call<BaseDataResult<ApiTicketResult>> call = this.apiService.getApiTicket(params);
        pendingRequests.add(call);
        call.enqueue(new WechatTicketCallback(this));
    }

    /**
     * 处理微信凭证
     */
    void handleTicket(ApiTicketResult ticketResult) {
        // Each ticket gets its own builder and request object.
        new PayRequestBuilder().create().send(ticketResult);
    }

    /**
     * 提交微信卡券列表
     */
    private void submitCardList(List<WechatCard> cards) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("cardList", cards);
        params.put("appType", "APP");
        params.put("appId", "YOUR_WECHAT_APP_ID");
        this.apiService.getInvoiceInfo(params).enqueue(new WechatCardCallback(this));
    }

    /**
     * 获取相机权限
     */
    private void requestCameraPermission() {
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionGrantedCallback(this))
                .rationale(new PermissionRationaleCallback(this))
                .theme(new PermissionDeniedCallback(this))
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null unless requestCode is the scanner's own code, so the
        // scan branch is tested first and the hand-input branch only sees other codes. A cancelled
        // scan still yields a result, but its contents are null.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            handleScanResult(result.getContents());
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // HandInputActivity is expected to return the bean as the serializable extra
            // checkInfo.
            CheckInvoiceInfo.CheckBean bean = (CheckInvoiceInfo.CheckBean) data.getSerializableExtra("checkInfo");
            // Duplicates are matched on invoice code plus invoice number. A match shows a toast
            // and leaves the list untouched.
            if (isDuplicate(bean.getInvoiceCode(), bean.getInvoiceNo())) {
                ToastUtils.showShort("发票已存在");
            } else {
                checkBeans.add(bean);
                adapter.setData(checkBeans);
                updateEmptyState();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void handleScanResult(String content) {
        if (content == null) {
            Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
        } else {
            // A QR payload needs at least seven comma-separated fields, and only fields 2 to 6 are
            // used. For a,b,c,d,e,f,g the code is c, the number d, the fee e, the date f and the
            // check code g.
            String[] arr = content.split(",");
            if (arr.length < 7) {
                ToastUtils.showShort("不支持的二维码类型");
                return;
            }
            CheckInvoiceInfo.CheckBean bean = new CheckInvoiceInfo.CheckBean();
            bean.setInvoiceCode(arr[2]);
            bean.setInvoiceNo(arr[3]);
            bean.setFeeWithoutTax(arr[4]);
            // The raw date is stored first and replaced by the hyphenated form only if isValidDate
            // accepts it. When the date is rejected the bean is dropped, and isValidDate has
            // already shown a toast saying why.
            bean.setInvoiceDate(arr[5]);
            bean.setCheckCode(arr[6]);
            if (isValidDate(arr[5])) {
                bean.setInvoiceDate(formatDate(arr[5]));
                if (isDuplicate(bean.getInvoiceCode(), bean.getInvoiceNo())) {
                    ToastUtils.showShort("发票已存在");
                } else {
                    checkBeans.add(bean);
                    adapter.setData(checkBeans);
                    updateEmptyState();
                }
            }
        }
    }

    /**
     * Reads an eight-digit date as yyyyMMdd and compares it as an integer with today and with the
     * same month and day one year earlier. Eight digits stay below Integer.MAX_VALUE, so the parse
     * cannot overflow.
     */
    private boolean isValidDate(String dateStr) {
        // Eight digits, or the parse below would throw.
        if (dateStr.matches("\\d{8}")) {
            int date = Integer.valueOf(dateStr);
            Calendar calendar = Calendar.getInstance();
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            String lastYear = String.valueOf(calendar.get(Calendar.YEAR) - 1);
            // 月、日补零，与 yyyyMMdd 格式的开票日期比较
            String month = String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1);
            String day = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
            // Both bounds are built in the same digit layout as the input, so integer order
            // matches calendar order. A date below lastDate is more than a year old, one equal to
            // today is rejected, and every other value returns true.
            int lastDate = Integer.valueOf(lastYear + month + day);
            int today = Integer.valueOf(year + month + day);
            if (date < lastDate) {
                ToastUtils.showLong("只能查询最近一年开具的发票");
                return false;
            } else if (date == today) {
                ToastUtils.showLong("当天开具的发票第二天才能查验");
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.showShort("日期解析错误");
            return false;
        }
    }

    /**
     * Splits an eight-character string after positions 4 and 6 and joins the parts with hyphens,
     * so 12345678 becomes 1234-56-78. The caller has already checked that it is eight digits.
     */
    private String formatDate(String date) {
        String year = date.substring(0, 4);
        String month = date.substring(4, 6);
        String day = date.substring(6, 8);
        List<String> list = new ArrayList<>();
        list.add(year);
        list.add(month);
        list.add(day);
        return String.format("%s-%s-%s", list.toArray());
    }

    /**
     * Linear scan of checkBeans that returns true as soon as an entry has both the same invoice
     * code and the same invoice number.
     */
    boolean isDuplicate(String invoiceCode, String invoiceNo) {
        for (int i = 0; i < checkBeans.size(); i++) {
            CheckInvoiceInfo.CheckBean bean = checkBeans.get(i);
            if (bean.getInvoiceCode().equals(invoiceCode) && bean.getInvoiceNo().equals(invoiceNo)) {
                return true;
            }
        }
        return false;
    }
}
