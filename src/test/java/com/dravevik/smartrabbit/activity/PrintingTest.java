/*
 * Robolectric tests drive PrintingActivity through upload, terminal scan, pricing, WeChat payment
 * and printing against the test base's server. Further tests cover the pay dialog, refused files
 * and the upload body's progress wrapper. Each screen test builds the activity with open, which
 * writes the given content to a temporary file and waits until the upload's progress dialog has
 * closed. scanTerminal then feeds in a terminal code, and payResult plays a WeChat reply through
 * WXPayEntryActivity. Prices are checked as sheets, which are pages times copies, at the scanned
 * terminal's unit price.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.dialog.PayWayDialog;
import com.dravevik.smartrabbit.entity.UserEntity;
import com.dravevik.smartrabbit.http.progress.ProgressCallback;
import com.dravevik.smartrabbit.http.progress.ProgressRequestBody;
import com.dravevik.smartrabbit.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Print a document and pay for it. */
public class PrintingTest extends AppTestBase {
    /**
     * Three objects: a /Pages root and two pages, one written '/Type/Page' with no space. PrintApi
     * counts '/Type', optional spaces, then '/Page' not followed by a letter, so the root is
     * skipped and the document has 2 pages.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type /Pages /Count 2>>endobj\n"
            + "2 0 obj<</Type /Page>>endobj\n3 0 obj<</Type/Page/Parent 1 0 R>>endobj\n%%EOF\n";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<PrintingActivity> screen;
    PrintingActivity activity;

    @Before
    public void loginAndGrantCamera() throws Exception {
        // Every test starts signed in under this number, with the camera permission already
        // granted for the scan steps.
        login("13800000044");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Stops the screen, which takes it off the event bus before the next test posts. */
    @After
    public void closeScreen() {
        // The screen stays null in tests that never call open, such as the pay-result test and the
        // request-body test.
        if (screen != null) screen.pause().stop().destroy();
    }

