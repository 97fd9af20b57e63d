/*
 * Connects FragmentDepartment to its views: the constructor finds the refresh layout and the
 * department list by id in the root view and assigns them to the fragment's fields. unbind later
 * sets both fields and the stored target to null.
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

public class FragmentDepartment_ViewBinding implements Unbinder {
  private FragmentDepartment target;

  @UiThread
  public FragmentDepartment_ViewBinding(FragmentDepartment target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.lvDepartment = Utils.findRequiredViewAsType(source, R.id.lv_department, "field 'lvDepartment'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDepartment target = this.target;
    // Once target is null, any further call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.lvDepartment = null;
  }
}
