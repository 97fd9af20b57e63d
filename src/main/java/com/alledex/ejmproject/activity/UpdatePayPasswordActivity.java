/*
 * Changes the payment password using a phone verification code. At start it styles the title bar
 * and, when a number is stored under "phone", fills and locks the phone field. The code button
 * requests a code for the entered phone and starts the countdown on success. The confirm button
 * checks each field in order and sends phone, code and new password only when the two passwords
 * match. A successful update closes the screen, and both requests are tied to lifecycleSubject.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.UpdatePaymentPwd;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.TimeButton;

public class UpdatePayPasswordActivity extends BaseActivity {

  @BindView(R.id.et_pay_phone) EditText etPayPhone;
  @BindView(R.id.et_pay_scode) EditText etPayScode;
  @BindView(R.id.et_pay_newword) EditText etPayNewword;
  @BindView(R.id.et_pay_confirm) EditText etPayConfirm;
  @BindView(R.id.bt_pay_confirm) Button btPayConfirm;
  @BindView(R.id.btn_code) TimeButton btnCode;
  /**
   * Each click reads these from the inputs again just before they are used.
   */
  private String Phone,ScanCode,NewPwd,CommitPwd;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContent(R.layout.activity_update_pay_password);
    // Binding runs before initView, which uses the bound fields.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    setTitleText("修改支付密码");
    setTextColor(getResources().getColor(R.color.font_dark));
    setTitleBackgroundColor(getResources().getColor(R.color.white));
    setToolbar(getResources().getColor(R.color.white));
    setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    String phone = SharedPreConfig.getInstance().getValueByKey(this, "phone");
    if (!StringUtils.isEmpty(phone)){
      etPayPhone.setText(phone);
      // With the field locked, the code and the update use the stored number; with nothing stored,
      // the user types one.
      etPayPhone.setEnabled(false);
    }
  }

  @OnClick({ R.id.btn_code, R.id.bt_pay_confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_code:
        Phone = etPayPhone.getText().toString();
        if (TextUtils.isEmpty(Phone)){
          showToast("请输入手机号");
        }else {
          getScancode(Phone);
        }
        break;
      case R.id.bt_pay_confirm:
        Phone = etPayPhone.getText().toString();
        ScanCode = etPayScode.getText().toString();
        NewPwd = etPayNewword.getText().toString();
        CommitPwd = etPayConfirm.getText().toString();
        // Checks stop at the first failure, so only one toast shows. For example, a filled form
        // with new "abc" and confirm "abd" reaches the mismatch branch and sends nothing.
        if (TextUtils.isEmpty(Phone)){
          showToast("请输入手机号");
        }else if (TextUtils.isEmpty(ScanCode)){
          showToast("请输入验证码");
        }else if (TextUtils.isEmpty(NewPwd)){
          showToast("请输入新密码");
        }else if (TextUtils.isEmpty(CommitPwd)){
          showToast("请输入确认密码");
        }else if (!NewPwd.equals(CommitPwd)){
          showToast("新密码和确认密码不一致");
        }else {
          updatePaymentPassword(Phone,ScanCode,NewPwd);
        }
        break;
    }
  }
  //获取验证码
  private void getScancode(String oldphone) {
    HttpUtil.getInstance().toSubscribe(Api.getApiService().getCode(oldphone,6), new ProgressSubscriber<String>(this,false) {
      @Override
      protected void _onNext(String data) {
        // The countdown starts only after the request succeeds, so a failed send shows the message
        // and starts no countdown.
        btnCode.startCountdown();
        showToast(getString(R.string.send_success));
      }
      @Override
      protected void _onError(Integer code, String message) {
        showToast(message);
      }
    },lifecycleSubject);
  }
  //提交
  private void updatePaymentPassword(String Phone,String VerifyCode,String Pwd) {
    HttpUtil.getInstance().toSubscribe(Api.getSettingService().updatePaymentPassword(new UpdatePaymentPwd(Phone,VerifyCode,Pwd)), new ProgressSubscriber<String>(this,false) {
      @Override
      protected void _onNext(String data) {
        showToast("修改成功");
        // The screen closes only on success; on error it stays open with the inputs kept for
        // another try.
        finish();
      }
      @Override
      protected void _onError(Integer code, String message) {
        showToast(message);
      }
    },lifecycleSubject);
  }

}
