/*
 * Signs a user in by phone and password, WeChat or Alipay, and each route ends at the backend
 * returning a LoginData. That result is stored in the loginData field, and the Hyphenate chat
 * client is then logged in with the common user id. On chat error code 204 the chat account is
 * created once, then login is retried. loginSuccess saves token and profile to shared preferences,
 * sets roles, permissions and the JPush alias, broadcasts a LOGIN intent and finishes. One
 * progressDialog is shared by all routes, and whichever step ends a route dismisses it.
 */
package com.alledex.ejmproject.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.AuthResult;
import com.alledex.ejmproject.bean.common.C00WechatInfo;
import com.alledex.ejmproject.bean.common.SocialLogin;
import com.alledex.ejmproject.bean.login.LoginData;
import com.alledex.ejmproject.bean.login.LoginRequest;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayAuthTask;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.hx.adapter.utils.PreferenceManager;
import com.alledex.ejmproject.service.UpdateService;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.SizeUtil;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.WechatAuthReceiver;
import com.alledex.ejmproject.view.PasswordEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Most network results come back through ProgressSubscriber callbacks; the chat SDK callbacks and
 * the registration thread hop to the UI thread before they touch views or fields.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Created anew for each login attempt and made non-cancelable, so every ending path
     * (loginSuccess or an error branch) must dismiss it or the screen stays blocked.
     */
    private ProgressDialog progressDialog;
    /**
     * Re-read from the input fields on each login click.
     */
    private String phone, password;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;

    private LocalBroadcastManager localBroadcastManager;
    private IWXAPI api;
    /**
     * Set from the server response before loginHx is called; the chat callbacks and loginSuccess
     * read this field rather than a parameter, so the order matters.
     */
    private LoginData loginData;
    private int openType;

    /**
     * registerHx sets this to 1 after both success and failure; once it is 1, a later 204 from
     * loginHx goes to loginSuccess instead of registering again, which stops a register-login
     * loop.
     */
    private int registerStatus = 0;//0未开始注册，1注册完成

    /**
     * Starts the screen with no extras; all state comes from user input or auth callbacks.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_login);
        // Binding must come before initView, which uses the bound etPhoneNumber.
        ButterKnife.bind(this);
        // Must be assigned before the WeChat button can send a request.
        api = MyApplication.getWxApi();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registers the handler for the WeChat auth code that comes back after wechatLogin, so the
        // code reaches this activity.
        initEventListener();
        initView();
    }

    private void initView() {
        hideTitle();
        setToolbar(getResources().getColor(R.color.white));
        Drawable drawableLeft = getDrawable(R.mipmap.ic_account);
        if (drawableLeft != null) {
            // setCompoundDrawables draws a drawable only with explicit bounds, so both icons get
            // sizes here: 15x15 dp for the account icon and 15x6 dp for the dropdown arrow.
            drawableLeft.setBounds(0, 0, SizeUtil.dip2px(15), SizeUtil.dip2px(15));
        }
        Drawable drawableRight = getDrawable(R.mipmap.ic_dropdown);
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, SizeUtil.dip2px(15), SizeUtil.dip2px(6));
        }
        etPhoneNumber.setCompoundDrawables(drawableLeft, null, drawableRight, null);

    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.lly_wechat)
    public void clickWechat() {
        wechatLogin();
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // Only sends the request; the auth code comes back later through the listener in
        // initEventListener, not here.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private void initEventListener() {
        setOnWechatAuthListener(new WechatAuthReceiver.OnWechatAuthListener() {
            @Override
            public void onWechatAuth(String code) {
                // The dialog opens before the open-id request and stays open through socialLogin,
                // which dismisses it on its own failure or leads to loginSuccess.
                progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setMessage("登录中...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                // Trades the one-time WeChat auth code for a C00WechatInfo holding the user's
                // openid.
                HttpUtil.getInstance().toSubscribe(Api.getApiService().getWechatOpenId(code), new ProgressSubscriber<C00WechatInfo>(LoginActivity.this, false) {
                    @Override
                    protected void _onNext(C00WechatInfo data) {
                        String openId = data.getOpenid();
                        // WeChat route: the Alipay id is null and only openId is sent.
                        socialLogin(null, openId);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // A failed exchange ends the flow here, so the dialog is closed.
                        showToast(message);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, lifecycleSubject);
            }
        });
    }

    @OnClick(R.id.lly_alipay)
    public void clickAlipay() {
        // Fetches the Alipay auth info string from the backend, then runs AlipayAuthTask on a new
        // thread with the handler; handleMessage reads what == 2 messages as the Alipay auth
        // result.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayAuthInfo(), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String authInfo) {
                new Thread(new AlipayAuthTask(LoginActivity.this, handler, authInfo)).start();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    @OnClick(R.id.tv_forget_pass)
    public void clickForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.tv_regist)
    public void clickRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Empty phone, then empty password, each shows a toast and returns before any dialog or
        // request.
        phone = etPhoneNumber.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_phone_number));
            return;
        }
        password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast(getString(R.string.please_input_password));
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The password goes into LoginRequest exactly as typed.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().login(new LoginRequest(phone, password)), new ProgressSubscriber<LoginData>(this, false) {
            @Override
            protected void _onNext(LoginData loginData) {
                // Must be set before loginHx, whose callbacks read the field.
                LoginActivity.this.loginData = loginData;
                // The common user id serves as both chat user name and chat password in loginHx.
                loginHx(loginData.getAppLoginBean().getcCommonUserId());
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, lifecycleSubject);
    }

    /**
     * Every caller reaches this through runOnUiThread, so it can touch preferences, toasts and the
     * dialog directly.
     */
    private void loginSuccess(LoginData loginData) {
        EMClient.getInstance().updateCurrentUserNick(loginData.getAppLoginBean().getcNickName());
        String token = loginData.getToken();
        // Token and profile are stored under fixed keys: appToken, phone, imUserId, nickname,
        // avatar.
        SharedPreConfig.getInstance().setValueByKey(this, "appToken", token);
        SharedPreConfig.getInstance().setValueByKey(this, "phone", loginData.getAppLoginBean().getcPhone());
        SharedPreConfig.getInstance().setValueByKey(this, "imUserId", loginData.getAppLoginBean().getcCommonUserId());
        SharedPreConfig.getInstance().setValueByKey(this, "nickname", loginData.getAppLoginBean().getcNickName());
        SharedPreConfig.getInstance().setValueByKey(this, "avatar", loginData.getAppLoginBean().getcPhotoPath());
        // Roles and permissions from the login response are handed to SecurityUtil.
        SecurityUtil.setRoles(loginData.getAppLoginRole());
        SecurityUtil.setPermissions(loginData.getPermissions());
        //登录极光推送 通过设置别名
        JPushInterface.setAlias(this, Integer.valueOf(loginData.getAppLoginBean().getcCommonUserId()),
                loginData.getAppLoginBean().getcCommonUserId());

        //设置环信用户id
        PreferenceManager.getInstance().setCurrentUserName(loginData.getAppLoginBean().getcCommonUserId());
        // Nickname and avatar are kept for the chat UI; the avatar is the image host base with the
        // relative photo path appended.
        PreferenceManager.getInstance().setCurrentUserNick(loginData.getAppLoginBean().getcNickName());
        PreferenceManager.getInstance().setCurrentUserAvatar("http://www.img-host.example/EJMProject/" + loginData.getAppLoginBean().getcPhotoPath());

        showToast(getString(R.string.login_success));
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // the LOGIN action.
        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.LOGIN"));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Closing here returns the user to the screen that opened the login.
        finish();
    }

    private void dialog() {
        DialogFactory.CreateCustomDialog(this, "新版本", "发现新版本：0.1", "立即升级", "稍候再说", false, new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {
                String apkurl = "https://api.update-host.example/upload/App.apk";
                String appName = apkurl.substring(apkurl.lastIndexOf("/") + 1, apkurl.length());
                Intent updateIntent = new Intent(LoginActivity.this, UpdateService.class);
                updateIntent.putExtra("Key_App_Name", appName);
                updateIntent.putExtra("Key_Down_Url", apkurl);
                startService(updateIntent);
            }
        }).show();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread and
     * can show the dialog and toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    // msg.obj is cast unchecked to Map<String, String> and wrapped in AuthResult.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //授权成功
                        progressDialog = new ProgressDialog(LoginActivity.this);
                        progressDialog.setMessage("登录中...");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // Alipay route: the Alipay user id is sent and openId is null.
                        socialLogin(authResult.getUserId(), null);
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(LoginActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 社交账号登录
     *
     * @param alipayId 支付宝uid
     * @param openId   微信openId
     */

    private void socialLogin(String alipayId, String openId) {
        // One of the two ids is null, depending on whether the WeChat or Alipay route called it.
        SocialLogin socialLogin = new SocialLogin(alipayId, openId);
        HttpUtil.getInstance()
                .toSubscribe(Api.getApiService().socialLogin(socialLogin), new ProgressSubscriber<LoginData>(this, false) {
                    @Override
                    protected void _onNext(LoginData loginData) {
                        LoginActivity.this.loginData = loginData;
                        loginHx(loginData.getAppLoginBean().getcCommonUserId());
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // A -1 error opens RegisterActivity with both ids, one of them null; any
                        // other error just shows the message. Either way the dialog is closed.
                        if (code == -1) {
                            RegisterActivity.actionStart(LoginActivity.this, alipayId, openId);
                        } else {
                            showToast(message);
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, lifecycleSubject);
    }

    /**
     * 注册环信
     *
     * @param userId 用户ID
     */
    private void registerHx(final String userId) {
        // An empty userId does nothing at all.
        if (!TextUtils.isEmpty(userId)) {
            // The account is created on a worker thread; both result branches go back to the UI
            // thread before changing registerStatus or calling loginHx.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // call method in SDK
                        EMClient.getInstance().createAccount(userId, userId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Set before loginHx so a second 204 finishes with loginSuccess
                                // instead of registering again.
                                registerStatus = 1;
                                loginHx(userId);
                            }
                        });
                    } catch (final HyphenateException e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                registerStatus = 1;
                                int errorCode = e.getErrorCode();
                                // Each known error code maps to its own string resource toast;
                                // only 203 (User_already_exists) continues to loginHx.
                                if (errorCode == 2) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == 203) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                                    loginHx(userId);
                                } else if (errorCode == 202) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == 205) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                                } else if (errorCode == 4) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_exceed_service_limit), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                                }
                                // The dialog stays open only for 203, because login goes on.
                                if (errorCode != 203 && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 登录环信
     *
     * @param userId 用户ID
     */
    private void loginHx(final String userId) {
        // If the SDK already has a session, login is skipped and loginSuccess runs right away.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().login(userId, userId, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // Runs on the SDK callback thread: groups and conversations are loaded,
                    // DemoHelper is set up and the push nickname updated before the switch to the
                    // UI thread.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    DemoHelper.getInstance().init(getApplicationContext());
                    boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                            loginData.getAppLoginBean().getcNickName());
                    // A failed nickname update is only logged and does not stop the login.
                    if (!updatenick) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginSuccess(loginData);
                        }
                    });
                }

                @Override
                public void onError(final int code, String message) {
                    //环信用户不存在, code = 204
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // On 204 the chat account is created unless registration already ran;
                            // after that, login completes anyway through loginSuccess.
                            if (code == 204) {
                                if (registerStatus == 0){
                                    registerHx(userId);
                                }else {
                                    loginSuccess(loginData);
                                }
                            } else {
                                // Any other chat error ends the flow with a toast and closes the
                                // dialog.
                                showToast(message);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                }


                // Progress updates are ignored.
                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginSuccess(loginData);
                }
            });
        }
    }
}
