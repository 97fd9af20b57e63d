/*
 * Binds the single list view of AppointmentAgainActivity into its field by id and clears it on
 * unbind. The lookup fails if the view is missing or has the wrong type.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

public class AppointmentAgainActivity_ViewBinding implements Unbinder {
  private AppointmentAgainActivity target;

  @UiThread
  public AppointmentAgainActivity_ViewBinding(AppointmentAgainActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentAgainActivity_ViewBinding(AppointmentAgainActivity target, View source) {
    this.target = target;

    target.mylvAppointment = Utils.findRequiredViewAsType(source, R.id.mylv_appointment, "field 'mylvAppointment'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentAgainActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylvAppointment = null;
  }
}
