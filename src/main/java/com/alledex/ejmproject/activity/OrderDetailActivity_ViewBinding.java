/*
 * Connects the order detail screen's widgets to the activity's fields, wires one click handler,
 * and undoes both on request. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the activity. The customer-name text also gets a debounced
 * listener that calls the activity's toCustomDetail. unbind may run only once, and after it every
 * field this class set is null and the listener is removed.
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

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.RoundImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the customer-name view so that unbind can detach its click listener after the activity's
   * own field has been cleared.
   */
  private View view2131755536;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, and the
    // message names the field. A layout edit that drops one of these ids therefore fails here at
    // bind time, not later with a null.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvCordertotalprice = Utils.findRequiredViewAsType(source, R.id.tv_cordertotalprice, "field 'tvCordertotalprice'", TextView.class);
    target.tvCordercode = Utils.findRequiredViewAsType(source, R.id.tv_cordercode, "field 'tvCordercode'", TextView.class);
    // The view is fetched once without a type and then cast for the field, because the same
    // instance also needs the click listener and must be kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_customername, "field 'tvCustomername' and method 'toCustomDetail'");
    target.tvCustomername = Utils.castView(view, R.id.tv_customername, "field 'tvCustomername'", TextView.class);
    view2131755536 = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs the re-enable
    // it posts after each accepted click. A fast double tap therefore calls toCustomDetail only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomDetail();
      }
    });
    target.tvCphone = Utils.findRequiredViewAsType(source, R.id.tv_cphone, "field 'tvCphone'", TextView.class);
    target.tvCordertime = Utils.findRequiredViewAsType(source, R.id.tv_cordertime, "field 'tvCordertime'", TextView.class);
    target.tvCommentname = Utils.findRequiredViewAsType(source, R.id.tv_commentname, "field 'tvCommentname'", TextView.class);
    target.tvCshopname = Utils.findRequiredViewAsType(source, R.id.tv_cshopname, "field 'tvCshopname'", TextView.class);
    target.tvCshopaddress = Utils.findRequiredViewAsType(source, R.id.tv_cshopaddress, "field 'tvCshopaddress'", TextView.class);
    target.tvCordertotalsave = Utils.findRequiredViewAsType(source, R.id.tv_cordertotalsave, "field 'tvCordertotalsave'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCpaidtype = Utils.findRequiredViewAsType(source, R.id.tv_cpaidtype, "field 'tvCpaidtype'", TextView.class);
    target.tvCenvironmentscore = Utils.findRequiredViewAsType(source, R.id.tv_cenvironmentscore, "field 'tvCenvironmentscore'", TextView.class);
    target.tvCskillscore = Utils.findRequiredViewAsType(source, R.id.tv_cskillscore, "field 'tvCskillscore'", TextView.class);
    target.tvCattitudescore = Utils.findRequiredViewAsType(source, R.id.tv_cattitudescore, "field 'tvCattitudescore'", TextView.class);
    target.headUserevaluation = Utils.findRequiredViewAsType(source, R.id.item_head_userevaluation, "field 'headUserevaluation'", RoundImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.item_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_data, "field 'tvDate'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'tvCommentContent'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceLog = Utils.findRequiredViewAsType(source, R.id.tv_service_log, "field 'tvServiceLog'", TextView.class);
    target.ivServiceLog1 = Utils.findRequiredViewAsType(source, R.id.iv_service_log1, "field 'ivServiceLog1'", ImageView.class);
    target.ivServiceLog2 = Utils.findRequiredViewAsType(source, R.id.iv_service_log2, "field 'ivServiceLog2'", ImageView.class);
    target.llServiceLog = Utils.findRequiredViewAsType(source, R.id.ll_service_log, "field 'llServiceLog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    target.llHead = null;
    target.llComment = null;
    target.rvGoods = null;
    target.tvOldPrice = null;
    target.tvCordertotalprice = null;
    target.tvCordercode = null;
    target.tvCustomername = null;
    target.tvCphone = null;
    target.tvCordertime = null;
    target.tvCommentname = null;
    target.tvCshopname = null;
    target.tvCshopaddress = null;
    target.tvCordertotalsave = null;
    target.tvTotalPrice = null;
    target.tvTotal = null;
    target.tvCpaidtype = null;
    target.tvCenvironmentscore = null;
    target.tvCskillscore = null;
    target.tvCattitudescore = null;
    target.headUserevaluation = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvCommentContent = null;
    target.llComments = null;
    target.rvImages = null;
    target.tvReply = null;
    target.tvTime = null;
    target.tvServiceLog = null;
    target.ivServiceLog1 = null;
    target.ivServiceLog2 = null;
    target.llServiceLog = null;

    // Removing the listener drops the anonymous class's reference to the activity, so this view no
    // longer keeps the activity reachable.
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
  }
}
