/*
 * Collects an invoice's code, number and date, plus a check code or an amount, by hand. It checks
 * their lengths against the chosen invoice type and returns them to the calling activity as a
 * CheckInvoiceInfo.CheckBean under the "checkInfo" extra. The type dialog sets invoiceTypeIndex
 * and swaps which of the amount and check-code rows is visible. buildCheckBean reads the same
 * index to choose its length rules. The date picker writes its pick into the date text view, and
 * buildCheckBean later reads that text back as the invoice date, so the text view is the only
 * store of the chosen date.
 */
package com.dravevik.smartrabbit.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HandInputActivity extends BaseActivity {

    /**
     * The array position is the type index used everywhere: 0 needs a 12-character code and a
     * 6-character check code, while 1 and 2 need a 10-character code and an amount.
     */
    String[] invoiceTypes = {"增值税普通发票(电子、卷式、通行费)", "增值税专用发票", "机动车销售统一发票"};
    /**
     * Starts at 0, so until the dialog is used the first type's rules apply in buildCheckBean, and
     * that type is the preselected item in the dialog.
     */
    int invoiceTypeIndex = 0;
    /**
     * Only year, month and day are formatted, so the time of day carried by the listener's
     * Calendar never reaches the text.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.et_invoice_code)
    EditText mEtInvoiceCode;
    @BindView(R.id.et_invoice_no)
    EditText mEtInvoiceNo;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.et_total_fee)
    EditText mEtTotalFee;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.rl_amount)
    RelativeLayout mRlAmount;
    @BindView(R.id.view_amount_line)
    View mViewAmountLine;
    @BindView(R.id.rv_auth_code)
    RelativeLayout mRvAuthCode;
    @BindView(R.id.view_auth_code_line)
    View mViewAuthCodeLine;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker gives a zero-based month and Calendar.set takes it the same way, so no
            // adjustment is needed; for example month 2, day 5 formats as the third month, fifth
            // day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            String dateString = dateFormat.format(calendar.getTime());
            mTvDate.setText(dateString);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bindViews, because ButterKnife.bind looks up the
        // annotated views inside it.
        setContentView(R.layout.activity_hand_input);
        initData();
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {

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
        mToolbar.setTitle("手工录入");
    }

    @OnClick({R.id.tv_invoice_type, R.id.tv_date, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_type:
                showInvoiceTypeDialog();
                break;
            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.tv_ok:
                // A null bean means a check failed and a toast was shown, so the screen stays open
                // for correction.
                CheckInvoiceInfo.CheckBean bean = buildCheckBean();
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("checkInfo", bean);
                    // The result is set before finish so the caller receives RESULT_OK with the
                    // bean in its result callback.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        DatePicker datePicker = dialog.getDatePicker();
        // 可选日期：一年前至昨天
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(new Date());
        // The Calendar goes back a day for the maximum, forward again to today, then back one year
        // for the minimum; with today as day D the range is D minus one year through D minus one
        // day.
        maxCalendar.add(Calendar.DATE, -1);
        datePicker.setMaxDate(maxCalendar.getTime().getTime());
        maxCalendar.add(Calendar.DATE, 1);
        maxCalendar.add(Calendar.YEAR, -1);
        datePicker.setMinDate(maxCalendar.getTime().getTime());
        dialog.show();
    }

    private void showInvoiceTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择发票类型")
                .setSingleChoiceItems(invoiceTypes, invoiceTypeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        invoiceTypeIndex = which;
                        mTvInvoiceType.setText(invoiceTypes[which]);
                        // Type 0 hides the amount row and shows the check-code row, and any other
                        // type does the reverse, matching which field buildCheckBean requires.
                        if (which == 0) {
                            mViewAmountLine.setVisibility(View.GONE);
                            mRlAmount.setVisibility(View.GONE);
                            mViewAuthCodeLine.setVisibility(View.VISIBLE);
                            mRvAuthCode.setVisibility(View.VISIBLE);
                        } else {
                            mViewAmountLine.setVisibility(View.VISIBLE);
                            mRlAmount.setVisibility(View.VISIBLE);
                            mViewAuthCodeLine.setVisibility(View.GONE);
                            mRvAuthCode.setVisibility(View.GONE);
                        }
                        // A single-choice list does not close itself on a tap, so the dialog is
                        // dismissed once the choice is applied.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 构建校验信息对象，若格式校验错误则提示并返回null
     */
    private CheckInvoiceInfo.CheckBean buildCheckBean() {
        // All inputs are trimmed, so surrounding spaces neither pass an empty check nor count
        // toward a length.
        String invoiceCode = mEtInvoiceCode.getText().toString().trim();
        String invoiceNo = mEtInvoiceNo.getText().toString().trim();
        String invoiceDate = mTvDate.getText().toString().trim();
        String checkCode = mEtAuthCode.getText().toString().trim();
        String feeWithoutTax = mEtTotalFee.getText().toString().trim();

        if (invoiceCode.isEmpty()) {
            com.blankj.utilcode.util.ToastUtils.showShort("发票代码不能为空");
            return null;
        }
        // The number must be exactly 8 characters for every type; only the length is checked, not
        // which characters it holds.
        if (invoiceNo.isEmpty() || invoiceNo.length() != 8) {
            com.blankj.utilcode.util.ToastUtils.showShort("发票号码不合法");
            return null;
        }
        if (invoiceDate.isEmpty()) {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择开票日期");
            return null;
        }
        // For example, type 1 with code "1234567890" and a non-empty amount passes even with the
        // check code blank, while type 0 needs a 12-character code and a 6-character check code
        // instead.
        switch (invoiceTypeIndex) {
            case 0:
                if (invoiceCode.length() != 12) {
                    com.blankj.utilcode.util.ToastUtils.showShort("发票代码不合法");
                    return null;
                }
                if (checkCode.isEmpty() || checkCode.length() != 6) {
                    com.blankj.utilcode.util.ToastUtils.showShort("发票校验码不合法");
                    return null;
                }
                break;
            case 1:
            case 2:
                if (invoiceCode.length() != 10) {
                    com.blankj.utilcode.util.ToastUtils.showShort("发票代码不合法");
                    return null;
                }
                if (feeWithoutTax.isEmpty()) {
                    com.blankj.utilcode.util.ToastUtils.showShort("开票金额不能为空");
                    return null;
                }
                break;
        }

        // Every field is copied whatever the type, so the hidden row's field still passes on
        // whatever text it holds, possibly empty.
        CheckInvoiceInfo.CheckBean bean = new CheckInvoiceInfo.CheckBean();
        bean.setInvoiceCode(invoiceCode);
        bean.setInvoiceNo(invoiceNo);
        bean.setFeeWithoutTax(feeWithoutTax);
        bean.setInvoiceDate(invoiceDate);
        bean.setCheckCode(checkCode);

        return bean;
    }

}
