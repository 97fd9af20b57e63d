/*
 * Withdrawal screen whose submit button starts an Alipay authorization. withdraw fetches auth info
 * from the server and runs AlipayAuthTask with it on a new thread, passing it handler. A
 * successful outcome leaves the screen unchanged, and any other outcome shows a failure toast
 * carrying the auth code.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.AuthResult;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayAuthTask;

import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText("提现");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.btn_submit)
    public void withdraw(){
        // Each tap fetches fresh auth info; when the fetch fails, the server message is shown and
        // no thread starts.
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayAuthInfo(), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String authInfo) {
                new Thread(new AlipayAuthTask(WithdrawActivity.this, handler, authInfo)).start();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, BaseActivity.lifecycleSubject);
    }

    /**
     * Created during construction, so it binds to the main looper and its toast runs on the UI
     * thread. Messages other than what == 2 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // On failure the toast formats the auth code with %s, so a result without a
                    // code shows as authCode:null.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，无需处理
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WithdrawActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
}
