/*
 * Binds FragmentBrand's two views, the rv_brand RecyclerView and the rl_refresh BGARefreshLayout,
 * from a source view, and nulls both fields on unbind.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class FragmentBrand_ViewBinding implements Unbinder {
  private FragmentBrand target;

  @UiThread
  public FragmentBrand_ViewBinding(FragmentBrand target, View source) {
    this.target = target;

    // Each lookup fails with its quoted field description if the view is missing or of another
    // type, so both ids must exist in the layout.
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrand = null;
    target.rlRefresh = null;
  }
}
