/*
 * Tops up the account balance by WeChat Pay or Alipay. submit sends the entered amount to the API
 * service's recharge call for the selected channel. For WeChat, the returned order map is copied
 * into a PayReq and sent through the WeChat SDK. For Alipay, the returned order string is run by
 * AlipayPayTask on a new thread that is given mHandler, which turns the result status into one of
 * three local broadcasts. A listener registered in onCreate receives an errCode and opens
 * PayResultActivity.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.PayResult;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayPayTask;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class RechargeActivity extends BaseActivity {

    /**
     * Created together with the activity instance; registerApp in onCreate must run before sendReq
     * is called in submit.
     */
    private final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Built on the UI thread, so handleMessage runs there and can broadcast directly. Only what 1
     * is handled, and its obj must be the Alipay result map; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The value getResult returns is discarded; only resultStatus decides which
                    // broadcast is sent.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_CANCEL"));
                    } else {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_FAIL"));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_recharge);
        ButterKnife.bind(this);
        initEventListener();
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    private void initEventListener() {
        setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                // For errCode 0 this activity finishes before PayResultActivity starts, so going
                // back from the result skips the recharge screen. For any other code the recharge
                // screen stays underneath. PayResultActivity receives the errCode in every case.
                if (errCode == 0) {
                    finish();
                }
                PayResultActivity.actionStart(RechargeActivity.this, errCode);
            }
        });
    }

    private void initView() {
        setTitleText("余额充值");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        // WeChat is preselected. The two listeners keep the radio buttons exclusive by hand:
        // checking one unchecks the other. The unchecked side then fires with isChecked false,
        // which does nothing, so the listeners do not loop.
        rbWechat.setChecked(true);
        rbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    rbAlipay.setChecked(false);
            }
        });
        rbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    rbWechat.setChecked(false);
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        String money = etMoney.getText().toString();
        // Only emptiness is checked. The amount goes to the server as the raw string, so spaces or
        // non-numeric text are not rejected here.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入充值金额");
            return;
        }
        // WeChat is tested first; with the listeners above, at most one channel is ever checked.
        if (rbWechat.isChecked()) {
            HttpUtil.getInstance()
                    .toSubscribe(Api.getApiService().wechatRecharge(money),
                            new ProgressSubscriber<Map<String, String>>(RechargeActivity.this, false) {
                                @Override
                                protected void _onNext(Map<String, String> orderInfo) {
                                    // Each PayReq field is copied from the server's map by key,
                                    // and a missing key leaves that field null.
                                    PayReq request = new PayReq();
                                    request.appId = orderInfo.get("appid");
                                    request.partnerId = orderInfo.get("partnerid");
                                    request.prepayId = orderInfo.get("prepayid");
                                    request.packageValue = orderInfo.get("package");
                                    request.nonceStr = orderInfo.get("noncestr");
                                    request.timeStamp = orderInfo.get("timestamp");
                                    request.sign = orderInfo.get("sign");
                                    api.sendReq(request);
                                }

                                @Override
                                protected void _onError(Integer code, String message) {
                                    showToast(message);
                                }
                            }, lifecycleSubject);
        } else if (rbAlipay.isChecked()) {
            HttpUtil.getInstance()
                    .toSubscribe(Api.getApiService().alipayRecharge(money),
                            new ProgressSubscriber<String>(RechargeActivity.this, false) {
                                @Override
                                protected void _onNext(String orderInfo) {
                                    // The task runs off the main thread and is given mHandler,
                                    // whose case 1 expects the Alipay result map.
                                    Runnable payRunnable = new AlipayPayTask(RechargeActivity.this, mHandler, orderInfo);
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }

                                @Override
                                protected void _onError(Integer code, String message) {
                                    showToast(message);
                                }
                            }, lifecycleSubject);
        }
    }
}
