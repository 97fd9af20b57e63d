/*
 * First step of merchant registration. The user confirms the stored phone number, requests an SMS
 * code, then enters the code and a password. getCode checks the phone and asks the server to send
 * a code, starting the button countdown only on success. next checks that all three fields are
 * filled and the agreement box is ticked, then sends phone, code and password for verification. On
 * success a notification dialog appears, and its button closes this activity.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.CheckCodePassword;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.TimeButton;

public class ShopRegister1Activity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_rule)
    CheckBox cbRule;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_code)
    TimeButton btnCode;

    private Dialog dialog;

    private String brandId;

    public static void actionStart(Context context, String brandId) {
        Intent intent = new Intent(context, ShopRegister1Activity.class);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_register1);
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
        // The phone field is read-only and prefilled from saved preferences under "phone". next
        // and getCode therefore check that stored value, not typed input.
        etPhone.setEnabled(false);
        String phone = SharedPreConfig.getInstance().getValueByKey(this, "phone");
        etPhone.setText(phone);
    }

    @OnClick(R.id.tv_shop_rule)
    public void shopRule() {
        WebViewActivity.actionStart(this, WebViewActivity.TYPE_SHOP_RULE);
    }

    @OnClick(R.id.btn_next)
    public void next() {
        String phone = etPhone.getText().toString();
        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.please_input_code);
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
            return;
        }
        // The box must be ticked by hand; tapping tv_shop_rule opens the rules page but leaves the
        // box unchanged.
        if (!cbRule.isChecked()) {
            showToast("请勾选并同意协议");
            return;
        }
        checkCode(phone, code, password);
    }

    @OnClick(R.id.btn_code)
    public void getCode() {
        String phone = etPhone.getText().toString();
        // Unlike next, getCode also checks the number's format before any request is made.
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        if (StringUtils.isPhoneNumberInvalid(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The same value 3 is passed to CheckCodePassword in checkCode, so the code is requested
        // and verified with one matching value.
        HttpUtil.getInstance().toSubscribe(
                Api.getApiService().getCode(phone, 3),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("验证码已发送");
                        // The countdown starts only after the server accepts the request; a
                        // failure just shows the message toast.
                        btnCode.startCountdown();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },
                lifecycleSubject
        );
    }

    private void checkCode(String phone, String code, String password) {
        HttpUtil.getInstance().toSubscribe(
                Api.getApiService().checkCodeWithPassword(new CheckCodePassword(phone, code, password, 3)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        // The dialog's callback ignores resultcode and simply finishes this
                        // activity.
                        dialog = DialogFactory.notification(ShopRegister1Activity.this, "提示", "验证通过。", "下一步", new CommonCallBack() {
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
                },
                lifecycleSubject
        );
    }
}
