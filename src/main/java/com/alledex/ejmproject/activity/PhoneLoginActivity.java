/*
 * Phone verification screen that sets up a white toolbar and starts the code button's countdown
 * each time that button is tapped.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.view.TimeButton;

public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.btn_code)
    TimeButton btnCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_phone_login);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setTitleText("手机验证");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.btn_code)
    public void getCode(){
        // The tap only starts the TimeButton's countdown; this method sends no request.
        btnCode.startCountdown();
    }
}
