package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.utils.IConstant;

/**
 * JPush's receiver (declared in the manifest): a received message or notification goes on as the
 * PUSH_RECEIVE broadcast with its extras; an opened notification opens the Messages tab.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action) || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            Intent push = new Intent(IConstant.EVENT_PUSH_RECEIVE);
            if (intent.getExtras() != null) {
                push.putExtras(intent.getExtras());
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(push);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("tab", 3)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
