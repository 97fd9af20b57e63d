/*
 * Registers a new account from phone number, SMS code, password, confirmation and an optional
 * recommendation code. onCreate reads the launch extras first, and that sets mode. Mode 1 sends a
 * plain register request. Mode 2, used when either an Alipay or open id was passed in, sends a
 * social register request that carries those ids. getCode validates the phone and requests an SMS
 * code, and the countdown button starts only on success. HX creates an account through the
 * EMClient SDK on a worker thread and reports back on the UI thread.
 */
package com.alledex.ejmproject.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.SocialRegister;
import com.alledex.ejmproject.bean.login.RegisterRequest;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.TimeButton;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirm;
    @BindView(R.id.btn_code)
    TimeButton btnCode;
    @BindView(R.id.cb_user_rule)
    CheckBox cbUserRule;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    private String phone;
    private String password;
    /**
     * 1 means plain registration and 2 means social registration. getIntentParams switches it to
     * 2.
     */
    private int mode = 1;
    private String alipayId;
    private String openId;
    private int errorCode;

    /**
     * Either id may be null. Starting with both null leaves the activity in mode 1.
     */
    public static void actionStart(Context context, String id, String openId) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("alipayId", id);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        alipayId = intent.getStringExtra("alipayId");
        openId = intent.getStringExtra("openId");
        // One non-null id is enough for social mode, and the other goes to SocialRegister as null.
        if (alipayId != null || openId != null) {
            mode = 2;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register);
        ButterKnife.bind(this);
        // Must run before any click so that register sees the right mode.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.register));
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.btn_code)
    public void getCode() {
        phone = etPhone.getText().toString();
        // An empty phone and a malformed phone get different messages. The request goes out only
        // when both checks pass.
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone_number);
        } else if (StringUtils.isPhoneNumberInvalid(phone)) {
            showToast("请输入正确的手机号");
        } else {
            HttpUtil.getInstance().toSubscribe(Api.getApiService().getCode(phone, 1), new ProgressSubscriber<String>(this, false) {

                @Override
                protected void _onNext(String data) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable.
                    btnCode.startCountdown();
                    showToast(getString(R.string.send_success));
                }

                @Override
                protected void _onError(Integer code, String message) {
                    showToast(message);
                }
            }, lifecycleSubject);
        }
    }

    @OnClick(R.id.btn_register)
    public void register() {
        phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_phone_number));
        } else {
            String code = etCode.getText().toString();
            if (StringUtils.isEmpty(code)) {
                showToast(getString(R.string.please_input_code));
            } else {
                password = etPassword.getText().toString();
                if (StringUtils.isEmpty(password)) {
                    showToast(getString(R.string.please_input_password));
                } else {
                    String confirm = etConfirm.getText().toString();
                    if (StringUtils.isEmpty(confirm)) {
                        showToast(getString(R.string.please_confirm_password));
                    } else if (!password.equals(confirm)) {
                        showToast(getString(R.string.password_not_match));
                    } else if (!cbUserRule.isChecked()) {
                        showToast(getString(R.string.read_and_accept_user_rule));
                    } else {
                        String recommend = etRecommend.getText().toString();
                        // Plain mode. RegisterRequest takes password, phone, code and recommend in
                        // that order.
                        if (mode == 1) {
                            HttpUtil.getInstance().toSubscribe(Api.getApiService().register(
                                    new RegisterRequest(password, phone, code, recommend))
                                    , new ProgressSubscriber<String>(this, false) {
                                        @Override
                                        protected void _onNext(String data) {
                                            showToast(getString(R.string.register_success));
                                            // Success closes this screen and returns to whatever
                                            // launched it.
                                            finish();
                                        }

                                        @Override
                                        protected void _onError(Integer code, String message) {
                                            showToast(message);
                                        }
                                    }, lifecycleSubject);
                        } else if (mode == 2) {
                            // Social mode sends both launch ids with the form values so the server
                            // can attach them to the new account.
                            HttpUtil.getInstance().toSubscribe(Api.getApiService().socialRegister(
                                    new SocialRegister(alipayId, openId, phone, code, password, recommend)), new ProgressSubscriber<String>(this, false) {
                                @Override
                                protected void _onNext(String data) {
                                    showToast(getString(R.string.register_success));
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
            }
        }
    }

    @OnClick(R.id.tv_user_rule)
    public void userRule() {
        WebViewActivity.actionStart(this, WebViewActivity.TYPE_USER_RULE);
    }

    /**
     * EMChat 注册
     */
    private void HX(final String username, final String pwd) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
            return;
        }
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.Is_the_registered));
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, pwd);
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Dismisses the dialog only while the activity is still live.
                            if (!RegisterActivity.this.isFinishing())
                                pd.dismiss();
                            // 提示
                            showToast(getString(R.string.register_success));
                            // Success closes the screen just like the server registration paths.
                            finish();
                        }
                    });
                } catch (final HyphenateException e) {
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        public void run() {

                            if (!RegisterActivity.this.isFinishing())
                                pd.dismiss();
                            // 捕获异常，注册失败
                            int errorCode = e.getErrorCode();
                            if (errorCode == 2) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 203) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 202) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 205) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 4) {
                                Toast.makeText(RegisterActivity.this, getResources().getString(R.string.register_exceed_service_limit), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();

    }
}
