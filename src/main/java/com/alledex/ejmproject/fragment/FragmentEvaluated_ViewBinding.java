/*
 * Connects FragmentEvaluated to its list view: the constructor finds lv_evaluation in the given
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

public class FragmentEvaluated_ViewBinding implements Unbinder {
  private FragmentEvaluated target;

  @UiThread
  public FragmentEvaluated_ViewBinding(FragmentEvaluated target, View source) {
    this.target = target;

    target.lvEvaluation = Utils.findRequiredViewAsType(source, R.id.lv_evaluation, "field 'lvEvaluation'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEvaluated target = this.target;
    // Because target is set to null, a second unbind call throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEvaluation = null;
  }
}
