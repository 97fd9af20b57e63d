/*
 * Binds a DatePickerActivity's view fields to views found in its layout and routes clicks on four
 * of those views to the activity's handlers; unbind reverses both steps. The one-argument
 * constructor searches the window's decor view, while the two-argument form accepts any root view.
 * Each required lookup throws when the id is absent or the view has the wrong type, so the layout
 * must contain every id listed here. unbind may run once per binding, because a second call finds
 * target already null and throws.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.WheelDatePicker;

public class DatePickerActivity_ViewBinding implements Unbinder {
  private DatePickerActivity target;

  /**
   * Only the four clickable views are kept, so that unbind can detach their listeners; views that
   * are only stored in fields need no reference here.
   */
  private View dateBeginView;
  private View dateEndView;
  private View resetView;
  private View changeModeView;

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerActivity_ViewBinding(final DatePickerActivity target, View source) {
    this.target = target;

    View view;
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", WheelDatePicker.class);
    // tv_date_begin is looked up once and used twice, as the tvDateBegin field and as the click
    // source for selectBegin; the description names both uses for the error text if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_date_begin, "field 'tvDateBegin' and method 'selectBegin'");
    target.tvDateBegin = Utils.castView(view, R.id.tv_date_begin, "field 'tvDateBegin'", TextView.class);
    dateBeginView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before it forwards the
    // click to selectBegin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBegin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'selectEnd'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEnd();
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    // iv_reset and iv_change have no matching field in the activity, so they get only a click
    // listener and no castView.
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'changeMode'");
    changeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerActivity target = this.target;
    // Rejects a second unbind, since the field references were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMode = null;
    target.datePicker = null;
    target.tvDateBegin = null;
    target.tvDateEnd = null;
    target.tvMonth = null;
    target.llDate = null;
    target.llMonth = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, which lets the
    // activity be collected after unbinding.
    dateBeginView.setOnClickListener(null);
    dateBeginView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    changeModeView.setOnClickListener(null);
    changeModeView = null;
  }
}
