/*
 * Connects FragmentWaitConsumption's lvConsumption field to the ListView with id lv_consumption,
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

public class FragmentWaitConsumption_ViewBinding implements Unbinder {
  private FragmentWaitConsumption target;

  @UiThread
  public FragmentWaitConsumption_ViewBinding(FragmentWaitConsumption target, View source) {
    this.target = target;

    // Fails with a message naming lvConsumption if the view is missing or is not a ListView.
    target.lvConsumption = Utils.findRequiredViewAsType(source, R.id.lv_consumption, "field 'lvConsumption'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWaitConsumption target = this.target;
    // unbind works once per binding: target is nulled first, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvConsumption = null;
  }
}
