/*
 * Wires FragmentMyOrder's two bound fields to views found in the inflated layout, and clears them
 * when unbind is called.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class FragmentMyOrder_ViewBinding implements Unbinder {
  private FragmentMyOrder target;

  @UiThread
  public FragmentMyOrder_ViewBinding(FragmentMyOrder target, View source) {
    this.target = target;

    target.rlFound = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlFound'", BGARefreshLayout.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyOrder target = this.target;
    // Clearing target first makes any second unbind throw here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFound = null;
    target.lvOrder = null;
  }
}
