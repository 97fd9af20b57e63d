/*
 * Looks up the refresh layout and the record list of CardConsumeActivity in a root view and
 * assigns them to its fields. unbind nulls those fields and drops the activity reference, and a
 * second call throws. No click listeners are set, so only the target reference is kept.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class CardConsumeActivity_ViewBinding implements Unbinder {
  private CardConsumeActivity target;

  @UiThread
  public CardConsumeActivity_ViewBinding(CardConsumeActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardConsumeActivity_ViewBinding(CardConsumeActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.rvConsume = Utils.findRequiredViewAsType(source, R.id.rv_consume, "field 'rvConsume'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.rvConsume = null;
  }
}
