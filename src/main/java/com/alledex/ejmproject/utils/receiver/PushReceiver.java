/*
 * Passes the extras of the app's PUSH_RECEIVE broadcast to a single registered listener.
 */
package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    private OnPushReceiveListener onPushReceiveListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alledex.ejmproject.PUSH_RECEIVE".equals(intent.getAction())) {
            // getExtras may be null when the broadcast carries no extras, so listeners have to
            // handle a null Bundle.
            if (onPushReceiveListener != null)
                onPushReceiveListener.onReceive(intent.getExtras());
        }
    }

    public void setOnPushReceiveListener(OnPushReceiveListener listener) {
        onPushReceiveListener = listener;
    }

    public interface OnPushReceiveListener {
        void onReceive(Bundle extras);
    }
}
