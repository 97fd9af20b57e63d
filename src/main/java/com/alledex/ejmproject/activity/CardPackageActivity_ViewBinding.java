/*
 * Connects CardPackageActivity's views. It looks up rvCard and attaches click listeners to the
 * back arrow and the two tab labels, which call back(), clickTicketTab() and clickCardTab(). The
 * one-argument constructor searches from the window's decor view. unbind clears the activity's
 * field and every listener it set, and a second call throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131755320;

  private View view2131755321;

  private View view2131755322;

  @UiThread
  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout, and the description string names the field or
    // method in that error.
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'back'");
    view2131755320 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_ticket, "method 'clickTicketTab'");
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTicketTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_card, "method 'clickCardTab'");
    view2131755322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCardTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackageActivity target = this.target;
    // target is checked and then set to null first, so unbinding twice fails immediately instead
    // of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;

    view2131755320.setOnClickListener(null);
    view2131755320 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
    view2131755322.setOnClickListener(null);
    view2131755322 = null;
  }
}
