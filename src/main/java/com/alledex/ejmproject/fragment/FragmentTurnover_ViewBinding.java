/*
 * Connects FragmentTurnover's rlRefresh and lvTurnover fields to the views with ids rl_refresh and
 * lv_turnover in the inflated layout, and unbind clears them again.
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

public class FragmentTurnover_ViewBinding implements Unbinder {
  private FragmentTurnover target;

  @UiThread
  public FragmentTurnover_ViewBinding(FragmentTurnover target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another class, and names the field
    // in its message.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.lvTurnover = Utils.findRequiredViewAsType(source, R.id.lv_turnover, "field 'lvTurnover'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTurnover target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.lvTurnover = null;
  }
}
