/*
 * Screen for creating a brand from a typed name and an optional picture. Tapping the picker or the
 * preview checks camera and storage permissions, then opens a single-image picker with square
 * cropping. The picked file path comes back in onActivityResult, is previewed locally and uploaded
 * at once, and the upload's returned file URL is stored in imageUrl. Submitting sends the name
 * with whatever imageUrl holds at that moment, and the screen closes only after the server accepts
 * it.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.brand.AddBrand;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.ucrop.PickConfig;
import com.alledex.ejmproject.ucrop.UCrop;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.FileUtil;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddBrandActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int IMAGE_PERMISSIONS = 0x01;
    /**
     * Local path of the latest picked image, set in onActivityResult before displayImage and
     * uploadImage read it.
     */
    private String imagePath;
    /**
     * Server file URL from the last successful upload; it stays null until an upload succeeds and
     * is not cleared by a later failed one, so submit may send null.
     */
    private String imageUrl;

    @BindView(R.id.iv_brand)
    public ImageView ivBrand;
    @BindView(R.id.ll_image_picker)
    public LinearLayout llImagePicker;
    @BindView(R.id.et_name)
    public EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_add_brand);
        // Binding must come after setContent, because the bound views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setTitleText("新建品牌");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    private void uploadImage(){
        // A one-element list, so the request always carries exactly the single picked file.
        MultipartBody body = FileUtil.filesToMultipartBody(Collections.singletonList(new File(imagePath)));
        HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(body), new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
            @Override
            protected void _onNext(List<UploadResult> data) {
                // Only the first result is used; a null or empty reply leaves imageUrl unchanged,
                // keeping any earlier upload.
                if (data != null && data.size() > 0) {
                    UploadResult result =  data.get(0);
                    imageUrl = result.getFileUrl();
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                // The preview goes back to the picture that would be sent.
                if (TextUtils.isEmpty(imageUrl)) {
                    ivBrand.setVisibility(View.GONE);
                    llImagePicker.setVisibility(View.VISIBLE);
                } else {
                    // The stored value is relative, so it is joined to a fixed base address to
                    // reload the previously uploaded image over the failed local one.
                    ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + imageUrl, ivBrand);
                }
            }
        }, lifecycleSubject);
    }

    @OnClick(R.id.btn_submit)
    public void addBrand(){
        String brandName = etName.getText().toString();
        // Only the name is required; an empty field stops the request before any network call.
        if (TextUtils.isEmpty(brandName)) {
            showToast("请输入品牌名称");
            return;
        }
        // imageUrl is read when the button is pressed, so a submit during a pending or failed
        // upload sends the brand without its picture.
        HttpUtil.getInstance().toSubscribe(Api.getBrandService().addBrand(new AddBrand(brandName, imageUrl)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("已提交");
                        // The screen closes only on success; on error the user stays to retry.
                        AddBrandActivity.this.finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @OnClick({R.id.ll_image_picker, R.id.iv_brand})
    public void pickImage(){
        // Both the empty picker and the filled preview route here, so a new image can replace an
        // existing one.
        requestImagePermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled; of the returned paths only the first is
        // used, matching single-pick mode.
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> list = data.getStringArrayListExtra("data");
            if (list != null && list.size() > 0) {
                imagePath = list.get(0);
                displayImage();
                uploadImage();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            showToast("图片裁剪失败");
        }
    }

    private void displayImage(){
        // The swap from picker to preview happens only on the first pick; later picks just replace
        // the image.
        if (ivBrand.getVisibility() != View.VISIBLE) {
            ivBrand.setVisibility(View.VISIBLE);
            llImagePicker.setVisibility(View.GONE);
        }
        // The plain path is turned into a file URI so the view can load it directly.
        ivBrand.setImageURI(Uri.parse("file://"+imagePath));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted/Denied and rerun the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The notice is shown only for this screen's image request code.
        if (requestCode == IMAGE_PERMISSIONS) {
            Dialog dialog = DialogFactory.notification(this, "未授权",
                    "相机和存储权限获取失败，请到应用设置权限管理中打开权限", "确定", null);
            dialog.show();
        }
    }

    /**
     * Runs from a click, and again automatically once both permissions are granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(IMAGE_PERMISSIONS)
    private void requestImagePermissions(){
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Camera and storage read are both required; if either is missing the rationale request is
        // made instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // Configures cropping, square crop, camera capture, JPEG output and single-pick mode
            // for the picker whose result arrives in onActivityResult.
            new PickConfig.Builder(this)
                    .isneedcrop(true)
                    .actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60"))
                    .isneedcamera(true).isSqureCrop(true)
                    .setUropOptions(options)
                    .pickMode(PickConfig.MODE_SINGLE_PICK)
                    .build();
        } else {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和存储的权限",
                    R.string.confirm, R.string.cancel, IMAGE_PERMISSIONS, perms);
        }
    }
}
