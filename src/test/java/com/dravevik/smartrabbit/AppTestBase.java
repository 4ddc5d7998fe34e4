package com.dravevik.smartrabbit;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.smartrabbit.db.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.backend.StubServer;

import static org.junit.Assert.fail;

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

    /** Each test starts with no stored user and no sticky event, as a new install does. */
    @After
    public void resetAppState() {
        EventBus.getDefault().removeAllStickyEvents();
        DatabaseManager.getDatabase().close();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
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
}
