/*
 * Wires the six annotated fields of ShopDetailRateFragment to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fails if any id is missing or has the
 * wrong view type. unbind may run once, since it drops its target and a second call throws.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailRateFragment_ViewBinding implements Unbinder {
  private ShopDetailRateFragment target;

  @UiThread
  public ShopDetailRateFragment_ViewBinding(ShopDetailRateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is absent or not of the given
    // class.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.rbPoint = Utils.findRequiredViewAsType(source, R.id.rb_point, "field 'rbPoint'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the exception above.
    this.target = null;

    target.rlRefresh = null;
    target.rvComment = null;
    target.tvSkill = null;
    target.tvService = null;
    target.tvEnvironment = null;
    target.rbPoint = null;
  }
}
