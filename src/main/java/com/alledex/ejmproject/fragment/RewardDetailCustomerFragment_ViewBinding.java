/*
 * Connects RewardDetailCustomerFragment's rlReward and rvFriend fields to the views with ids
 * rl_refresh and rv_friend, and unbind releases both.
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

public class RewardDetailCustomerFragment_ViewBinding implements Unbinder {
  private RewardDetailCustomerFragment target;

  @UiThread
  public RewardDetailCustomerFragment_ViewBinding(RewardDetailCustomerFragment target, View source) {
    this.target = target;

    // The field rlReward is filled from id rl_refresh; findRequiredViewAsType fails, naming the
    // field, if the view is missing or has another class.
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlReward'", BGARefreshLayout.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind twice throws IllegalStateException.
    this.target = null;

    target.rlReward = null;
    target.rvFriend = null;
  }
}
