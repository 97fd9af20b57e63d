/*
 * Binds the shop detail screen's views and click handlers onto a ShopDetailActivity, then undoes
 * all of it in unbind. The constructor looks up each required view under the given root. Where the
 * activity keeps a field, it casts the view into that field. It installs a
 * DebouncingOnClickListener that forwards the click to one of the activity's methods. Four layout
 * rows share onViewClicked, which receives the tapped view. Each view with a listener is also kept
 * in a private field so that unbind can detach the listener. unbind clears the activity's fields
 * and listeners and may be called only once per binding.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.alledex.ejmproject.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Views whose listeners this binding set, kept so unbind can remove them. Six of them,
   * rlQrcodeView onward, have no matching field on the activity, so this is the only reference to
   * them.
   */
  private View rlShopintroductionView;
  private View rlSumpricelistView;
  private View rlAppointmentView;
  private View rlBrandDetailView;
  private View ivHeartView;
  private View tvMoreActivitiesView;
  private View rlQrcodeView;
  private View ivDetailBackView;
  private View ivGiftView;
  private View ivShareView;
  private View ivTelephoneView;
  private View rlLocationView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each view that gets a listener is looked up here first, then stored
    // in the activity field (if any) and in the matching private field.
    View view;
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", ConvenientBanner.class);
    target.tlShopDetail = Utils.findRequiredViewAsType(source, R.id.tl_shop_detail, "field 'tlShopDetail'", TabLayout.class);
    target.vpShopDetail = Utils.findRequiredViewAsType(source, R.id.vp_shop_detail, "field 'vpShopDetail'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The description string only appears in Butter Knife's error message; findRequiredView throws
    // instead of returning null when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_shopintroduction, "field 'rlShopintroduction' and method 'onViewClicked'");
    target.rlShopintroduction = Utils.castView(view, R.id.rl_shopintroduction, "field 'rlShopintroduction'", RelativeLayout.class);
    rlShopintroductionView = view;
    // Butter Knife's debouncing listener suppresses a click arriving right after another, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on, since this one handler is shared by all four rows.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sumpricelist, "field 'rlSumpricelist' and method 'onViewClicked'");
    target.rlSumpricelist = Utils.castView(view, R.id.rl_sumpricelist, "field 'rlSumpricelist'", RelativeLayout.class);
    rlSumpricelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
    target.rlAppointment = Utils.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    rlAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brand_detail, "field 'rlBrandDetail' and method 'onViewClicked'");
    target.rlBrandDetail = Utils.castView(view, R.id.rl_brand_detail, "field 'rlBrandDetail'", RelativeLayout.class);
    rlBrandDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The heart icon calls collect() with no argument, unlike the shared row handler above.
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'collect'");
    target.ivHeart = Utils.castView(view, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.collect();
      }
    });
    // Display-only views: they get a field but no listener, so unbind nulls them but has nothing
    // to detach.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", MaterialRatingBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvTitle'", TextView.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_activities, "field 'tvMoreActivities' and method 'moreActivities'");
    target.tvMoreActivities = Utils.castView(view, R.id.tv_more_activities, "field 'tvMoreActivities'", TextView.class);
    tvMoreActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moreActivities();
      }
    });
    // From here on, views get a listener but no activity field, which is why the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'showQrcode'");
    rlQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showQrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'goBack'");
    ivDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'recommend'");
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telephone, "method 'callPhone'");
    ivTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'locationMap'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.locationMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of writing
    // to a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds the view tree after unbinding.
    target.shopBanner = null;
    target.tlShopDetail = null;
    target.vpShopDetail = null;
    target.llContent = null;
    target.rlShopintroduction = null;
    target.rlSumpricelist = null;
    target.rlAppointment = null;
    target.rlBrandDetail = null;
    target.ivHeart = null;
    target.tvAddress = null;
    target.tvBusinessTime = null;
    target.tvOrderNum = null;
    target.rbBanner = null;
    target.tvTitle = null;
    target.rvActivities = null;
    target.tvMoreActivities = null;

    // Each listener is removed before the reference is dropped. The anonymous listener captures
    // target, so a listener left on the view would keep the activity reachable.
    rlShopintroductionView.setOnClickListener(null);
    rlShopintroductionView = null;
    rlSumpricelistView.setOnClickListener(null);
    rlSumpricelistView = null;
    rlAppointmentView.setOnClickListener(null);
    rlAppointmentView = null;
    rlBrandDetailView.setOnClickListener(null);
    rlBrandDetailView = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    tvMoreActivitiesView.setOnClickListener(null);
    tvMoreActivitiesView = null;
    rlQrcodeView.setOnClickListener(null);
    rlQrcodeView = null;
    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivTelephoneView.setOnClickListener(null);
    ivTelephoneView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
