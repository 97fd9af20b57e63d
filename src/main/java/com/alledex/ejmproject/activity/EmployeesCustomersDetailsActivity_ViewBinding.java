/*
 * Binds the views of an EmployeesCustomersDetailsActivity into its fields and wires the back image
 * to the activity's no-argument onViewClicked. The one-argument constructor passes the window's
 * decor view to the two-argument one as the root to search. The two-argument constructor looks up
 * each id under that root and casts the result, failing if a view is missing or of the wrong
 * class. unbind clears the activity fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;

public class EmployeesCustomersDetailsActivity_ViewBinding implements Unbinder {
  private EmployeesCustomersDetailsActivity target;

  /**
   * Keeps the back image after binding so unbind can still detach its listener once the activity
   * fields have been nulled.
   */
  private View view2131755372;

  @UiThread
  public EmployeesCustomersDetailsActivity_ViewBinding(EmployeesCustomersDetailsActivity target) {
    // Searches the whole window hierarchy, so every bound id must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesCustomersDetailsActivity_ViewBinding(final EmployeesCustomersDetailsActivity target,
                                                       View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_employeesdetails, "field 'ivBackEmployeesdetails' and method 'onViewClicked'");
    target.ivBackEmployeesdetails = Utils.castView(view, R.id.iv_back_employeesdetails, "field 'ivBackEmployeesdetails'", ImageView.class);
    view2131755372 = view;
    // ButterKnife's debouncing listener filters out repeated clicks that arrive in quick
    // succession, so one tap runs the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored here because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step, so a view of another class raises
    // an error naming the field.
    target.tvTitleEmployeesdetails = Utils.findRequiredViewAsType(source, R.id.tv_title_employeesdetails, "field 'tvTitleEmployeesdetails'", TextView.class);
    target.ivHeadEmployeedetail = Utils.findRequiredViewAsType(source, R.id.iv_head_employeedetail, "field 'ivHeadEmployeedetail'", RoundImageView.class);
    target.tvCustomersdetailName = Utils.findRequiredViewAsType(source, R.id.tv_customersdetail_name, "field 'tvCustomersdetailName'", TextView.class);
    target.tvCustomersSex = Utils.findRequiredViewAsType(source, R.id.tv_customers_sex, "field 'tvCustomersSex'", TextView.class);
    target.tvCustomersBirthday = Utils.findRequiredViewAsType(source, R.id.tv_customers_birthday, "field 'tvCustomersBirthday'", TextView.class);
    target.tvTotalSpendmoney = Utils.findRequiredViewAsType(source, R.id.tv_total_spendmoney, "field 'tvTotalSpendmoney'", TextView.class);
    target.tvCustomerstimes = Utils.findRequiredViewAsType(source, R.id.tv_customerstimes, "field 'tvCustomerstimes'", TextView.class);
    target.lvCustomersDetail = Utils.findRequiredViewAsType(source, R.id.lv_customers_detail, "field 'lvCustomersDetail'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesCustomersDetailsActivity target = this.target;
    // Taking and clearing the target first makes a second unbind fail fast instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackEmployeesdetails = null;
    target.tvTitleEmployeesdetails = null;
    target.ivHeadEmployeedetail = null;
    target.tvCustomersdetailName = null;
    target.tvCustomersSex = null;
    target.tvCustomersBirthday = null;
    target.tvTotalSpendmoney = null;
    target.tvCustomerstimes = null;
    target.lvCustomersDetail = null;

    // The anonymous listener captured the activity, so removing it stops the view from keeping the
    // activity reachable.
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
  }
}
