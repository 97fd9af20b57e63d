/*
 * Fills FragmentBarber's lvBarber field from the lv_barber ListView inside the source view and
 * drops it on unbind.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentBarber_ViewBinding implements Unbinder {
  private FragmentBarber target;

  @UiThread
  public FragmentBarber_ViewBinding(FragmentBarber target, View source) {
    this.target = target;

    // Fails with the quoted field description if source has no lv_barber view or it is not a
    // ListView.
    target.lvBarber = Utils.findRequiredViewAsType(source, R.id.lv_barber, "field 'lvBarber'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBarber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBarber = null;
  }
}
