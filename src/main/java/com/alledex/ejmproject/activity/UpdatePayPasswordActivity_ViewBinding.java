// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.TimeButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the change-payment-password screen: four text inputs and two buttons become
 * UpdatePayPasswordActivity fields, and both buttons send their clicks to one onViewClicked(View)
 * method.
 */
public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePayPasswordActivity target;

  private View view2131756264;

  /**
   * Holds the code button for unbind; view2131756264 does the same for the confirm button.
   */
  private View view2131755902;

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    // The decor view is searched, so the activity must have set its content view already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPayPhone = Utils.findRequiredViewAsType(source, R.id.et_pay_phone, "field 'etPayPhone'", EditText.class);
    target.etPayScode = Utils.findRequiredViewAsType(source, R.id.et_pay_scode, "field 'etPayScode'", EditText.class);
    target.etPayNewword = Utils.findRequiredViewAsType(source, R.id.et_pay_newword, "field 'etPayNewword'", EditText.class);
    target.etPayConfirm = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm, "field 'etPayConfirm'", EditText.class);
    // castView throws if the view with this id is not a Button, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.bt_pay_confirm, "field 'btPayConfirm' and method 'onViewClicked'");
    target.btPayConfirm = Utils.castView(view, R.id.bt_pay_confirm, "field 'btPayConfirm'", Button.class);
    view2131756264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the shared onViewClicked receives which button was tapped.
        target.onViewClicked(p0);
      }
    });
    // The TimeButton is bound the same way; both handlers call the same method with their own view
    // as the argument.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeButton.class);
    view2131755902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // Guards against a second unbind, which would find target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPayPhone = null;
    target.etPayScode = null;
    target.etPayNewword = null;
    target.etPayConfirm = null;
    target.btPayConfirm = null;
    target.btnCode = null;

    // Both listeners are detached so neither keeps the activity reachable through its captured
    // target.
    view2131756264.setOnClickListener(null);
    view2131756264 = null;
    view2131755902.setOnClickListener(null);
    view2131755902 = null;
  }
}
