/*
 * Runs an Alipay payment from a button: a click builds order info, starts a worker thread running
 * AlipayPayTask, and a main-thread Handler turns the result map it receives into a toast. The
 * Handler is the only state the click path and the result path share. ButterKnife.bind in onCreate
 * connects the button to clickPay, so the layout has to be set before it.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.PayResult;
import com.alledex.ejmproject.http.pay.AlipayPayTask;
import com.alledex.ejmproject.utils.pay.AlipayUtil;

import java.util.Map;

/**
 * 支付宝支付 demo: builds and signs an order on the device and pays it through the Alipay client.
 */
public class AlipayDemoActivity extends BaseActivity {

    /**
     * Receives the Alipay result map from the payment thread as what == 1.
     */
    private Handler mHandler = new Handler() {
        // The Handler is built in a field initializer while the activity is being constructed, so
        // it is tied to that thread's looper and handleMessage runs there.
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; every other message is ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj has to be a Map<String, String>; any other type would throw
                    // ClassCastException in this unchecked cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals also handles a null status: null matches neither code, so
                    // it falls through to the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast("支付取消");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_alipay_demo);
        // Must come after setContent; otherwise btn_pay would not be found when the @OnClick
        // handler is bound.
        ButterKnife.bind(this);
        setTitleText("支付宝支付");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    /**
     * Each click starts a new payment thread; nothing here stops a second payment while one is
     * still running.
     */
    @OnClick(R.id.btn_pay)
    public void clickPay() {
        String orderInfo = AlipayUtil.getPayInfo();
        // The payment runs off the main thread, and the Handler is handed to the task so the
        // result can reach the UI thread.
        Thread payThread = new Thread(new AlipayPayTask(this, mHandler, orderInfo));
        payThread.start();
    }
}
