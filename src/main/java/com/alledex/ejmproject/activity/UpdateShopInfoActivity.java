/*
 * Lets a shop owner edit one shop's address, coordinates, payout real names and WeChat and Alipay
 * accounts, all held in the shopInfo field. onCreate reads the shop id, loads the shop record and
 * fills the form. The location picker, the WeChat auth listener and the Alipay handler then patch
 * that record, and submit validates it and sends it back whole. The Alipay flow fetches auth info,
 * runs AlipayAuthTask on a new thread and gets its outcome through handler. Writes into shopInfo,
 * and submit itself, are skipped while shopInfo is null, so coordinates or authorizations gathered
 * before the load finishes are lost; only picked address text survives, in the field.
 */
package com.alledex.ejmproject.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.AuthResult;
import com.alledex.ejmproject.bean.common.C00WechatInfo;
import com.alledex.ejmproject.bean.manage.ShopInfo;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayAuthTask;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.WechatAuthReceiver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class UpdateShopInfoActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult in pickLocation and matched in
     * onActivityResult; it is the only request this screen handles.
     */
    private static final int PICK_LOCATION = 1;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.et_wechat_real_name)
    EditText etWechatRealName;
    @BindView(R.id.et_alipay_real_name)
    EditText etAlipayRealName;

    /**
     * Null when the caller omitted the extra, since getStringExtra returns null for a missing key.
     */
    private String shopId;
    /**
     * The one mutable shop record. getShopInfo sets it, the location, WeChat and Alipay callbacks
     * and updateShopInfo patch it, and updateShopSimpleInfo receives it whole.
     */
    private ShopInfo shopInfo;

    /**
     * Opens the screen for one shop. getIntentParams reads the id back under the same "shopId" key.
     */
    public static void actionStart(Context context, String shopId) {
        Intent intent = new Intent(context, UpdateShopInfoActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_update_shop_info);
        ButterKnife.bind(this);
        // Must run before initView, because initView ends by calling getShopInfo, which builds its
        // request from shopId.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("店铺修改");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        // An auth code from WeChat is exchanged with the server for an openid, which becomes the
        // shop's WeChat account. If shopInfo has not loaded yet, the openid is dropped and the
        // label keeps its text.
        setOnWechatAuthListener(new WechatAuthReceiver.OnWechatAuthListener() {
            @Override
            public void onWechatAuth(String code) {
                HttpUtil.getInstance().toSubscribe(Api.getApiService().getWechatOpenId(code), new ProgressSubscriber<C00WechatInfo>(UpdateShopInfoActivity.this, false) {
                    @Override
                    protected void _onNext(C00WechatInfo data) {
                        if (shopInfo != null) {
                            shopInfo.setcWechatAccount(data.getOpenid());
                            tvWechatAccount.setText("已授权");
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, BaseActivity.lifecycleSubject);
            }
        });

        getShopInfo();
    }

    private void getShopInfo() {
        // On success the returned record replaces shopInfo and fills the form. A null body leaves
        // shopInfo null, which keeps submit and every authorization callback from doing anything.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopSimpleInfoById(shopId), new ProgressSubscriber<ShopInfo>(this, false) {
            @Override
            protected void _onNext(ShopInfo shopInfo) {
                if (shopInfo != null) {
                    UpdateShopInfoActivity.this.shopInfo = shopInfo;

                    // The address is set only when present, and the cursor goes to its end; a
                    // 12-character address puts the selection at 12. The two real-name fields are
                    // set unconditionally.
                    if (shopInfo.getcShopAddress() != null) {
                        etAddress.setText(shopInfo.getcShopAddress());
                        etAddress.setSelection(shopInfo.getcShopAddress().length());
                    }
                    etAlipayRealName.setText(shopInfo.getcAlipayRealName());
                    etWechatRealName.setText(shopInfo.getcWechatRealName());
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void updateShopInfo() {
        // Checks run in a fixed order and stop at the first failure with one toast: address text,
        // coordinates, Alipay real name, WeChat real name, WeChat authorization, then Alipay
        // authorization.
        if (shopInfo != null) {
            if (StringUtils.isEmpty(etAddress.getText().toString())) {
                showToast("请输入地址");
            } else if (shopInfo.getcShopLatitude() == null || shopInfo.getcShopLongitude() == null || shopInfo.getcShopLatitude().equals(0.0) || shopInfo.getcShopLongitude().equals(0.0)) {
                showToast("请选择店铺坐标");
            } else if (StringUtils.isEmpty(etAlipayRealName.getText().toString())) {
                showToast("请输入支付宝账号真实姓名");
            } else if (StringUtils.isEmpty(etWechatRealName.getText().toString())) {
                showToast("请输入微信账号真实姓名");
            } else if (StringUtils.isEmpty(shopInfo.getcWechatAccount())) {
                showToast("请授权微信账号");
            } else if (StringUtils.isEmpty(shopInfo.getcAlipayAccount())) {
                showToast("请授权支付宝账号");
            } else {
                // Typed values are copied into shopInfo only after every check passes, so a
                // rejected submit leaves the record as loaded, plus any picked coordinates and
                // authorizations.
                shopInfo.setcShopAddress(etAddress.getText().toString());
                shopInfo.setcAlipayRealName(etAlipayRealName.getText().toString());
                shopInfo.setcWechatRealName(etWechatRealName.getText().toString());
                HttpUtil.getInstance().toSubscribe(Api.getManageService().updateShopSimpleInfo(shopInfo), new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("修改成功");
                        // The screen closes only after a successful update; on error it stays open
                        // with the edits kept.
                        finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        updateShopInfo();
    }

    @OnClick(R.id.iv_location)
    public void pickLocation() {
        Intent intent = new Intent(this, PickLocationActivity.class);
        startActivityForResult(intent, PICK_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. A missing lat or lng extra becomes 0, which updateShopInfo
        // rejects. The address field is overwritten even while shopInfo is null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_LOCATION:
                    if (shopInfo != null) {
                        shopInfo.setcShopLatitude(data.getDoubleExtra("lat", 0));
                        shopInfo.setcShopLongitude(data.getDoubleExtra("lng", 0));
                    }
                    etAddress.setText(data.getStringExtra("address"));
                    break;
            }
        }
    }

    @OnClick(R.id.tv_wechat_account)
    public void wechat() {
        // Starts a WeChat authorization with userinfo scope and a fresh six-character random state
        // on each tap; nothing here waits for the answer.
        IWXAPI api = MyApplication.getWxApi();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = StringUtils.randomString(6);
        api.sendReq(req);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 保存授权的支付宝用户ID
                        if (shopInfo != null) {
                            // The Alipay user id becomes the shop's Alipay account only if the
                            // record has loaded; otherwise the result is dropped without a
                            // message.
                            shopInfo.setcAlipayAccount(authResult.getUserId());
                            tvAlipayAccount.setText("已授权");
                        }
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(UpdateShopInfoActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @OnClick(R.id.tv_alipay_account)
    public void alipay() {
        // First fetches the auth info string from the server, then runs AlipayAuthTask with it on
        // a new thread, passing handler so the outcome reaches handleMessage; a failed fetch only
        // shows the server message.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayAuthInfo(), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String authInfo) {
                new Thread(new AlipayAuthTask(UpdateShopInfoActivity.this, handler, authInfo)).start();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, BaseActivity.lifecycleSubject);
    }
}
