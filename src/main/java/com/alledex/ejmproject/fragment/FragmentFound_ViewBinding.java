/*
 * Butter Knife binding for FragmentFound: the constructor fills its five view fields and routes
 * clicks on the location and search icons to location() and clickSearch(). The two clicked views
 * are kept in fields, so unbind can detach their listeners after clearing the fragment's view
 * fields and its own target.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class FragmentFound_ViewBinding implements Unbinder {
  private FragmentFound target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View locationView;

  private View searchView;

  @UiThread
  public FragmentFound_ViewBinding(final FragmentFound target, View source) {
    this.target = target;

    View view;
    target.rlFound = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlFound'", BGARefreshLayout.class);
    target.lvFound = Utils.findRequiredViewAsType(source, R.id.lv_found, "field 'lvFound'", ListView.class);
    target.rlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.spSort = Utils.findRequiredViewAsType(source, R.id.sp_sort, "field 'spSort'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'location'");
    locationView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFound target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFound = null;
    target.lvFound = null;
    target.rlSort = null;
    target.tvCity = null;
    target.spSort = null;

    // Removing the listeners leaves the icons without a reference back to the fragment.
    locationView.setOnClickListener(null);
    locationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
