/*
 * Connects FragmentItStores to its inflated layout. The constructor finds the RecyclerView and the
 * refresh layout by id and stores them in the fragment's fields, and unbind sets them back to
 * null.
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

public class FragmentItStores_ViewBinding implements Unbinder {
  private FragmentItStores target;

  @UiThread
  public FragmentItStores_ViewBinding(FragmentItStores target, View source) {
    this.target = target;

    // Throws if either id is missing from source or its view is of a different type.
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItStores target = this.target;
    // Only the first unbind call succeeds, because it clears target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShop = null;
    target.rlRefresh = null;
  }
}
