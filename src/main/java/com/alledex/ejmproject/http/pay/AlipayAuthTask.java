/*
 * Wraps one Alipay authorization for a worker thread; the handler gets the result map as the
 * message object.
 */
package com.alledex.ejmproject.http.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * 支付宝授权，在子线程中运行，结果以 what = 2 发给 handler
 */
public class AlipayAuthTask implements Runnable {
    private Activity activity;
    private Handler handler;
    private String authInfo;

    public AlipayAuthTask(Activity activity, Handler handler, String authInfo) {
        this.activity = activity;
        this.handler = handler;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        // authV2 blocks until the auth flow ends, which is why this must not run on the main
        // thread.
        Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
        handler.obtainMessage(2, result).sendToTarget();
    }
}
