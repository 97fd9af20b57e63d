/*
 * Delivers the "code" string extra of the app's WECHAT_AUTH broadcast to a single listener that
 * the owner registers.
 */
package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WechatAuthReceiver extends BroadcastReceiver {
    private OnWechatAuthListener onWechatAuthListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alledex.ejmproject.WECHAT_AUTH".equals(intent.getAction())) {
            if (onWechatAuthListener != null) {
                // getStringExtra returns null when the broadcast has no "code" extra, and that
                // null is passed on to the listener unchanged.
                String code = intent.getStringExtra("code");
                onWechatAuthListener.onWechatAuth(code);
            }
        }
    }

    public void setOnWechatAuthListener(OnWechatAuthListener listener) {
        onWechatAuthListener = listener;
    }

    public interface OnWechatAuthListener {
        void onWechatAuth(String code);
    }
}
