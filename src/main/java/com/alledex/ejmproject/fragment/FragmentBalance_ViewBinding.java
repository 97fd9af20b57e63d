/*
 * Connects FragmentBalance's lvBanlance field to the ListView with id lv_banlance inside a given
 * view, and clears that field again when unbind is called.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class FragmentBalance_ViewBinding implements Unbinder {
  private FragmentBalance target;

  @UiThread
  public FragmentBalance_ViewBinding(FragmentBalance target, View source) {
    this.target = target;

    target.lvBanlance = Utils.findRequiredViewAsType(source, R.id.lv_banlance, "field 'lvBanlance'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBalance target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBanlance = null;
  }
}
