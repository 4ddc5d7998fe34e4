/*
 * Lets the user choose a printer, a paper size and a number of copies, then sends one of three
 * kinds of print job: an uploaded document, electronic invoice PDFs, or invoice check results.
 * initData reads the launching intent to set taskType and the source of the job. setupListeners
 * uploads a local file when no server id was passed in, and the print button calls dispatchPrint,
 * which picks the request by taskType. The printer comes from the loaded device list or from a
 * scanned code and is kept in deviceNo, which every print request sends. For paid jobs, events
 * link the steps: a payment-result event starts a pay-status query, and a confirmed payment posts
 * an event that sends the job.
 */
package com.dravevik.smartrabbit.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.dialog.ChoiceDeviceDialog;
import com.dravevik.smartrabbit.dialog.PayWayDialog;
import com.dravevik.smartrabbit.entity.AddressEntity;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.UserEntity;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.progress.ProgressCallback;
import com.dravevik.smartrabbit.http.progress.ProgressRequestBody;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.DeviceResult;
import com.dravevik.smartrabbit.http.model.UploadFileResult;
import com.dravevik.smartrabbit.http.model.WxQueryResult;
import com.dravevik.smartrabbit.util.PriceUtils;
import com.dravevik.smartrabbit.util.IpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PrintSettingActivity extends BaseActivity {
    /**
     * 打印文档 - 10
     * 电子发票 - 20
     * 发票查验结果打印 - 30
     */
    private int taskType = 10;
    /**
     * Local path of the file to upload, from the filePath extra or a shared file. When it is
     * non-empty, the file's name is shown instead of title.
     */
    private String filePath;
    private String title;
    /**
     * Printer number sent with every print request. It starts from SmartRabbitApplication.deviceNo
     * and is replaced by a device chosen from the list or a scanned code.
     */
    String deviceNo;

    @BindView(R.id.ll_paper_setting)
    LinearLayout mLlPaperSetting;
    @BindView(R.id.tl_top)
    TabLayout mTabLayout;
    @BindView(R.id.rl_print_size)
    RelativeLayout mRlPrintSize;
    @BindView(R.id.tv_paper_size)
    TextView mTvPaperSize;

    @BindView(R.id.tv_terminal_number)
    TextView mTvTerminalNo;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rl_print_count)
    RelativeLayout mRlPrintCount;   //打印份数
    @BindView(R.id.rl_print_side)
    RelativeLayout mRlPrintSide;    //单面双面
    @BindView(R.id.rl_print_color)
    RelativeLayout mRlPrintColor;   //黑白彩色
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.btn_print)
    Button mBtnPrint;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.et_count)
    EditText mEtCount;

    /**
     * Server resource id of the file. It stays empty until an upload succeeds or the caller passes
     * one in, and printResource prints nothing while it is empty.
     */
    String resId = "";
    PayWayDialog payWayDialog;
    ChoiceDeviceDialog deviceDialog;
    /**
     * Kept after a successful load, so later taps on the device row open the dialog without asking
     * the server again.
     */
    List<DeviceResult.DeviceInfo> devices;

    private String price;
    private String defaultPrice = "0.0";
    /**
     * Number of copies to print. It falls back to 1 when the count box is empty.
     */
    int copies = 1;

    /**
     * Filled from the checkId and checkIds extras; an intent carrying both adds to the list from
     * each.
     */
    private List<String> checkIds = new ArrayList<>();
    private List<String> pdfUrls = new ArrayList<>();

    /**
     * Sent as orderNo when the pay status is queried.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printing);

        initData();
        initViews();
        setupListeners();
    }

    @Override
    protected void initData() {
        // The extras are checked in turn, and a later match overwrites taskType and title. For
        // example, an intent with both filePath and checkId ends with taskType 30.
        Intent intent = getIntent();

        //本地文件
        if (intent.hasExtra("filePath")) {
            taskType = 10;
            filePath = intent.getStringExtra("filePath");
        }
        //其他APP分享方式
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            taskType = 10;

            Uri uri = intent.getData();
            assert uri != null;
            // Uri.decode turns percent escapes back into characters, for example %20 into a space,
            // so the path can be opened as a File.
            String sharedPath = Uri.decode(uri.getEncodedPath());
            // A shared path is used only when isOutsideAppData returns true; otherwise filePath
            // keeps any earlier value.
            if (isOutsideAppData(sharedPath)) {
                filePath = sharedPath;
            }
        }
        //文件中打印
        if (intent.hasExtra("fileName") && intent.hasExtra("resId")) {
            taskType = 10;
            title = getIntent().getStringExtra("fileName");
            resId = getIntent().getStringExtra("resId");
        }

        //发票查验结果
        if (intent.hasExtra("checkId")) {
            taskType = 30;
            title = "发票查验结果打印";
            String id = intent.getStringExtra("checkId");
            checkIds.add(id);
        }
        if (intent.hasExtra("checkIds")) {
            taskType = 30;
            title = "发票查验结果打印";
            checkIds.addAll(intent.getStringArrayListExtra("checkIds"));
        }

        //电子发票
        if (intent.hasExtra("pdfUrls")) {
            taskType = 20;
            title = "电子发票打印";
            // The extra holds one string, which becomes the single entry in pdfUrls.
            String pdfUrl = intent.getStringExtra("pdfUrls");
            pdfUrls.add(pdfUrl);
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Starts from the app-wide printer number, which may be empty.
        deviceNo = SmartRabbitApplication.deviceNo;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            mTvFileName.setText(file.getName());
        } else {
            mTvFileName.setText(title);
        }
        // Tag 1009 makes the button print at once. printAction reads the tag to choose between
        // printing and opening the payment dialog (1008).
        mBtnPrint.setTag(1009);
        mBtnPrint.setText("确认打印");
        if (TextUtils.isEmpty(deviceNo)) {
            mTvTerminalNo.setText("请选择打印设备");
        } else {
            mTvTerminalNo.setText(deviceNo);
        }
    }

    @Override
    protected void setupListeners() {
        // Uploads only when there is a local path and no server id yet. The id arrives later, in
        // uploadCallback.
        if (TextUtils.isEmpty(resId) && !TextUtils.isEmpty(filePath)) {
            uploadFile();
        }
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets copies to 1, not 0.
                if (s.length() == 0) {
                    copies = 1;
                } else {
                    // Parsed on every edit. For example, typing 3 and then 0 sets copies to 3 and
                    // then to 30.
                    copies = Integer.parseInt(s.toString());
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 picks from the device list and shows an arrow; any other tab scans a code
                // and shows a scan icon. Switching to scanning also hides the offline label and
                // shows the current printer again.
                if (mTabLayout.getTabAt(0).isSelected()) {
                    mIvScan.setImageResource(R.drawable.ic_arrow_right_gray_24dp);
                } else {
                    mIvScan.setImageResource(R.drawable.ic_scan_24dp);
                    mTvState.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(deviceNo)) {
                        mTvTerminalNo.setText(deviceNo);
                    } else {
                        mTvTerminalNo.setText("请选择打印设备");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("打印设置");
    }

    @OnClick({R.id.ll_device, R.id.iv_scan, R.id.btn_print, R.id.rl_print_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_print_size:
                showPaperSizeDialog();
                break;

            case R.id.ll_device:
            case R.id.iv_scan:
                // The device row and the icon act by tab. Tab 0 shows the device list, loading it
                // first if there is none. Tab 1 opens the scanner, asking for the camera first.
                if (mTabLayout.getTabAt(0).isSelected()) {
                    if (devices != null && !devices.isEmpty()) {
                        this.showDeviceDialog();
                    } else {
                        this.loadDevices();
                    }
                } else if (mTabLayout.getTabAt(1).isSelected()) {
                    if (!PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                        this.requestScanPermission();
                    } else {
                        this.startScanner();
                    }
                }
                break;

            case R.id.btn_print:
                // The tag set in initViews or onEventMainThread decides whether this prints or
                // asks for payment.
                this.printAction((Integer) view.getTag());
                break;
            default:
                break;
        }
    }

    private void showPaperSizeDialog() {
        final String[] sizes = {"A4", "A5"};
        String currentSize = mTvPaperSize.getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Preselects A4 only when the label reads exactly A4. Any other text, even an empty label,
        // preselects A5.
        builder.setTitle("纸张").setSingleChoiceItems(sizes, (!currentSize.equals(sizes[0])) ? 1 : 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String size = sizes[which];
                mTvPaperSize.setText(size);
                dialog.dismiss();
            }
        });
        AlertDialog sizeDialog = builder.create();
        sizeDialog.show();
    }

    private void printAction(int tag) {
        switch (tag) {
            case 1008:
                this.showPayWayDialog();
                break;
            case 1009:
                // A visible state label means checkDevice found the printer offline, so the job is
                // not sent.
                if (mTvState.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("当前设备离线");
                    return;
                }
                dispatchPrint();
                break;
            default:
                break;
        }
    }

    /**
     * Once the permission is granted the scanner starts at once; a denial does nothing. The
     * rationale step always asks again.
     */
    final void requestScanPermission() {
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.FullCallback(){

                    @Override
                    public void onGranted(List<String> list) {
                        startScanner();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator returns null for results that did not come from its scanner, and those
        // go to the base class.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            // Null contents mean the scan was cancelled.
            if (contents == null) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
            } else {
                Uri uri = Uri.parse(contents);
                // 二维码内容为带 deviceNo 参数的链接
                String scanned = uri.isHierarchical() ? uri.getQueryParameter("deviceNo") : null;
                // A code with no deviceNo parameter is rejected, for example plain text or an
                // opaque URI. A link ending in ?deviceNo=P01 sets deviceNo to P01.
                if (!TextUtils.isEmpty(scanned)) {
                    deviceNo = scanned;
                    mTvTerminalNo.setText(deviceNo);
                    mTvState.setVisibility(View.GONE);
                    // The server check runs only while the scan tab is selected.
                    if (mTabLayout.getTabAt(1).isSelected()) {
                        this.checkDevice();
                    }
                } else {
                    ToastUtils.showShort("不支持的二维码类型");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the printer list from the server. The dialog opens only when the list holds at least
     * one device. An empty list is kept as it is, so the next tap asks the server again.
     */
    final void loadDevices() {
        Call<BaseDataResult<DeviceResult>> call = apiService.getDeviceList();
        pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult<DeviceResult>>() {
            @Override
            public void onSuccess(Call<BaseDataResult<DeviceResult>> call, Response<BaseDataResult<DeviceResult>> response) {
                devices = response.body().getRetValue().records;
                if (devices != null && devices.size() > 0) {
                    showDeviceDialog();
                }
            }
        });
    }

    /**
     * 校验设备
     */
    private void checkDevice() {
        HashMap<String, String> map = new HashMap<>(1);
        // Asks about the number currently in deviceNo, which onActivityResult has just set from
        // the scan.
        map.put("deviceNo", deviceNo);
        Call<BaseDataResult> call = apiService.checkDevice(map);
        pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult>() {
            @Override
            public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
                // An offline device shows the state label, and that blocks printing in printAction.
                if ("offline".equals(response.body().getRetValue())) {
                    mTvState.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // The dialog must exist first, because uploadCallback dismisses it on success, on failure
        // and at full progress.
        this.showUploadProgress();

        Map<String, RequestBody> map = new HashMap<>(1);
        // The file's MD5 is sent as a plain-text part named md5.
        map.put("md5", createTextBody(FileUtils.getFileMD5ToString(filePath)));

        File file = new File(filePath);
        RequestBody textPart = RequestBody.create(MediaType.parse("multipart/form-data"), "a file");
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Wrapping the body lets uploadCallback's onProgress see the bytes as they are written.
        // The same callback object also receives the call's result.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(fileBody, uploadCallback);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_file", file.getName(), progressRequestBody);

        Call<BaseDataResult<UploadFileResult>> call = apiService.uploadFile(textPart, filePart, map);
        pendingRequests.add(call);
        call.enqueue(uploadCallback);
    }

    private void showUploadProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在上传...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Created anew by each showUploadProgress call and read by uploadCallback.
     */
    ProgressDialog progressDialog;

    ProgressCallback<BaseDataResult<UploadFileResult>> uploadCallback = new ProgressCallback<BaseDataResult<UploadFileResult>>() {
        @Override
        public void onSuccess(Call<BaseDataResult<UploadFileResult>> call, Response<BaseDataResult<UploadFileResult>> response) {
            progressDialog.dismiss();
            // A reply with a non-zero code takes ResultCallback's failure way.
            new ResultCallback<BaseDataResult<UploadFileResult>>() {
                @Override
                public void onSuccess(Call<BaseDataResult<UploadFileResult>> call, Response<BaseDataResult<UploadFileResult>> response) {
                    // The only place an upload sets resId, which is what lets printResource send
                    // the job.
                    resId = response.body().getRetValue().getResId();

                    ToastUtils.showShort("上传成功");
                }
            }.onResponse(call, response);
        }

        @Override
        public void onFailure(Call<BaseDataResult<UploadFileResult>> call, Throwable t) {
            progressDialog.dismiss();
        }

        @Override
        public void onProgress(long total, long bytes) {
            // Percentage of bytes sent. For example, 512 of 2048 gives 25; multiplying before
            // dividing keeps the whole-number math exact enough.
            int progress = (int) (bytes * 100 / total);
            // At 100, the dialog's default maximum, the dialog closes even before the server
            // replies.
            if (progress < progressDialog.getMax()) {
                progressDialog.setProgress(progress);
            } else {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Wraps a string as a plain-text request part.
     */
    private static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 打印事件与支付结果事件
     */
    @Override
    public void onEventMainThread(BaseEntity event) {
        // A UserEntity here means payment was confirmed, since handleQueryResult posts one. The
        // button goes back to printing directly and the job is sent at once.
        if (event instanceof UserEntity) {
            mBtnPrint.setTag(1009);
            mBtnPrint.setText("确认打印");

            this.dispatchPrint();
        } else if (event instanceof AddressEntity) {
            // 查询订单的最终支付状态
            this.queryPayResult();
        } else {
            // Other events go to the base class's handler.
            super.onEventMainThread(event);
        }
    }

    private void queryPayResult() {
        // The loading dialog closes in the callback's onStart, before any result is handled.
        showLoadingDialog("正在查询支付结果...", false);

        HashMap<String, Object> map = new HashMap<>(1);
        map.put("orderNo", orderNo);

        Call<BaseDataResult<WxQueryResult>> call = apiService.queryOrder(map);
        pendingRequests.add(call);

        call.enqueue(new ResultCallback<BaseDataResult<WxQueryResult>>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult<WxQueryResult>> call, Response<BaseDataResult<WxQueryResult>> response) {
                handleQueryResult(response.body().getRetValue());
            }
        });
    }

    private void handleQueryResult(WxQueryResult data) {
        String returnCode = data.getReturnCode();
        String returnMsg = data.getReturnMsg();
        // Three levels must all read SUCCESS: the call, the business result and the trade state. A
        // tradeState other than SUCCESS is shown as state:description, a FAIL result code shows a
        // failure toast, and any other result code shows nothing.
        if ("SUCCESS".equals(returnCode)) {
            String resultCode = data.getResultCode();
            if ("SUCCESS".equals(resultCode)) {
                String tradeState = data.getTradeState();
                String tradeStateDesc = data.getTradeStateDesc();
                if ("SUCCESS".equals(tradeState)) {
                    //支付成功
                    ToastUtils.showShort("支付成功");
                    // Posting UserEntity comes back into onEventMainThread, which sends the print
                    // job.
                    EventBus.getDefault().post(new UserEntity());
                } else {
                    ToastUtils.showShort(tradeState + ":" + tradeStateDesc);
                }
            } else if ("FAIL".equals(resultCode)) {
                ToastUtils.showShort("支付失败");
            }
        } else {
            ToastUtils.showShort(returnMsg);
        }
    }

    private void dispatchPrint() {
        // The taskType set in initData picks the request: 10 prints a document by resId, 20 prints
        // invoice PDFs, and 30 prints check results. Any other value sends nothing.
        switch (taskType) {
            case 10:
                this.printResource();
                break;
            case 20:
                this.printPdfUrls();
                break;
            case 30:
                this.printCheckIds();
                break;
            default:
                break;
        }
    }

    private void printPdfUrls() {
        this.showLoadingDialog("正在发送任务...", false);
        String currentSize = mTvPaperSize.getText().toString();
        // All three print requests send deviceNo, copies, the paper-size label and a pageCount of
        // 1. Only the job field and the endpoint differ.
        HashMap<String, Object> map = new HashMap<>(5);
        map.put("deviceNo", deviceNo);
        map.put("pdfUrls", pdfUrls);
        map.put("copies", copies);
        map.put("pageSize", currentSize);
        map.put("pageCount", 1);
        Call<BaseDataResult> call = this.apiService.printWeixin(map);
        this.pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
                // A successful reply opens the confirmation dialog, which closes this screen.
                PrintSettingActivity.this.showPrintingDialog();
            }
        });
    }

    private void printCheckIds() {
        this.showLoadingDialog("正在发送任务...", false);
        String currentSize = this.mTvPaperSize.getText().toString();
        HashMap<String, Object> map = new HashMap<>(5);
        map.put("deviceNo", deviceNo);
        map.put("checkIds", checkIds);
        map.put("copies", copies);
        map.put("pageSize", currentSize);
        map.put("pageCount", 1);
        Call<BaseDataResult> call = this.apiService.printCheckResult(map);
        this.pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
                PrintSettingActivity.this.showPrintingDialog();
            }
        });
    }

    private void printResource() {
        // Until the upload's reply has set resId there is nothing to print.
        if (TextUtils.isEmpty(resId)) {
            ToastUtils.showShort("文件尚未上传成功");
            return;
        }
        this.showLoadingDialog("正在发送任务...", false);
        String currentSize = mTvPaperSize.getText().toString();
        HashMap<String, Object> map = new HashMap<>(5);
        map.put("deviceNo", deviceNo);
        // The server id is sent under the lower-case key resid.
        map.put("resid", resId);
        map.put("copies", copies);
        map.put("pageSize", currentSize);
        map.put("pageCount", 1);
        Call<BaseDataResult> call = this.apiService.printDoc(map);
        pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
                PrintSettingActivity.this.showPrintingDialog();
            }
        });
    }

    /**
     * 任务发送成功，正在打印
     */
    final void showPrintingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("任务发送成功，正在打印，请稍后...")
                .setTitle("正在打印")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so this button is the only way out. It
                        // reports RESULT_OK to the caller and closes the screen.
                        PrintSettingActivity.this.setResult(RESULT_OK);
                        PrintSettingActivity.this.finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showPayWayDialog() {
        // Shows price formatted by PriceUtils. The dialog's button closes the dialog and then
        // places the order.
        payWayDialog = new PayWayDialog(this, R.style.recharge_pay_dialog, PriceUtils.formatAmount(price),new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                payWayDialog.dismiss();
                placeWeChatOrder();
            }
        });
        payWayDialog.show();
    }

    final void showDeviceDialog() {
        deviceDialog = new ChoiceDeviceDialog(this, R.style.recharge_pay_dialog, new ChoiceDeviceDialog.DeviceDialogDismissListener(){

            @Override
            public void onDeviceDialogDismiss() {

            }
        });
        // The dialog is shown before it is filled; initList then builds its rows from devices. The
        // dismiss listener does nothing.
        deviceDialog.show();
        deviceDialog.setDeviceList(devices);
        deviceDialog.initList();
        deviceDialog.setOnItemClickListener(new ChoiceDeviceDialog.OnItemClickListener() {
            @Override
            public void click(int pos) {
                // Choosing a device replaces deviceNo and hides the offline label, because the new
                // device has not been checked.
                DeviceResult.DeviceInfo info = devices.get(pos);
                deviceNo = info.deviceNo;
                mTvTerminalNo.setText(deviceNo);
                mTvState.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 微信下单
     */
    final void placeWeChatOrder() {
        this.showLoadingDialog("正在下单...", false);

        // The order carries a fixed description, the amount converted from price by
        // PriceUtils.toTotalFee, this device's IP address, trade type APP and the chosen printer.
        HashMap<String, Object> map = new HashMap<>(5);
        map.put("body", "示例公司-文档打印");
        map.put("totalFee", PriceUtils.toTotalFee(price));
        map.put("spbillCreateIp", IpUtils.getIpAddress(this));
        map.put("tradeType", "APP");
        map.put("deviceNo", deviceNo);

        requestWeChatPay(map);
    }
}
