/*
 * Robolectric tests of the invoice-check screens. They cover the batch check, hand input, the
 * order preview, pay success, check results, the check history and the order list. Before each
 * test a new user logs in, taken from a static counter, so orders and checks created on the test
 * server by earlier tests never appear in later lists. The static helpers build beans, create
 * orders through the application's own ApiService, format dates relative to today and drive
 * dialogs; CheckRulesTest imports them too. Background loads are awaited by polling, and each
 * screen's outgoing intent is read from the shadow activity.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.entity.AddressEntity;
import com.dravevik.smartrabbit.entity.WechatCardListEntity;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;
import com.dravevik.smartrabbit.http.model.CreateOrderResult;
import com.dravevik.smartrabbit.http.model.WechatCard;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoice-check screens, started by their intents. */
public class CheckScreensTest extends AppTestBase {
    /**
     * The counter is static because JUnit creates a new instance for each test, so an instance
     * field would give every test the same user.
     */
    private static int users;

    @Before
    public void logIn() throws Exception {
        // The first test logs in as 13900000001, the second as 13900000002, and so on.
        login(String.format("1390000%04d", ++users));
    }

    @Test
    public void batchCheckAddsScannedHandAndSubmits() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckInvoiceActivity activity = Robolectric.buildActivity(CheckInvoiceActivity.class, new Intent()).setup().get();
        scanInvoice(activity, "01,04,044031900111,12345678,100.00," + day(-10, "yyyyMMdd") + ",12345678901234567890,AB12");
        assertEquals(1, activity.adapter.getItemCount());
        // The option bar becomes visible once at least one invoice is in the list.
        assertEquals(View.VISIBLE, activity.mLlOption.getVisibility());
        clickId(activity, R.id.tv_hand);
        ShadowActivity.IntentForResult hand = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HandInputActivity.class.getName(), hand.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(hand.intent, Activity.RESULT_OK,
                new Intent().putExtra("checkInfo", bean("4403191130", "00000001", day(-3, "yyyy-MM-dd"), "58.00", "")));
        assertEquals(2, activity.adapter.getItemCount());
        clickId(activity, R.id.tv_wechat);
        // No WeChat client exists under Robolectric, so the WeChat import stops at this toast.
        assertEquals("微信未安装", toastText());
        // The server is given a card with invoice data. Posting a card list that names card-17 on
        // the EventBus then makes the activity fetch that invoice, and the third row arrives in
        // the background.
        server.addInvoice("card-17", "卖方", "买方", day(-5, "yyyy-MM-dd"), "办公用品", "30.00", "https://pdf.example/17.pdf",
                "044031900222", "87654321", "123456");
        WechatCard card = new WechatCard();
        card.card_id = "card-17";
        WechatCardListEntity cards = new WechatCardListEntity();
        cards.wechatCards = new ArrayList<>(Collections.singletonList(card));
        EventBus.getDefault().post(cards);
        await(() -> activity.adapter.getItemCount() == 3);
        // The hand-input intent is still queued, and awaitStarted would return it first unless the
        // queue is cleared here.
        shadowOf(activity).clearNextStartedActivities();
        clickId(activity, R.id.btn_check);
        Intent preview = awaitStarted(activity);
        assertEquals(PreviewOrderActivity.class.getName(), preview.getComponent().getClassName());
        CreateOrderResult order = (CreateOrderResult) preview.getSerializableExtra("createOrderResult");
        assertEquals(3, order.getCount());
        // Three invoices cost 0.60, which is 0.20 each, matching the single-invoice total "共 0.20
        // 元" in the preview test.
        assertEquals("0.60", order.getTotalFee());
    }

    @Test
    public void handInputChoosesTypeAndDateAndReturnsInvoice() throws Exception {
        HandInputActivity activity = Robolectric.buildActivity(HandInputActivity.class, new Intent()).setup().get();
        chooseType(activity, 1);
        assertEquals("增值税专用发票", activity.mTvInvoiceType.getText().toString());
        // Type 1 shows the amount field and hides the check-code field, which is why the empty
        // check code below is accepted.
        assertEquals(View.VISIBLE, activity.mRlAmount.getVisibility());
        assertEquals(View.GONE, activity.mRvAuthCode.getVisibility());
        clickId(activity, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DATE, -10);
        // Both Calendar.MONTH and the picker use zero-based months, so the value passes through
        // unchanged.
        picker.updateDate(tenDaysAgo.get(Calendar.YEAR), tenDaysAgo.get(Calendar.MONTH), tenDaysAgo.get(Calendar.DATE));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(day(-10, "yyyy-MM-dd"), activity.mTvDate.getText().toString());
        type(activity, "4403191130", "00000001", "58.00", "");
        clickId(activity, R.id.tv_ok);
        assertTrue(activity.isFinishing());
        // The result uses the key checkInfo, the same key the batch check reads from hand input's
        // result.
        CheckInvoiceInfo.CheckBean bean = (CheckInvoiceInfo.CheckBean) shadowOf(activity).getResultIntent().getSerializableExtra("checkInfo");
        assertEquals("4403191130", bean.getInvoiceCode());
        assertEquals("58.00", bean.getFeeWithoutTax());
        assertEquals(day(-10, "yyyy-MM-dd"), bean.getInvoiceDate());
    }

    @Test
    public void previewShowsOrderAndOpensPaySuccessOnPayEvent() throws Exception {
        CreateOrderResult order = order(bean("044031900111", "00000002", day(-5, "yyyy-MM-dd"), "", "123456"));
        Intent intent = new Intent().putExtra("createOrderResult", order);
        PreviewOrderActivity activity = Robolectric.buildActivity(PreviewOrderActivity.class, intent).setup().get();
        assertEquals(order.getOrderNo(), activity.mTvOrderNo.getText().toString());
        assertEquals("共 0.20 元", activity.mTvTotalFee.getText().toString());
        clickId(activity, R.id.tv_payment);
        assertEquals("微信未安装", toastText());
        // Posting an AddressEntity is the pay event this screen reacts to. It starts the success
        // screen with the order number and then finishes.
        EventBus.getDefault().post(new AddressEntity());
        // The event is handled on the main looper, so queued work has to run before the started
        // activity is read.
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderNo(), next.getStringExtra("orderNo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paySuccessOpensResultOrdersAndNextCheck() throws Exception {
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, new Intent().putExtra("orderNo", "C1")).setup().get();
        clickId(activity, R.id.tv_check_result);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("C1", result.getStringExtra("orderNo"));
        clickId(activity, R.id.tv_check_order);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickId(activity, R.id.tv_check_next);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkResultListsResultsAndPrintsOneOrAll() throws Exception {
        CreateOrderResult order = order(bean("044031900111", "00000003", day(-5, "yyyy-MM-dd"), "", "123456"),
                bean("044031900111", "0000004", day(-5, "yyyy-MM-dd"), "", "123456"));
        // The order is marked paid first, so the results screen has checks to load.
        server.markPaid(order.getOrderNo());
        CheckResultActivity activity = Robolectric.buildActivity(CheckResultActivity.class,
                new Intent().putExtra("orderNo", order.getOrderNo())).setup().get();
        await(() -> activity.checkBeans.size() == 2);
        RecyclerView list = layout(activity.mRecyclerView);
        assertEquals("发票号码有误", ((TextView) list.getChildAt(1).findViewById(R.id.tv_result)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_print).performClick();
        Intent one = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintSettingActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(activity.checkBeans.get(0).getId(), one.getStringExtra("checkId"));
        clickId(activity, R.id.tv_print_result);
        // Printing everything sends every check id in list order as one ArrayList extra.
        assertEquals(Arrays.asList(activity.checkBeans.get(0).getId(), activity.checkBeans.get(1).getId()),
                shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("checkIds"));
    }

    @Test
    public void checkHistoryPagesByFifteenOnScrollAndPrintsOne() throws Exception {
        // Twenty invoices with a page size of 15: the first load brings 15 and advances page to 2,
        // and scrolling to the last row loads the remaining 5.
        CheckInvoiceInfo.CheckBean[] beans = new CheckInvoiceInfo.CheckBean[20];
        for (int i = 0; i < beans.length; i++) {
            beans[i] = bean("044031900111", String.format("%08d", 100 + i), day(-5, "yyyy-MM-dd"), "", "123456");
        }
        server.markPaid(order(beans).getOrderNo());
        CheckHistoryActivity activity = Robolectric.buildActivity(CheckHistoryActivity.class, new Intent()).setup().get();
        await(() -> activity.checkBeans.size() == 15);
        assertEquals(2, activity.page);
        RecyclerView list = layout(activity.mRecyclerView);
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        await(() -> activity.checkBeans.size() == 20);
        // After the second page the list is scrolled to its end again, so the footer view exists
        // and shows the last-page text.
        layout(list).scrollToPosition(activity.adapter.getItemCount() - 1);
        TextView footer = layout(list).findViewById(R.id.tv_load_more);
        assertEquals("没有更多了", footer.getText().toString());
        list.scrollToPosition(0);
        layout(list).getChildAt(0).findViewById(R.id.tv_print).performClick();
        assertEquals(activity.checkBeans.get(0).getId(), shadowOf(activity).getNextStartedActivity().getStringExtra("checkId"));
    }

    @Test
    public void myOrdersPageOnScrollAndRunRowActions() throws Exception {
        List<String> orderNos = new ArrayList<>();
        // Sixteen orders are one more than the page size of 15, so a second page holds one order.
        for (int i = 0; i < 16; i++) {
            orderNos.add(order(bean("044031900111", String.format("%08d", 200 + i), day(-5, "yyyy-MM-dd"), "", "123456")).getOrderNo());
        }
        server.markPaid(orderNos.get(1));
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup().get();
        await(() -> activity.orders.size() == 15);
        RecyclerView list = layout(activity.mRecyclerView);
        // Reaching the last row twice before page 2 arrives, and again once it is the last page,
        // asks for page 2 once.
        int sent = activity.pendingRequests.size();
        // The last row is reached twice before page 2 arrives, and pendingRequests grows by only
        // one, so a page already in flight is not requested again.
        for (int position : new int[]{14, 0, 14}) {
            layoutNow(list).scrollToPosition(position);
        }
        layoutNow(list);
        assertEquals(sent + 1, activity.pendingRequests.size());
        await(() -> activity.orders.size() == 16);
        list.scrollToPosition(0);
        // Page 2 came back short (1 of 15), so reaching row 15 asks for nothing more.
        layout(list).scrollToPosition(15);
        layout(list);
        assertEquals(sent + 1, activity.pendingRequests.size());
        list.scrollToPosition(0);
        layout(list).getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        // Cancelling happens on the server, so the test waits until row 0's state becomes CLOSED;
        // after that its pay button is hidden.
        await(() -> "CLOSED".equals(activity.orders.get(0).getOrderState()));
        assertEquals(View.GONE, layout(list).getChildAt(0).findViewById(R.id.tv_pay).getVisibility());
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup().get();
        assertNull(again.loadingDialog);
        HashMap<String, Object> page = new HashMap<>();
        page.put("rows", 15);
        page.put("page", 1);
        // The closed state is read back from the server, which shows the cancel was stored and not
        // only shown on screen.
        assertEquals("CLOSED", api().getOrderList(page).execute().body().getRetValue().getOrders().get(0).getOrderState());
        // Rows keep creation order: row 1 is the paid order whose result opens below, and row 2 is
        // unpaid, so it offers payment.
        click(list.getChildAt(2).findViewById(R.id.tv_pay));
        assertEquals("微信未安装", toastText());
        click(list.getChildAt(1).findViewById(R.id.tv_result));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(orderNos.get(1), result.getStringExtra("orderNo"));
    }

    /**
     * Uses the application's ApiService, so helper requests go through the same client as the
     * screens, including the login made before each test.
     */
    static ApiService api() {
        return SmartRabbitApplication.getInstance().getApiService();
    }

    /**
     * The call runs synchronously, posting the beans under "checkInfos" and returning the created
     * order that the server reports.
     */
    static CreateOrderResult order(CheckInvoiceInfo.CheckBean... beans) throws Exception {
        HashMap<String, Object> body = new HashMap<>();
        body.put("checkInfos", Arrays.asList(beans));
        return api().createCheckOrder(body).execute().body().getRetValue();
    }

    /**
     * Fee and check code may be empty strings for invoice types that do not use them.
     */
    static CheckInvoiceInfo.CheckBean bean(String code, String no, String date, String fee, String checkCode) {
        CheckInvoiceInfo.CheckBean bean = new CheckInvoiceInfo.CheckBean();
        bean.setInvoiceCode(code);
        bean.setInvoiceNo(no);
        bean.setInvoiceDate(date);
        bean.setFeeWithoutTax(fee);
        bean.setCheckCode(checkCode);
        return bean;
    }

    /**
     * Shifts today by offset days and formats the result; for example, day(-10, "yyyyMMdd") gives
     * the date ten days back in compact form.
     */
    static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    static void clickId(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the scan option and hands the capture screen's result back. */
    static void scanInvoice(CheckInvoiceActivity activity, String content) {
        // The tap has to come first so that the activity has started the capture screen whose
        // result scan then delivers.
        clickId(activity, R.id.tv_scan);
        AppTestBase.scan(activity, content);
    }

    static void chooseType(HandInputActivity activity, int which) {
        clickId(activity, R.id.tv_invoice_type);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A real row view from the adapter is passed instead of null, and idle then runs the
        // dialog's queued work so the type change shows up before the test checks it.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        idle();
    }

    static void type(HandInputActivity activity, String code, String no, String fee, String checkCode) {
        ((EditText) activity.findViewById(R.id.et_invoice_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_invoice_no)).setText(no);
        ((EditText) activity.findViewById(R.id.et_total_fee)).setText(fee);
        ((EditText) activity.findViewById(R.id.et_auth_code)).setText(checkCode);
    }

    static Intent awaitStarted(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent it found. Polling is needed
        // because submitting starts the next screen only after a background response.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
