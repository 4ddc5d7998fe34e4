/*
 * Hosts an embedded barcode scanner. A CaptureManager drives decoding over the layout's
 * DecoratedBarcodeView and receives each lifecycle, state-saving and permission event this
 * activity gets. In onCreate the views must be found before the manager is built around the
 * scanner view. The manager must exist before setupAdapter starts decoding and wires up the back
 * image.
 */
package com.dravevik.smartrabbit.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dravevik.smartrabbit.R;

public class ScannerActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    private ImageView backupImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        initData();
        initViews();
        // initializeFromIntent reads the scan settings from the launching intent, and from the
        // saved state when the activity is recreated.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        setupAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        barcodeView = initBarcodeView();
    }

    @Override
    protected void setupAdapter() {
        captureManager.decode();
        backupImageView.setOnClickListener(new ScannerFinishClickListener(this));
    }

    // 加载布局并返回扫码视图
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.activity_scanner);
        // backupImageView is only assigned here, so initViews must run before setupAdapter
        // attaches its click listener.
        backupImageView = (ImageView) findViewById(R.id.iv_backup);
        return (DecoratedBarcodeView) this.findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; the activity's default handling runs only if the
        // scanner view did not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
