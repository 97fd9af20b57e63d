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
 * Binds BrandValidationActivity's phone, code and password fields and its two buttons, whose
 * clicks both go to onViewClicked(View).
 */
public class BrandValidationActivity_ViewBinding implements Unbinder {
  private BrandValidationActivity target;

  /**
   * Holds the code button for unbind; the second view field holds the confirm button.
   */
  private View view2131755902;

  private View view2131755904;

  @UiThread
  public BrandValidationActivity_ViewBinding(BrandValidationActivity target) {
    // Delegates with the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandValidationActivity_ViewBinding(final BrandValidationActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btnCode has to be a TimeButton in the layout, or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TimeButton.class);
    view2131755902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the target uses it to tell the code button from the
        // confirm button.
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The confirm button uses the same handler and the same debounce.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755904 = view;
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
    BrandValidationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw.
    this.target = null;

    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnConfirm = null;

    // Both listeners are detached so the buttons no longer reference the activity.
    view2131755902.setOnClickListener(null);
    view2131755902 = null;
    view2131755904.setOnClickListener(null);
    view2131755904 = null;
  }
}
