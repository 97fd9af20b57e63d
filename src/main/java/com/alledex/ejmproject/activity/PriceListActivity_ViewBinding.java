/*
 * Butter Knife binding for PriceListActivity. The constructor finds lv_pricelist in the source
 * view, by default the window's decor view, and assigns it to the activity. unbind nulls that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class PriceListActivity_ViewBinding implements Unbinder {
    private PriceListActivity target;

    @UiThread
    public PriceListActivity_ViewBinding(PriceListActivity target) {
        // The decor view is searched only after onCreate has set the layout, which happens before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceListActivity_ViewBinding(PriceListActivity target, View source) {
        this.target = target;

        target.lvPricelist = Utils.findRequiredViewAsType(source, R.id.lv_pricelist, "field 'lvPricelist'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPricelist = null;
    }
}
