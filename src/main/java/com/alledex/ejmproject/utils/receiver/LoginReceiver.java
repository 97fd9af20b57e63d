/*
 * Forwards the app's LOGIN broadcast to a single listener that the owner registers through
 * setOnLoginListener.
 */
package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginReceiver extends BroadcastReceiver {
    private OnLoginListener onLoginListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is a login broadcast that arrives before a listener is
        // set.
        if ("com.alledex.ejmproject.LOGIN".equals(intent.getAction())) {
            if (onLoginListener != null)
                onLoginListener.onLogin();
        }
    }

    public void setOnLoginListener(OnLoginListener listener) {
        onLoginListener = listener;
    }

    public interface OnLoginListener {
        void onLogin();
    }
}
