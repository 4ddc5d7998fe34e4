package com.dravevik.smartrabbit.activity;

import android.os.Looper;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.CheckResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the device, print-settings and print-history tests. */
abstract class PrintScreensTestBase extends AppTestBase {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
