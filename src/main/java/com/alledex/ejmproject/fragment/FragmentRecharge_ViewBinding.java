/*
 * Binds the lv_recharge ListView into FragmentRecharge.lvRecharge, failing with the field name if
 * the view is missing or not a ListView. unbind nulls that field and the target, so calling it
 * twice throws IllegalStateException.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentRecharge_ViewBinding implements Unbinder {
  private FragmentRecharge target;

  @UiThread
  public FragmentRecharge_ViewBinding(FragmentRecharge target, View source) {
    this.target = target;

    target.lvRecharge = Utils.findRequiredViewAsType(source, R.id.lv_recharge, "field 'lvRecharge'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecharge = null;
  }
}
