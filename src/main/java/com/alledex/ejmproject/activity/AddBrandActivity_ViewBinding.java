/*
 * Connects AddBrandActivity to its layout: the constructor finds the preview, picker and name
 * views under a source view, assigns them to the activity's fields, and attaches debouncing click
 * listeners that call pickImage for the preview and picker and addBrand for the submit button. The
 * clickable views are kept so unbind can detach their listeners and clear every field, after which
 * the binding cannot be used again.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class AddBrandActivity_ViewBinding implements Unbinder {
  private AddBrandActivity target;

  private View view2131755202;

  private View view2131755201;

  private View view2131755204;

  @UiThread
  public AddBrandActivity_ViewBinding(AddBrandActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBrandActivity_ViewBinding(final AddBrandActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; a missing view fails immediately with the quoted field and method names
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_brand, "field 'ivBrand' and method 'pickImage'");
    target.ivBrand = Utils.castView(view, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_picker, "field 'llImagePicker' and method 'pickImage'");
    target.llImagePicker = Utils.castView(view, R.id.ll_image_picker, "field 'llImagePicker'", LinearLayout.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'addBrand'");
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBrand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBrandActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.llImagePicker = null;
    target.etName = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
  }
}
