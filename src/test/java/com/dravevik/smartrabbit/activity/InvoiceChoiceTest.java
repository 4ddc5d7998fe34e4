/*
 * Robolectric tests for the invoice choice screen, the WeChat reply handler, the WeChat invoice
 * list and the mail login screens, all run against the fake server from the base class. Before
 * each test, logIn signs in a new phone number and keeps the ApiService for direct calls. WeChat
 * replies are passed straight to WXEntryActivity.onResp. The choice screen then looks up the
 * chosen cards and opens the invoice list with the server's reply. Print tests grant the camera,
 * scan a terminal code and then read the fake server's print jobs to see what was sent.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.entity.WechatCardListEntity;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.WechatCard;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;
import com.dravevik.smartrabbit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose invoices from WeChat, Alipay and mail, and print WeChat invoices. */
public class InvoiceChoiceTest extends AppTestBase {
    /**
     * Counts logins across the whole class. It is static because JUnit makes a new instance for
     * each test, so every test gets its own number.
     */
    private static int users;
    private ApiService api;
    /**
     * Filled by onCards only while this instance is registered on the default EventBus, which only
     * errorReplyShowsItAndPostsNothing does.
     */
    private final List<WechatCardListEntity> posted = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // Pre-increment makes the first number 13700000001. The %04d padding keeps numbers eleven
        // digits long up to 9999 logins.
        api = login(String.format("1370000%04d", ++users));
    }

    /**
     * Records each card-list event posted while registered, so a test can show that a reply posted
     * none.
     */
    @Subscribe
    public void onCards(WechatCardListEntity event) {
        posted.add(event);
    }

    @Test
    public void choiceNeedsWechatAndOpensAlipayPageAndMail() {
        // No package named com.tencent.mm is installed in this test, so the WeChat card only shows
        // the not-installed toast.
        ChoiceInvoiceActivity activity = Robolectric.buildActivity(ChoiceInvoiceActivity.class).setup().get();
        click(activity.findViewById(R.id.cv_wechat_invoice));
        assertEquals("微信未安装", toastText());
        click(activity.findViewById(R.id.cv_alipay_invoice));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The Alipay address is nested: the url extra has its own url query parameter, which is
        // parsed a second time to read scene and the redirect.
        Uri inner = Uri.parse(Uri.parse(web.getStringExtra("url")).getQueryParameter("url"));
        assertEquals("INVOICE_EXPENSE", inner.getQueryParameter("scene"));
        assertEquals("https://www.company.example/print/alipay/printCallback.html", inner.getQueryParameter("serverRedirectUrl"));
        click(activity.findViewById(R.id.cv_mail_invoice));
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenCardsOpenTheirInvoices() throws Exception {
        // Stores one invoice under card id card-9 on the fake server, so the lookup after the
        // reply has a result. Only the card id and the pdf URL are checked.
        server.addInvoice("card-9", "卖方", "买方", "2024-01-02", "餐饮", "88.00", "https://pdf.example/9.pdf", "044031900111", "00000009", "123456");
        ChoiceInvoiceActivity activity = Robolectric.buildActivity(ChoiceInvoiceActivity.class).setup().get();
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        // The chosen cards come as a JSON array string. errCode is left at its default 0, which is
        // the success path.
        resp.cardItemList = "[{\"card_id\":\"card-9\",\"encrypt_code\":\"E9\",\"app_id\":\"YOUR_WECHAT_APP_ID\"}]";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        // The entry activity finishes itself during onResp, without waiting for the lookup.
        assertTrue(entry.isFinishing());
        // The card lookup finishes asynchronously, so the test waits until the choice screen has
        // started something before it takes the intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxInvoiceListActivity.class.getName(), list.getComponent().getClassName());
        // The list extra carries the deserialized WechatInvoiceDetail, the same value openInvoices
        // builds by hand.
        WechatInvoiceDetail detail = (WechatInvoiceDetail) list.getSerializableExtra("list");
        assertEquals("https://pdf.example/9.pdf", detail.getInvoices().get(0).getPdfUrl());
    }

    /** WeChat's card sign: SHA1 of the dictionary-sorted values of ticket, app id, time stamp, nonce and card type. */
    @Test
    public void wechatCardChooserIsSignedWithTheTicket() throws Exception {
        // The fake WeChat package gets its signature by reflection from the SDK's own
        // WX_APP_SIGNATURE constant, so the signature the SDK expects matches.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // args is static and outlives earlier runs. It is cleared so the wait below cannot pass on
        // stale values.
        CardPackage.args = null;
        // Registers the recorder under the authority the SDK's chooser query goes to.
        Robolectric.setupContentProvider(CardPackage.class, "com.tencent.mm.sdk.comm.provider");
        ChoiceInvoiceActivity activity = Robolectric.buildActivity(ChoiceInvoiceActivity.class).setup().get();
        click(activity.findViewById(R.id.cv_wechat_invoice));
        await(() -> CardPackage.args != null);
        String[] a = CardPackage.args;
        // From the captured arguments: index 0 is the app id, 2 the sign type and 7 the card type.
        // Index 3 holds the sign, and 4 and 5 are the other two signed values.
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID", "SHA1", "INVOICE"), Arrays.asList(a[0], a[2], a[7]));
        HashMap<String, Object> body = new HashMap<>();
        body.put("appid", "YOUR_WECHAT_APP_ID");
        // The ticket is fetched from the same server the app asks, so the expected sign uses the
        // ticket the app signed with.
        String[] values = {api.getApiTicket(body).execute().body().getRetValue().getApiTicket(), a[0], a[4], a[5], a[7]};
        // String order compares UTF-16 code units. For example "b", "A", "1" sort to "1", "A",
        // "b", and they are joined in that order with no separator.
        Arrays.sort(values);
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(String.join("", values).getBytes("UTF-8"));
        // BigInteger(1, ...) reads the digest as unsigned, and %040x pads it to 40 lowercase hex
        // digits. A digest starting with byte 0x0a therefore formats as "0a…" and not "a…".
        assertEquals(String.format("%040x", new BigInteger(1, sha1)), a[3]);
    }

    /** WeChat's side of the chooser: records what the SDK sends it. */
    public static class CardPackage extends ContentProvider {
        /**
         * Static so the test can read what the provider instance created by Robolectric received.
         * It holds the selectionArgs of the last query.
         */
        static String[] args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns no cursor, because the test only needs the arguments.
            args = selectionArgs;
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded successfully.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void errorReplyShowsItAndPostsNothing() {
        // Registered only around onResp, so posted can only hold events sent while the reply was
        // handled.
        EventBus.getDefault().register(this);
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        // A failing reply with a card list still attached. The toast joins errStr and errCode as
        // "errStr:errCode", and the cards must not be posted.
        resp.errCode = -1;
        resp.errStr = "失败";
        resp.cardItemList = "[{\"card_id\":\"card-e\"}]";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        EventBus.getDefault().unregister(this);
        assertEquals("失败:-1", toastText());
        assertTrue(posted.isEmpty());
        assertTrue(entry.isFinishing());
    }

    /**
     * Builds the intent the list screen receives: it asks the server for the invoices of one card
     * with only card_id set and passes the reply's retValue as the list extra.
     */
    private WxInvoiceListActivity openInvoices(String cardId) throws Exception {
        WechatCard card = new WechatCard();
        card.card_id = cardId;
        HashMap<String, Object> body = new HashMap<>();
        body.put("cardList", Collections.singletonList(card));
        Intent intent = new Intent().putExtra("list", api.getInvoiceInfo(body).execute().body().getRetValue());
        return Robolectric.buildActivity(WxInvoiceListActivity.class, intent).setup().get();
    }

    @Test
    public void wechatInvoicesAreListedAndEveryPdfPrinted() throws Exception {
        server.addInvoice("card-10", "卖方", "买方", "2024-02-03", "办公用品", "12.50", "https://pdf.example/10a.pdf", "044031900111", "00000010", "123456");
        // A second invoice under the same card id, so one card gives two rows and two print jobs.
        server.addInvoice("card-10", "卖方", "买方", "2024-02-04", "办公用品", "7.00", "https://pdf.example/10b.pdf", "044031900111", "00000011", "654321");
        WxInvoiceListActivity activity = openInvoices("card-10");
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Amounts are shown with a ¥ prefix and a 元 suffix, for example 12.50 becomes ¥12.50元.
        assertEquals("¥12.50元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // Without the camera permission, the print button starts PermissionUtils' request activity
        // instead of the scanner.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals(UtilsTransActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the camera is granted, the same button goes to scanning. This screen takes the
        // terminal from the terminalNo parameter.
        click(activity.findViewById(R.id.btn_commit));
        scan(activity, "https://print.example/d?terminalNo=T0002");
        await(activity::isFinishing);
        assertEquals("任务发送成功，请等待设备打印！", toastText());
        List<Object> printed = new ArrayList<>();
        // Only jobs for T0002 are kept. Their pdf URLs must match both invoices in the order they
        // were added.
        for (Map<String, Object> job : server.printJobs()) {
            if ("T0002".equals(job.get("terminalNo"))) printed.add(job.get("pdfUrl"));
        }
        assertEquals(Arrays.asList("https://pdf.example/10a.pdf", "https://pdf.example/10b.pdf"), printed);
    }

    @Test
    public void refusedPrintKeepsScreenAndCancelCloses() throws Exception {
        server.addInvoice("card-r", "卖方", "买方", "2024-02-05", "办公用品", "3.00", "https://pdf.example/r.pdf", "044031900111", "00000012", "111111");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WxInvoiceListActivity activity = openInvoices("card-r");
        click(activity.findViewById(R.id.btn_commit));
        scan(activity, "https://print.example/d?terminalNo=T9999");
        // The fake server refuses the unknown terminal T9999 with code 3001. The toast shows the
        // message, then ":" and the code.
        await(() -> "未知的终端 T9999:3001".equals(toastText()));
        assertFalse(activity.isFinishing());
        // Cancel closes the screen even after a refused print.
        click(activity.findViewById(R.id.btn_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mailLoginNeedsInputAndQqKeepsCookieOnResultPage() {
        EmailLoginActivity activity = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        // Empty fields are refused on the device, so the toast is there at once with no wait.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("邮箱和密码不能为空", toastText());
        click(activity.findViewById(R.id.tv_email_suffix));
        // Item 1 of the suffix dialog is qq.com, which is stored in selectedSuffix and shown in
        // the label.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("qq.com", activity.selectedSuffix);
        assertEquals("qq.com", activity.mTvEmailSuffix.getText().toString());
        ((EditText) activity.findViewById(R.id.et_email)).setText("someone");
        ((EditText) activity.findViewById(R.id.ed_email_password)).setText("secret");
        // A qq.com address goes to ImportFromQQActivity instead of an ordinary mail import.
        click(activity.findViewById(R.id.btn_commit));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportFromQQActivity.class.getName(), next.getComponent().getClassName());
        ImportFromQQActivity qq = Robolectric.buildActivity(ImportFromQQActivity.class, next).setup().get();
        WebView web = qq.findViewById(R.id.webView);
        assertEquals("https://mail.example/cgi-bin/loginpage", shadowOf(web).getLastLoadedUrl());
        // Finishing the login page itself neither takes a cookie nor ends the flow.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://mail.example/cgi-bin/loginpage");
        assertFalse(qq.cookieFetched);
        // A failed login hands its cookie over and may be tried again; the success page ends it.
        CookieManager.getInstance().setCookie(qq.failureUrl, "err=1");
        // The finished URL only begins with failureUrl, yet the cookie set on failureUrl is the
        // one read.
        shadowOf(web).getWebViewClient().onPageFinished(web, qq.failureUrl + "1");
        assertFalse(qq.cookieFetched);
        assertEquals("err=1", qq.cookie);
        CookieManager.getInstance().setCookie(qq.successUrl, "sid=2");
        shadowOf(web).getWebViewClient().onPageFinished(web, qq.successUrl + "?sid");
        assertTrue(qq.cookieFetched);
        assertTrue(qq.cookie.contains("sid=2"));
        // After the success page, a later failure page leaves the cookie unchanged.
        CookieManager.getInstance().setCookie(qq.failureUrl, "err=3");
        shadowOf(web).getWebViewClient().onPageFinished(web, qq.failureUrl + "2");
        assertFalse(qq.cookie.contains("err=3"));
    }
}
