// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list RecyclerView and the refresh layout of AdvertisementListActivity, and releases
 * them on unbind.
 */
public class AdvertisementListActivity_ViewBinding implements Unbinder {
  private AdvertisementListActivity target;

  @UiThread
  public AdvertisementListActivity_ViewBinding(AdvertisementListActivity target) {
    // Delegates to the two-argument constructor with the decor view, so lookups cover the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementListActivity_ViewBinding(AdvertisementListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or has the wrong class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementListActivity target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlRefresh = null;
  }
}
