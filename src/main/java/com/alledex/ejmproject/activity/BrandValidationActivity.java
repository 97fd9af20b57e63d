/*
 * Screen for verifying a phone number before adding a brand. The user first requests a
 * verification code, then submits phone, code and password. getCode and checkCode both go through
 * HttpUtil.toSubscribe with a ProgressSubscriber and the activity's lifecycleSubject. A successful
 * check opens AddBrandActivity and closes this screen.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.CheckCodePassword;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.TimeButton;

public class BrandValidationActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_code)
    TimeButton btnCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in that layout; swapping the two calls would leave the required views unfound.
        setContent(R.layout.activity_brandvalidation);
        ButterKnife.bind(this);
        initView();



    }

    private void initView() {
        setTitleText("验证手机号");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));

        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }


    /**
     * Both buttons share this one handler, which picks the action by the clicked view's id.
     */
    @OnClick({R.id.btn_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_confirm:
                checkCode();
                break;
        }
    }

    /**
     * The phone is checked twice, for emptiness and then for format, and the first failing check
     * shows its toast and stops. No request is sent unless both pass.
     */
    private void getCode() {
        final String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        if (StringUtils.isPhoneNumberInvalid(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getCode(phone, 2), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the code button usable for another try.
                btnCode.startCountdown();


            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);

            }
        }, lifecycleSubject);
    }

    /**
     * Checks run in the order phone, code, password, and the first empty field stops the method.
     * Unlike getCode, the phone format is not checked here.
     */
    private void checkCode() {
        final String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        final String code = etCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.please_input_code);
            return;
        }
        final String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
            return;
        }
        HttpUtil.getInstance().toSubscribe(Api.getApiService().checkCodeWithPassword(new CheckCodePassword(phone, code, password,2)), new ProgressSubscriber<String>(this,false) {
            @Override
            protected void _onNext(String data) {
                // finish() follows the navigation so that pressing back from AddBrandActivity does
                // not return to this verification screen.
                startActivity(AddBrandActivity.class);
                finish();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }


}
