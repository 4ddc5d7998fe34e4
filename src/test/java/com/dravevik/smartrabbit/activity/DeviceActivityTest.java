/*
 * Robolectric tests of binding printing devices by scanning a QR link, and of deleting them. Each
 * test grants camera permission, logs in with its own mobile number so devices bound in one test
 * do not appear in another, and builds DeviceActivity. It then waits for the list adapter, which
 * appears only after the first load. Binding goes through the add button and a scanned URL, and
 * the outcome is read from the list count, the device row and toasts.
 */
package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DeviceActivityTest extends AppTestBase {
    DeviceActivity activity;
    RecyclerView list;

    private void launch(String mobile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login(mobile);
        activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The adapter is attached only once the device list has loaded, so reading it earlier
        // would fail.
        await(() -> list.getAdapter() != null);
    }

    @Test
    public void listsBindsByScanAndDeletes() throws Exception {
        launch("13800000024");
        assertEquals(0, list.getAdapter().getItemCount());

        click(activity.findViewById(R.id.tv_add_device));
        // The device number comes from the deviceNo query parameter, and T0001 is a device the
        // server knows.
        scan(activity, "https://print.example/d?deviceNo=T0001");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("T0001", ((TextView) layout(list).getChildAt(0).findViewById(R.id.tv_device_no)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        await(() -> list.getAdapter().getItemCount() == 0);
        // Logging in again gives an API client that confirms on the server that the binding is
        // gone.
        assertEquals(0, login("13800000024").getDeviceList().execute().body().getRetValue().records.size());
    }

    @Test
    public void refusesCodesWithoutDeviceNoUnknownDevicesAndTwiceBound() throws Exception {
        launch("13800001024");
        click(activity.findViewById(R.id.tv_add_device));
        // A link without deviceNo is refused before any request is made.
        scan(activity, "https://print.example/d?terminalNo=T0001");
        assertEquals("不支持的二维码类型", toastText());

        click(activity.findViewById(R.id.tv_add_device));
        scan(activity, "https://print.example/d?deviceNo=X9");
        // The server's refusal names the unknown number, so only the start of the toast is
        // matched.
        await(() -> toastText().startsWith("未知的终端 X9"));

        // Binding the same device twice is refused the second time, and the list keeps one row.
        for (int i = 0; i < 2; i++) {
            click(activity.findViewById(R.id.tv_add_device));
            scan(activity, "https://print.example/d?deviceNo=T0002");
        }
        await(() -> toastText().startsWith("设备已绑定") && list.getAdapter().getItemCount() == 1);
    }
}
