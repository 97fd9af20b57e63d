/*
 * Binds AccountBalanceActivity's layout: it looks up each view by id, stores five of them in the
 * activity's fields and attaches click listeners that call its handlers. The withdrawal,
 * prepaid-card and balance rows all route to onViewClicked, which switches on the view id, while
 * the two detail rows call their own methods. unbind reverses this by clearing the activity's
 * fields, detaching every listener and dropping the stored views.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View llBalanceView;

  private View llTopupCardView;

  private View llWithdrawalView;

  private View llAccountDetailView;

  private View llRewardDetailView;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // Takes the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable row is also kept in a private field, because unbind needs it to remove the
    // listener; the detail rows have no field in the activity at all.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // starts only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topup_card, "field 'llTopupCard' and method 'onViewClicked'");
    target.llTopupCard = Utils.castView(view, R.id.ll_topup_card, "field 'llTopupCard'", LinearLayout.class);
    llTopupCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'llWithdrawal' and method 'onViewClicked'");
    target.llWithdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'llWithdrawal'", LinearLayout.class);
    llWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two amount labels are only looked up and cast to TextView. They get no listener, so they
    // have no private view field.
    target.tvBalanceamount = Utils.findRequiredViewAsType(source, R.id.tv_balanceamount, "field 'tvBalanceamount'", TextView.class);
    target.tvAwardAmont = Utils.findRequiredViewAsType(source, R.id.tv_awardAmont, "field 'tvAwardAmont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_detail, "method 'accountDetail'");
    llAccountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward_detail, "method 'rewardDetail'");
    llRewardDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBalance = null;
    target.llTopupCard = null;
    target.llWithdrawal = null;
    target.tvBalanceamount = null;
    target.tvAwardAmont = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llTopupCardView.setOnClickListener(null);
    llTopupCardView = null;
    llWithdrawalView.setOnClickListener(null);
    llWithdrawalView = null;
    llAccountDetailView.setOnClickListener(null);
    llAccountDetailView = null;
    llRewardDetailView.setOnClickListener(null);
    llRewardDetailView = null;
  }
}
