/*
 * Resets a forgotten password by phone in two steps that share one next button. First the user
 * asks for an SMS code, and getCode checks the phone format and starts the button countdown once
 * sending succeeds. Then next sends phone and code to checkCode. On success that call saves both
 * values, sets step to 1 and swaps the first panel for the password panel. From then on next runs
 * updatePassword. It checks that both password fields are filled and equal, then sends the saved
 * phone and code with the new password and closes on success.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.CheckCode;
import com.alledex.ejmproject.bean.common.ForgetPassword;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.TimeButton;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TimeButton btnCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step_1)
    LinearLayout llStep1;
    @BindView(R.id.ll_step_2)
    LinearLayout llStep2;

    /**
     * 0 until the code is verified. It is set to 1 only in checkCode's success callback and never
     * goes back to 0.
     */
    private int step = 0;
    /**
     * Both this and verifyCode are the values sent in the last verification attempt, and
     * updatePassword uses them instead of re-reading the fields.
     */
    private String phoneNumber;
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.forget_password));
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.btn_next)
    public void clickNext() {
        // Any step other than 0 runs the password update.
        if(step == 0){
            checkCode();
        } else {
            updatePassword();
        }
    }

    @OnClick(R.id.btn_code)
    public void getCode() {
        String phone = etPhone.getText().toString();
        // The empty check comes before the format check, so a blank field gets the specific prompt
        // to enter a phone number.
        if(StringUtils.isEmpty(phone)){
            showToast(R.string.please_input_phone_number);
        } else if(StringUtils.isPhoneNumberInvalid(phone)){
            showToast("请输入正确的手机号");
        } else {
            // The same value 4 is also passed to CheckCode in checkCode, so the request and the
            // verification use matching arguments.
            HttpUtil.getInstance().toSubscribe(
                    Api.getApiService().getCode(phone, 4),
                    new ProgressSubscriber<String>(this,false) {
                        @Override
                        protected void _onNext(String data) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button usable right away.
                            btnCode.startCountdown();
                            showToast(getString(R.string.send_success));
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    },lifecycleSubject);
        }
    }

    private void checkCode() {
        String phone = etPhone.getText().toString();
        // Only emptiness is checked here, not the phone format that getCode enforces.
        if(StringUtils.isEmpty(phone)){
            showToast(getString(R.string.please_input_phone_number));
        } else {
            String code = etCode.getText().toString();
            if(StringUtils.isEmpty(code)){
                showToast(getString(R.string.please_input_code));
            } else {
                // Saved before the server answers. If verification fails, step stays 0, so these
                // values are never used for an update and the next attempt overwrites them.
                phoneNumber = phone;
                verifyCode = code;
                HttpUtil.getInstance().toSubscribe(Api.getApiService().checkCode(new CheckCode(phone, code, 4)),
                        new ProgressSubscriber<String>(this,false) {
                            @Override
                            protected void _onNext(String data) {
                                btnNext.setText(getString(R.string.confirm));
                                // The step change, the panel swap and the button relabel to
                                // confirm all happen together, so the visible panel always matches
                                // what next will do.
                                step = 1;
                                llStep1.setVisibility(View.GONE);
                                llStep2.setVisibility(View.VISIBLE);
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
            }
        }
    }

    private void updatePassword() {
        String password = etPassword.getText().toString();
        if(StringUtils.isEmpty(password)){
            showToast(R.string.please_input_password);
        } else {
            String confirm = etConfirm.getText().toString();
            if(StringUtils.isEmpty(confirm)){
                showToast(R.string.please_input_password_again);
            } else if(StringUtils.notEquals(password, confirm)){
                showToast(R.string.password_not_match);
            } else {
                // Sends the phone and code saved at verification time together with the new
                // password.
                HttpUtil.getInstance().toSubscribe(Api.getApiService().updateForgetPassword(new ForgetPassword(phoneNumber, verifyCode, password)),
                        new ProgressSubscriber<String>(this,false) {
                            @Override
                            protected void _onNext(String data) {
                                showToast(getString(R.string.update_success));
                                // The screen closes only on success, and a failure leaves the user
                                // on the password step to try again.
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
