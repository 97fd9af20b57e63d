/*
 * Lets the user view and submit the service journal of one order. The order id arrives as an
 * intent extra, and the existing journal is fetched on open to fill up to two image slots and the
 * text box. Each slot is picked after camera and storage permissions are granted, shown from the
 * local file, then uploaded at once; a successful upload stores the returned URL in imageUrl1 or
 * imageUrl2. Submit posts the text with both stored URLs. imgPosition records which slot began the
 * pick, so the result handler and the upload know where the image belongs.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.manage.ServiceLogParams;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.ucrop.PickConfig;
import com.alledex.ejmproject.ucrop.UCrop;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.FileUtil;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the permission result can trigger the denial dialog.
 */
public class ServiceLogActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.ll_image_picker1)
    public LinearLayout llImagePicker1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.ll_image_picker2)
    public LinearLayout llImagePicker2;

    @BindView(R.id.et_log)
    public EditText etLog;

    private String orderId;
    /**
     * Local file path of the image picked for slot one; used only to build its upload.
     */
    private String imagePath1;
    /**
     * Server path of slot one's image, taken from the fetched journal or the latest successful
     * upload; submit sends it, and a failed upload falls back to it.
     */
    private String imageUrl1;
    private String imagePath2;
    private String imageUrl2;
    private ProgressDialog progressDialog;

    /**
     * 0 means the first slot, 1 the second; it must be set before the picker opens, since
     * onActivityResult reads it.
     */
    private int imgPosition = 0;
    private static final int IMAGE_PERMISSIONS = 1;

    /**
     * The extra key "orderId" must match the one read in getIntentParams.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, ServiceLogActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // If the extra is absent, orderId stays null and is still passed to the fetch and submit
        // requests.
        orderId = intent.getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_service_log);
        ButterKnife.bind(this);
        // Read before initView, because initView fetches the journal by orderId.
        getIntentParams();

        initView();
    }

    private void initView() {
        setTitleText("服务日志");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // Built once and reused for every upload; both upload callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("图片上传...");
        // Non-cancelable, so the user cannot leave the dialog while an upload is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        getServiceLog();
    }

    private void getServiceLog() {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getOrderJournal(orderId),
                new ProgressSubscriber<ServiceLogParams>(this, false) {
                    @Override
                    protected void _onNext(ServiceLogParams data) {
                        // A null journal leaves the blank form with both pickers showing.
                        if (data != null) {
                            imageUrl1 = data.getcFirstJournalImage();
                            imageUrl2 = data.getcSecondJournalImage();
                            // An empty image URL leaves that slot's picker in place instead of an
                            // image.
                            if (StringUtils.isNotEmpty(imageUrl1)) {
                                iv1.setVisibility(View.VISIBLE);
                                llImagePicker1.setVisibility(View.GONE);
                                ImageLoadProxy.displayImage("http://www.image-host.example/EJMProject/" + imageUrl1, iv1);
                            }
                            if (StringUtils.isNotEmpty(imageUrl2)) {
                                iv2.setVisibility(View.VISIBLE);
                                llImagePicker2.setVisibility(View.GONE);
                                ImageLoadProxy.displayImage("http://www.image-host.example/EJMProject/" + imageUrl2, iv2);
                            }
                            if (StringUtils.isNotEmpty(data.getcJournalDetail())) {
                                etLog.setText(data.getcJournalDetail());
                                // Moves the cursor to the end of the loaded text.
                                etLog.setSelection(data.getcJournalDetail().length());
                            }
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void addServiceLog() {
        // The text is sent untrimmed; only this text must be non-empty, while both images are
        // optional.
        String serviceLog = etLog.getText().toString();
        if (StringUtils.isEmpty(serviceLog)) {
            showToast("请输入服务日志内容");
        } else {
            ServiceLogParams params = new ServiceLogParams();
            params.setcOrderId(orderId);
            params.setcJournalDetail(serviceLog);
            // The URLs are whatever the fetch or the last successful upload stored, so they may be
            // null.
            params.setcFirstJournalImage(imageUrl1);
            params.setcSecondJournalImage(imageUrl2);
            HttpUtil.getInstance().toSubscribe(Api.getManageService().addOrderJournal(params),
                    new ProgressSubscriber<String>(this, false) {
                        @Override
                        protected void _onNext(String data) {
                            showToast("已提交");
                            finish();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
        }
    }

    private void uploadImage(final int position) {
        progressDialog.show();
        // Uploads one file as a multipart body; position picks which slot's local path to send.
        MultipartBody multipartBody = FileUtil.filesToMultipartBody(
                Collections.singletonList(new File(position == 0 ?
                        imagePath1 : imagePath2)));
        HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(multipartBody),
                new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        progressDialog.dismiss();
                        // Only the first returned file is used; an empty or null response leaves
                        // the slot's stored URL unchanged.
                        if (data != null && data.size() > 0) {
                            UploadResult result = data.get(0);
                            if (position == 0) imageUrl1 = result.getFileUrl();
                            if (position == 1) imageUrl2 = result.getFileUrl();

                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        progressDialog.dismiss();
                        showToast(message);
                        // On failure the slot goes back to its last stored image, or to the picker
                        // when there is none.
                        if (position == 0) restorePreview(iv1, llImagePicker1, imageUrl1);
                        if (position == 1) restorePreview(iv2, llImagePicker2, imageUrl2);
                    }
                }, lifecycleSubject);
    }

    /**
     * Reloads the server image when the URL is non-empty; otherwise hides the image view and shows
     * the picker again.
     */
    private void restorePreview(ImageView iv, LinearLayout picker, String url) {
        if (StringUtils.isNotEmpty(url)) {
            ImageLoadProxy.displayImage("http://www.image-host.example/EJMProject/" + url, iv);
        } else {
            iv.setVisibility(View.GONE);
            picker.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_image_picker1, R.id.iv_1})
    public void pickImage1() {
        // Records the slot before the permission check, because the pick result is routed by this
        // value.
        imgPosition = 0;
        requestImagePermissions();
    }

    @OnClick({R.id.ll_image_picker2, R.id.iv_2})
    public void pickImage2() {
        imgPosition = 1;
        requestImagePermissions();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        addServiceLog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //正常返回
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            //从data中获取选择的图片地址
            ArrayList<String> imagePaths = data.getStringArrayListExtra("data");
            // Only the first path is taken, matching the single-pick mode set in
            // requestImagePermissions.
            if (imagePaths != null && imagePaths.size() > 0) {
                if (imgPosition == 0) {
                    imagePath1 = imagePaths.get(0);
                    // The picker is swapped for the image view only the first time; later picks
                    // just replace the image.
                    if (iv1.getVisibility() != View.VISIBLE) {
                        iv1.setVisibility(View.VISIBLE);
                        llImagePicker1.setVisibility(View.GONE);
                    }
                    iv1.setImageURI(Uri.parse("file://" + imagePath1));
                    // The upload starts at once; submit sends the new URL only after the upload
                    // succeeds.
                    uploadImage(0);
                }
                if (imgPosition == 1) {
                    imagePath2 = imagePaths.get(0);
                    if (iv2.getVisibility() != View.VISIBLE) {
                        iv2.setVisibility(View.VISIBLE);
                        llImagePicker2.setVisibility(View.GONE);
                    }
                    iv2.setImageURI(Uri.parse("file://" + imagePath2));
                    uploadImage(1);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            showToast("图片裁剪失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks below and re-runs the
        // @AfterPermissionGranted method when all permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a notice; no picker opens, and the slot keeps its current state.
        Dialog dialog = DialogFactory.notification(this, "未授权",
                "相机和存储权限获取失败，请到应用设置权限管理中打开权限",
                "确定", null);
        dialog.show();
    }

    @AfterPermissionGranted(IMAGE_PERMISSIONS)
    private void requestImagePermissions() {
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Both camera and storage access are required before the picker is built.
        if (EasyPermissions.hasPermissions(ServiceLogActivity.this, perms)) {
            // Sets JPEG as the compression format for the cropped output.
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // Configures a single-pick picker with camera and square cropping; its result returns
            // through onActivityResult under PickConfig.PICK_REQUEST_CODE.
            new PickConfig
                    .Builder(ServiceLogActivity.this)
                    .isneedcrop(true).actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60")).isneedcamera(true)
                    .isSqureCrop(true)
                    .setUropOptions(options)//剪切
                    .pickMode(PickConfig.MODE_SINGLE_PICK).build();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(ServiceLogActivity.this, "选择图片需要相机和存储的权限",
                    R.string.confirm, R.string.cancel, IMAGE_PERMISSIONS, perms);
        }
    }
}
