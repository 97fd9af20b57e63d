/*
 * Connects GroupRecommendFragment's rvGroupRecommend and rlRefresh fields to the views with ids
 * rv_group_recommend and rl_refresh, and unbind releases both.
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

public class GroupRecommendFragment_ViewBinding implements Unbinder {
  private GroupRecommendFragment target;

  @UiThread
  public GroupRecommendFragment_ViewBinding(GroupRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if a view is missing or is not of the
    // expected class.
    target.rvGroupRecommend = Utils.findRequiredViewAsType(source, R.id.rv_group_recommend, "field 'rvGroupRecommend'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRecommendFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupRecommend = null;
    target.rlRefresh = null;
  }
}