    private void open(String name, String content, Intent intent) throws Exception {
        File file = tmp.newFile(name);
        // ISO-8859-1 turns each char from 0 to 255 into one byte, so a char such as 0x89 stays a
        // single byte rather than the two that UTF-8 would write.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        if (intent == null) intent = new Intent().putExtra("filePath", file.getPath());
        else intent.setDataAndType(Uri.fromFile(file), intent.getType());
        screen = Robolectric.buildActivity(PrintingActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), PrintingActivity.class)).setup();
        activity = screen.get();
        // Every caller asserts upload results next, so this waits until the progress dialog has
        // closed.
        await(() -> !activity.progressDialog.isShowing());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void scanTerminal(String terminalNo) throws Exception {
        // While no terminal is set, the print button leads to scanning, and scan hands it a URL
        // whose terminalNo query carries the terminal number.
        click(activity.findViewById(R.id.btn_print));
        scan(activity, "https://print.example/t?terminalNo=" + terminalNo);
        await(() -> !activity.loadingDialog.isShowing());
    }

    private static void payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "签名错误";
        // Builds a WXPayEntryActivity and hands the reply straight to onResp, the way the WeChat
        // SDK delivers it; errCode 0 is success, -1 an error and -2 a user cancel.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void uploadsPaysAndPrints() throws Exception {
        open("doc.pdf", PDF, null);
        assertEquals("上传成功", toastText());
        assertEquals(100, activity.progressDialog.getProgress());
        assertEquals("共2页", text(R.id.tv_paper_count));
        assertEquals("扫码打印", text(R.id.btn_print));
        ((EditText) activity.findViewById(R.id.et_count)).setText("2");
        click(activity.findViewById(R.id.rl_print_size));
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sizes.getListView()).performItemClick(1);
        assertEquals("A5", text(R.id.tv_paper_size));

        scanTerminal("T0001");
        assertEquals("T0001", text(R.id.tv_terminal_no));
        // 2 pages times 2 copies gives 4 sheets; ¥2.00 for 4 sheets means this terminal charges
        // ¥0.50 a sheet.
        assertEquals("共4张，合计：¥2.00", text(R.id.tv_print_summary));
        assertEquals("支付订单", text(R.id.btn_print));
        click(activity.findViewById(R.id.btn_print));
        PayWayDialog pay = (PayWayDialog) ShadowDialog.getLatestDialog();
        assertEquals("需支付：¥2.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) pay.findViewById(R.id.dialog_confirm_pay).getBackground()).getColor());
        click(pay.findViewById(R.id.dialog_confirm_pay));
        assertFalse(pay.isShowing());
        await(() -> activity.orderNo != null);

        // The first success reply comes while the server still has the order as NOTPAY, so the
        // toast carries the query's state and its description. markPaid then marks the order paid,
        // and the same reply leads to printing.
        payResult(0);
        await(() -> "NOTPAY:订单未支付".equals(toastText()));
        server.markPaid(activity.orderNo);
        payResult(0);
        await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        AlertDialog printing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("任务发送成功，正在打印，请稍后...", ((TextView) printing.findViewById(android.R.id.message)).getText().toString());
        Map<String, Object> job = server.printJobs().get(server.printJobs().size() - 1);
        assertEquals(activity.resourceId, job.get("resId"));
        // One string compares terminal, copies, page size and page count: the 2 copies and A5
        // chosen above, and the 2 pages of PDF.
        assertEquals("T0001 2 A5 2", job.get("terminalNo") + " " + job.get("copies") + " " + job.get("pageSize") + " " + job.get("pageCount"));
        click(printing.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultFailureAndCancelShowTheirMessages() throws Exception {
        // No screen is open, yet the reply alone raises the toast: with errStr in full-width
        // brackets for -1, and with no detail for -2.
        payResult(-1);
        await(() -> "微信支付失败：（签名错误）".equals(toastText()));
        payResult(-2);
        await(() -> "用户取消".equals(toastText()));
    }

    @Test
    public void imageFromViewIntentCountsOnePageAndEmptyOrZeroCopiesMeanOne() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setType("image/png");
        open("photo.png", "\u0089PNG\r\n\u001a\n", view);
        // The manifest must route an ACTION_VIEW of image/png to this activity. The component is
        // cleared so the package manager resolves the intent from the intent filters.
        assertEquals(PrintingActivity.class.getName(), activity.getPackageManager().resolveActivity(
                new Intent(view).setComponent(null), 0).activityInfo.name);
        assertEquals("共1页", text(R.id.tv_paper_count));
        scanTerminal("T0002");
        EditText count = activity.findViewById(R.id.et_count);
        count.setText("3");
        // 1 page times 3 copies is 3 sheets; ¥0.90 means ¥0.30 a sheet at T0002.
        assertEquals("共3张，合计：¥0.90", text(R.id.tv_print_summary));
        count.setText("0");
        assertEquals("1", count.getText().toString());
        assertEquals("共1张，合计：¥0.30", text(R.id.tv_print_summary));
        // Going to 5 first means the empty field is cleared from a value other than 1, so the
        // reset to 1 can be seen.
        count.setText("5");
        count.setText("");
        assertEquals("1", count.getText().toString());
        assertEquals("共1张，合计：¥0.30", text(R.id.tv_print_summary));
    }

    @Test
    public void payDialogTogglesWaysAndCloses() throws Exception {
        open("doc.pdf", PDF, null);
        scanTerminal("T0003");
        click(activity.findViewById(R.id.btn_print));
        PayWayDialog pay = (PayWayDialog) ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.dialog_my_wallet));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.recharge_wallet_cb).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.recharge_wechat_cb).getVisibility());
        click(pay.findViewById(R.id.dialog_wechat));
        assertEquals(View.GONE, pay.findViewById(R.id.recharge_wallet_cb).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.recharge_wechat_cb).getVisibility());
        click(pay.findViewById(R.id.dialog_zhifubao));
        assertEquals("暂未开通", toastText());
        click(pay.findViewById(R.id.recharge_dialog_close));
        assertFalse(pay.isShowing());
    }

    @Test
    public void refusedUploadAndAFileOfTheAppsOwnDataCloseTheScreen() throws Exception {
        // A PDF with no page objects is refused with code 2002, which the toast shows in brackets
        // after the message, and the screen finishes.
        open("empty.pdf", "%PDF-1.4\n%%EOF\n", null);
        assertEquals("无法识别的PDF文件(2002)", toastText());
        assertTrue(activity.isFinishing());

        // A file inside the app's own files directory is refused before any upload starts.
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "own.pdf");
        Files.write(own.toPath(), PDF.getBytes(StandardCharsets.ISO_8859_1));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(own), "application/pdf");
        // Created only: a device starts no screen that finished in onCreate.
        PrintingActivity refused = Robolectric.buildActivity(PrintingActivity.class,
                view.setClass(RuntimeEnvironment.getApplication(), PrintingActivity.class)).create().get();
        assertTrue(refused.isFinishing());
        assertEquals(null, refused.progressDialog);
    }

    /** A body written again, as on a retry, reaches the new sink whole and counts its progress afresh. */
    @Test
    public void uploadBodyWrittenAgainGoesWholeToTheNewSink() throws Exception {
        final long[] reported = new long[2];
        ProgressRequestBody<Object> body = new ProgressRequestBody<>(RequestBody.create(MediaType.parse("application/pdf"), PDF),
                new ProgressCallback<Object>() {
                    @Override
                    public void onProgress(long total, long progress) {
                        reported[0] = total;
                        reported[1] = progress;
                    }

                    @Override
                    public void onSuccess(Call<Object> call, Response<Object> response) {
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
        body.writeTo(new Buffer());
        Buffer retry = new Buffer();
        body.writeTo(retry);
        assertEquals(PDF, retry.readString(StandardCharsets.UTF_8));
        // Equal values mean the count restarted for this write; had it carried over from the first
        // write, progress would end at twice the total.
        assertEquals(reported[0], reported[1]);
    }

    @Test
    public void unsupportedCodeAndUnknownTerminalAreRefusedAndARefusedPrintReturnsToConfirm() throws Exception {
        open("doc.pdf", PDF, null);
        click(activity.findViewById(R.id.btn_print));
        scan(activity, "hello");
        assertEquals("不支持的二维码类型", toastText());
        assertEquals("扫码打印", text(R.id.btn_print));

        scanTerminal("T9999");
        assertEquals("未知的终端 T9999:3001", toastText());
        // The two pages at one copy make 2 sheets, and with the terminal refused no unit price
        // applies, so the sum is ¥0.00.
        assertEquals("共2张，合计：¥0.00", text(R.id.tv_print_summary));

        int jobs = server.printJobs().size();
        // Posting a UserEntity makes the screen try to send the print job without paying. The
        // unknown terminal then makes the back end refuse it.
        EventBus.getDefault().post(new UserEntity());
        await(() -> !activity.loadingDialog.isShowing());
        assertEquals("任务发送失败，请重试(未知的终端 T99993001)", toastText());
        assertEquals("确认打印", text(R.id.btn_print));
        assertFalse(activity.findViewById(R.id.et_count).isEnabled());
        assertEquals(jobs, server.printJobs().size());
    }
}
