package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PaySuccessReceiver extends BroadcastReceiver {
    private OnPaySuccessListener onPaySuccessListener;

    /**
     * Only PAY_CANCEL reports -2. Every other action, including unknown ones, reports 0. Nothing
     * happens while no listener is set.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (onPaySuccessListener != null) {
            if ("com.alledex.ejmproject.PAY_SUCCESS".equals(intent.getAction())) {
                onPaySuccessListener.onPaySuccess(0);
            }
            else if ("com.alledex.ejmproject.PAY_CANCEL".equals(intent.getAction())) {
                onPaySuccessListener.onPaySuccess(-2);
            }
            else {
                onPaySuccessListener.onPaySuccess(0);
            }
        }
    }

    public void setOnPaySuccessListener(OnPaySuccessListener listener) {
        onPaySuccessListener = listener;
    }

    public interface OnPaySuccessListener {
        void onPaySuccess(int errCode);
    }
}
