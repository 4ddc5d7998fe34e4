/*
 * Drives a pay-then-print flow for one local file, using the print button's tag as a small state
 * machine. onCreate takes the path from the launch intent or a viewed URI and finishes when there
 * is none; otherwise it binds the views and starts the upload at once. Scanning a device QR code
 * gives terminalNo, which fetches a unit price and turns the button into "pay". An AddressEntity
 * event queries the order's payment; a fully successful query posts a UserEntity, and that event
 * switches the button to "print" and submits the job. unitPrice, copies and the page range feed
 * updateSummary, whose totalAmount the pay dialog and createOrder then use.
 */
package com.dravevik.smartrabbit.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.dialog.PayWayDialog;
import com.dravevik.smartrabbit.entity.AddressEntity;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.UserEntity;
import com.dravevik.smartrabbit.util.IpUtils;
import com.dravevik.smartrabbit.util.PriceUtils;
import com.dravevik.smartrabbit.http.progress.ProgressCallback;
import com.dravevik.smartrabbit.http.progress.ProgressRequestBody;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;
import com.dravevik.smartrabbit.http.model.UploadFileResult;
import com.dravevik.smartrabbit.http.model.WeChatPayResult;
import com.dravevik.smartrabbit.http.model.WxQueryResult;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;

public class PrintingActivity extends BaseActivity implements NumberPicker.OnValueChangeListener {

	/**
	 * These fields are filled by PrintingActivity_ViewBinding when initViews calls
	 * ButterKnife.bind, so they are null before that.
	 */
	@BindView(R.id.tv_file_name) TextView mTvFileName;
	@BindView(R.id.rl_print_size) RelativeLayout mRlPrintSize;
	@BindView(R.id.rl_print_count) RelativeLayout mRlPrintCount;
	@BindView(R.id.rl_print_side) RelativeLayout mRlPrintSide;
	@BindView(R.id.rl_print_color) RelativeLayout mRlPrintColor;
	@BindView(R.id.rl_print_range) RelativeLayout mRlPrintRange;
	@BindView(R.id.ll_paper_setting) LinearLayout mLlPaperSetting;
	@BindView(R.id.scrollView) ScrollView mScrollView;
	@BindView(R.id.tv_print_summary) TextView mTvPrintSummary;
	@BindView(R.id.btn_print) Button mBtnPrint;
	@BindView(R.id.rl_bottom) RelativeLayout mRlBottom;

	@BindView(R.id.et_count) EditText mEtCount;
	@BindView(R.id.tv_paper_size) TextView mTvPaperSize;
	@BindView(R.id.tv_paper_count) TextView mTvPaperCount;
	@BindView(R.id.tv_terminal_no) TextView mTvTerminalNo;

	/**
	 * Horizontal, non-cancelable dialog created anew by each showUploadProgress call.
	 */
	ProgressDialog progressDialog;

	/**
	 * Starts empty and is sent as "resid" by submitPrint.
	 */
	String resourceId = "";
	/**
	 * Held as text and parsed with Double.valueOf in updateSummary, so it must stay numeric; "0.0"
	 * gives a zero total until a price is known.
	 */
	String unitPrice = "0.0";
	/**
	 * Multiplies the number of pages in the range to give the paper count.
	 */
	int copies = 1;
	private String filePath;
	private String terminalNo;
	private String[] pageNumbers;
	/**
	 * Inclusive, 1-based page range; endPage stays 0 until buildPageNumbers sets it to the page
	 * count.
	 */
	private int startPage = 1, endPage;
	boolean enabled = true;
	private String amountSummaryFormat;
	private String paperCountFormat;
	/**
	 * Two-decimal amount string written by updateSummary and read by showPayWayDialog and
	 * createOrder.
	 */
	private String totalAmount;
	private NumberPicker startPicker;
	private NumberPicker endPicker;
	String orderNo;
	/**
	 * One instance gets both the byte-level progress, through the ProgressRequestBody in
	 * uploadFile, and the final response, through enqueue.
	 */
	ProgressCallback<BaseDataResult<UploadFileResult>> uploadCallback =
			   new UploadFileCallback(this);

