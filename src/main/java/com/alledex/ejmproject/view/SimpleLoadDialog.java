/*
 * Wraps one Dialog with a spinner and a message and keeps only a weak reference to the Context.
 * show() checks the Context, builds the Dialog on first use and shows it unless it is already
 * showing, and dismiss() hides it. A user cancel reaches the ProgressCancelListener through the
 * cancel listener set in create().
 */
package com.alledex.ejmproject.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alledex.ejmproject.http.ProgressCancelListener;
import com.alledex.ejmproject.utils.SizeUtil;

import java.lang.ref.WeakReference;

/**
 * describe：请求时的加载对话框
 * The Dialog is built on the first show(), so a subscriber that never shows it costs nothing. It
 * only shows over an Activity that is not finishing; show() and dismiss() may be called at any
 * time on the main thread.
 */
public class SimpleLoadDialog {
    /**
     * Weak, so this object does not keep the Activity reachable; show() does nothing once the
     * Activity has been collected.
     */
    private WeakReference<Context> reference;
    private ProgressCancelListener listener;
    private boolean cancelable;
    private String message;
    /**
     * Null until the first successful show(), then reused for every later show().
     */
    private Dialog dialog;

    public SimpleLoadDialog(Context context, ProgressCancelListener listener, boolean cancelable) {
        this(context, listener, cancelable, "加载中");
    }

    public SimpleLoadDialog(Context context, ProgressCancelListener listener, boolean cancelable, String message) {
        this.reference = new WeakReference<>(context);
        this.listener = listener;
        this.cancelable = cancelable;
        this.message = message;
    }

    public void show() {
        Context context = reference.get();
        // An application Context, or a collected or finishing Activity, ends the call here, since
        // a Dialog needs a live Activity window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = create(context);
        }
        // Repeated show() calls leave a dialog that is already showing alone.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing if show() never built the dialog or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog create(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = SizeUtil.dip2px(20);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(SizeUtil.dip2px(8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, SizeUtil.dip2px(10), 0, 0);
        layout.addView(tvMessage);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The window's own background is made transparent so only the rounded dark layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        // Touches outside never cancel; when cancelable is true, the back key still does.
        dialog.setCanceledOnTouchOutside(false);
        // Fires on a cancel, such as the back key, but not on dismiss(), so onCancelProgress runs
        // only when the user cancels.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancelProgress();
                }
            }
        });
        return dialog;
    }
}
