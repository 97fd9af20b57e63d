/*
 * Binds UpdateShopInfoActivity's views and click handlers. The constructor looks up each required
 * view in the source tree, stores it in the activity's fields, and attaches debouncing listeners
 * that call wechat, alipay, submit and pickLocation. The four clickable views are kept in fields
 * so unbind can detach their listeners, and unbind also clears the activity's view fields; it may
 * run only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class UpdateShopInfoActivity_ViewBinding implements Unbinder {
  private UpdateShopInfoActivity target;

  private View view2131755673;

  private View view2131755675;

  private View view2131755204;

  private View view2131755248;

  @UiThread
  public UpdateShopInfoActivity_ViewBinding(UpdateShopInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // binds after setContent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateShopInfoActivity_ViewBinding(final UpdateShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from the layout, putting the quoted
    // description in the message.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // This view is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount' and method 'wechat'");
    target.tvWechatAccount = Utils.castView(view, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    view2131755673 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // wechat twice; the same holds for the other three targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount' and method 'alipay'");
    target.tvAlipayAccount = Utils.castView(view, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
    target.etWechatRealName = Utils.findRequiredViewAsType(source, R.id.et_wechat_real_name, "field 'etWechatRealName'", EditText.class);
    target.etAlipayRealName = Utils.findRequiredViewAsType(source, R.id.et_alipay_real_name, "field 'etAlipayRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'pickLocation'");
    view2131755248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateShopInfoActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.tvWechatAccount = null;
    target.tvAlipayAccount = null;
    target.etWechatRealName = null;
    target.etAlipayRealName = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the callbacks.
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
  }
}
