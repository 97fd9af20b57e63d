/*
 * Binds BarberWorksActivity's grid field to the gv_barberworks view and clears it again on unbind.
 * A second unbind throws.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyGridView;

public class BarberWorksActivity_ViewBinding implements Unbinder {
  private BarberWorksActivity target;

  @UiThread
  public BarberWorksActivity_ViewBinding(BarberWorksActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarberWorksActivity_ViewBinding(BarberWorksActivity target, View source) {
    this.target = target;

    // Throws if gv_barberworks is missing or is not a MyGridView.
    target.gvBarberWorks = Utils.findRequiredViewAsType(source, R.id.gv_barberworks, "field 'gvBarberWorks'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarberWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes a second unbind throw.
    this.target = null;

    target.gvBarberWorks = null;
  }
}
