// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.DatePickBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MyScheduleActivity's DatePickBar, RecyclerView and select-all CheckBox by id, and
 * attaches a debounced click listener to tv_submit that calls the activity's submit method. The
 * submit view has no activity field; it is kept in view2131756142 only so unbind can remove its
 * listener after nulling the three fields.
 */
public class MyScheduleActivity_ViewBinding implements Unbinder {
  private MyScheduleActivity target;

  private View view2131756142;

  @UiThread
  public MyScheduleActivity_ViewBinding(MyScheduleActivity target) {
    // Looks under the decor view, so construct this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduleActivity_ViewBinding(final MyScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.pbDate = Utils.findRequiredViewAsType(source, R.id.pb_date, "field 'pbDate'", DatePickBar.class);
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The description names only the method because no field receives this view; a missing
    // tv_submit throws IllegalStateException with that text.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131756142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScheduleActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDate = null;
    target.rvSchedule = null;
    target.cbSelectAll = null;

    view2131756142.setOnClickListener(null);
    view2131756142 = null;
  }
}
