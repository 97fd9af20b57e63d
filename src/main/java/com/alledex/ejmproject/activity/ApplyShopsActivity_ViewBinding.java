/*
 * Binds the two views an ApplyShopsActivity uses, a pull-to-refresh layout and a shop list, into
 * its fields, and clears them again on unbind. Each view is looked up by id under a root view, and
 * the lookup fails if the view is missing or has the wrong type.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class ApplyShopsActivity_ViewBinding implements Unbinder {

    private ApplyShopsActivity target;

    @UiThread
    public ApplyShopsActivity_ViewBinding(ApplyShopsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ApplyShopsActivity_ViewBinding(ApplyShopsActivity target, View source) {
        this.target = target;

        target.rlRefresh = Utils.findRequiredViewAsType(source,
                R.id.rl_refresh,"field 'rlRefresh'", BGARefreshLayout.class);

        target.rvShops = Utils.findRequiredViewAsType(source,
                R.id.rv_shops,"field 'rvShops'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyShopsActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulls the activity's view fields so it no longer holds the views after unbinding.
        this.target = null;
        target.rlRefresh = null;
        target.rvShops = null;
    }
}
