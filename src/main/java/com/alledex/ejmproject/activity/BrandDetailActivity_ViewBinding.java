// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BrandDetailActivity's title bar icons, tabs, pager, content views, activity list, app bar
 * and swipe layout, and wires six clickable views that unbind detaches again.
 */
public class BrandDetailActivity_ViewBinding implements Unbinder {
  private BrandDetailActivity target;

  /**
   * The six view fields hold the clickable views in binding order (back, location, reward, share,
   * more activities, all projects), so unbind can clear their listeners.
   */
  private View view2131755858;

  private View view2131755860;

  private View view2131755861;

  private View view2131755862;

  private View view2131755868;

  private View view2131755867;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // Uses the decor view, so every id has to be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // Most clickable views here call onViewClicked(View) with the clicked view, so the target
    // branches on which view it gets.
    view = Utils.findRequiredView(source, R.id.iv_back_bannerdetail, "field 'ivBackBannerdetail' and method 'onViewClicked'");
    target.ivBackBannerdetail = Utils.castView(view, R.id.iv_back_bannerdetail, "field 'ivBackBannerdetail'", ImageView.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The location icon calls the no-argument onViewClicked, not the View overload, so the
        // target has to declare both overloads.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_reward, "field 'tvTitleRightReward' and method 'onViewClicked'");
    // The view under tv_title_right_reward is cast to ImageView, so the layout element must be an
    // ImageView despite the field name.
    target.tvTitleRightReward = Utils.castView(view, R.id.tv_title_right_reward, "field 'tvTitleRightReward'", ImageView.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_share, "field 'ivTitleRightShare' and method 'onViewClicked'");
    target.ivTitleRightShare = Utils.castView(view, R.id.iv_title_right_share, "field 'ivTitleRightShare'", ImageView.class);
    view2131755862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws IllegalStateException if its id is missing or has another
    // class.
    target.tvTitleBannerdetail = Utils.findRequiredViewAsType(source, R.id.tv_title_bannerdetail, "field 'tvTitleBannerdetail'", TextView.class);
    target.tabBannerdetail = Utils.findRequiredViewAsType(source, R.id.tab_bannerdetail, "field 'tabBannerdetail'", TabLayout.class);
    target.vpBannerdetail = Utils.findRequiredViewAsType(source, R.id.vp_bannerdetail, "field 'vpBannerdetail'", ViewPager.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The more-activities label is both a field and a click target routed to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_more_activities, "field 'tvMoreActivities' and method 'onViewClicked'");
    target.tvMoreActivities = Utils.castView(view, R.id.tv_more_activities, "field 'tvMoreActivities'", TextView.class);
    view2131755868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    // The all-projects LinearLayout is clickable as a whole and sends its clicks to the same View
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_allproject, "field 'llAllproject' and method 'onViewClicked'");
    target.llAllproject = Utils.castView(view, R.id.ll_allproject, "field 'llAllproject'", LinearLayout.class);
    view2131755867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAppbarLayout and swipeLayout are plain fields with no handlers.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.mAppbarLayout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws here, because target is already null.
    this.target = null;

    target.ivBackBannerdetail = null;
    target.ivLocation = null;
    target.tvTitleRightReward = null;
    target.ivTitleRightShare = null;
    target.tvTitleBannerdetail = null;
    target.tabBannerdetail = null;
    target.vpBannerdetail = null;
    target.ivPic = null;
    target.tvContent = null;
    target.tvMoreActivities = null;
    target.rvActivities = null;
    target.llAllproject = null;
    target.mAppbarLayout = null;
    target.swipeLayout = null;

    // Listeners are cleared in the order the views were stored, not the order they were bound:
    // tv_more_activities is cleared before ll_allproject.
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755862.setOnClickListener(null);
    view2131755862 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;
    view2131755867.setOnClickListener(null);
    view2131755867 = null;
  }
}
