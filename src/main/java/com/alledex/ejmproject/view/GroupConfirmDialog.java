/*
 * A small centered dialog that shows a content text with one of three button layouts, chosen by a
 * mode constant. It is created only through Builder, which copies the context, mode, content and
 * callback into the private fields before the dialog is shown. onCreate reads those fields to
 * inflate the layout, bind views and make the buttons for the mode visible. Button clicks go to
 * the Callback. When no callback is set, confirm and cancel dismiss the dialog themselves.
 */
package com.alledex.ejmproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.SizeUtil;

public class GroupConfirmDialog extends Dialog {
    /**
     * Values for Builder's mode argument, which onCreate checks. Any other value leaves every view
     * with its layout default.
     */
    public static final int MODE_CONFIRM = 1;
    public static final int MODE_SUMMIT = 2;
    public static final int MODE_ADD_OVER = 3;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.ll_gcd_add_over)
    LinearLayout llGcdAddOver;
    @BindView(R.id.tv_gcd_add_over_num)
    TextView tvGcdAddOverNum;

    private CharSequence content;
    private Callback callback;

    private int mode;

    /**
     * Private so that callers must use Builder, which sets mode, content and callback before
     * onCreate reads them.
     */
    private GroupConfirmDialog(@NonNull Context context) {
        super(context, R.style.style_dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound to the inflated view before setContentView, so the fields are ready when
        // the mode branches below set them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_confirm, null);
        ButterKnife.bind(this, view);
        this.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The dialog can be closed neither by the back key nor by touching outside, so the buttons
        // are the only way to leave it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Fixes the window width at 208 dp, converted to pixels, whatever the layout params say.
        p.width = SizeUtil.dip2px(208);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);

        // In submit mode, both submit and cancel are shown, so a callback is needed for submit to
        // do anything.
        if (mode == MODE_SUMMIT) {
            tvContent.setText(content);
            tvSubmit.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }
        else if (mode == MODE_CONFIRM){
            tvContent.setText(content);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        else if (mode == MODE_ADD_OVER) {
            // The add-over mode hides the normal content text and shows content inside the
            // add-over row instead.
            tvConfirm.setVisibility(View.VISIBLE);
            llGcdAddOver.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tvGcdAddOverNum.setText(content);
        }
    }

    /**
     * With a callback set, the dialog does not dismiss itself, and the callback has to call
     * dismiss.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        if (callback != null) {
            callback.onConfirm();
        }
        else {
            this.dismiss();
        }
    }

    /**
     * Does nothing without a callback. Unlike confirm and cancel, it has no dismiss fallback.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        if (callback != null)
            callback.onSubmit();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        else {
            this.dismiss();
        }
    }

    public interface Callback {
        void onSubmit();
        void onCancel();
        void onConfirm();
    }

    public static class Builder {
        private Context context;
        private CharSequence content;
        private Callback callback;
        private int mode;

        public Builder(Context context, int mode) {
            this.context = context;
            this.mode = mode;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new dialog, so one Builder can produce several dialogs with the same
         * settings.
         */
        public GroupConfirmDialog build() {
            GroupConfirmDialog dialog = new GroupConfirmDialog(context);
            dialog.content = content;
            dialog.callback = callback;
            dialog.mode = mode;
            return dialog;
        }
    }
}
