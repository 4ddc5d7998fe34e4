package com.dravevik.smartrabbit.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.i;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.DeviceAdapter;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.DeviceResult;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's devices and binds a new one by scanning a QR code that carries a deviceNo query
 * parameter.
 */
public class DeviceActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    DeviceAdapter adapter;
    Context context;
    /**
     * deleteDevice indexes into this list, so it must already hold the devices when a delete is
     * requested.
     */
    List<DeviceResult.DeviceInfo> deviceInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        context = this;
        initData();
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        loadDevices();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("常用设备");
    }

    @OnClick(R.id.tv_add_device)
    public void onViewClicked() {
        if (!PermissionUtils.a(new String[]{Manifest.permission_group.CAMERA})) {
            requestCameraPermission();
        } else {
            startScan();
        }
    }

    /**
     * 获取设备列表
     */
    final void loadDevices() {
        c.b_2<BaseDataResult<DeviceResult>> call = apiService.getDeviceList();
        calls.add(call);
        call.a(new DeviceListCallback(this));
    }

    /**
     * 删除设备
     */
    final void deleteDevice(int position) {
        // position must be a valid index into deviceInfos. The same position is passed on to the
        // callback.
        String deviceNo = deviceInfos.get(position).getDeviceNo();
        HashMap<String, String> params = new HashMap<>(1);
        params.put("deviceNo", deviceNo);
        c.b_2<BaseDataResult> call = this.apiService.deleteDevice(params);
        calls.add(call);
        call.a(new DeleteDeviceCallback(this, position));
    }

    /**
     * 绑定设备
     */
    private void bindDevice(String deviceNo) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("deviceNo", deviceNo);
        c.b_2<BaseDataResult> call = this.apiService.bindDevice(params);
        calls.add(call);
        call.a(new BindDeviceCallback(this));
    }

    /**
     * 获取相机权限
     */
    private void requestCameraPermission() {
        PermissionUtils.b(Manifest.permission_group.CAMERA)
                .a(new DevicePermissionGrantedCallback(this))
                .a(new DevicePermissionRationaleCallback(this))
                .a(new DevicePermissionDeniedCallback(this))
                .c();
    }

    /**
     * 开始扫描
     */
    final void startScan() {
        com.google.zxing.d.a.a_2 integrator = new com.google.zxing.d.a.a_2(this);
        integrator.a(ScannerActivity.class);
        integrator.a("请将设备二维码对准取景框");
        integrator.a(true);
        integrator.a(0);
        integrator.b(true);
        integrator.a(new String[]{"QR_CODE"});
        integrator.c();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that did not come from the scanner go to the base class.
        com.google.zxing.d.a.b_2 result = com.google.zxing.d.a.a_2.a(requestCode, resultCode, data);
        if (result != null) {
            String content = result.a();
            // Null content means the scan gave no text, and it is reported as cancelled.
            if (content == null) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
            } else {
                // The content is parsed as a URI, and only a non-empty deviceNo query value is
                // bound. A code ending in ?deviceNo=123 binds device 123, while one without that
                // parameter is rejected.
                Uri uri = Uri.parse(content);
                String deviceNo = uri.getQueryParameter("deviceNo");
                if (!TextUtils.isEmpty(deviceNo)) {
                    bindDevice(deviceNo);
                } else {
                    i.a("不支持的二维码类型");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
