/*
 * Binds ShopWalletActivity's five view fields and wires the withdraw and detail buttons to
 * showWithdrawDialog and toDetail through ButterKnife. unbind clears the fields and listeners and
 * may run only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class ShopWalletActivity_ViewBinding implements Unbinder {
  private ShopWalletActivity target;

  /**
   * Kept only so unbind can remove the click listeners. btn_detail has no field in the activity.
   */
  private View btnWithdrawView;
  private View btnDetailView;

  @UiThread
  public ShopWalletActivity_ViewBinding(ShopWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or the view has the wrong class.
   * The error message names the field or method from the quoted string.
   */
  @UiThread
  public ShopWalletActivity_ViewBinding(final ShopWalletActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'showWithdrawDialog'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a double
    // tap opens one withdraw dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWithdrawDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'toDetail'");
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWalletActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvConsume = null;
    target.rvShop = null;
    target.llShop = null;
    target.btnWithdraw = null;

    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
