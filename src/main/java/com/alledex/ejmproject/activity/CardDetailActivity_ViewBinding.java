// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CardDetailActivity's card labels, avatar and three RecyclerViews, and turns two more
 * labels into click targets for their lists.
 */
public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * Holds the times-more label for unbind; the second view field holds the consume-more label.
   */
  private View view2131755916;

  private View view2131755917;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // rvTimes is bound from rv_time (not rv_times), so this id has to stay in the layout.
    target.rvTimes = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTimes'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The avatar has to be a RoundImageView, or the cast fails at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvShopRange = Utils.findRequiredViewAsType(source, R.id.rv_shop_range, "field 'rvShopRange'", RecyclerView.class);
    target.rvConsume = Utils.findRequiredViewAsType(source, R.id.rv_consume, "field 'rvConsume'", RecyclerView.class);
    // The click on this label calls showTimesMore with no argument.
    view = Utils.findRequiredView(source, R.id.tv_times_more, "field 'tvTimesMore' and method 'showTimesMore'");
    target.tvTimesMore = Utils.castView(view, R.id.tv_times_more, "field 'tvTimesMore'", TextView.class);
    view2131755916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimesMore();
      }
    });
    // Clicks on this label go to showConsumeMore; the debounce also suppresses clicks on other
    // debounced views until it re-enables itself.
    view = Utils.findRequiredView(source, R.id.tv_consume_more, "field 'tvConsumeMore' and method 'showConsumeMore'");
    target.tvConsumeMore = Utils.castView(view, R.id.tv_consume_more, "field 'tvConsumeMore'", TextView.class);
    view2131755917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConsumeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind again throws, because target is already null.
    this.target = null;

    target.rvTimes = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvMoney = null;
    target.tvDiscount = null;
    target.tvRemark = null;
    target.rvShopRange = null;
    target.rvConsume = null;
    target.tvTimesMore = null;
    target.tvConsumeMore = null;

    // Both label listeners are removed so the labels no longer hold the activity.
    view2131755916.setOnClickListener(null);
    view2131755916 = null;
    view2131755917.setOnClickListener(null);
    view2131755917 = null;
  }
}
