/*
 * Binds ShopIntroductionActivity's single RecyclerView field from its layout and clears it again
 * in unbind, which throws if called a second time.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class ShopIntroductionActivity_ViewBinding implements Unbinder {
  private ShopIntroductionActivity target;

  @UiThread
  public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target) {
    // Searches from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target, View source) {
    this.target = target;

    target.rvIntroduction = Utils.findRequiredViewAsType(source, R.id.rv_introduction, "field 'rvIntroduction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the list view so the view tree is not kept after
    // unbinding.
    target.rvIntroduction = null;
  }
}
