/*
 * Connects RecommendActivity's annotated fields to views found under a root view, and wires click
 * handling for its two clickable layouts. The constructor looks up each view by id, casts it to
 * the field's type and assigns it straight into the activity's fields. It then attaches debouncing
 * click listeners that forward to onViewClicked. unbind reverses this by clearing every field and
 * detaching both listeners, and it may be called only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    /**
     * Holds the detail layout so unbind can remove the listener set on it.
     */
    private View view2131755590;
    /**
     * Holds the rule layout so unbind can remove the listener set on it.
     */
    private View view2131755591;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception quoting the description string when the id is
        // absent or the view has the wrong type.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The description mentions both the field and the method so that a lookup failure names
        // everything that depends on this view.
        view = Utils.findRequiredView(source, R.id.ll_recommend_detail, "field 'llRecommendDetail' and method 'onViewClicked'");
        target.llRecommendDetail = Utils.castView(view, R.id.ll_recommend_detail, "field 'llRecommendDetail'", LinearLayout.class);
        view2131755590 = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the pending
        // one has been handled, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend_rule, "field 'llRecommendRule' and method 'onViewClicked'");
        target.llRecommendRule = Utils.castView(view, R.id.ll_recommend_rule, "field 'llRecommendRule'", LinearLayout.class);
        view2131755591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_cCode, "field 'tvCode'", TextView.class);
        target.tvTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_tvRecord, "field 'tvTvRecord'", TextView.class);
        target.tvFriendRecord = Utils.findRequiredViewAsType(source, R.id.tvFriendRecord, "field 'tvFriendRecord'", TextView.class);
        target.tvShopnum = Utils.findRequiredViewAsType(source, R.id.tv_Shopnum, "field 'tvShopnum'", TextView.class);
        target.tvFriendnum = Utils.findRequiredViewAsType(source, R.id.tv_Friendnum, "field 'tvFriendnum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw instead of acting on a
        // stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.llRecommendDetail = null;
        target.llRecommendRule = null;
        target.tvCode = null;
        target.tvTvRecord = null;
        target.tvFriendRecord = null;
        target.tvShopnum = null;
        target.tvFriendnum = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // lambdas that reach the activity.
        view2131755590.setOnClickListener(null);
        view2131755590 = null;
        view2131755591.setOnClickListener(null);
        view2131755591 = null;
    }
}
