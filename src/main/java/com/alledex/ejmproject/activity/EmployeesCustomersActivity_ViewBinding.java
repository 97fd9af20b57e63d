/*
 * Connects EmployeesCustomersActivity's five view fields to views in its layout and wires the two
 * title-bar image views to onViewClicked, which receives the clicked view so it can branch on its
 * id. The lookups throw when an id is missing or a view has the wrong type. unbind nulls the
 * fields, detaches both listeners and throws if it is called a second time.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class EmployeesCustomersActivity_ViewBinding implements Unbinder {
  private EmployeesCustomersActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View ivBackEmployeesView;
  private View ivTitleRightEmployeesView;

  @UiThread
  public EmployeesCustomersActivity_ViewBinding(EmployeesCustomersActivity target) {
    // Searches from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesCustomersActivity_ViewBinding(final EmployeesCustomersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_employees, "field 'ivBackEmployees' and method 'onViewClicked'");
    target.ivBackEmployees = Utils.castView(view, R.id.iv_back_employees, "field 'ivBackEmployees'", ImageView.class);
    ivBackEmployeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell the back icon from the search icon
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleEmployees = Utils.findRequiredViewAsType(source, R.id.tv_title_employees, "field 'tvTitleEmployees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_employees, "field 'ivTitleRightEmployees' and method 'onViewClicked'");
    target.ivTitleRightEmployees = Utils.castView(view, R.id.iv_title_right_employees, "field 'ivTitleRightEmployees'", ImageView.class);
    ivTitleRightEmployeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvEmployees = Utils.findRequiredViewAsType(source, R.id.lv_employees, "field 'lvEmployees'", ListView.class);
    target.rlEmployees = Utils.findRequiredViewAsType(source, R.id.rl_employees, "field 'rlEmployees'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesCustomersActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackEmployees = null;
    target.tvTitleEmployees = null;
    target.ivTitleRightEmployees = null;
    target.lvEmployees = null;
    target.rlEmployees = null;

    // Removing the listeners drops their references to the activity once unbinding is done.
    ivBackEmployeesView.setOnClickListener(null);
    ivBackEmployeesView = null;
    ivTitleRightEmployeesView.setOnClickListener(null);
    ivTitleRightEmployeesView = null;
  }
}
