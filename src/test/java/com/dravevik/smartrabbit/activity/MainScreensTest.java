/*
 * Robolectric tests for MainActivity's three tabs, its scan menu item, the Home entry cards and
 * the runtime permission requests in front of them. launch grants the given permissions before
 * building the activity, so each test decides which prompts will appear. answerPermissionRequest
 * plays the system's part for the request activity PermissionUtils starts. After each test, the
 * scanned device number is cleared and StorageManager is set up again from the plain application,
 * which undoes the two-volume context one test installs.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.constants.StoragePaths;
import com.dravevik.smartrabbit.fragment.MeFragment;
import com.dravevik.smartrabbit.util.StorageManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and scan, Home's entries and the permissions before them. */
public class MainScreensTest extends AppTestBase {
    /**
     * The storage pair that Home asks for before its file and album entries.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Kept so a test can recreate the activity and check what survives.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void resetDevice() throws Exception {
        // deviceNo is static on the application class and would otherwise carry over into the next
        // test.
        SmartRabbitApplication.deviceNo = null;
        StorageManager.init(RuntimeEnvironment.getApplication());
    }

    private void launch(String... granted) {
        // Grants come before the build, so the activity sees them from its first checks on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Returns null when the click started nothing, for example when it showed a toast or a chooser
     * dialog.
     */
    private Intent clickHome(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Answers the request activity PermissionUtils started, as the system would after the user's choice. */
    private void answerPermissionRequest(Intent request, String[] expected, boolean grant) {
        // Only create runs. By then the request activity has asked for the permissions, which are
        // read back and compared with the expected ones.
        UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, request).create().get();
        String[] asked = shadowOf(trans).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(expected, asked);
        shadowOf(trans).getNextStartedActivity(); // the system's permission dialog
        // Granting in the shadow before sending results keeps later permission checks consistent
        // with the result array.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The request code is read back, so the result matches the request that was made.
        trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode, asked, results);
        // Lets the work the result callback posted run before the test continues.
        idle();
    }

    @Test
    public void tabsShowTheirPagesAndScanKeepsDeviceNo() throws Exception {
        launch(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.tab_discover));
        assertEquals("发现", main.getSupportActionBar().getTitle());
        // Switching tabs hides the first page instead of removing it.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        click(main.findViewById(R.id.tab_me));
        assertEquals("我的", main.getSupportActionBar().getTitle());
        // After a recreate, all three pages are restored, only the Me page is visible and its tab
        // stays selected.
        main = controller.recreate().get();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) assertEquals(page instanceof MeFragment, !page.isHidden());
        assertTrue(main.findViewById(R.id.tab_me).isSelected());
        click(main.findViewById(R.id.tab_home));
        // The home tab shows an empty action bar title.
        assertEquals("", main.getSupportActionBar().getTitle());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        shadowOf(main).clickMenuItem(R.id.action_scan);
        // The device number is taken from the code's deviceNo parameter.
        scan(main, "https://print.example/d?deviceNo=T0001");
        assertEquals("T0001", SmartRabbitApplication.deviceNo);

        shadowOf(main).clickMenuItem(R.id.action_scan);
        // A code with any other parameter is refused, and the device number scanned earlier stays.
        scan(main, "https://print.example/d?terminal=T0002");
        assertEquals("不支持的二维码类型", toastText());
        assertEquals("T0001", SmartRabbitApplication.deviceNo);
    }

    @Test
    public void cameraDeniedForGoodShowsSettingsDialog() {
        launch();
        shadowOf(main).clickMenuItem(R.id.action_scan);
        // The camera request is denied. The app then shows a dialog that sends the user to the
        // settings page.
        answerPermissionRequest(shadowOf(main).getNextStartedActivity(), new String[]{Manifest.permission.CAMERA}, false);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("权限已拒绝，请在设置页面开启！否则无法正常使用SmartRabbit!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("设置", ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void homeOpensExplorerAlbumsAndInvoices() {
        launch(STORAGE);
        Intent files = clickHome(R.id.cv_file_system);
        assertEquals(FileExplorerActivity.class.getName(), files.getComponent().getClassName());
        // With one volume, the file entry opens the explorer straight at the external root.
        assertEquals(StoragePaths.externalRoot, files.getStringExtra("filePath"));

        assertEquals(AlbumListActivity.class.getName(), clickHome(R.id.cv_image_system).getComponent().getClassName());
        assertEquals(ChoiceInvoiceActivity.class.getName(), clickHome(R.id.cv_invoice_print).getComponent().getClassName());
    }

    @Test
    public void appFoldersOpenOnlyWhenPresent() {
        launch(STORAGE);
        // Makes sure the DingTalk folder is missing, so its entry only shows a toast and starts
        // nothing.
        new File(StoragePaths.dingTalkDir).delete();
        assertNull(clickHome(R.id.ll_left_bottom));
        assertEquals("还未安装该应用，或未保存任何文件！", toastText());

        int[] ids = {R.id.ll_left, R.id.ll_right, R.id.ll_left_bottom, R.id.ll_right_bottom};
        String[] dirs = {StoragePaths.wechatDownloadDir, StoragePaths.tencentDir, StoragePaths.dingTalkDir, StoragePaths.kdweiboDataDir};
        // ids and dirs are paired by index. Each folder is created first, then its entry must open
        // the explorer at that folder.
        for (int i = 0; i < ids.length; i++) {
            new File(dirs[i]).mkdirs();
            Intent intent = clickHome(ids[i]);
            assertEquals(FileExplorerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(dirs[i], intent.getStringExtra("filePath"));
        }
    }

    @Test
    public void twoVolumesOfferAChooserInternalFirst() throws Exception {
        File sd = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sd");
        File sdFiles = new File(sd, "Android/data/app/files");
        sdFiles.mkdirs();
        // A context that reports a second volume. Its files directory sits four levels below the
        // sd folder.
        StorageManager.init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{getExternalFilesDir(type), sdFiles};
            }
        });
        launch(STORAGE);
        // With two volumes, the file entry shows a chooser instead of starting anything.
        assertNull(clickHome(R.id.cv_file_system));
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("SD卡", chooser.getListView().getAdapter().getItem(1));
        shadowOf(chooser).clickOnItem(1);
        // Picking item 1 passes the root of the second volume, not the app-files directory the
        // context reported.
        assertEquals(sd.getCanonicalPath(), shadowOf(main).getNextStartedActivity().getStringExtra("filePath"));
        clickHome(R.id.cv_file_system);
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Item 0 is internal storage and opens at the external storage directory.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), shadowOf(main).getNextStartedActivity().getStringExtra("filePath"));
    }

    @Test
    public void storageAskedFirstThenTheScreenOpens() {
        launch();
        // With no storage permission, the album entry first starts the request. The album screen
        // opens only after the grant.
        answerPermissionRequest(clickHome(R.id.cv_image_system), STORAGE, true);
        Intent albums = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumListActivity.class.getName(), albums.getComponent().getClassName());
    }
}
