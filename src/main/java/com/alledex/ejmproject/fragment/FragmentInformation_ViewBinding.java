/*
 * Attaches FragmentInformation's tab layout and custom view pager, found by ID in the given root
 * view, to the fragment's fields, and unbind sets both back to null.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.CustomViewPager;

public class FragmentInformation_ViewBinding implements Unbinder {
  private FragmentInformation target;

  @UiThread
  public FragmentInformation_ViewBinding(FragmentInformation target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, this throws an error that names the field.
    target.tlInformation = Utils.findRequiredViewAsType(source, R.id.tl_information, "field 'tlInformation'", TabLayout.class);
    target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'vpInformation'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInformation target = this.target;
    // The target is cleared before the fields, so unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlInformation = null;
    target.vpInformation = null;
  }
}
