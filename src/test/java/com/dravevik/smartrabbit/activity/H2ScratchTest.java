package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.entity.AddressEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class H2ScratchTest extends AppTestBase {
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        android.view.View v = t.getView();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v != null) { TextView tv = v.findViewById(android.R.id.message); if (tv != null) return tv.getText().toString(); }
        return "?" + v;
    }

    @Test
    public void printFlow() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DeviceActivityTest.login("13800000077");
        com.dravevik.smartrabbit.http.model.User u = com.dravevik.smartrabbit.db.DatabaseManager.getCurrentUser();
        System.out.println("USER " + u.getUserId() + " " + u.getToken());
        com.dravevik.smartrabbit.http.model.SysConfig c = new com.dravevik.smartrabbit.http.model.SysConfig();
        c.setiType(1);
        c.setsValue(u.getUserId());
        com.dravevik.smartrabbit.db.DatabaseManager.getDatabase().saveConfig(c);
        com.dravevik.smartrabbit.app.SmartRabbitApplication.getInstance().initNetwork();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File f = File.createTempFile("doc", ".png");
        FileOutputStream o = new FileOutputStream(f); o.write(new byte[]{1,2,3,4,5}); o.close();
        final PrintingActivity a = Robolectric.buildActivity(PrintingActivity.class,
                new Intent().putExtra("filePath", f.getPath())).setup().get();
        await(() -> !a.resourceId.isEmpty() || a.isFinishing());
        System.out.println("UPTOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("SUMMARY " + a.mTvPrintSummary.getText());
        a.mEtCount.setText("2");
        System.out.println("SUMMARY2 " + a.mTvPrintSummary.getText());
        a.mBtnPrint.performClick();
        DeviceActivityTest.scan(a, "https://x.example/p?terminalNo=T0001");
        await(() -> "0.50".equals(a.unitPrice));
        System.out.println("BTN " + a.mBtnPrint.getText() + " SUMMARY3 " + a.mTvPrintSummary.getText());
        a.mBtnPrint.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        System.out.println("PAY " + ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText());
        pay.findViewById(R.id.dialog_confirm_pay).performClick();
        await(() -> a.orderNo != null);
        EventBus.getDefault().post(new AddressEntity());
        await(() -> toast().contains("NOTPAY"));
        System.out.println("TOAST " + toast());
        server.markPaid(a.orderNo);
        EventBus.getDefault().post(new AddressEntity());
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        System.out.println("JOBS " + server.printJobs());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }
}
