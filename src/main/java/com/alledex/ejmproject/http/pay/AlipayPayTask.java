/*
 * Wraps one Alipay payment for a worker thread; the handler gets the result map as the message
 * object.
 */
package com.alledex.ejmproject.http.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付，在子线程中运行，结果以 what = 1 发给 handler
 */
public class AlipayPayTask implements Runnable {
    private Activity activity;
    private Handler handler;
    private String orderInfo;

    public AlipayPayTask(Activity activity, Handler handler, String orderInfo) {
        this.activity = activity;
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // payV2 blocks until the payment flow ends, so this must not run on the main thread.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // A what of 1 keeps pay results apart from auth results, which are sent with 2.
        handler.obtainMessage(1, result).sendToTarget();
    }
}
