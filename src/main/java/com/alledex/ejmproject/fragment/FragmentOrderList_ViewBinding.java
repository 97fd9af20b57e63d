/*
 * Finds the list and refresh layout in the inflated view and assigns them to the fragment's
 * fields. A missing view or one of the wrong type fails with the field name in the message. unbind
 * nulls both fields and the target, so a second call throws IllegalStateException.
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

public class FragmentOrderList_ViewBinding implements Unbinder {
  private FragmentOrderList target;

  @UiThread
  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    target.lvAll = Utils.findRequiredViewAsType(source, R.id.lv_all, "field 'lvAll'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAll = null;
    target.rlRefresh = null;
  }
}
