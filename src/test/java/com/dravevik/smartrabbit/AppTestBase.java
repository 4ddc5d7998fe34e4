package com.dravevik.smartrabbit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.smartrabbit.activity.ScannerActivity;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.CheckResult;
import com.dravevik.smartrabbit.http.model.SysConfig;
import com.dravevik.smartrabbit.http.model.User;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stub.backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the back-end stand-in, which the application's base URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("smartrabbit.baseUrl", server.baseUrl());
        // Retrofit hands replies to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** utilcode keeps the first application it saw; each test has its own. */
    @Before
    public void pointUtilsAtApplication() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Each test starts with no stored user and no event, as a new install does. */
    @After
    public void resetAppState() throws Exception {
        // Runs what the test left queued, such as ButterKnife re-enabling its debounced clicks.
        idle();
        // A new bus, so screens left open by this test get no event of the next.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        DatabaseManager.getDatabase().close();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** The text of the last toast: utilcode's ToastUtils shows it in a view of its own. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Logs mobile in at the stand-in with the code it "texted" and stores the user as the app does. */
    protected static ApiService login(String mobile) throws Exception {
        ApiService api = SmartRabbitApplication.getInstance().getApiService();
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        api.sendAuthCode(body).execute();
        body.put("code", server.smsCode(mobile));
        return store(api.loginByCode(body).execute().body().getRetValue());
    }

    /** Stores the user as the app does after a login. */
    protected static ApiService store(User user) {
        SysConfig config = new SysConfig();
        config.setiType(1);
        config.setsValue(user.getUserId());
        DatabaseManager.getDatabase().saveConfig(config);
        DatabaseManager.getDatabase().saveUser(user);
        SmartRabbitApplication.getInstance().initNetwork();
        return SmartRabbitApplication.getInstance().getApiService();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs the main looper, which also re-enables ButterKnife's debounced clicks. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper, then lays the view out on a 480 by 800 screen. */
    protected static <V extends View> V layout(V view) {
        idle();
        return layoutNow(view);
    }

    /** Lays the view out on a 480 by 800 screen while replies still wait on the main looper. */
    protected static <V extends View> V layoutNow(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    /** Answers the scanner that the screen started with the code's contents. */
    protected static void scan(Activity activity, String contents) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        idle();
    }

    /** Ids of the results of a paid check order of n invoices. */
    protected static List<String> paidCheckIds(ApiService api, int n) throws Exception {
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
