/*
 * Collects a merchant's shop registration details on one screen and posts them to the management
 * service as a new shop. Province and city spinners are filled from RegionParse. Photo picks, the
 * location picker, the end-date picker and the WeChat and Alipay authorizations each finish
 * asynchronously and leave their results in fields: uploaded file URLs, open id, user id,
 * coordinates and end date. submit() reads those fields with the text inputs, stops at the first
 * missing value with a toast, builds AddShopParams and hands it to addShop. imageFlag is shared
 * between the photo click handlers and onActivityResult so an upload lands in the right field.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.AuthResult;
import com.alledex.ejmproject.bean.common.C00WechatInfo;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.manage.AddShopParams;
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
import com.alledex.ejmproject.utils.RegionBean;
import com.alledex.ejmproject.utils.RegionParse;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.WechatAuthReceiver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopRegister2Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int ID_PHOTO = 0;
    private static final int LICENSE_PHOTO = 1;
    private static final int PICK_LOCATION = 3;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_operator_name)
    EditText etOperatorName;
    @BindView(R.id.et_operator_id)
    EditText etOperatorId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_registration_number)
    EditText etRegistrationNumber;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.sp_province)
    Spinner spProvince;
    @BindView(R.id.sp_city)
    Spinner spCity;
    @BindView(R.id.rg_license)
    RadioGroup rgLicense;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.v_licence)
    View vLicense;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_id_photo)
    TextView tvIdPhoto;
    @BindView(R.id.tv_license_photo)
    TextView tvLicensePhoto;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.et_wechat_real_name)
    EditText etWechatRealName;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.et_alipay_real_name)
    EditText etAlipayRealName;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_recommend_code)
    EditText etRecommendCode;
    @BindView(R.id.rl_license_photo)
    RelativeLayout rlLicensePhoto;
    /**
     * Read from the launching intent and copied unchanged into the request; it stays null if the
     * extra was not supplied.
     */
    private String brandId;
    private List<RegionBean.ProvinceInfo> provinceList;
    private List<RegionBean.CityInfo> cityList;
    private ArrayAdapter<RegionBean.ProvinceInfo> provinceAdapter;
    private ArrayAdapter<RegionBean.CityInfo> cityAdapter;
    /**
     * Set by each photo click before picking so onActivityResult knows which URL field to fill;
     * its initial 0 equals ID_PHOTO.
     */
    private int imageFlag = 0;
    /**
     * Both photo URLs are set only after an upload returns a non-empty result list, and submit
     * treats an empty value as not uploaded.
     */
    private String idPhotoUrl;
    private String licensePhotoUrl;
    /**
     * Filled by the WeChat auth listener; alipayUserId is filled by the handler on a successful
     * Alipay result.
     */
    private String wechatOpenId;
    private String alipayUserId;
    /**
     * Set only by the spinner listeners and never checked in submit, so they are null until a
     * selection has been reported.
     */
    private String province;
    private String city;
    private Dialog dialog;
    /**
     * Required only when the "select date" option is checked; holds the DateUtil-formatted text of
     * the picked date.
     */
    private String endDate;
    /**
     * Both zero is read by submit as "no location picked"; a picked location fills both from the
     * result extras.
     */
    private double lat = 0, lng = 0;

    /**
     * The "brandId" extra key must match the one read in getIntentParams.
     */
    public static void actionStart(Context context, String brandId) {
        // Uses the "brandId" extra key.
        Intent intent = new Intent(context, ShopRegister2Activity.class);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        brandId = getIntent().getStringExtra("brandId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_register2);
        // Binding must come before initView, which configures the bound spinners and radio groups.
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("商户注册");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        // provinceList and cityList are the same list objects the adapters display, so later edits
        // only need notifyDataSetChanged rather than a new adapter.
        provinceList = new ArrayList<>();
        RegionParse parse = new RegionParse(this);
        provinceList.addAll(parse.provinceInfos);
        cityList = new ArrayList<>();
        // ArrayAdapter shows each item's toString() in the item_simple_spinner row.
        provinceAdapter = new ArrayAdapter<RegionBean.ProvinceInfo>(this,
                R.layout.item_simple_spinner, provinceList);
        cityAdapter = new ArrayAdapter<RegionBean.CityInfo>(this,
                R.layout.item_simple_spinner, cityList);
        spProvince.setAdapter(provinceAdapter);
        spCity.setAdapter(cityAdapter);
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The city list is refilled in place because cityAdapter holds this exact list.
                // Example: if the city spinner sits at position 2 and the new province has 5
                // cities, city becomes the new list's third entry; with only 1 city, position 2 is
                // out of range and city is left as it was.
                province = provinceList.get(position).getRegion();
                cityList.clear();
                cityList.addAll(provinceList.get(position).getRegionEntitys());
                cityAdapter.notifyDataSetChanged();
                int cityPosition = spCity.getSelectedItemPosition();
                if (cityPosition >= 0 && cityPosition < cityList.size()) {
                    city = cityList.get(cityPosition).getRegion();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // city is set when this spinner reports a selection, and by the province listener above,
        // as the spinner reports nothing when its position stays. A province with no cities leaves
        // the previous value in place.
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                city = cityList.get(position).getRegion();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // check() runs before the listener is attached, so no callback fires for the default
        // upload option and the licence section keeps its layout visibility.
        rgLicense.check(R.id.rb_licence_upload);
        rgLicense.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId)
                {
                    // Upload shows the photo row and its divider view; the handle option hides
                    // both, and submit then skips the licence photo check.
                    case R.id.rb_licence_upload:
                        llLicense.setVisibility(View.VISIBLE);
                        vLicense.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_licence_handle:
                        llLicense.setVisibility(View.GONE);
                        vLicense.setVisibility(View.GONE);
                        break;

                }
            }
        });
        // The listener is attached after check(), so the default long-term state has to hide the
        // date row by hand here.
        rgDate.check(R.id.rb_date_long);
        llDate.setVisibility(View.GONE);
        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_date_long:
                        llDate.setVisibility(View.GONE);
                        break;
                    case R.id.rb_date_select:
                        llDate.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The receiver hands over a WeChat auth code, which the server exchanges for an open id;
        // lifecycleSubject ties the request to this activity's lifecycle.
        setOnWechatAuthListener(new WechatAuthReceiver.OnWechatAuthListener() {
            @Override
            public void onWechatAuth(String code) {
                HttpUtil.getInstance().toSubscribe(Api.getApiService().getWechatOpenId(code),
                        new ProgressSubscriber<C00WechatInfo>(ShopRegister2Activity.this, false) {
                            @Override
                            protected void _onNext(C00WechatInfo data) {
                                wechatOpenId = data.getOpenid();
                                // The label changes only on success; on error only a toast is
                                // shown and wechatOpenId keeps its previous value.
                                tvWechatAccount.setText("已授权");
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
            }
        });
    }

    @OnClick(R.id.rl_id_photo)
    public void clickIdPhoto() {
        // The flag must be set before the pick starts, because onActivityResult reads it later to
        // choose the target field.
        imageFlag = ID_PHOTO;
        pickIdPhoto();
    }

    @OnClick(R.id.rl_license_photo)
    public void clickLicensePhoto() {
        imageFlag = LICENSE_PHOTO;
        pickLicensePhoto();
    }

    @OnClick(R.id.rl_date)
    public void selectDate() {
        // Only a moment after the current time is accepted. An earlier date leaves endDate and the
        // label unchanged and shows a toast.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.after(new Date())) {
                    endDate = DateUtil.defaultDateFormat(date);
                    tvEndDate.setText(endDate);
                } else {
                    showToast("不能选择更早的日期");
                }
            }
        }).setSubmitColor(ContextCompat.getColor(this, R.color.golden))
                .setCancelColor(ContextCompat.getColor(this, R.color.font_dark))
                .build();
        pvTime.show();
    }

    @OnClick(R.id.rl_pick_location)
    public void pickLocation() {
        // The picker's answer comes back in onActivityResult under PICK_LOCATION as "lat", "lng"
        // and "address" extras.
        Intent intent = new Intent(this, PickLocationActivity.class);
        startActivityForResult(intent, PICK_LOCATION);
    }

    /**
     * Checks run in a fixed order, and each failure shows a toast and returns, so the user sees
     * one missing field at a time. Text fields are checked only for emptiness, not format.
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        // 店铺名称
        String shopName = etShopName.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            showToast("请输入店铺名称");
            return;
        }
        // 地址
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入地址");
            return;
        }
        // 身份证照片
        if (TextUtils.isEmpty(idPhotoUrl)) {
            showToast("请上传身份证照片");
            return;
        }
        // 法人姓名
        String operatorName = etOperatorName.getText().toString();
        if (TextUtils.isEmpty(operatorName)) {
            showToast("请输入法人姓名");
            return;
        }
        // 法人身份证号码
        String operatorId = etOperatorId.getText().toString();
        if (TextUtils.isEmpty(operatorId)) {
            showToast("请输入身份证号码");
            return;
        }
        // 法人手机号
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入法人手机号");
            return;
        }
        // 营业执照照片
        if (rgLicense.getCheckedRadioButtonId() == R.id.rb_licence_upload && TextUtils.isEmpty(licensePhotoUrl)) {
            showToast("请上传营业执照照片");
            return;
        }
        // 注册号码
        String registrationNumber = etRegistrationNumber.getText().toString();
        if (TextUtils.isEmpty(registrationNumber)) {
            showToast("请输入注册号");
            return;
        }
        // 执照名称
        String licenseName = etLicenseName.getText().toString();
        if (TextUtils.isEmpty(licenseName)) {
            showToast("请输入执照名称");
            return;
        }
        // 经营期限
        if (rgDate.getCheckedRadioButtonId() == R.id.rb_date_select && TextUtils.isEmpty(endDate)) {
            showToast("请选择经营期限截止日期");
            return;
        }
        // 微信账号
        if (TextUtils.isEmpty(wechatOpenId)) {
            showToast("请授权微信账号");
            return;
        }
        // 微信账号真实姓名
        String wechatRealName = etWechatRealName.getText().toString();
        if (TextUtils.isEmpty(wechatRealName)) {
            showToast("请输入微信账号真实姓名");
            return;
        }
        // 支付宝账号
        if (TextUtils.isEmpty(alipayUserId)) {
            showToast("请授权支付宝账号");
            return;
        }
        // 支付宝账号真实姓名
        String alipayRealName = etAlipayRealName.getText().toString();
        if (TextUtils.isEmpty(alipayRealName)) {
            showToast("请输入支付宝账号真实姓名");
            return;
        }
        // 店铺经纬度
        if (lat == 0 && lng == 0) {
            showToast("请选择店铺坐标");
            return;
        }
        // 推荐人
        String recommendCode = etRecommendCode.getText().toString();


        AddShopParams params = new AddShopParams();
        params.setcBrandId(brandId);
        params.setcPhone(phone);
        params.setcShopProvince(province);
        params.setcShopCity(city);
        params.setcShopName(shopName);
        params.setcShopAddress(address);
        params.setcOperatorIdImage(idPhotoUrl);
        params.setcOperatorName(operatorName);
        params.setcOperatorId(operatorId);
        // Licence status 1 carries the uploaded image URL; status 2 sends no image, even if one
        // was uploaded earlier.
        if (rgLicense.getCheckedRadioButtonId() == R.id.rb_licence_upload) {
            params.setcBusinessLicenseStatus(1);
            params.setcBusinessLicenseImage(licensePhotoUrl);
        }
        else
            params.setcBusinessLicenseStatus(2);
        params.setcRegistrationNumber(registrationNumber);
        params.setcBusinessLicenseName(licenseName);
        // Validity type 1 means long-term with no end date; type 2 also sends endDate, which
        // submit has already checked.
        if (rgDate.getCheckedRadioButtonId() == R.id.rb_date_long)
            params.setcValidityType(1);
        else {
            params.setcValidityType(2);
            params.setcValidityDateEnd(endDate);
        }
        params.setcWechatAccount(wechatOpenId);
        params.setcWechatRealName(wechatRealName);
        params.setcAlipayAccount(alipayUserId);
        params.setcAlipayRealName(alipayRealName);
        params.setcRecommendCode(recommendCode);
        // Longitude and latitude come straight from the location picker result.
        params.setcShopLongitude(lng);
        params.setcShopLatitude(lat);
        addShop(params);
    }

    private void addShop(AddShopParams params) {
        // On success the screen stays open until the user taps the dialog button, whose callback
        // calls finish(). On error only a toast shows, and the form is kept for a retry.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().addShop(params), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                String title = "提示";
                String content = "恭喜您成功开通我连网店铺！但你的店铺是待认证状态，工作人员在48小时内审核你的店铺认证资料，你可以去（我的-系统通知）查看审核进度。假如发现店铺资料虚假信息，将停用你的店铺功能，直到你提供准确的资料为止。";
                String buttonText = "确定";
                // The dialog is kept in a field; the denial dialog in onPermissionsDenied uses its
                // own local variable instead.
                dialog = DialogFactory.notification(ShopRegister2Activity.this, title, content, buttonText, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        finish();
                    }
                });
                dialog.show();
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
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the @AfterPermissionGranted method whose code matches.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The null callback means tapping the button only dismisses the notice.
        Dialog dialog = DialogFactory.notification(this, "未授权", "相机和存储权限获取失败，请到应用设置权限管理中打开权限",
                "确定", null);
        dialog.show();
    }

    /**
     * Runs on click, and again through EasyPermissions once both permissions are granted for
     * request code ID_PHOTO.
     */
    @AfterPermissionGranted(ID_PHOTO)
    private void pickIdPhoto() {
        // Camera and external storage read are both needed; if either is missing the whole pair is
        // requested.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Cropped output is compressed as JPEG before the picker returns its path.
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            new PickConfig.Builder(this)
                    .actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60"))
                    .isneedcamera(true)
                    .setUropOptions(options)
                    .pickMode(PickConfig.MODE_SINGLE_PICK)
                    .build();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "选择图片需要相机和存储的权限",
                    R.string.confirm, R.string.cancel, ID_PHOTO, perms);
        }
    }

    /**
     * Same flow as pickIdPhoto, but keyed to LICENSE_PHOTO for both the permission request and the
     * retry.
     */
    @AfterPermissionGranted(LICENSE_PHOTO)
    private void pickLicensePhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            new PickConfig.Builder(this)
                    .actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60"))
                    .isneedcamera(true)
                    .setUropOptions(options)
                    .pickMode(PickConfig.MODE_SINGLE_PICK)
                    .build();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "选择图片需要相机和存储的权限",
                    R.string.confirm, R.string.cancel, LICENSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its paths in the "data" extra, and only the first path is used since
        // the pick mode is single.
        if (resultCode == Activity.RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> pathList = data.getStringArrayListExtra("data");
            // A missing or empty list leaves both photo URLs untouched.
            if (pathList == null || pathList.size() <= 0) return;
            String imagePath = pathList.get(0);
            if (imageFlag == ID_PHOTO) {
                // The single file is wrapped in a multipart body and sent to the generic upload
                // endpoint, which returns a list of results.
                MultipartBody multipartBody = FileUtil.filesToMultipartBody(Collections.singletonList(new File(imagePath)));
                HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(multipartBody), new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        // An empty result list leaves idPhotoUrl unset, so submit will still ask
                        // for the ID photo.
                        if (data == null || data.size() <= 0) return;
                        UploadResult result = data.get(0);
                        idPhotoUrl = result.getFileUrl();
                        tvIdPhoto.setText("已上传");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
            } else if (imageFlag == LICENSE_PHOTO) {
                MultipartBody multipartBody = FileUtil.filesToMultipartBody(Collections.singletonList(new File(imagePath)));
                HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(multipartBody), new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        // Only the first result's file URL is kept for the licence photo.
                        if (data == null || data.size() <= 0) return;
                        UploadResult result = data.get(0);
                        licensePhotoUrl = result.getFileUrl();
                        tvLicensePhoto.setText("已上传");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            showToast("图片裁剪失败");
        }
        // This is a separate if rather than an else branch, so a location result is handled
        // independently of the photo branches above.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_LOCATION) {
            // Missing coordinate extras default to 0, which keeps submit's "no location picked"
            // check in force.
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            etAddress.setText(data.getStringExtra("address"));
        }

    }

    @OnClick(R.id.ll_wechat)
    public void wechat() {
        // Sends a WeChat SendAuth request with the userinfo scope and a six-character random state
        // string; the code comes back through WechatAuthReceiver to the listener set in initView.
        IWXAPI api = MyApplication.getWxApi();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = StringUtils.randomString(6);
        api.sendReq(req);
    }

    @OnClick(R.id.ll_alipay)
    public void alipay() {
        // Fetches a signed auth info string from the server first; AlipayAuthTask then runs it on
        // a new thread and reports back through handler.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayAuthInfo(),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String authInfo) {
                        Thread authTask = new Thread(new AlipayAuthTask(ShopRegister2Activity.this, handler, authInfo));
                        authTask.start();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Created while the activity is being constructed, so it handles messages on the main thread,
     * where the views can be updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 2, the Alipay auth result, is handled; any other code is ignored.
            switch (msg.what) {
                // Alipay auth result
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // On success the Alipay user id is kept for submit. Otherwise a toast
                        // shows the returned auth code and alipayUserId keeps its previous value.
                        alipayUserId = authResult.getUserId();
                        tvAlipayAccount.setText("已授权");
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ShopRegister2Activity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
