/*
 * Robolectric tests for the splash routing and the SMS-code login, run against the fake server and
 * the local user store from the base class. The splash screen picks login or main from whether a
 * stored user exists. Login asks the server for a code and counts down the resend label. With the
 * right code it stores the user, posts a sticky InvoiceEntity and opens the main screen.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.entity.InvoiceEntity;
import com.dravevik.smartrabbit.http.model.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and log in. */
public class LoginTest extends AppTestBase {
    /**
     * A fixed number, so server.smsCode can return the code the fake server issued for it.
     */
    private static final String MOBILE = "13800000001";

    @Test
    public void splashOpensLoginWithoutUserAndMainWithOne() throws Exception {
        // With no stored user, the splash screen goes to login.
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        User user = new User();
        user.setUserId("42");
        // A stored user with just an id is enough to route to the main screen.
        store(user);
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    private Intent nextAfterSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts its next screen later, not at once, so the helper waits before
        // it takes the intent.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void codeIsSentCountedDownAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        getCode.performClick();
        await(() -> "验证码已发送".equals(toastText()));
        // Advances the main looper by one second. The label then reads 59 and the button stays
        // disabled.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("重新获取(59)", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode(MOBILE));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MOBILE, DatabaseManager.getCurrentUser().getMobile());
        // A successful login leaves a sticky InvoiceEntity on the default EventBus.
        assertNotNull(EventBus.getDefault().getStickyEvent(InvoiceEntity.class));
    }

    @Test
    public void refusesEmptyFieldsWrongCodeAndBadPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号和验证码不能为空", toastText());

        ((EditText) login.findViewById(R.id.et_phone)).setText("12345");
        login.findViewById(R.id.tv_get_code).performClick();
        // The server refuses a malformed number. Here the code is shown in parentheses, while the
        // wrong-code toast uses a colon.
        await(() -> "手机号格式不正确(1001)".equals(toastText()));

        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000x");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "验证码错误:1002".equals(toastText()));
        assertFalse(login.isFinishing());
        // After a failed login the stored user has no id, so nothing was saved.
        assertNull(DatabaseManager.getCurrentUser().getUserId());
    }

    @Test
    public void agreementOpensWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_protocol).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Only the https scheme of the agreement address is checked.
        assertTrue(intent.getStringExtra("url").startsWith("https://"));
    }
}
