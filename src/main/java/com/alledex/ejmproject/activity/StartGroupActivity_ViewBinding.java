/*
 * Connects StartGroupActivity's annotated fields and click methods to views found under a root
 * view. The constructor looks up each id, assigns the field, and wraps each click method in a
 * DebouncingOnClickListener. It also keeps the clickable views in its own fields, so unbind can
 * detach their listeners after the activity's references are cleared. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class StartGroupActivity_ViewBinding implements Unbinder {
  private StartGroupActivity target;

  private View view2131755347;

  private View view2131755709;

  private View view2131755710;

  private View view2131755712;

  private View view2131755715;

  @UiThread
  public StartGroupActivity_ViewBinding(StartGroupActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartGroupActivity_ViewBinding(final StartGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the expected type; the quoted description
    // names the field in that error.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'tvNumLimit'", TextView.class);
    // btn_add is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    // Kept only so unbind can remove the listener later.
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'minus'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    view2131755709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    target.etRecommendCode = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'etRecommendCode'", EditText.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvWechatSelected = Utils.findRequiredViewAsType(source, R.id.tv_wechat_selected, "field 'tvWechatSelected'", TextView.class);
    target.tvAlipaySelected = Utils.findRequiredViewAsType(source, R.id.tv_alipay_selected, "field 'tvAlipaySelected'", TextView.class);
    // rl_wechat has a click method but no field, so this holder is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'selectWechat'");
    view2131755710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'selectAlipay'");
    view2131755712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above.
    this.target = null;

    target.tvBrandName = null;
    target.ivTicket = null;
    target.tvTicketName = null;
    target.tvNumLimit = null;
    target.btnAdd = null;
    target.tvCount = null;
    target.btnMinus = null;
    target.etRecommendCode = null;
    target.tvTotalFee = null;
    target.tvWechatSelected = null;
    target.tvAlipaySelected = null;

    // Removing the listeners stops the held views from calling back into the released activity.
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755709.setOnClickListener(null);
    view2131755709 = null;
    view2131755710.setOnClickListener(null);
    view2131755710 = null;
    view2131755712.setOnClickListener(null);
    view2131755712 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
  }
}
