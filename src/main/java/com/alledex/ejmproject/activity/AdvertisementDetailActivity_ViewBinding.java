/*
 * Binds the detail screen's recycler view and shop list from a view tree into the activity's
 * fields, and clears them again on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

public class AdvertisementDetailActivity_ViewBinding implements Unbinder {
  private AdvertisementDetailActivity target;

  @UiThread
  public AdvertisementDetailActivity_ViewBinding(AdvertisementDetailActivity target) {
    // Without an explicit source, the activity's decor view is searched, which covers its whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementDetailActivity_ViewBinding(AdvertisementDetailActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field name in the
    // message.
    target.rlAdvertisement = Utils.findRequiredViewAsType(source, R.id.rl_advertisement, "field 'rlAdvertisement'", RecyclerView.class);
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdvertisement = null;
    target.lvShop = null;
  }
}
