/*
 * Binds the lv_spend ListView into FragmentSpend.lvSpend, failing with the field name if the view
 * is missing or not a ListView. unbind nulls that field and the target, so a second call throws
 * IllegalStateException.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentSpend_ViewBinding implements Unbinder {
  private FragmentSpend target;

  @UiThread
  public FragmentSpend_ViewBinding(FragmentSpend target, View source) {
    this.target = target;

    target.lvSpend = Utils.findRequiredViewAsType(source, R.id.lv_spend, "field 'lvSpend'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSpend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSpend = null;
  }
}
