/*
 * Assigns the two views that CardTimesActivity marks with @BindView, finding them by id in the
 * activity's decor view or in a given root view. The lookups fail when a view is missing or has
 * another type. unbind sets both fields back to null.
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

public class CardTimesActivity_ViewBinding implements Unbinder {
  private CardTimesActivity target;

  @UiThread
  public CardTimesActivity_ViewBinding(CardTimesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTimesActivity_ViewBinding(CardTimesActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.rvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'rvTimes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTimesActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.rvTimes = null;
  }
}
