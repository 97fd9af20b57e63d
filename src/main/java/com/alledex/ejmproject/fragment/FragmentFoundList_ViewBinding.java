/*
 * Butter Knife binding for FragmentFoundList: the constructor looks up the refresh layout, list
 * and spinner in the inflated view and writes them into the fragment's fields, and unbind clears
 * them again.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class FragmentFoundList_ViewBinding implements Unbinder {
  private FragmentFoundList target;

  @UiThread
  public FragmentFoundList_ViewBinding(FragmentFoundList target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.rlFound = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlFound'", BGARefreshLayout.class);
    target.lvFound = Utils.findRequiredViewAsType(source, R.id.lv_found, "field 'lvFound'", ListView.class);
    target.spSort = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'spSort'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFoundList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.rlFound = null;
    target.lvFound = null;
    target.spSort = null;
  }
}
