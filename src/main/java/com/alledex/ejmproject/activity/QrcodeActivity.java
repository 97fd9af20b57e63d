/*
 * Scans a QR code through the camera view and reports the outcome via the QRCodeView.Delegate
 * callbacks. A decoded result is shown as a toast and the activity closes; a camera-open error
 * shows a toast and keeps the screen open. The camera starts in onStart and stops in onStop, so
 * scanning runs only while the activity is visible, and onDestroy releases the scan view.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;

public class QrcodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    QRCodeView qrcodeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleText("二维码扫描");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
        // The delegate must be set before onStart calls startSpot, or recognised results would not
        // reach onScanQRCodeSuccess.
        qrcodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        qrcodeView.startCamera();  // 打开后置摄像头开始预览，但是并未开始识别
        qrcodeView.showScanRect();
        qrcodeView.startSpot();  // 开始识别
    }

    @Override
    public void onStop() {
        qrcodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onDestroy() {
        qrcodeView.onDestroy();// 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Toast.makeText(this,result,Toast.LENGTH_SHORT).show();
        // Closes after the first successful scan, so only one result is handled each time the
        // screen is opened.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The activity stays open after a camera error, showing only the toast.
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
    }
}
