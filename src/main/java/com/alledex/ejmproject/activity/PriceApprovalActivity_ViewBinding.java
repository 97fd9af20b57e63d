/*
 * Butter Knife binding for PriceApprovalActivity. The constructor finds rv_approval in the given
 * view, by default the window's decor view, and assigns it to the activity's field; unbind clears
 * it. unbind works only once, because it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class PriceApprovalActivity_ViewBinding implements Unbinder {
    private PriceApprovalActivity target;

    @UiThread
    public PriceApprovalActivity_ViewBinding(PriceApprovalActivity target) {
        // Searching the decor view requires the activity's layout to be set already, which
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceApprovalActivity_ViewBinding(PriceApprovalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or of another type, and the quoted
        // field name is used in that failure message.
        target.rvApproval = Utils.findRequiredViewAsType(source, R.id.rv_approval, "field 'rvApproval'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceApprovalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvApproval = null;
    }
}
