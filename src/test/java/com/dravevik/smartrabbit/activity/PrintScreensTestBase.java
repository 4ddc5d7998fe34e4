package com.dravevik.smartrabbit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.model.SysConfig;
import com.dravevik.smartrabbit.http.model.User;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the device, print-settings and print-history tests. */
abstract class PrintScreensTestBase extends AppTestBase {

    /** Logs mobile in at the stand-in (the code it "texts" is read from its console) and stores the user as the app does. */
    static ApiService login(String mobile) throws Exception {
        ApiService api = SmartRabbitApplication.getInstance().getApiService();
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            api.sendAuthCode(body).execute();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("code (\\d+)").matcher(console.toString());
        m.find();
        body.put("code", m.group(1));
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

    /** Text of the latest toast, also of ToastUtils' own toast view. */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
