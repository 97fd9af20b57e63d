/*
 * Assigns RefreshActivity's refresh layout and list fields from views found by id under a root
 * view. unbind nulls both fields and may be called only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class RefreshActivity_ViewBinding implements Unbinder {
    private RefreshActivity target;

    @UiThread
    public RefreshActivity_ViewBinding(RefreshActivity target) {
        // Defaults the root to the window's decor view, so both ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefreshActivity_ViewBinding(RefreshActivity target, View source) {
        this.target = target;

        target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlTest'", BGARefreshLayout.class);
        target.lvTest = Utils.findRequiredViewAsType(source, R.id.lv_test, "field 'lvTest'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefreshActivity target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTest = null;
        target.lvTest = null;
    }
}
