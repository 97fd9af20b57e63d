/*
 * Connects a GroupPurchaseActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches click handlers that forward to the
 * activity's joinGroup, startGroup, share, back and recommend methods. Views that carry a click
 * handler are also kept in this object's own fields so unbind can detach their listeners. unbind
 * is meant to run once after the constructor: it nulls the activity's view fields and the listener
 * references, and a second call throws.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.SimpleProgressBar;
import com.alledex.ejmproject.view.StepProgressBar;

public class GroupPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private GroupPurchaseActivity target;

  /**
   * Held only so unbind can remove the click listener; the other five fields ending in View below
   * serve the same purpose for their views.
   */
  private View llJoinGroupView;

  private View llStartGroupView;

  private View llShareView;

  private View ivDetailBackView;

  private View ivGiftView;

  private View ivShareView;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseActivity_ViewBinding(final GroupPurchaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is not found or the view
    // has another type. The quoted text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.step_progress_bar, "field 'stepProgressBar'", StepProgressBar.class);
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simple_progress_bar, "field 'simpleProgressBar'", SimpleProgressBar.class);
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rvShops'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvMoreShops = Utils.findRequiredViewAsType(source, R.id.tv_more_shops, "field 'tvMoreShops'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvStepNextNum = Utils.findRequiredViewAsType(source, R.id.tv_step_next_num, "field 'tvStepNextNum'", TextView.class);
    target.tvStepNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_step_next_price, "field 'tvStepNextPrice'", TextView.class);
    target.tvUnitRecommendFee = Utils.findRequiredViewAsType(source, R.id.tv_unit_recommend_fee, "field 'tvUnitRecommendFee'", TextView.class);
    target.llNextStep = Utils.findRequiredViewAsType(source, R.id.ll_next_step, "field 'llNextStep'", LinearLayout.class);
    target.tvShouldKnow = Utils.findRequiredViewAsType(source, R.id.tv_should_know, "field 'tvShouldKnow'", TextView.class);
    target.tvDateLimit = Utils.findRequiredViewAsType(source, R.id.tv_date_limit, "field 'tvDateLimit'", TextView.class);
    target.tvBottomOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_old_price, "field 'tvBottomOldPrice'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvBottomUnitRecommend = Utils.findRequiredViewAsType(source, R.id.tv_bottom_unit_recommend, "field 'tvBottomUnitRecommend'", TextView.class);
    // For views that need both a field and a click handler, the view is looked up once. It is then
    // cast for the field and reused for the listener, so both always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.ll_join_group, "field 'llJoinGroup' and method 'joinGroup'");
    target.llJoinGroup = Utils.castView(view, R.id.ll_join_group, "field 'llJoinGroup'", LinearLayout.class);
    llJoinGroupView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls joinGroup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinGroup();
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_time_arrow, "field 'ivTimeArrow'", ImageView.class);
    target.tvCompleteGroup = Utils.findRequiredViewAsType(source, R.id.tv_complete_group, "field 'tvCompleteGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_group, "field 'llStartGroup' and method 'startGroup'");
    target.llStartGroup = Utils.castView(view, R.id.ll_start_group, "field 'llStartGroup'", LinearLayout.class);
    llStartGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'share'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.llBottomGroup = Utils.findRequiredViewAsType(source, R.id.ll_bottom_group, "field 'llBottomGroup'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // The back, gift and top share icons have no field in the activity. They are looked up only to
    // attach listeners, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'back'");
    ivDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'recommend'");
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    // Both this icon and llShare call target.share(), giving two entry points to the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPurchaseActivity target = this.target;
    // Guards against a second unbind. target is copied to a local first, so the activity's fields
    // can still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even while the
    // activity object is still reachable.
    target.banner = null;
    target.stepProgressBar = null;
    target.simpleProgressBar = null;
    target.rvShops = null;
    target.tvRecommend = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvMoreShops = null;
    target.tvHistory = null;
    target.tvCountDown = null;
    target.tvGroupName = null;
    target.tvStepNextNum = null;
    target.tvStepNextPrice = null;
    target.tvUnitRecommendFee = null;
    target.llNextStep = null;
    target.tvShouldKnow = null;
    target.tvDateLimit = null;
    target.tvBottomOldPrice = null;
    target.tvBottomPrice = null;
    target.tvBottomUnitRecommend = null;
    target.llJoinGroup = null;
    target.llTime = null;
    target.ivTimeArrow = null;
    target.tvCompleteGroup = null;
    target.llStartGroup = null;
    target.llShare = null;
    target.llBottomGroup = null;
    target.llRecommend = null;

    // Listeners are detached before the references are dropped, because each listener captures the
    // final target and would otherwise keep calling its methods after unbind.
    llJoinGroupView.setOnClickListener(null);
    llJoinGroupView = null;
    llStartGroupView.setOnClickListener(null);
    llStartGroupView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
