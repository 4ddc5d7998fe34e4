/*
 * Lists the user's devices and lets them bind a new one by scanning a QR code. initViews requests
 * the list, and DeviceListCallback receives the reply. The add button checks the camera permission
 * and either asks for it or starts the scanner. The scanned text is read as a URI whose deviceNo
 * query parameter goes to bindDevice. deleteDevice takes a list position, looks up the device
 * number in deviceInfos and passes the position on to DeleteDeviceCallback. Every request is added
 * to pendingRequests.
 */
package com.dravevik.smartrabbit.activity;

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

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.DeviceAdapter;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.DeviceResult;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class DeviceActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    DeviceAdapter adapter;
    Context context;
    /**
     * Must be filled before deleteDevice runs, because deleteDevice indexes it by list position.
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
        if (!PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
            requestCameraPermission();
        } else {
            startScanner();
        }
    }

    /**
     * 获取设备列表
     */
    final void loadDevices() {
        Call<BaseDataResult<DeviceResult>> call = apiService.getDeviceList();
        pendingRequests.add(call);
        call.enqueue(new DeviceListCallback(this));
    }

    /**
     * 删除设备
     */
    public final void deleteDevice(int position) {
        // position must be a valid index into deviceInfos. The same position goes to the callback
        // along with this activity.
        String deviceNo = deviceInfos.get(position).getDeviceNo();
        HashMap<String, String> params = new HashMap<>(1);
        params.put("deviceNo", deviceNo);
        Call<BaseDataResult> call = this.apiService.deleteDevice(params);
        pendingRequests.add(call);
        call.enqueue(new DeleteDeviceCallback(this, position));
    }

    /**
     * 绑定设备
     */
    private void bindDevice(String deviceNo) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("deviceNo", deviceNo);
        Call<BaseDataResult> call = this.apiService.bindDevice(params);
        pendingRequests.add(call);
        call.enqueue(new BindDeviceCallback(this));
    }

    /**
     * 获取相机权限
     */
    private void requestCameraPermission() {
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionGrantedCallback(this))
                .rationale(new PermissionRationaleCallback(this))
                .theme(new PermissionDeniedCallback(this))
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result means the request code was not the scanner's, so the event goes to the
        // base class. A result with null contents means the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String content = result.getContents();
            if (content == null) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
            } else {
                // A payload such as something?deviceNo=X yields X. A missing or empty parameter
                // gets a toast instead of a bind request.
                Uri uri = Uri.parse(content);
                String deviceNo = uri.getQueryParameter("deviceNo");
                if (!TextUtils.isEmpty(deviceNo)) {
                    bindDevice(deviceNo);
                } else {
                    ToastUtils.showShort("不支持的二维码类型");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
