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
 * Binds the change-phone-number screen: three inputs, the code button and the update button become
 * UpdatePhoneNumberActivity fields, and both buttons call onViewClicked with the tapped view.
 */
public class UpdatePhoneNumberActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumberActivity target;

  /**
   * Kept so unbind can detach this button's listener; view2131756268 does the same for the update
   * button.
   */
  private View view2131755902;

  private View view2131756268;

  @UiThread
  public UpdatePhoneNumberActivity_ViewBinding(UpdatePhoneNumberActivity target) {
    // Searches under the decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNumberActivity_ViewBinding(final UpdatePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.etOldPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_old_phonenumber, "field 'etOldPhonenumber'", EditText.class);
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.et_old_code, "field 'etOldCode'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    // findRequiredView throws if btn_code is absent, so binding stops before the update button is
    // looked up.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeButton.class);
    view2131755902 = view;
    // Both handlers forward their view, letting one method serve the code and update buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update_phone, "field 'btUpdatePhone' and method 'onViewClicked'");
    // castView checks the type: the view must be a Button or this throws.
    target.btUpdatePhone = Utils.castView(view, R.id.bt_update_phone, "field 'btUpdatePhone'", Button.class);
    view2131756268 = view;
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
    UpdatePhoneNumberActivity target = this.target;
    // Stops a repeated unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPhonenumber = null;
    target.etOldCode = null;
    target.etNewPhone = null;
    target.btnCode = null;
    target.btUpdatePhone = null;

    // Detached listeners no longer hold the activity they captured as target.
    view2131755902.setOnClickListener(null);
    view2131755902 = null;
    view2131756268.setOnClickListener(null);
    view2131756268 = null;
  }
}
