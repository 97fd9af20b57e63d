/*
 * Lets the user change the login password. On button press it reads the old and new password
 * inputs and shows a toast if either is blank; otherwise it sends both to the setting service's
 * ChangePwdRequest. A success shows a toast and closes the screen. A failure shows the server's
 * message and leaves the screen open for another try.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.UpdatePasswordParams;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

public class UpdateLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.bt_changepwd)
    Button btChangepwd;


    private String oldpwd, newpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_update_login_password);
        // Binding must follow setContent, because the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText("修改登录密码");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.bt_changepwd)
    public void onViewClicked() {
        // Trimmed, so input made only of spaces counts as empty, and surrounding spaces are never
        // sent.
        oldpwd = etOldPwd.getText().toString().trim();
        newpwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldpwd)) {
            showToast("旧密码不能为空");
        } else if (TextUtils.isEmpty(newpwd)) {
            showToast("新密码不能为空");
        } else {
            updatePassword(oldpwd, newpwd);
        }
    }

    private void updatePassword(String oldpwd, String newpwd) {
        // The request is subscribed together with lifecycleSubject from BaseActivity, which ties
        // its delivery to this activity's lifecycle. The two values are passed through as the
        // parameter object's constructor arguments.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().ChangePwdRequest(new UpdatePasswordParams(oldpwd, newpwd)), new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String s) {
                        showToast("修改成功");
                        finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject
        );
    }
}
