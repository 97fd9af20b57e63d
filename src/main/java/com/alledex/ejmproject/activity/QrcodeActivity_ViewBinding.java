/*
 * Butter Knife binding for QrcodeActivity. The constructor finds zxingview in the source view, by
 * default the window's decor view, and assigns it to qrcodeView. unbind nulls the field and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alledex.ejmproject.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    private QrcodeActivity target;

    @UiThread
    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeActivity_ViewBinding(QrcodeActivity target, View source) {
        this.target = target;

        // Fails at bind time if the zxingview view is absent or is not a QRCodeView.
        target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'qrcodeView'", QRCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcodeView = null;
    }
}
