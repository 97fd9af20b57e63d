/*
 * Binds ServiceLogActivity's views and click handlers from a root view and releases them again in
 * unbind. The two image views and two picker layouts are each looked up as required, cast into the
 * activity's fields and given a click listener that calls pickImage1 or pickImage2. The submit
 * button gets only a listener calling submit, and the log box only a field. Every view with a
 * listener is kept in a field so unbind can detach it, and unbind clears the activity's fields and
 * works once only.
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

public class ServiceLogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to detect a second call.
   */
  private ServiceLogActivity target;

  private View view2131755611;

  private View view2131755610;

  private View view2131755613;

  private View view2131755612;

  private View view2131755204;

  @UiThread
  public ServiceLogActivity_ViewBinding(ServiceLogActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLogActivity_ViewBinding(final ServiceLogActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view is absent; the description names the field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'pickImage1'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    view2131755611 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_picker1, "field 'llImagePicker1' and method 'pickImage1'");
    target.llImagePicker1 = Utils.castView(view, R.id.ll_image_picker1, "field 'llImagePicker1'", LinearLayout.class);
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'pickImage2'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_picker2, "field 'llImagePicker2' and method 'pickImage2'");
    target.llImagePicker2 = Utils.castView(view, R.id.ll_image_picker2, "field 'llImagePicker2'", LinearLayout.class);
    view2131755612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage2();
      }
    });
    // The log box has no click handler, so only the activity field is set and no view is kept
    // here.
    target.etLog = Utils.findRequiredViewAsType(source, R.id.et_log, "field 'etLog'", EditText.class);
    // The submit button has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLogActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.llImagePicker1 = null;
    target.iv2 = null;
    target.llImagePicker2 = null;
    target.etLog = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755612.setOnClickListener(null);
    view2131755612 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
  }
}
