/*
 * Forwards the app's LOGOUT broadcast to a single listener that the owner registers through
 * setOnLogoutListener.
 */
package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LogoutReceiver extends BroadcastReceiver {
    private OnLogoutListener onLogoutListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is a logout broadcast that arrives before a listener
        // is set.
        if ("com.alledex.ejmproject.LOGOUT".equals(intent.getAction())) {
            if (onLogoutListener != null)
                onLogoutListener.onLogout();
        }
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        onLogoutListener = listener;
    }

    public interface OnLogoutListener {
        void onLogout();
    }
}
