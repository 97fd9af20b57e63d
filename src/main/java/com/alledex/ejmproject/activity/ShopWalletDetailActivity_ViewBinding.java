/*
 * Looks up the six views of ShopWalletDetailActivity in a source view and stores them in the
 * activity's fields, then clears those fields again on unbind. Each lookup fails with a message
 * naming the field if the id is missing or the view has the wrong type.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class ShopWalletDetailActivity_ViewBinding implements Unbinder {
  private ShopWalletDetailActivity target;

  @UiThread
  public ShopWalletDetailActivity_ViewBinding(ShopWalletDetailActivity target) {
    // The one-argument form uses the window's decor view as the source, so it can only find the
    // views after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWalletDetailActivity_ViewBinding(ShopWalletDetailActivity target, View source) {
    this.target = target;

    // The refresh layout is found under the shared id rl_refresh, not an id named after this
    // screen, so the layout must use that id.
    target.rlShopWalletDetail = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlShopWalletDetail'", BGARefreshLayout.class);
    target.lvShopWalletDetail = Utils.findRequiredViewAsType(source, R.id.lv_shop_wallet_detail, "field 'lvShopWalletDetail'", ListView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvDeduct = Utils.findRequiredViewAsType(source, R.id.tv_deduct, "field 'tvDeduct'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWalletDetailActivity target = this.target;
    // The target reference doubles as the bound flag: it is nulled before the views, so a second
    // unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlShopWalletDetail = null;
    target.lvShopWalletDetail = null;
    target.tvIn = null;
    target.tvOut = null;
    target.tvDeduct = null;
    target.tvBalance = null;
  }
}
