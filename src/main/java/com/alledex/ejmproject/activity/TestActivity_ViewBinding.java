/*
 * Wires TestActivity's layout to its fields and click handlers, and undoes that wiring on unbind.
 * The constructor looks up 33 views by resource id under a root view. It casts 17 of them to
 * Button and stores them in the activity's fields. It gives all 33 a click listener that forwards
 * to one no-argument method on the activity. Each view is also kept in a private field here so
 * unbind can detach its listener later. Construct once while the layout exists, then call unbind
 * once; a second unbind throws.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

/**
 * Holds the bound activity plus one View reference per clickable view. Sixteen of these views have
 * no field on the activity, so these references are the only way unbind can reach them.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private TestActivity target;

  /**
   * Each of these View fields is kept only so unbind can remove its click listener, and each is
   * set to null there.
   */
  private View btnBannerView;
  private View btnRefreshView;
  private View btnQrcodeView;
  private View btnBarberView;
  private View btnSumturnoverView;
  private View btnScheduleView;
  private View btnCanonbrandView;
  private View btnMyshopView;
  private View btnShopIntroductionView;
  private View btnSumpriceListView;
  private View btnAddProjectView;
  private View btnPrepaidCardsView;
  private View btnCommentsView;
  private View btnOrderView;
  private View btnMainView;
  private View btMapView;
  private View weixinView;
  private View btnPriceApprovalView;
  private View btnTabDemoView;
  private View btnPayDemoView;
  private View btnShopRegisterView;
  private View btnNewBrandView;
  private View btnDatePickerView;
  private View btnPersonalInterviewView;
  private View btnSearchView;
  private View btnHairstyleView;
  private View btnWebViewView;
  private View btnNewFashionWeekView;
  private View btnShopDetailView;
  private View btnCustomerCommentView;
  private View btnAppointmentView;
  private View btnRewardDetailView;
  private View btnDropdownView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under the source view, so any root whose hierarchy contains all 33 ids
   * works.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    // The listeners below capture the constructor parameter, not this field. Clearing this field
    // in unbind therefore does not release the activity by itself; removing the listeners does.
    this.target = target;

    // Reused for each lookup; its value is copied into the matching private field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent. A layout missing any one of these ids makes construction fail partway, and listeners
    // already set on earlier views stay attached.
    view = Utils.findRequiredView(source, R.id.btn_banner, "field 'btnBanner' and method 'toBannerActivity'");
    // castView throws, again quoting the description, if the found view is not a Button. The
    // activity field is written only after the cast succeeds.
    target.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", Button.class);
    btnBannerView = view;
    // DebouncingOnClickListener ignores a click while a click from any debouncing listener is
    // still pending, and re-enables on the next main-thread pass. So two of these buttons tapped
    // in the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBannerActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'toRefreshActivity'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRefreshActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode' and method 'toQrcodeActivity'");
    target.btnQrcode = Utils.castView(view, R.id.btn_qrcode, "field 'btnQrcode'", Button.class);
    btnQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQrcodeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_barber, "field 'btnBarber' and method 'onViewClicked'");
    target.btnBarber = Utils.castView(view, R.id.btn_barber, "field 'btnBarber'", Button.class);
    btnBarberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumturnover, "field 'btnSumturnover' and method 'tosumturnover'");
    target.btnSumturnover = Utils.castView(view, R.id.btn_sumturnover, "field 'btnSumturnover'", Button.class);
    btnSumturnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosumturnover();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule, "field 'btnSchedule' and method 'schedule'");
    target.btnSchedule = Utils.castView(view, R.id.btn_schedule, "field 'btnSchedule'", Button.class);
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.schedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canonbrand, "field 'btnCanonbrand' and method 'canonbrand'");
    target.btnCanonbrand = Utils.castView(view, R.id.btn_canonbrand, "field 'btnCanonbrand'", Button.class);
    btnCanonbrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canonbrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myshop, "field 'btnMyshop' and method 'myshop'");
    target.btnMyshop = Utils.castView(view, R.id.btn_myshop, "field 'btnMyshop'", Button.class);
    btnMyshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myshop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_introduction, "field 'btnShopIntroduction' and method 'introduction'");
    target.btnShopIntroduction = Utils.castView(view, R.id.btn_shop_introduction, "field 'btnShopIntroduction'", Button.class);
    btnShopIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumprice_list, "field 'btnSumpriceList' and method 'sumprice'");
    target.btnSumpriceList = Utils.castView(view, R.id.btn_sumprice_list, "field 'btnSumpriceList'", Button.class);
    btnSumpriceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumprice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_project, "field 'btnAddProject' and method 'addproject'");
    target.btnAddProject = Utils.castView(view, R.id.btn_add_project, "field 'btnAddProject'", Button.class);
    btnAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addproject();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prepaid_cards, "field 'btnPrepaidCards' and method 'prepaidcards'");
    target.btnPrepaidCards = Utils.castView(view, R.id.btn_prepaid_cards, "field 'btnPrepaidCards'", Button.class);
    btnPrepaidCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prepaidcards();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comments, "field 'btnComments' and method 'comments'");
    target.btnComments = Utils.castView(view, R.id.btn_comments, "field 'btnComments'", Button.class);
    btnCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'order'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'main'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", Button.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.main();
      }
    });
    // The ids need not share the btn_ prefix (bt_map, weixin); each constant must simply match the
    // layout, and the activity method named in the call must exist.
    view = Utils.findRequiredView(source, R.id.bt_map, "field 'btMap' and method 'onmap'");
    target.btMap = Utils.castView(view, R.id.bt_map, "field 'btMap'", Button.class);
    btMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmap();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'weixinClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", Button.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinClicked();
      }
    });
    // From here on, views are bound for clicks only. The description names just a method, and
    // there is no castView and no activity field. So the view's type is never checked, and the
    // activity cannot reach these views directly.
    view = Utils.findRequiredView(source, R.id.btn_price_approval, "method 'toPriceApproval'");
    btnPriceApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPriceApproval();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_demo, "method 'toTabDemo'");
    btnTabDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTabDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_demo, "method 'toPayDemo'");
    btnPayDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_register, "method 'toShopRegister'");
    btnShopRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_brand, "method 'toAddBrand'");
    btnNewBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddBrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_picker, "method 'toDatePicker'");
    btnDatePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_interview, "method 'toPersonalInterview'");
    btnPersonalInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonalInterview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'toSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hairstyle, "method 'toHairstyle'");
    btnHairstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHairstyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_web_view, "method 'toWebView'");
    btnWebViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_fashion_week, "method 'toNewFashionWeek'");
    btnNewFashionWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewFashionWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_detail, "method 'toShopDetail'");
    btnShopDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShopDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_comment, "method 'toCustomerComment'");
    btnCustomerCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomerComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appointment, "method 'toAppointment'");
    btnAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward_detail, "method 'rewardDetail'");
    btnRewardDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "method 'dropdown'");
    btnDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropdown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be nulled
    // after this binding lets go of it.
    TestActivity target = this.target;
    // A second call fails here with a clear message rather than with a null view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so if a later step threw, a retry would report the
    // bindings as already cleared.
    this.target = null;

    // Only the 17 views that were cast into activity fields are nulled here; the 16 click-only
    // views never had activity fields.
    target.btnBanner = null;
    target.btnRefresh = null;
    target.btnQrcode = null;
    target.btnBarber = null;
    target.btnSumturnover = null;
    target.btnSchedule = null;
    target.btnCanonbrand = null;
    target.btnMyshop = null;
    target.btnShopIntroduction = null;
    target.btnSumpriceList = null;
    target.btnAddProject = null;
    target.btnPrepaidCards = null;
    target.btnComments = null;
    target.btnOrder = null;
    target.btnMain = null;
    target.btMap = null;
    target.weixin = null;

    // Removing the listener drops the anonymous object that holds the activity through the
    // captured target. Views that outlive the activity then no longer keep it reachable, and the
    // private reference is dropped next.
    btnBannerView.setOnClickListener(null);
    btnBannerView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnQrcodeView.setOnClickListener(null);
    btnQrcodeView = null;
    btnBarberView.setOnClickListener(null);
    btnBarberView = null;
    btnSumturnoverView.setOnClickListener(null);
    btnSumturnoverView = null;
    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
    btnCanonbrandView.setOnClickListener(null);
    btnCanonbrandView = null;
    btnMyshopView.setOnClickListener(null);
    btnMyshopView = null;
    btnShopIntroductionView.setOnClickListener(null);
    btnShopIntroductionView = null;
    btnSumpriceListView.setOnClickListener(null);
    btnSumpriceListView = null;
    btnAddProjectView.setOnClickListener(null);
    btnAddProjectView = null;
    btnPrepaidCardsView.setOnClickListener(null);
    btnPrepaidCardsView = null;
    btnCommentsView.setOnClickListener(null);
    btnCommentsView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    btMapView.setOnClickListener(null);
    btMapView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    // The click-only views are cleared the same way. Each of the 33 private references ends null,
    // so using this binding after unbind fails.
    btnPriceApprovalView.setOnClickListener(null);
    btnPriceApprovalView = null;
    btnTabDemoView.setOnClickListener(null);
    btnTabDemoView = null;
    btnPayDemoView.setOnClickListener(null);
    btnPayDemoView = null;
    btnShopRegisterView.setOnClickListener(null);
    btnShopRegisterView = null;
    btnNewBrandView.setOnClickListener(null);
    btnNewBrandView = null;
    btnDatePickerView.setOnClickListener(null);
    btnDatePickerView = null;
    btnPersonalInterviewView.setOnClickListener(null);
    btnPersonalInterviewView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnHairstyleView.setOnClickListener(null);
    btnHairstyleView = null;
    btnWebViewView.setOnClickListener(null);
    btnWebViewView = null;
    btnNewFashionWeekView.setOnClickListener(null);
    btnNewFashionWeekView = null;
    btnShopDetailView.setOnClickListener(null);
    btnShopDetailView = null;
    btnCustomerCommentView.setOnClickListener(null);
    btnCustomerCommentView = null;
    btnAppointmentView.setOnClickListener(null);
    btnAppointmentView = null;
    btnRewardDetailView.setOnClickListener(null);
    btnRewardDetailView = null;
    btnDropdownView.setOnClickListener(null);
    btnDropdownView = null;
  }
}
