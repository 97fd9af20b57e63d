/*
 * Connects RewardDetailShopFragment to its layout: the constructor looks up R.id.rl_refresh and
 * R.id.rv_reward in the inflated view and assigns them to the fragment's fields, requiring each
 * view to exist with the expected type. unbind nulls those fields and drops the fragment
 * reference, so it may run only once.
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

public class RewardDetailShopFragment_ViewBinding implements Unbinder {
  private RewardDetailShopFragment target;

  @UiThread
  public RewardDetailShopFragment_ViewBinding(RewardDetailShopFragment target, View source) {
    this.target = target;

    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlReward'", BGARefreshLayout.class);
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailShopFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReward = null;
    target.rvReward = null;
  }
}
