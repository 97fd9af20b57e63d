/*
 * Moves the account to a new phone number. It prefills the old-number field from the stored
 * "phone" value and requests a verification code for the old number. On confirm it checks old
 * number, code and new number in order, then sends all three to the setting service. On success it
 * writes the new number back under "phone" and closes; errors only show the server message.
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
import com.alledex.ejmproject.bean.setting.UpdatePhone;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.view.TimeButton;

public class UpdatePhoneNumberActivity extends BaseActivity {

  @BindView(R.id.et_old_phonenumber) EditText etOldPhonenumber;
  @BindView(R.id.et_old_code) EditText etOldCode;
  @BindView(R.id.et_new_phone) EditText etNewPhone;
  @BindView(R.id.btn_code) TimeButton btnCode;
  @BindView(R.id.bt_update_phone) Button btUpdatePhone;
  /**
   * Each click reads these from the inputs again, while phone keeps the stored value read at
   * start.
   */
  private String oldphone,newphone,scancode;
  private String phone;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContent(R.layout.activity_update_phone_number);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    setTitleText("修改手机号码");
    setTextColor(getResources().getColor(R.color.font_dark));
    setTitleBackgroundColor(getResources().getColor(R.color.white));
    setToolbar(getResources().getColor(R.color.white));
    setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    phone = SharedPreConfig.getInstance().getValueByKey(this, "phone");
    if (!TextUtils.isEmpty(phone)){
      etOldPhonenumber.setText(phone);
      // The cursor moves to the end of the prefilled number, and the field stays editable.
      etOldPhonenumber.setSelection(phone.length());
    }
  }



  @OnClick({ R.id.btn_code, R.id.bt_update_phone }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_code:
        oldphone = etOldPhonenumber.getText().toString();
        if (TextUtils.isEmpty(oldphone)){
          showToast("原手机号不能为空");
        }else {
          getScancode(oldphone);
        }
        break;
      case R.id.bt_update_phone:
        oldphone = etOldPhonenumber.getText().toString();
        scancode = etOldCode.getText().toString();
        newphone = etNewPhone.getText().toString();
        // The first empty field wins. For example, with the old number and code filled but the new
        // number blank, only the new-number toast shows and no request is sent.
        if (TextUtils.isEmpty(oldphone)){
          showToast("原手机号不能为空");
        }else if (TextUtils.isEmpty(scancode)){
          showToast("验证码不能为空");
        }else if (TextUtils.isEmpty(newphone)){
          showToast("新手机号不能为空");
        }else {
          updatephone(oldphone,scancode,newphone);
        }
        break;
    }
  }
  //获取验证码
  private void getScancode(String oldphone) {
    // The code goes to whatever number the old-number field holds at click time, which may differ
    // from the stored one.
    HttpUtil.getInstance().toSubscribe(Api.getApiService().getCode(oldphone,5), new ProgressSubscriber<String>(this,false) {
      @Override
      protected void _onNext(String data) {
        btnCode.startCountdown();
        showToast(getString(R.string.send_success));
      }
      @Override
      protected void _onError(Integer code, String message) {
        showToast(message);
      }
    },lifecycleSubject);
  }

  //更改手机号
  private void updatephone(final String cOldPhone, String cVerifyCode, final String cNewPhone) {
    HttpUtil.getInstance().toSubscribe(Api.getSettingService().updatePhone(new UpdatePhone(cOldPhone,cVerifyCode,cNewPhone)), new ProgressSubscriber<String>(this,false) {
      @Override
      protected void _onNext(String data) {
        showToast("修改成功");
        // Storing cNewPhone keeps the shared "phone" value in step, so this screen and the payment
        // screen prefill the new number next time.
        SharedPreConfig.getInstance().setValueByKey(UpdatePhoneNumberActivity.this,"phone",cNewPhone);
        finish();

      }
      @Override
      protected void _onError(Integer code, String message) {
        showToast(message);
      }
    },lifecycleSubject);
  }

}
