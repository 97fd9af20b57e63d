/*
 * Shows the signed-in user's profile settings and handles edits to them: avatar, birthday, linked
 * WeChat and Alipay accounts, and logout. Profile data comes from getUserInfoById on every
 * onResume and fills the text rows, so changes made in the nickname, sex and phone screens appear
 * on return. An avatar change runs from the permission check, through the camera or picker,
 * optional square cropping, file upload and the portrait update, and then refetches the profile.
 * WeChat and Alipay binding each pass a third-party authorization result back through a callback
 * (the listener registered in initView, or the handler) into a bind request. Every network call is
 * tied to lifecycleSubject, and every failure shows the server message as a toast.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.AppActivityManager;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.AuthResult;
import com.alledex.ejmproject.bean.common.C00WechatInfo;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.setting.BindAccountParam;
import com.alledex.ejmproject.bean.setting.Birthday;
import com.alledex.ejmproject.bean.setting.SettingData;
import com.alledex.ejmproject.bean.setting.UpdatePortrait;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayAuthTask;
import com.alledex.ejmproject.ucrop.PickConfig;
import com.alledex.ejmproject.ucrop.UCrop;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.FileUtil;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.receiver.WechatAuthReceiver;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth_day)
    TextView tvBirthDay;
    @BindView(R.id.tv_set_phone)
    TextView tvSetPhone;
    @BindView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    /**
     * Last profile fetched from the server; it stays null until the first fetch succeeds, and
     * nickname() and sex() do nothing until then.
     */
    private SettingData userData;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Path of the last image chosen in the picker, which is uploaded as is without the crop step.
     */
    private String imagePath;
    private static final int REQUEST_CODE_CAMERA =2001;
    private static final int IMAGE_PERMISSIONS = 1;
    /**
     * Target file for the camera shot; onActivityResult reads it when the camera returns, so it
     * must outlive the trip to the camera app.
     */
    private File currentfile;
    /**
     * Server-relative avatar path from the last profile fetch; the display URL is built by
     * appending it to a fixed server prefix.
     */
    private String cPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so a recreated activity can
        // still find the photo when the camera result arrives.
        if (savedInstanceState != null) {
            String currentPath = savedInstanceState.getString("currentfile");
            if (currentPath != null) {
                currentfile = new File(currentPath);
            }
        }
        setContent(R.layout.activity_setting);
        ButterKnife.bind(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending camera file is saved; all other state is rebuilt by the profile fetch in
        // onResume.
        if (currentfile != null) {
            outState.putString("currentfile", currentfile.getAbsolutePath());
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        setTitleText("设置");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy
                .Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        /**
         * 微信授权回调
         */
        setOnWechatAuthListener(new WechatAuthReceiver.OnWechatAuthListener() {
            @Override
            public void onWechatAuth(String code) {
                HttpUtil.getInstance().toSubscribe(Api.getApiService().getWechatOpenId(code),
                        new ProgressSubscriber<C00WechatInfo>(SettingActivity.this, false) {
                            @Override
                            protected void _onNext(C00WechatInfo data) {
                                bindWechatAccount(data.getOpenid());
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoById() {
        // Runs from onResume and again after a successful portrait update, so the screen always
        // shows the server's current profile rather than local edits.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserInfoById(),
                new ProgressSubscriber<SettingData>(this, false) {
                    @Override
                    protected void _onNext(SettingData settingData) {
                        userData = settingData;
                        cPhotoPath = settingData.getcPhotoPath();
                        ImageLoadProxy.displayImage("http://www.app-server.example/EJMProject/" + cPhotoPath,ivAvatar);
                        String cNickName = settingData.getcNickName();
                        String cSex = settingData.getcSex();
                        String cBirthday = settingData.getcBirthday();
                        String cPhone = settingData.getcPhone();

                        tvNickname.setText(cNickName);
                        // Sex is stored as a code: "1" shows male, "2" female, and any other
                        // value, null included, shows the undisclosed label.
                        if ("1".equals(cSex)) {
                            tvSex.setText("男");
                        } else if ("2".equals(cSex)) {
                            tvSex.setText("女");
                        } else{
                            tvSex.setText("保密");
                        }

                        tvBirthDay.setText(cBirthday);
                        tvSetPhone.setText(cPhone);


                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the shot in currentfile is sent to UCrop with a 1:1 ratio and a fresh
        // crop file as output; the crop result comes back under UCrop.REQUEST_CROP and is handled
        // by the last branch.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            Uri imageuri = Uri.fromFile(new File(currentfile.getAbsolutePath()));
            Uri destinationUris =  Uri.fromFile(new File(getCropFile().getAbsolutePath()));
            UCrop uCrop = UCrop.of(imageuri, destinationUris);
            uCrop = uCrop.withAspectRatio(1, 1);
            UCrop.Options  options = new UCrop.Options();
            options.setStatusBarColor(Color.parseColor("#00E91E63"));
            options.setToolbarColor(Color.parseColor("#00D81B60"));
            uCrop.withOptions(options);
            uCrop.start(SettingActivity.this);
        } else if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && paths.size() > 0) {
                imagePath = paths.get(0);
                ivAvatar.setImageURI(Uri.parse("file://" + imagePath));
                uploadImage(imagePath);
            }
        }else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String cropPath = resultUri.getPath();
                if (cropPath != null && new File(cropPath) != null) {
                    ivAvatar.setImageURI(Uri.parse("file://" + cropPath));
                    uploadImage(cropPath);
                } else {
                    Toast.makeText(SettingActivity.this, "截取图片失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SettingActivity.this, "截取图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    private void takePhoto() {
        // A new timestamped file is created for each shot, and the camera is told to write the
        // full image there instead of returning a thumbnail.
        currentfile = getTempFile();// 得到一个临时文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(currentfile));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void pickImage() {
        // Picker settings ask for single selection, an in-picker camera option and square cropping
        // saved as JPEG; the result arrives in onActivityResult under
        // PickConfig.PICK_REQUEST_CODE.
        UCrop.Options options1 = new UCrop.Options();
        options1.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        new PickConfig.Builder(this)
                .isneedcrop(true)
                .actionBarcolor(Color.parseColor("#00E91E63"))
                .statusBarcolor(Color.parseColor("#00D81B60"))
                .isneedcamera(true).isSqureCrop(true)
                .setUropOptions(options1)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .build();
    }

    /**
     * 头像
     */
    @OnClick(R.id.ll_00)
    public void avatar() {
        // Goes through the permission check first; the picker dialog only opens once camera and
        // storage access are held.
        requestImagePermissions();
    }

    /**
     * 昵称
     */
    @OnClick(R.id.ll_01)
    public void nickname() {
        if (userData == null) {
            return;
        }
        UpdateNicknameActivity.actionStart(this, userData.getcNickName());
    }

    /**
     * 性别
     */
    @OnClick(R.id.ll_02)
    public void sex() {
        if (userData == null) {
            return;
        }
        UpdateSexActivity.actionStart(this, userData.getcSex());
    }

    /**
     * 生日
     */
    @OnClick(R.id.ll_03)
    public void birthday() {
        // The chosen date is shown in the row right away and sent to the server in the same
        // default format; a failed update only toasts and leaves the new text in place.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBirthDay.setText(DateUtil.defaultDateFormat(date));
                updatebirday(DateUtil.defaultDateFormat(date));
            }
        }).setSubmitColor(ContextCompat.getColor(SettingActivity.this, R.color.golden))
                .setCancelColor(ContextCompat.getColor(SettingActivity.this, R.color.font_dark))
                .build();
        pvTime.show();
    }

    /**
     * 更新生日
     */
    private void updatebirday(String birthday) {
        // Success needs no action because the row text is already set; the next onResume fetch
        // replaces it with the stored value anyway.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().updateBirthday(new Birthday(birthday)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {

                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 更换手机号
     */
    @OnClick(R.id.ll_04)
    public void updatePhoneNumber() {
        startActivity(UpdatePhoneNumberActivity.class);
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.ll_login_password)
    public void updateLoginPassword() {
        startActivity(UpdateLoginPasswordActivity.class);
    }


    /**
     * 修改支付密码
     */
    @OnClick(R.id.ll_pay_password)
    public void updatePayPassword() {
        startActivity(UpdatePayPasswordActivity.class);
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.ll_feedback)
    public void feedback() {
        startActivity(FeedBackActivity.class);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.ll_about)
    public void about() {
        startActivity(AboutActivity.class);
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.bt_logout)
    public void logout() {
        // Logs out of the chat service, and the local cleanup runs whether that succeeds or fails,
        // so the user is always signed out on this device.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The LOGOUT broadcast goes out first so other local receivers can react
                        // before the activities are finished.
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.LOGOUT"));
                        // The user id is read before the preferences are cleared, because clear()
                        // removes it; the push alias tied to that id is then deleted.
                        String userId = SharedPreConfig.getInstance().getValueByKey(SettingActivity.this, "imUserId");
                        JPushInterface.deleteAlias(getApplicationContext(), Integer.parseInt(userId));
                        SharedPreConfig.getInstance().clear(SettingActivity.this);
                        // All activities are closed before MainActivity starts, so it opens as the
                        // only screen; the "loginout" extra is set on this path only.
                        AppActivityManager.finishAll();
                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                        intent.putExtra("loginout", true);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same cleanup as the success path, except MainActivity is started without
                        // the "loginout" extra.
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.LOGOUT"));
                        String userId = SharedPreConfig.getInstance().getValueByKey(SettingActivity.this, "imUserId");
                        JPushInterface.deleteAlias(getApplicationContext(), Integer.parseInt(userId));
                        SharedPreConfig.getInstance().clear(SettingActivity.this);
                        AppActivityManager.finishAll();
                        startActivity(MainActivity.class);
                    }
                });
            }
        });
    }

    /**
     * 微信授权
     */
    @OnClick(R.id.ll_wechat)
    public void wechatAccount() {
        IWXAPI api = MyApplication.getWxApi();
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope; the auth code comes back through the listener set in initView,
        // not through this method.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 支付宝授权
     */
    @OnClick(R.id.ll_alipay)
    public void alipayAccount() {
        // First fetches the signed auth string from the server, then runs the Alipay auth off the
        // main thread, because AlipayAuthTask gets its own Thread; its result reaches the handler
        // below.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayAuthInfo(), new ProgressSubscriber<String>(SettingActivity.this, false) {

            @Override
            protected void _onNext(String authInfo) {
                new Thread(new AlipayAuthTask(SettingActivity.this, handler, authInfo)).start();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }
    /**
     * Receives the auth result posted by AlipayAuthTask; only messages with what == 2 are handled,
     * and any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为9000且result_code为200则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The Alipay user id from a successful auth is the account sent to the
                        // bind call.
                        String alipayUserId = authResult.getUserId();
                        bindAlipayAccount(alipayUserId);
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(SettingActivity.this,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()),Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public File getTempFile() {
        // Names the file IMG_ plus 14 digits from year down to second, in the public DCIM folder;
        // two shots in the same second would get the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"IMG_" + str + ".jpg");
    }

    public File getCropFile() {
        // Each call gives a new millisecond-stamped path, so every crop writes to its own file.
        return new File(getTmpPhotos());
    }

    public String getTmpPhotos() {
        return new File(getCacheFile(), ".tmpcamara" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public String getCacheFile() {
        // getDir creates the private "post_temp" directory if it is missing, so crop output stays
        // inside app storage.
        return getDir("post_temp", Context.MODE_PRIVATE).getAbsolutePath();
    }

    private void uploadImage(String photourl) {
        // Wraps the single file in a one-element list for the multipart helper, which expects a
        // list.
        MultipartBody multipartBody = FileUtil.filesToMultipartBody(Collections.singletonList(new File(photourl)));
        HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(multipartBody),
                new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        // Only the first upload result's URL is used; an empty or null list ends
                        // the flow quietly, with no portrait update and no toast.
                        if (data != null && data.size() > 0) {
                            UploadResult result = data.get(0);
                            String imageUrl =  result.getFileUrl();
                            updatePortrait(imageUrl);
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }

                }, lifecycleSubject);
    }

    private void updatePortrait(String imageUrl) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().updatePortrait(new UpdatePortrait(imageUrl)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        // Refetches the profile so cPhotoPath and the avatar reflect the stored
                        // image instead of the local preview.
                        getUserInfoById();
                        showToast("头像上传成功");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including returns from the edit screens and from the camera,
        // picker and crop screens.
        getUserInfoById();
    }

    /**
     * 绑定支付宝账号
     */
    private void bindAlipayAccount(String account) {
        // The third-party user id is wrapped in BindAccountParam; the server reply body is ignored
        // and only a success toast is shown.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().bindAccountAlipay(new BindAccountParam(account)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("绑定成功");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 绑定微信账号
     */
    private void bindWechatAccount(String account) {
        // Same flow as bindAlipayAccount but against the WeChat bind endpoint, with the openid
        // from the auth exchange.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().bindAccountWechat(new BindAccountParam(account)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("绑定成功");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted/Denied and re-runs
        // the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the image permission request shows the tip dialog telling the user to enable the
        // permissions in app settings.
        if (requestCode == IMAGE_PERMISSIONS) {
            Dialog permissionTipsDialog = DialogFactory.notification(this, "未授权",
                    "相机和存储权限获取失败，请到应用设置权限管理中打开权限", "确定", null);
            permissionTipsDialog.show();
        }
    }

    /**
     * 请求选择图片
     */
    @AfterPermissionGranted(IMAGE_PERMISSIONS)
    private void requestImagePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Dialog imagePickerDialog = DialogFactory.imagePickerDialog(this, new CommonCallBack() {
                @Override
                public void setResult(String resultcode) {
                    // The dialog reports "1" for camera and "2" for gallery; any other code, such
                    // as a cancel, does nothing.
                    switch (resultcode) {
                        case "1":
                            takePhoto();
                            break;
                        case "2":
                            pickImage();
                            break;
                    }
                }
            });
            imagePickerDialog.show();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "选择图片需要相机和存储的权限",
                    R.string.confirm,
                    R.string.cancel,
                    IMAGE_PERMISSIONS,
                    perms);
        }
    }

}
