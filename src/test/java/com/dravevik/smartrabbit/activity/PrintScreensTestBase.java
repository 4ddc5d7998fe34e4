package com.dravevik.smartrabbit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.CheckResult;
import com.dravevik.smartrabbit.http.model.SysConfig;
import com.dravevik.smartrabbit.http.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the device, print-settings and print-history tests. */
abstract class PrintScreensTestBase extends AppTestBase {

    /** Logs mobile in at the stand-in with the code it "texted" and stores the user as the app does. */
    static ApiService login(String mobile) throws Exception {
        ApiService api = SmartRabbitApplication.getInstance().getApiService();
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        api.sendAuthCode(body).execute();
        body.put("code", server.smsCode(mobile));
        User user = api.loginByCode(body).execute().body().getRetValue();
        SysConfig config = new SysConfig();
        config.setiType(1);
        config.setsValue(user.getUserId());
        DatabaseManager.getDatabase().saveConfig(config);
        DatabaseManager.getDatabase().saveUser(user);
        SmartRabbitApplication.getInstance().initNetwork();
        return SmartRabbitApplication.getInstance().getApiService();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs the main looper, which also re-enables ButterKnife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Answers the scanner the screen started with the code's contents. */
    static void scan(Activity activity, String contents) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        idle();
    }

    static String toast() {
        idle();
        return toastText();
    }

    /** Ids of the results of a paid check order of n invoices. */
    static List<String> paidCheckIds(ApiService api, int n) throws Exception {
        List<Map<String, String>> infos = new ArrayList<>();
        for (int i = 0; i < n; i++) infos.add(Collections.singletonMap("invoiceCode", "0440011900" + i));
        HashMap<String, Object> body = new HashMap<>();
        body.put("checkInfos", infos);
        body.put("orderNo", api.createCheckOrder(body).execute().body().getRetValue().getOrderNo());
        server.markPaid((String) body.get("orderNo"));
        List<String> ids = new ArrayList<>();
        for (CheckResult.CheckBean check : api.getCheckResult(body).execute().body().getRetValue().getChecks()) ids.add(check.getId());
        return ids;
    }
}
