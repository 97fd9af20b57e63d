// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.TimeButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the registration screen's views into ShopRegister1Activity fields and routes clicks to its
 * next, getCode and shopRule methods; unbind undoes both steps.
 */
public class ShopRegister1Activity_ViewBinding implements Unbinder {
  private ShopRegister1Activity target;

  /**
   * Kept, like the two fields below, so unbind can remove the click listener set on that view.
   */
  private View view2131755982;

  private View view2131755902;

  private View view2131756186;

  @UiThread
  public ShopRegister1Activity_ViewBinding(ShopRegister1Activity target) {
    // Lookups search the window's decor view, so the activity's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRegister1Activity_ViewBinding(final ShopRegister1Activity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    // One lookup feeds both the btnNext field and the click handler; castView then throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755982 = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a fast double tap does not call next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'getCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeButton.class);
    view2131755902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The rule link gets a handler but no activity field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_shop_rule, "method 'shopRule'");
    view2131756186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRegister1Activity target = this.target;
    // A second unbind finds target already null and throws here, so each binding clears once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.cbRule = null;
    target.btnNext = null;
    target.btnCode = null;

    // Detaching the listeners ends their hold on the activity, which each one captures as target.
    view2131755982.setOnClickListener(null);
    view2131755982 = null;
    view2131755902.setOnClickListener(null);
    view2131755902 = null;
    view2131756186.setOnClickListener(null);
    view2131756186 = null;
  }
}
