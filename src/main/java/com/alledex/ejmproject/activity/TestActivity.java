/*
 * A menu screen of buttons, where each click handler opens one other activity, either with an
 * Intent or with BaseActivity's startActivity(Class). Two entries check runtime permissions
 * through EasyPermissions first: QR scanning needs CAMERA and the map needs both location
 * permissions. If the user grants a permission at the prompt, @AfterPermissionGranted runs the
 * requesting method again, which now finds the permission and opens the screen. System permission
 * results reach EasyPermissions through onRequestPermissionsResult. onCreate also creates an
 * IWXAPI client and keeps it in api.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing PermissionCallbacks lets EasyPermissions report grants and denials back to this
 * activity.
 */
public class TestActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.btn_qrcode)
    Button btnQrcode;
    @BindView(R.id.btn_barber)
    Button btnBarber;
    @BindView(R.id.btn_add_project)
    Button btnAddProject;
    @BindView(R.id.btn_banner)
    Button btnBanner;
    @BindView(R.id.btn_prepaid_cards)
    Button btnPrepaidCards;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_comments)
    Button btnComments;
    @BindView(R.id.btn_shop_introduction)
    Button btnShopIntroduction;
    @BindView(R.id.btn_sumprice_list)
    Button btnSumpriceList;
    @BindView(R.id.btn_main)
    Button btnMain;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * onPermissionsGranted is empty and onPermissionsDenied has no case for this code. After a
     * location grant EasyPermissions re-runs requestLocationPermission, which opens the map, and a
     * denial shows no message.
     */
    public static final int LOCATION_PERMISSION = 256;//请求定位的权限问题
    @BindView(R.id.bt_map)
    Button btMap;
    @BindView(R.id.btn_sumturnover)
    Button btnSumturnover;
    @BindView(R.id.btn_canonbrand)
    Button btnCanonbrand;
    @BindView(R.id.btn_myshop)
    Button btnMyshop;
    @BindView(R.id.btn_schedule)
    Button btnSchedule;
    @BindView(R.id.weixin)
    Button weixin;

    //微信接口
    private IWXAPI api;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_test);
        ButterKnife.bind(this);

        //微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }


    /**
     * Handler ids are written as numbers, not R.id constants. Each must equal the id of a view in
     * activity_test, because ButterKnife's binding requires the view to be present.
     */
    @OnClick(2131755724)
    public void toBannerActivity() {
        Intent intent = new Intent(this, BannerActivity.class);
        startActivity(intent);
    }

    @OnClick(2131755725)
    public void toRefreshActivity() {
        Intent intent = new Intent(this, RefreshActivity.class);
        startActivity(intent);
    }

    /**
     * 扫描二维码页面
     */
    @OnClick(2131755726)
    public void toQrcodeActivity() {
        // QrcodeActivity opens only after the camera check in requestCodeQRCodePermissions passes.
        requestCodeQRCodePermissions();
    }

    /**
     * 理发师详情页面
     */
    @OnClick(2131755727)
    public void onViewClicked() {
        Intent intent = new Intent(this, BarberDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * 调价申请审核
     */
    @OnClick(2131755728)
    public void toPriceApproval() {
        Intent intent = new Intent(this, PriceApprovalActivity.class);
        startActivity(intent);
    }

    /**
     * TAB DEMO
     */
    @OnClick(2131755729)
    public void toTabDemo() {
        Intent intent = new Intent(this, TabDemoActivity.class);
        startActivity(intent);
    }


    /**
     * 支付宝支付页面
     */
    @OnClick(2131755730)
    public void toPayDemo() {
        Intent intent = new Intent(this, AlipayDemoActivity.class);
        startActivity(intent);
    }

    /**
     * 营业额(收支结余)页面
     */
    @OnClick(2131755731)
    public void tosumturnover() {
        Intent intent = new Intent(this, SumTurnoverActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到注册商家页面
     */
    @OnClick(2131755735)
    public void toShopRegister() {
        // From here on, handlers build Intents or call startActivity(Class) inline; the ids are
        // not in button order, so a handler is matched to its button only by id.
        startActivity(new Intent(this, ShopRegister1Activity.class));
    }

    /**
     * 排班申请
     */
    @OnClick(2131755732)
    public void schedule() {
        Intent intent = new Intent(this, SchedulActivity.class);
        startActivity(intent);
    }

    /**
     * 佳能品牌
     */
    @OnClick(2131755733)
    public void canonbrand() {
        Intent intent = new Intent(this, CanonBrandActivity.class);
        startActivity(intent);

    }

    /**
     * 我的店铺
     */
    @OnClick(2131755734)
    public void myshop() {
        Intent intent = new Intent(this, MyShopActivity.class);
        startActivity(intent);

    }

    /**
     * 跳转到添加品牌页面
     */
    @OnClick(2131755736)
    public void toAddBrand() {
        startActivity(new Intent(this, AddBrandActivity.class));
    }

    /**
     * 跳转到DatePickerActivity页面
     */
    @OnClick(2131755737)
    public void toDatePicker() {
        startActivity(new Intent(this, DatePickerActivity.class));
    }

    /**
     * 跳转到PersonalInterviewActivity页面
     */
    @OnClick(2131755738)
    public void toPersonalInterview() {
        startActivity(new Intent(this, PersonalInterviewActivity.class));
    }

    /**
     * 跳转到搜索页面
     */
    @OnClick(2131755739)
    public void toSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * 跳转到发型库页面
     */
    @OnClick(2131755740)
    public void toHairstyle() {
        startActivity(new Intent(this, HairstyleActivity.class));
    }

    /**
     * 跳转到WebViewActivity页面
     */
    @OnClick(2131755743)
    public void toWebView() {
        startActivity(new Intent(this, WebViewActivity.class));
    }


    /**
     * 跳转到NewFashionWeekActivity页面
     */
    @OnClick(2131755744)
    public void toNewFashionWeek() {
        startActivity(new Intent(this, NewFashionWeekActivity.class));
    }

    /**
     * 跳转到ShopDetailActivity页面
     */
    @OnClick(2131755745)
    public void toShopDetail() {
        startActivity(new Intent(this, ShopDetailActivity.class));
    }

    /**
     * 跳转到ShopIntroductionActivity页面
     */
    @OnClick(2131755741)
    public void introduction() {
        // Uses BaseActivity's startActivity(Class) overload instead of building an Intent as the
        // handlers above do.
        startActivity(ShopIntroductionActivity.class);
    }

    /**
     * 跳转到SumPriceList页面
     */
    @OnClick(2131755742)
    public void sumprice() {
        startActivity(SumPriceListActivity.class);
    }

    /**
     * 跳转到添加AddProject页面
     */
    @OnClick(2131755237)
    public void addproject() {
        startActivity(AddProjectActivity.class);
    }


    /**
     * 跳转到CustomerCommentActivity页面
     */
    @OnClick(2131755746)
    public void toCustomerComment() {
        startActivity(CustomerCommentActivity.class);
    }

    /**
     * 跳转到PrepaidCardsActivity页面
     */
    @OnClick(2131755748)
    public void prepaidcards() {
        startActivity(PrepaidCardsActivity.class);
    }

    /**
     * 跳转到AppointmentActivity页面
     */
    @OnClick(2131755747)
    public void toAppointment() {
        startActivity(AppointmentActivity.class);
    }

    /**
     * 跳转到CommentActivity页面
     */
    @OnClick(2131755749)
    public void comments() {
        startActivity(CommentActivity.class);
    }

    /**
     * 跳转到订单页面
     */
    @OnClick(2131755750)
    public void order() {
        startActivity(OrderActivity.class);
    }

    /**
     * 跳转到首页
     */
    @OnClick(2131755753)
    public void main() {
        startActivity(MainActivity.class);
    }

    /**
     * 跳转到打赏详情页面
     */
    @OnClick(2131755751)
    public void rewardDetail() {
        startActivity(RewardDetailActivity.class);
    }

    /**
     * 跳转到下拉回弹页面
     */
    @OnClick(2131755752)
    public void dropdown() {
        startActivity(DropDownTestActivity.class);
    }

    /**
     * 跳转到地图页面
     */
    @OnClick(2131755754)
    public void onmap() {
        // The map opens only through requestLocationPermission, never directly.
        requestLocationPermission();
    }

    @OnClick(2131755755)
    public void weixinClicked() {
    }

    /**
     * 申请定位权限
     */
    @AfterPermissionGranted(LOCATION_PERMISSION)
    private void requestLocationPermission() {
        // hasPermissions needs both permissions, so a user who granted only coarse location is
        // still prompted.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {//判断是否获得了定位权限
            startActivity(FoundMapActivity.class);
        } else {//没有定位权限，进行申请获取定位权限
            // Shows the rationale string, then asks the system; the answer comes back through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, getString(R.string.need_lbs_permission_hint),
                    LOCATION_PERMISSION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, EasyPermissions would never call the callbacks or re-run the
        // @AfterPermissionGranted methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将权限申请结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    //权限被拒绝时，弹出的提示
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // perms lists what was denied, but the message depends only on requestCode.
        switch (requestCode) {
            case REQUEST_CODE_QRCODE_PERMISSIONS:
                Toast.makeText(this, "相机未授权", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 申请扫描二维码所需的照相机权限的方法,
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {android.Manifest.permission.CAMERA};
        // With CAMERA already held, QrcodeActivity opens at once. Otherwise the prompt is shown,
        // and on a grant EasyPermissions calls this method again, which then takes the else
        // branch.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //如果没有获得权限
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            Intent intent = new Intent(this, QrcodeActivity.class);
            startActivity(intent);
        }
    }
}
