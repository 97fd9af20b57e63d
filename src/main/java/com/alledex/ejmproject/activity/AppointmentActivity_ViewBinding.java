// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.DatePickBar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AppointmentActivity's barber spinner, date bar, three RecyclerViews, price and distance
 * labels and three buttons, then detaches everything on unbind.
 */
public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * Holds the add-project button for unbind; the next two view fields hold the price-list and
   * submit buttons.
   */
  private View view2131755237;

  private View view2131755855;

  private View view2131755822;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Delegates with the decor view, so all ids below are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    // Custom view classes such as MaterialSpinner and DatePickBar have to match the layout's
    // declared type exactly, or castView throws IllegalStateException.
    target.spBarber = Utils.findRequiredViewAsType(source, R.id.sp_barber, "field 'spBarber'", MaterialSpinner.class);
    target.pbDate = Utils.findRequiredViewAsType(source, R.id.pb_date, "field 'pbDate'", DatePickBar.class);
    target.rvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'rvAppointment'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    // The add-project button calls the no-argument onViewClicked, so the click does not tell the
    // target which view was pressed.
    view = Utils.findRequiredView(source, R.id.btn_add_project, "field 'btnAddProject' and method 'onViewClicked'");
    target.btnAddProject = Utils.castView(view, R.id.btn_add_project, "field 'btnAddProject'", Button.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of these TextView lookups throws if its id is missing.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The price-list button has no field; it is reached only through view2131755855.
    view = Utils.findRequiredView(source, R.id.btn_price_list, "method 'priceList'");
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceList();
      }
    });
    // The submit button also has no field; the debounce keeps a second tap from calling onSubmit
    // until the listener re-enables itself.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view2131755822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw IllegalStateException.
    this.target = null;

    target.spBarber = null;
    target.pbDate = null;
    target.rvAppointment = null;
    target.rvPrice = null;
    target.rvProject = null;
    target.btnAddProject = null;
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.tvDistance = null;

    // Each stored button loses its listener so the anonymous listeners no longer keep the activity
    // alive.
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
  }
}
