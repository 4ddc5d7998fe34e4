/*
 * Robolectric tests of the rules the batch invoice check applies to scanned QR codes and to
 * invoices returned from hand input. Before each test, camera permission is granted and a fresh
 * CheckInvoiceActivity is built, so checkBeans starts empty. Input goes in through the static
 * helpers from CheckScreensTest, and results are read from checkBeans and from the latest toast.
 * Each hand-input case builds its own HandInputActivity, so one refusal cannot leave state behind
 * for the next case.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.dravevik.smartrabbit.activity.CheckScreensTest.bean;
import static com.dravevik.smartrabbit.activity.CheckScreensTest.chooseType;
import static com.dravevik.smartrabbit.activity.CheckScreensTest.clickId;
import static com.dravevik.smartrabbit.activity.CheckScreensTest.day;
import static com.dravevik.smartrabbit.activity.CheckScreensTest.scanInvoice;
import static com.dravevik.smartrabbit.activity.CheckScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The batch check's QR parse, date window and duplicate check, and hand input's per-type rules. */
public class CheckRulesTest extends AppTestBase {
    /**
     * Reassigned before every test, so the list of accepted invoices never carries over between
     * tests.
     */
    private CheckInvoiceActivity activity;

    @Before
    public void open() {
        // Permission is granted before the activity is built so that the scan option can start
        // capture without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(CheckInvoiceActivity.class, new Intent()).setup().get();
    }

    @Test
    public void qrCodeNeedsSevenFieldsAndMapsThemByIndex() {
        // Six comma-separated fields are rejected. The seven-field code below is accepted, and the
        // eighth field "AB12" is simply ignored.
        scanInvoice(activity, "01,04,044031900111,12345678,100.00," + day(-10, "yyyyMMdd"));
        assertEquals("不支持的二维码类型", toastText());
        assertEquals(0, activity.checkBeans.size());
        scanInvoice(activity, "01,04,044031900111,12345678,100.00," + day(-10, "yyyyMMdd") + ",12345678901234567890,AB12");
        CheckInvoiceInfo.CheckBean bean = activity.checkBeans.get(0);
        // Fields map by index: 2 is the code, 3 the number, 4 the amount, 5 the date and 6 the
        // check code.
        assertEquals("044031900111", bean.getInvoiceCode());
        assertEquals("12345678", bean.getInvoiceNo());
        assertEquals("100.00", bean.getFeeWithoutTax());
        // The compact date "yyyyMMdd" from the code is stored and shown as "yyyy-MM-dd".
        assertEquals(day(-10, "yyyy-MM-dd"), bean.getInvoiceDate());
        assertEquals("12345678901234567890", bean.getCheckCode());
        assertEquals(day(-10, "yyyy-MM-dd"), ((TextView) layout(activity.mRecyclerView)
                .getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void dateMustBeWithinLastYearAndNotToday() {
        // A date 400 days back is outside the one-year window, today's date is refused, and
        // "2024ab01" fails to parse. None of the three is added.
        scanInvoice(activity, "01,04,044031900111,00000001,1.00," + day(-400, "yyyyMMdd") + ",123456");
        assertEquals("只能查询最近一年开具的发票", toastText());
        scanInvoice(activity, "01,04,044031900111,00000002,1.00," + day(0, "yyyyMMdd") + ",123456");
        assertEquals("当天开具的发票第二天才能查验", toastText());
        scanInvoice(activity, "01,04,044031900111,00000004,1.00,2024ab01,123456");
        assertEquals("日期解析错误", toastText());
        assertEquals(0, activity.checkBeans.size());
        // A date exactly one calendar year back is accepted, so the lower bound of the window is
        // inclusive.
        Calendar floor = Calendar.getInstance();
        floor.add(Calendar.YEAR, -1);
        scanInvoice(activity, "01,04,044031900111,00000003,1.00," + new SimpleDateFormat("yyyyMMdd").format(floor.getTime()) + ",123456");
        assertEquals(1, activity.checkBeans.size());
    }

    @Test
    public void sameCodeAndNumberIsRefusedFromScanAndHandInput() {
        // Duplicates are matched on code and number only. A changed amount is still refused, and a
        // changed number is accepted.
        String qr = "01,04,044031900111,00000001,1.00," + day(-3, "yyyyMMdd") + ",123456";
        scanInvoice(activity, qr);
        scanInvoice(activity, qr.replace(",1.00,", ",2.00,"));
        assertEquals("发票已存在", toastText());
        clickId(activity, R.id.tv_hand);
        ShadowActivity.IntentForResult hand = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult delivers a result as if HandInputActivity had returned it. This bean
        // repeats code 044031900111 and number 00000001 with a different check code, and it is
        // refused the same way.
        shadowOf(activity).receiveResult(hand.intent, Activity.RESULT_OK,
                new Intent().putExtra("checkInfo", bean("044031900111", "00000001", day(-3, "yyyy-MM-dd"), "", "654321")));
        assertEquals("发票已存在", toastText());
        scanInvoice(activity, qr.replace("00000001", "00000002"));
        assertEquals(2, activity.checkBeans.size());
    }

    @Test
    public void handInputRefusesBadFieldsPerType() {
        String date = day(-3, "yyyy-MM-dd");
        // type, code, number, date, amount, check code -> toast
        String[][] cases = {
                {"0", "", "12345678", date, "", "123456", "发票代码不能为空"},
                {"0", "044031900111", "1234567", date, "", "123456", "发票号码不合法"},
                {"0", "044031900111", "12345678", "", "", "123456", "请选择开票日期"},
                {"0", "4403191130", "12345678", date, "", "123456", "发票代码不合法"},
                {"0", "044031900111", "12345678", date, "", "12345", "发票校验码不合法"},
                {"1", "044031900111", "12345678", date, "10.00", "", "发票代码不合法"},
                {"2", "4403191130", "12345678", date, "", "", "开票金额不能为空"},
        };
        // Type 0 rejects a 10-digit code and a 5-digit check code. Type 1 rejects the 12-digit
        // code that type 0 accepts. Type 2 with a 10-digit code still requires an amount.
        for (String[] c : cases) {
            HandInputActivity hand = Robolectric.buildActivity(HandInputActivity.class, new Intent()).setup().get();
            // Type 0 is the starting selection, so the type dialog is opened only for the other
            // types.
            if (!c[0].equals("0")) chooseType(hand, Integer.parseInt(c[0]));
            type(hand, c[1], c[2], c[4], c[5]);
            // The date is written straight into the text view instead of using the picker, and an
            // empty value counts as no date chosen.
            hand.mTvDate.setText(c[3]);
            clickId(hand, R.id.tv_ok);
            // The expected toast doubles as the failure message, so a failing case names itself.
            assertEquals(c[6], c[6], toastText());
            // A refused submission keeps the screen open instead of returning a result.
            assertFalse(hand.isFinishing());
        }
    }
}
