/*
 * Binds the four view fields of CanonBrandActivity from a root view, and routes clicks on the back
 * icon and the right title to onViewClicked. It keeps references to those two clickable views so
 * that unbind can remove their listeners. unbind also nulls the activity's fields and may run only
 * once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class CanonBrandActivity_ViewBinding implements Unbinder {
  private CanonBrandActivity target;

  private View ivBackCanonbrandView;

  private View tvTitleRightCanonbrandView;

  @UiThread
  public CanonBrandActivity_ViewBinding(CanonBrandActivity target) {
    // Searches the window's decor view, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanonBrandActivity_ViewBinding(final CanonBrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_canonbrand, "field 'ivBackCanonbrand' and method 'onViewClicked'");
    target.ivBackCanonbrand = Utils.castView(view, R.id.iv_back_canonbrand, "field 'ivBackCanonbrand'", ImageView.class);
    ivBackCanonbrandView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCanonbrand = Utils.findRequiredViewAsType(source, R.id.tv_title_canonbrand, "field 'tvTitleCanonbrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_canonbrand, "field 'tvTitleRightCanonbrand' and method 'onViewClicked'");
    target.tvTitleRightCanonbrand = Utils.castView(view, R.id.tv_title_right_canonbrand, "field 'tvTitleRightCanonbrand'", TextView.class);
    tvTitleRightCanonbrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCanonbrand = Utils.findRequiredViewAsType(source, R.id.rv_canonbrand, "field 'rvCanonbrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanonBrandActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCanonbrand = null;
    target.tvTitleCanonbrand = null;
    target.tvTitleRightCanonbrand = null;
    target.rvCanonbrand = null;

    // Removing the listeners lets these views stop holding a reference back to the activity.
    ivBackCanonbrandView.setOnClickListener(null);
    ivBackCanonbrandView = null;
    tvTitleRightCanonbrandView.setOnClickListener(null);
    tvTitleRightCanonbrandView = null;
  }
}
