/*
 * Binds ten views of an EmployeesTurnoverActivity into its fields. Three of them, the back image,
 * the calendar icon and the search icon, get a debouncing listener that passes the clicked view to
 * onViewClicked(View), which switches on its id. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor finds and casts each view, failing if any
 * id is missing or has the wrong class. unbind nulls the fields and detaches the three listeners,
 * and calling it twice throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class EmployeesTurnoverActivity_ViewBinding implements Unbinder {
  private EmployeesTurnoverActivity target;

  /**
   * Holds the back image, and the two view fields below hold the calendar and search icons, so
   * unbind can reach them to remove their listeners.
   */
  private View view2131755386;

  private View view2131755388;

  private View view2131755389;

  @UiThread
  public EmployeesTurnoverActivity_ViewBinding(EmployeesTurnoverActivity target) {
    // Delegates with the full decor view, so ids are searched across the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesTurnoverActivity_ViewBinding(final EmployeesTurnoverActivity target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the string names both the field and the
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.iv_back_employeesturnover, "field 'ivBackEmployeesturnover' and method 'onViewClicked'");
    target.ivBackEmployeesturnover = Utils.castView(view, R.id.iv_back_employeesturnover, "field 'ivBackEmployeesturnover'", ImageView.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the one shared handler tell the three views apart by getId.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleEmployeesturnover = Utils.findRequiredViewAsType(source, R.id.tv_title_employeesturnover, "field 'tvTitleEmployeesturnover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_employeesturnover, "field 'tvTitleRightEmployeesturnover' and method 'onViewClicked'");
    // Cast to ImageView to match the type the activity declares for this field. A view of another
    // class in the layout fails here.
    target.tvTitleRightEmployeesturnover = Utils.castView(view, R.id.tv_title_right_employeesturnover, "field 'tvTitleRightEmployeesturnover'", ImageView.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_employeesturnover_search, "field 'ivTitleRightEmployeesturnoverSearch' and method 'onViewClicked'");
    target.ivTitleRightEmployeesturnoverSearch = Utils.castView(view, R.id.iv_title_right_employeesturnover_search, "field 'ivTitleRightEmployeesturnoverSearch'", ImageView.class);
    view2131755389 = view;
    // The same forwarding listener is reused for each clickable view, so all three taps end in the
    // single switch in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so lookup and cast are combined in one
    // findRequiredViewAsType call.
    target.llTimeSumturn = Utils.findRequiredViewAsType(source, R.id.ll_time_sumturn, "field 'llTimeSumturn'", LinearLayout.class);
    target.tvDataSum = Utils.findRequiredViewAsType(source, R.id.tv_data_sum, "field 'tvDataSum'", TextView.class);
    target.lvEmployeeTurnover = Utils.findRequiredViewAsType(source, R.id.lv_employee_turnover, "field 'lvEmployeeTurnover'", ListView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesTurnoverActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at once instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackEmployeesturnover = null;
    target.tvTitleEmployeesturnover = null;
    target.tvTitleRightEmployeesturnover = null;
    target.ivTitleRightEmployeesturnoverSearch = null;
    target.llTimeSumturn = null;
    target.tvDataSum = null;
    target.lvEmployeeTurnover = null;
    target.tvCustomer = null;
    target.tvCommission = null;
    target.tvResults = null;

    // Each listener captured the activity, so detaching all three stops the views from keeping it
    // reachable after unbind.
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
  }
}
