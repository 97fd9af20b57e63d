/*
 * Butter Knife binding for FragmentHairstyle: it writes the rv_collection_hairstyle RecyclerView
 * into the fragment's field and clears it on unbind.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentHairstyle_ViewBinding implements Unbinder {
  private FragmentHairstyle target;

  @UiThread
  public FragmentHairstyle_ViewBinding(FragmentHairstyle target, View source) {
    this.target = target;

    target.rvCollectionHairstyle = Utils.findRequiredViewAsType(source, R.id.rv_collection_hairstyle, "field 'rvCollectionHairstyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHairstyle target = this.target;
    // Called a second time, unbind throws here; FragmentHairstyle nulls its Unbinder after the
    // first call to avoid that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectionHairstyle = null;
  }
}
