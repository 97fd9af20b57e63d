/*
 * Binds the views of SingleShopTurnoverActivity into its fields and wires three of them, the back,
 * search and date icons, to the activity's onViewClicked, which switches on the view id. The three
 * clickable views are also kept in this object so unbind can remove their listeners after the
 * activity's fields are cleared. A missing id or a wrong view type makes the lookup throw with a
 * message naming the field and method.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.CustomViewPager;

public class SingleShopTurnoverActivity_ViewBinding implements Unbinder {
  private SingleShopTurnoverActivity target;

  /**
   * These references outlive the nulling of the activity's fields, so unbind can still reach the
   * views to clear their listeners.
   */
  private View ivBackSingleshopView;
  private View ivTitleRightSingleshopView;
  private View ivDateView;

  @UiThread
  public SingleShopTurnoverActivity_ViewBinding(SingleShopTurnoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners call back into it.
   */
  @UiThread
  public SingleShopTurnoverActivity_ViewBinding(final SingleShopTurnoverActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so the same raw view can both fill
    // the field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_singleshop, "field 'ivBackSingleshop' and method 'onViewClicked'");
    target.ivBackSingleshop = Utils.castView(view, R.id.iv_back_singleshop, "field 'ivBackSingleshop'", ImageView.class);
    ivBackSingleshopView = view;
    // The debouncing listener keeps a fast double tap from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleSingleshop = Utils.findRequiredViewAsType(source, R.id.tv_title_singleshop, "field 'tvTitleSingleshop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_singleshop, "field 'ivTitleRightSingleshop' and method 'onViewClicked'");
    target.ivTitleRightSingleshop = Utils.castView(view, R.id.iv_title_right_singleshop, "field 'ivTitleRightSingleshop'", ImageView.class);
    ivTitleRightSingleshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTurnoverSingle = Utils.findRequiredViewAsType(source, R.id.tv_turnover_single, "field 'tvTurnoverSingle'", TextView.class);
    target.tvCardspendSingle = Utils.findRequiredViewAsType(source, R.id.tv_cardspend_single, "field 'tvCardspendSingle'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvTurnoverSpend = Utils.findRequiredViewAsType(source, R.id.tv_turnover_spend, "field 'tvTurnoverSpend'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tlSingle = Utils.findRequiredViewAsType(source, R.id.tl_single, "field 'tlSingle'", TabLayout.class);
    target.vpSingle = Utils.findRequiredViewAsType(source, R.id.vp_single, "field 'vpSingle'", CustomViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleShopTurnoverActivity target = this.target;
    // Unbind may run only once: the target reference is the flag, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackSingleshop = null;
    target.tvTitleSingleshop = null;
    target.ivTitleRightSingleshop = null;
    target.tvTurnoverSingle = null;
    target.tvCardspendSingle = null;
    target.tvYue = null;
    target.tvTurnoverSpend = null;
    target.tvRecharge = null;
    target.tlSingle = null;
    target.vpSingle = null;
    target.tvDate = null;
    target.ivDate = null;

    // Listeners are removed after the fields are cleared, which the kept view references make
    // possible; each reference is then dropped.
    ivBackSingleshopView.setOnClickListener(null);
    ivBackSingleshopView = null;
    ivTitleRightSingleshopView.setOnClickListener(null);
    ivTitleRightSingleshopView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
  }
}
