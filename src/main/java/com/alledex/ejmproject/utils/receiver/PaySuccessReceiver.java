/*
 * Turns the app's payment-result broadcasts into one integer result code, which goes to a single
 * listener set through setOnPaySuccessListener.
 */
package com.alledex.ejmproject.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PaySuccessReceiver extends BroadcastReceiver {
    /**
     * Receives every result, including cancel and failure, despite the name. Setting it again
     * replaces the earlier listener.
     */
    private OnPaySuccessListener onPaySuccessListener;

    /**
     * PAY_SUCCESS reports 0, PAY_CANCEL -2, and PAY_FAIL (or any other action) -1. Nothing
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
                // Any action this receiver is registered for ends up here, so its intent filter
                // decides which other actions count as failures.
                onPaySuccessListener.onPaySuccess(-1);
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
