/*
 * Connects FragmentCardSpend to its list view: the constructor finds lv_cardspend in the given
 * root view and assigns it to the fragment's field, and unbind clears both that field and the
 * stored target.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentCardSpend_ViewBinding implements Unbinder {
  private FragmentCardSpend target;

  @UiThread
  public FragmentCardSpend_ViewBinding(FragmentCardSpend target, View source) {
    this.target = target;

    target.lvCardspend = Utils.findRequiredViewAsType(source, R.id.lv_cardspend, "field 'lvCardspend'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCardSpend target = this.target;
    // Because target is set to null, a second unbind call throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCardspend = null;
  }
}
