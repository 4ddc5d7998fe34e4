/*
 * Robolectric tests for PrintSettingActivity. The screen takes what to print from its intent:
 * check ids, a single check id, a shared file or pdf URLs. A device is picked from the bound list
 * or by scanning, and the jobs go to the fake server. Camera is granted before each test so
 * scanning opens directly. The helpers bind a device through the API, pick a row in
 * ChoiceDeviceDialog, switch tabs, and print then confirm the result dialog. lastJobs reads the
 * newest entries of the server's job log to check what a print sent.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.dialog.ChoiceDeviceDialog;
import com.dravevik.smartrabbit.dialog.LoadingDialog;
import com.dravevik.smartrabbit.http.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintSettingActivityTest extends AppTestBase {
    PrintSettingActivity activity;

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void launch(Intent intent) {
        // setClass points any given intent, including a bare VIEW intent or one with only extras,
        // at this activity.
        activity = Robolectric.buildActivity(PrintSettingActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), PrintSettingActivity.class)).setup().get();
    }

    private static void bind(ApiService api, String deviceNo) throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("deviceNo", deviceNo);
        // Binding must return code 0, so the device then appears in the list.
        assertEquals(0, api.bindDevice(body).execute().body().getCode());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pickListedDevice(int row) throws Exception {
        click(activity.findViewById(R.id.ll_device));
        // The device list loads asynchronously, so the helper waits for its dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDeviceDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list is the first child of the dialog's content view. The row index selects the
        // device, and idle lets the pick take effect.
        shadowOf((ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(row);
        idle();
    }

    private void selectTab(int tab) {
        // The TabLayout's first child is the strip that holds the tab views. The tests use tab 0
        // for the bound list and tab 1 for scanning.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tl_top)).getChildAt(0)).getChildAt(tab));
    }

    /** Prints, then answers the 正在打印 dialog's OK; the screen ends with RESULT_OK. */
    private void printAndConfirm() throws Exception {
        // The job count is taken before the click, so the wait needs a new job and not jobs from
        // earlier prints.
        int jobs = server.printJobs().size();
        click(activity.findViewById(R.id.btn_print));
        // LoadingDialog is excluded so the wait ends on the result AlertDialog and not on a
        // progress dialog.
        await(() -> server.printJobs().size() > jobs && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("任务发送成功，正在打印，请稍后...", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private List<Map<String, Object>> lastJobs(int n) {
        List<Map<String, Object>> jobs = server.printJobs();
        // Returns the newest n jobs in the order they were sent. With fewer than n jobs, subList
        // throws.
        return jobs.subList(jobs.size() - n, jobs.size());
    }

    @Test
    public void printsCheckResultsOnAListedDeviceWithPaperAndCopies() throws Exception {
        ApiService api = login("13800000025");
        bind(api, "T0001");
        // Two paid check results, so one print sends two jobs.
        ArrayList<String> ids = new ArrayList<>(paidCheckIds(api, 2));
        launch(new Intent().putStringArrayListExtra("checkIds", ids));
        assertEquals("发票查验结果打印", text(R.id.tv_file_name));

        pickListedDevice(0);
        assertEquals("T0001", text(R.id.tv_terminal_number));
        ((EditText) activity.findViewById(R.id.et_count)).setText("2");
        click(activity.findViewById(R.id.rl_print_size));
        // Item 1 of the paper dialog is A5.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals("A5", text(R.id.tv_paper_size));

        printAndConfirm();
        for (Map<String, Object> job : lastJobs(2)) {
            assertEquals("T0001", job.get("terminalNo"));
            // Copies come back as a Long, so the value is compared as 2L.
            assertEquals(2L, job.get("copies"));
            assertEquals("A5", job.get("pageSize"));
        }
        // Jobs are sent in id order, so the last job carries the last id.
        assertEquals(ids.get(1), lastJobs(1).get(0).get("checkId"));
    }

    @Test
    public void aRefusedPrintKeepsTheScreen() throws Exception {
        bind(login("13800003025"), "T0001");
        // A single checkId that does not exist. The server refuses it with 4005 and the screen
        // stays open.
        launch(new Intent().putExtra("checkId", "0"));
        pickListedDevice(0);
        click(activity.findViewById(R.id.btn_print));
        await(() -> "查验结果不存在 0:4005".equals(toastText()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void uploadsASharedFileAndPrintsItOnAScannedDevice() throws Exception {
        login("13800001025");
        File broken = File.createTempFile("broken", ".pdf");
        Files.write(broken.toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(broken)));
        // A file with only a PDF header is refused with 2002, and the progress dialog must already
        // be closed.
        await(() -> "无法识别的PDF文件:2002".equals(toastText()));
        assertTrue(!activity.progressDialog.isShowing());

        File file = File.createTempFile("report", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The shared file is uploaded as soon as the screen opens, and its name is shown in place
        // of a title.
        launch(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        assertEquals(file.getName(), text(R.id.tv_file_name));
        await(() -> "上传成功".equals(toastText()));

        selectTab(1);
        click(activity.findViewById(R.id.iv_scan));
        scan(activity, "https://print.example/d?deviceNo=T0002");
        assertEquals("T0002", text(R.id.tv_terminal_number));
        // A code without a deviceNo keeps the scanned device.
        click(activity.findViewById(R.id.iv_scan));
        // This screen's scanner reads only deviceNo, unlike the invoice list, which prints from a
        // terminalNo code.
        scan(activity, "https://print.example/d?terminalNo=T0001");
        assertEquals("不支持的二维码类型", toastText());

        printAndConfirm();
        Map<String, Object> job = lastJobs(1).get(0);
        assertEquals(file.getName(), job.get("fileName"));
        assertEquals("T0002", job.get("terminalNo"));
    }

    @Test
    public void refusesAnOfflineScannedDeviceThenPrintsPdfUrlsOnAListedOne() throws Exception {
        bind(login("13800002025"), "T0003");
        // pdfUrls is a single string extra, and the screen title becomes 电子发票打印.
        launch(new Intent().putExtra("pdfUrls", "https://invoice.example/1.pdf"));
        assertEquals("电子发票打印", text(R.id.tv_file_name));

        selectTab(1);
        click(activity.findViewById(R.id.iv_scan));
        scan(activity, "https://print.example/d?deviceNo=X7");
        // The scanned device X7 is offline. The state label appears once its status has arrived.
        await(() -> activity.findViewById(R.id.tv_state).isShown());
        int jobs = server.printJobs().size();
        click(activity.findViewById(R.id.btn_print));
        // An offline device is refused on the device itself, and the job count stays the same.
        assertEquals("当前设备离线", toastText());
        assertEquals(jobs, server.printJobs().size());

        selectTab(0);
        pickListedDevice(0);
        // Picking a bound device from the list hides the offline label again.
        assertTrue(!activity.findViewById(R.id.tv_state).isShown());
        printAndConfirm();
        Map<String, Object> job = lastJobs(1).get(0);
        assertEquals("https://invoice.example/1.pdf", job.get("pdfUrl"));
        assertEquals("T0003", job.get("terminalNo"));
    }
}
