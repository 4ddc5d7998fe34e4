/*
 * Robolectric tests open single screens and check what they show, which activity they start next
 * and when they finish. They cover the web page's title and back history, the Discover and Me tabs
 * of MainActivity, the scanner, and a stored session that has expired. Tabs are reached through
 * mainAt, which builds MainActivity and clicks the tab view. Started activities are read from the
 * shadow's queue, and alert buttons are pressed through the latest dialog.
 */
package com.dravevik.smartrabbit.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.activity.DeviceActivity;
import com.dravevik.smartrabbit.activity.HowToUseActivity;
import com.dravevik.smartrabbit.activity.LoginActivity;
import com.dravevik.smartrabbit.activity.MainActivity;
import com.dravevik.smartrabbit.activity.ScannerActivity;
import com.dravevik.smartrabbit.activity.WebViewActivity;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.entity.InvoiceEntity;
import com.dravevik.smartrabbit.http.model.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, Discover, Me, the scanner and session expiry. */
public class MeScreensTest extends AppTestBase {

    private static MainActivity mainAt(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tab));
        return main;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call reads the
     * next one; if nothing was started, the call here throws on getComponent.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Presses a button of whichever AlertDialog was shown last, so it must follow the click that
     * opens that dialog.
     */
    private static void press(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void webPageLoadsUrlWithTitleAndBackWalksHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://print.example/about.html").putExtra("title", "关于我们");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://print.example/about.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("关于我们", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());

        shadowOf(web).pushEntryToHistory("https://print.example/about.html");
        shadowOf(web).pushEntryToHistory("https://print.example/more.html");
        // With two history entries, the first back press calls goBack instead of finishing. The
        // shadow then holds one entry, so the second press finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void discoverSaysComingSoonAndHelperOpensHowToUse() {
        MainActivity main = mainAt(R.id.tab_discover);
        click(main.findViewById(R.id.ll_offer));
        // The offer entry only toasts, while the helper entry starts HowToUseActivity, whose OK
        // view closes it.
        assertEquals("尽请期待...", toastText());
        click(main.findViewById(R.id.ll_helper));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HowToUseActivity.class.getName(), intent.getComponent().getClassName());

        HowToUseActivity help = Robolectric.buildActivity(HowToUseActivity.class, intent).setup().get();
        click(help.findViewById(R.id.tv_ok));
        assertTrue(help.isFinishing());
    }

    @Test
    public void meSharesDialsOpensPagesAndLogsOut() throws Exception {
        MainActivity main = mainAt(R.id.tab_me);
        TextView phone = main.findViewById(R.id.tv_phone_number);
        click(main.findViewById(R.id.rv_head));
        // Logged out, the head opens the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        login("13800000314");
        EventBus.getDefault().postSticky(new InvoiceEntity());
        assertEquals("13800000314", phone.getText().toString());

        click(main.findViewById(R.id.item_1));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share sheet comes from OnekeyShare, whose show joins text and url with a space
        // inside a chooser, so the inner intent's text holds the link.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://"));

        click(main.findViewById(R.id.item_2));
        // Dialing needs the confirm dialog's positive button. The intent uses ACTION_DIAL, which
        // opens the dialer without placing the call.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());

        click(main.findViewById(R.id.item_4));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));

        click(main.findViewById(R.id.item_5));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(DatabaseManager.getCurrentUser().getUserId());
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactCancelAndLogoutWhenLoggedOutDoNothing() {
        MainActivity main = mainAt(R.id.tab_me);
        click(main.findViewById(R.id.item_2));
        Dialog contact = ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; nothing is started, which the final check
        // confirms.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(contact.isShowing());
        // Logged out, logout shows no dialog: the latest dialog is still the contact one.
        click(main.findViewById(R.id.item_5));
        assertSame(contact, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scannerStartsForTheIntegratorAndBackCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan menu item starts ScannerActivity for a result, so the intent is read from the
        // for-result queue; camera permission is granted first.
        shadowOf(main).clickMenuItem(R.id.action_scan);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), intent.getComponent().getClassName());

        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        assertEquals("请将设备二维码对准取景框", ((TextView) scanner.findViewById(R.id.zxing_status_view)).getText().toString());
        click(scanner.findViewById(R.id.iv_backup));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        User user = new User();
        user.setUserId("7");
        user.setToken("expired");
        // Loading devices with this stored token ends in the login screen, the path a session
        // expiry takes.
        store(user);

        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // peek leaves the intent queued, so nextStarted can still take it after the wait.
        await(() -> shadowOf(devices).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(devices));
    }
}
