// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.PasswordEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a LoginActivity to its layout. Two fields are filled with typed views by id, and six more
 * views get debounced click listeners that forward to no-argument handler methods on the activity.
 * Those six views are held only in the view… fields here, so unbind can detach their listeners
 * after nulling the activity's two fields. A second unbind throws.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View view2131756022;

  private View view2131756025;

  private View view2131756026;

  private View view2131756027;

  private View view2131756028;

  private View view2131756024;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has the wrong type; etPassword must be a PasswordEditText.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view2131756022 = view;
    // DebouncingOnClickListener drops a click that comes before clicks are re-enabled on the main
    // thread, so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_wechat, "method 'clickWechat'");
    view2131756025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_alipay, "method 'clickAlipay'");
    view2131756026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'clickForgetPassword'");
    view2131756027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'clickRegister'");
    view2131756028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131756024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;

    // Each anonymous listener holds the activity, so leaving one attached would keep the activity
    // reachable through its view.
    view2131756022.setOnClickListener(null);
    view2131756022 = null;
    view2131756025.setOnClickListener(null);
    view2131756025 = null;
    view2131756026.setOnClickListener(null);
    view2131756026 = null;
    view2131756027.setOnClickListener(null);
    view2131756027 = null;
    view2131756028.setOnClickListener(null);
    view2131756028 = null;
    view2131756024.setOnClickListener(null);
    view2131756024 = null;
  }
}
