/*
 * Fills FragmentBarberShop's lvBarbershop field from the lv_barbershop ListView in the source view
 * and releases it on unbind.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentBarberShop_ViewBinding implements Unbinder {
  private FragmentBarberShop target;

  @UiThread
  public FragmentBarberShop_ViewBinding(FragmentBarberShop target, View source) {
    this.target = target;

    target.lvBarbershop = Utils.findRequiredViewAsType(source, R.id.lv_barbershop, "field 'lvBarbershop'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBarberShop target = this.target;
    // Clearing this.target before nulling the field makes any later unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBarbershop = null;
  }
}