	PayWayDialog payWayDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must run before initViews, which builds a File from filePath to show its name.
		setContentView(R.layout.activity_printing);
		initData();
		if (filePath == null) {
			// Nothing that may be uploaded was given.
			finish();
			return;
		}
		initViews();
		setupAdapter();
	}

	@Override protected void initData() {
		Intent intent = getIntent();
		filePath = intent.getStringExtra("filePath");
		// A plain start keeps the "filePath" extra; an ACTION_VIEW start replaces it with the
		// URI's decoded path, e.g. "/storage/My%20Doc.pdf" becomes "/storage/My Doc.pdf".
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri data = intent.getData();
			assert data != null;
			String sharedPath = Uri.decode(data.getEncodedPath());
			// A shared path inside this app's own data directory is not taken as the file to upload.
			filePath = isOutsideAppData(sharedPath) ? sharedPath : null;
		}
	}

	@Override protected void initViews() {
		// Binding comes first because every later line here uses bound views.
		ButterKnife.bind(this);
		mTvFileName.setText(new File(filePath).getName());
		amountSummaryFormat = getString(R.string.format_amount_summary);
		paperCountFormat = getString(R.string.format_paper_count);
		// With no terminal yet the label asks the user to scan the device's code and the button
		// becomes "scan to print"; with one, the button pays and the unit price is fetched.
		if (TextUtils.isEmpty(terminalNo)) {
			mTvTerminalNo.setText("请扫描设备上的二维码");
			mBtnPrint.setTag(1007);
			mBtnPrint.setText("扫码打印");
		} else {
			mTvTerminalNo.setText(terminalNo);
			mBtnPrint.setTag(1008);
			mBtnPrint.setText("支付订单");
			queryPrice();
		}
	}

	@Override protected void setupAdapter() {
		// The upload starts as soon as the screen is set up, before any terminal is chosen.
		uploadFile();
		mEtCount.addTextChangedListener(new PrintingTextWatcher(this));
	}

	/**
	 * Labels pages "1" to count and makes the whole document the default range, e.g. count 3 gives
	 * {"1","2","3"} and endPage 3; startPage is left as it is.
	 */
	final void buildPageNumbers(int count) {
		pageNumbers = new String[count];
		endPage = count;
		for (int i = 0; i < count; i++) {
			pageNumbers[i] = String.valueOf(i + 1);
		}
	}

	/**
	 * Total = unitPrice × copies × pages in range; e.g. unitPrice "0.5", copies 2 and range 1–3
	 * give a paper count of 6 and a total of "3.00".
	 */
	final void updateSummary() {
		DecimalFormat decimalFormat = new DecimalFormat("######################0.00");
		BigDecimal unitPriceB = new BigDecimal(Double.valueOf(unitPrice));
		int paperCount = copies * (endPage - startPage + 1);
		BigDecimal summaryAmount = unitPriceB.multiply(new BigDecimal(paperCount));
		totalAmount = decimalFormat.format(summaryAmount);
		String value = String.format(amountSummaryFormat,
				   paperCount, PriceUtils.formatAmount(totalAmount));
		mTvPrintSummary.setText(value);
		// This label counts pages in the range only, without copies.
		mTvPaperCount.setText(String.format(paperCountFormat, endPage - startPage + 1));
	}

	@Override
	protected void setupToolbar() {
		super.setupToolbar();
		mToolbar.setTitle("打印准备");
	}

	/**
	 * Of the ids listed here, only the paper-size row and the print button lead to any action.
	 */
	@OnClick({R.id.tv_file_name, R.id.rl_print_size, R.id.rl_print_count, R.id.rl_print_side, R.id.rl_print_color,
			R.id.rl_print_range, R.id.ll_paper_setting, R.id.scrollView, R.id.tv_print_summary, R.id.btn_print,
			R.id.rl_bottom})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_print_size:
				showPaperSizeDialog();
				break;
			case R.id.rl_print_range:
				break;
			case R.id.rl_print_color:

				break;
			case R.id.btn_print:
				// The tag is the Integer set by initViews, onActivityResult or onEventMainThread,
				// and it selects the step run by dispatchButtonAction.
				int action = (int) view.getTag();
				dispatchButtonAction(action);
				break;
		}
	}

	private void showPaperSizeDialog() {
		final String[] paperSizes = {"A4", "A5"};

		// Any text other than "A4", including an empty label, preselects "A5" at index 1.
		int checked = 0;
		String currentSize = mTvPaperSize.getText().toString();
		if (!currentSize.equals(paperSizes[0])) {
			checked = 1;
		}

		AlertDialog.Builder builder =
				   new AlertDialog.Builder(this);
		builder.setTitle("纸张")
				   .setSingleChoiceItems(paperSizes, checked, new PaperSizeDialogListener(this, paperSizes));

		builder.create().show();
	}

	/**
	 * Keeps startPage ≤ endPage by moving the other picker: with range 2–5, moving the end to 1
	 * also sets the start to 1.
	 */
	@Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		switch (picker.getId()) {
			case R.id.np_start:
				startPage = newVal;
				if (startPage > endPage) {
					endPage = startPage;
					endPicker.setValue(startPage);
				}
				break;
			case R.id.np_end:
				endPage = newVal;
				if (endPage < startPage) {
					startPage = endPage;
					startPicker.setValue(startPage);
				}
				break;
		}
	}

	// Button tag: 1007 scan the device code, 1008 pay the order, 1009 send the print job
	private void dispatchButtonAction(int action) {
		switch (action) {
			case 1007:
				// The scanner needs the camera, so without the grant the request is made and
				// PrintPermissionCallback takes over; tags other than the three listed do nothing.
				if (!PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
					requestCameraPermission();
				} else {
					startScanner();
				}
				break;

			case 1008:
				showPayWayDialog();
				break;

			case 1009:
				submitPrint();
				break;
		}
	}

	/**
	 * Asks for the camera with a result callback, a rationale listener and a settings listener.
	 */
	private void requestCameraPermission() {
		PermissionUtils
				   .permission(PermissionConstants.CAMERA)
				   .callback(new PrintPermissionCallback(this))
				   .rationale(new PermissionConfigListener(this))
				   .theme(new PermissionSettingsListener(this))
				   .request();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// parseActivityResult returns null for results that are not from the scanner, and those
		// are passed on to the base class.
		IntentResult result =
				   IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (result != null) {
			String contents = result.getContents();
			// Null contents means the scan was cancelled, and a "user cancelled" toast is shown.
			if (contents == null) {
				Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
			} else {
				Uri qrUri = Uri.parse(contents);
				// Opaque URIs have no query parameters
				terminalNo = qrUri.isHierarchical() ? qrUri.getQueryParameter("terminalNo") : null;
				// A code with no terminalNo query parameter is rejected as an unsupported QR type
				// and leaves the button unchanged.
				if (!TextUtils.isEmpty(terminalNo)) {
					mTvTerminalNo.setText(terminalNo);
					mBtnPrint.setTag(1008);
					mBtnPrint.setText("支付订单");
					queryPrice();
				} else {
					ToastUtils.showShort("不支持的二维码类型");
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Sends a multipart request with a text part, the file as "upload_file" with progress
	 * reporting, and an "md5" form field holding the hex MD5 of the file's bytes.
	 */
	private void uploadFile() {
		showUploadProgress();
		Map<String, RequestBody> formData = new HashMap<>(1);
		String md5 =
				   FileUtils.getFileMD5ToString(filePath);
		formData.put("md5", textRequestBody(md5));
		File file = new File(filePath);
		RequestBody textPart =
				   RequestBody.create(MediaType.parse("multipart/form-data"),
							  "a file");
		RequestBody fileBody =
				   RequestBody.create(MediaType.parse("application/octet-stream"), file);
		ProgressRequestBody progressBody =
				   new ProgressRequestBody<>(fileBody, uploadCallback);
		MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_file", file.getName(), progressBody);
		Call<BaseDataResult<UploadFileResult>> call =
				   apiService.uploadFile(textPart, filePart, formData);
		// The call is recorded in the base class's pendingRequests before it is enqueued.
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
	 * Wraps a string as a text/plain request body.
	 */
	private static RequestBody textRequestBody(String md5) {
		return RequestBody.create(MediaType.parse("text/plain"), md5);
	}

	@Override public void onEventMainThread(BaseEntity event) {
		// A UserEntity turns the button into "confirm print" and submits at once; an AddressEntity
		// starts the payment query; any other event goes to the base class.
		if (event instanceof UserEntity) {
			mBtnPrint.setTag(1009);
			mBtnPrint.setText("确认打印");
			submitPrint();
		} else if (event instanceof AddressEntity) {
			queryPayOrder();
		} else {
			super.onEventMainThread(event);
		}
	}

	private void queryPayOrder() {
		showLoadingDialog("正在查询支付结果...", false);
		HashMap<String, Object> formData = new HashMap<>(1);
		// The query is keyed by orderNo.
		formData.put("orderNo", orderNo);
		Call<BaseDataResult<WxQueryResult>> call =
				   apiService.queryOrder(formData);
		pendingRequests.add(call);
		call.enqueue(new WxQueryCallback(this));
	}

	/**
	 * Payment counts as done only when returnCode, resultCode and tradeState all equal "SUCCESS";
	 * a resultCode other than "SUCCESS" or "FAIL" shows nothing.
	 */
	void handleQueryResult(WxQueryResult queryResult) {
		String returnCode = queryResult.getReturnCode();
		String returnMsg = queryResult.getReturnMsg();
		if ("SUCCESS".equals(returnCode)) {
			String resultCode = queryResult.getResultCode();
			if ("SUCCESS".equals(resultCode)) {
				String tradeState = queryResult.getTradeState();
				String tradeStateDesc = queryResult.getTradeStateDesc();
				if ("SUCCESS".equals(tradeState)) {
					ToastUtils.showShort("支付成功");
					// The posted UserEntity is what drives print submission in onEventMainThread.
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

	private void queryPrice() {
		showLoadingDialog("正在查询价格...", false);
		HashMap<String, Object> formData = new HashMap<>(1);
		// The price request is keyed by terminalNo, so it is sent only after the terminal is
		// known.
		formData.put("terminalNo", terminalNo);
		Call<BaseDataResult<StringResult>> call =
				   apiService.unitPrice(formData);
		pendingRequests.add(call);
		call.enqueue(new StringResultCallback(this));
	}

	private void submitPrint() {
		showLoadingDialog("正在请求打印...", false);
		String paperSize = mTvPaperSize.getText().toString();
		HashMap<String, Object> formData = new HashMap<>(5);
		formData.put("terminalNo", terminalNo);
		formData.put("resid", resourceId); /* 打印的文件 */
		formData.put("copies", copies);          /* 打印份数*/
		formData.put("pageSize", paperSize);
		// pageCount carries endPage, and startPage is not part of the request.
		formData.put("pageCount", endPage);
		Call<BaseDataResult> call =
				   apiService.printDoc(formData);
		pendingRequests.add(call);
		call.enqueue(new PrintCallback(this));
	}

	final void showSubmitSuccessDialog() {
		AlertDialog.Builder builder =
				   new AlertDialog.Builder(this);
		builder.setMessage("任务发送成功，正在打印，请稍后...")
				   .setTitle("正在打印").setCancelable(false)
				   .setPositiveButton("确定", new ExitDialogListener(this));

		builder.create().show();
	}

	private void showPayWayDialog() {

		// The dialog shows totalAmount as last computed by updateSummary, and dismissal is
		// reported to ResultDismissListener.
		payWayDialog = new PayWayDialog(this, R.style.recharge_pay_dialog,
				   PriceUtils.formatAmount(totalAmount), new ResultDismissListener(this));

		payWayDialog.show();
	}

	final void createOrder() {

		showLoadingDialog("正在下单...", false);

		HashMap<String, Object> formData = new HashMap<>(5);
		formData.put("body", "示例公司-文档打印");
		// The fee is derived from totalAmount by PriceUtils.toTotalFee, and deviceNo ties the
		// order to the scanned terminal.
		formData.put("totalFee", PriceUtils.toTotalFee(totalAmount));
		formData.put("spbillCreateIp", IpUtils.getIpAddress(this));
		formData.put("tradeType", "APP");
		formData.put("deviceNo", terminalNo);

		Call<BaseDataResult<WeChatPayResult>> call =
				   apiService.unifiedOrder(formData);
		pendingRequests.add(call);
		call.enqueue(new WeChatPayCallback(this));
	}

}
