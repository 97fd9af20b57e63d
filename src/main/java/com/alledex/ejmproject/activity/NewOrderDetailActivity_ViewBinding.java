// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a NewOrderDetailActivity to its layout: fifteen activity fields receive views by id, and
 * seven views get debounced listeners routed to five handler methods on the activity.
 * btn_single_cancel and btn_cancel both call cancelOrder, and only the first is also stored in a
 * field; ll_phone and ll_chat share onViewClicked, which receives the clicked view. The view…
 * fields keep every listener view so unbind can detach them after nulling the activity's fields,
 * and a second unbind throws.
 */
public class NewOrderDetailActivity_ViewBinding implements Unbinder {
  private NewOrderDetailActivity target;

  /**
   * Holds tv_save, whose click calls pay; the view… fields exist so unbind can reach each
   * listener.
   */
  private View view2131755846;

  private View view2131755890;

  private View view2131756071;

  private View view2131756074;

  private View view2131756075;

  private View view2131756076;

  private View view2131756077;

  @UiThread
  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The tv_status id feeds the tvOrderStatus field; a missing view or a wrong type throws
    // IllegalStateException naming that field.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    target.tvNeworderPreferential = Utils.findRequiredViewAsType(source, R.id.tv_neworder_preferential, "field 'tvNeworderPreferential'", TextView.class);
    // The description names both the field and pay, so a failure message shows this view serves
    // both roles.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'pay'");
    // castView only checks the type; the listener below goes on the untyped view, and both refer
    // to the same object.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // mylvOrderDetail must be a MyListView instance, not a plain ListView.
    target.mylvOrderDetail = Utils.findRequiredViewAsType(source, R.id.mylv_order_detail, "field 'mylvOrderDetail'", MyListView.class);
    target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131755890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell ll_phone from ll_chat.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view2131756071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // orderdetailPic must be a RoundImageView, so putting a plain ImageView in the layout makes
    // this typed lookup throw.
    target.orderdetailPic = Utils.findRequiredViewAsType(source, R.id.orderdetail_pic, "field 'orderdetailPic'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'appointAgain'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    view2131756074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appointAgain();
      }
    });
    // Field and listener for the single-cancel button; its click runs the same cancelOrder as
    // btn_cancel below.
    view = Utils.findRequiredView(source, R.id.btn_single_cancel, "field 'btnSingleCancel' and method 'cancelOrder'");
    target.btnSingleCancel = Utils.castView(view, R.id.btn_single_cancel, "field 'btnSingleCancel'", Button.class);
    view2131756075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'comment'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    view2131756076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    // btn_cancel has no field, so view2131756077 is its only reference here; cancelOrder takes no
    // argument and cannot tell which of the two buttons was tapped.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelOrder'");
    view2131756077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw above instead of nulling the fields again.
    this.target = null;

    target.tvOrderStatus = null;
    target.tvNeworderPreferential = null;
    target.tvSave = null;
    target.mylvOrderDetail = null;
    target.llConsume = null;
    target.llPhone = null;
    target.llChat = null;
    target.tvName = null;
    target.tvShopName = null;
    target.tvOrderTime = null;
    target.tvAddress = null;
    target.orderdetailPic = null;
    target.btnAgain = null;
    target.btnSingleCancel = null;
    target.btnComment = null;

    // Every listener captured target, so each is detached before its view… field is nulled,
    // including btn_cancel's, which the activity never held.
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755890.setOnClickListener(null);
    view2131755890 = null;
    view2131756071.setOnClickListener(null);
    view2131756071 = null;
    view2131756074.setOnClickListener(null);
    view2131756074 = null;
    view2131756075.setOnClickListener(null);
    view2131756075 = null;
    view2131756076.setOnClickListener(null);
    view2131756076 = null;
    view2131756077.setOnClickListener(null);
    view2131756077 = null;
  }
}
