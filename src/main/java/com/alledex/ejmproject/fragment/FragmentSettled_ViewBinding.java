/*
 * Binds the lv_settled ListView into FragmentSettled.lvSettled, failing with the field name if the
 * view is missing or not a ListView. unbind nulls that field and the target, so calling it twice
 * throws IllegalStateException.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentSettled_ViewBinding implements Unbinder {
  private FragmentSettled target;

  @UiThread
  public FragmentSettled_ViewBinding(FragmentSettled target, View source) {
    this.target = target;

    target.lvSettled = Utils.findRequiredViewAsType(source, R.id.lv_settled, "field 'lvSettled'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettled target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSettled = null;
  }
}
