// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MyManageActivity to its layout: nineteen activity fields receive views by id, and
 * twelve of those views also get debounced click listeners. Every listener passes the clicked view
 * to the single handler onViewClicked, so that method has to tell the sources apart, for example
 * by the view's id. The clickable views are also kept in the view… fields here, so unbind can
 * detach each listener after nulling the activity's fields. unbind may run only once.
 */
public class MyManageActivity_ViewBinding implements Unbinder {
  private MyManageActivity target;

  /**
   * The view… fields hold clickable views only so unbind can remove their listeners.
   */
  private View view2131756046;

  private View view2131756048;

  private View view2131756049;

  private View view2131756050;

  private View view2131755965;

  private View view2131756056;

  private View view2131756057;

  private View view2131756058;

  private View view2131756059;

  private View view2131756060;

  private View view2131756061;

  private View view2131756062;

  @UiThread
  public MyManageActivity_ViewBinding(MyManageActivity target) {
    // Looks views up under the window's decor view, which holds the layout only once
    // setContentView has run; before that the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyManageActivity_ViewBinding(final MyManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the activity field, then given
    // its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description if iv_back_mymanage is
    // absent, so a layout that drops the view fails when binding rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back_mymanage, "field 'ivBackMymanage' and method 'onViewClicked'");
    // castView checks the type on its own, so the field gets an ImageView while the listener below
    // goes on the same untyped reference.
    target.ivBackMymanage = Utils.castView(view, R.id.iv_back_mymanage, "field 'ivBackMymanage'", ImageView.class);
    view2131756046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, to onViewClicked; every clickable view here shares that
        // handler, so this argument is the only thing that tells the activity which one was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    // The title text has no listener, so one typed lookup is enough.
    target.tvTitleMymanage = Utils.findRequiredViewAsType(source, R.id.tv_title_mymanage, "field 'tvTitleMymanage'", TextView.class);
    // rl_total follows the same find, cast, store and listen steps as the back button.
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onViewClicked'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    view2131756048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myshop, "field 'rlMyshop' and method 'onViewClicked'");
    target.rlMyshop = Utils.castView(view, R.id.rl_myshop, "field 'rlMyshop'", RelativeLayout.class);
    view2131756049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view2131756050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a clickable view needs a field, a block like this one and a matching clearing pair in
    // unbind; without that pair the listener, and through it the activity, stays attached to the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_employees, "field 'rlEmployees' and method 'onViewClicked'");
    target.rlEmployees = Utils.castView(view, R.id.rl_employees, "field 'rlEmployees'", RelativeLayout.class);
    view2131755965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are display-only: they are bound for the activity to fill in and get no
    // listener.
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCarspend = Utils.findRequiredViewAsType(source, R.id.tv_carspend, "field 'tvCarspend'", TextView.class);
    target.tvSpend = Utils.findRequiredViewAsType(source, R.id.tv_spend, "field 'tvSpend'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    // The seven rows from here on also route their clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClicked'");
    target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    view2131756056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_schedule, "field 'rlSchedule' and method 'onViewClicked'");
    target.rlSchedule = Utils.castView(view, R.id.rl_schedule, "field 'rlSchedule'", RelativeLayout.class);
    view2131756057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopwallet, "field 'rlShopwallet' and method 'onViewClicked'");
    target.rlShopwallet = Utils.castView(view, R.id.rl_shopwallet, "field 'rlShopwallet'", RelativeLayout.class);
    view2131756058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employees_order, "field 'rlEmployeesOrder' and method 'onViewClicked'");
    target.rlEmployeesOrder = Utils.castView(view, R.id.rl_employees_order, "field 'rlEmployeesOrder'", RelativeLayout.class);
    view2131756059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employees_work, "field 'rlEmployeesWork' and method 'onViewClicked'");
    target.rlEmployeesWork = Utils.castView(view, R.id.rl_employees_work, "field 'rlEmployeesWork'", RelativeLayout.class);
    view2131756060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customers, "field 'rlCustomers' and method 'onViewClicked'");
    target.rlCustomers = Utils.castView(view, R.id.rl_customers, "field 'rlCustomers'", RelativeLayout.class);
    view2131756061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup in this constructor throws, the activity keeps only the fields assigned before
    // it, and the half-built binding is never returned, so nothing can unbind the listeners
    // already set.
    view = Utils.findRequiredView(source, R.id.rl_app, "field 'rlApp' and method 'onViewClicked'");
    target.rlApp = Utils.castView(view, R.id.rl_app, "field 'rlApp'", RelativeLayout.class);
    view2131756062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    MyManageActivity target = this.target;
    // A second call sees null and throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop the views; code that touches them after unbind
    // gets null.
    target.ivBackMymanage = null;
    target.tvTitleMymanage = null;
    target.rlTotal = null;
    target.rlMyshop = null;
    target.rlWallet = null;
    target.rlEmployees = null;
    target.tvTurnover = null;
    target.tvBalance = null;
    target.tvCarspend = null;
    target.tvSpend = null;
    target.tvRecharge = null;
    target.llBalance = null;
    target.rlSingle = null;
    target.rlSchedule = null;
    target.rlShopwallet = null;
    target.rlEmployeesOrder = null;
    target.rlEmployeesWork = null;
    target.rlCustomers = null;
    target.rlApp = null;

    // The listeners are anonymous classes capturing target, so each is detached before its view…
    // field is cleared; otherwise the views would still reach the activity.
    view2131756046.setOnClickListener(null);
    view2131756046 = null;
    view2131756048.setOnClickListener(null);
    view2131756048 = null;
    view2131756049.setOnClickListener(null);
    view2131756049 = null;
    view2131756050.setOnClickListener(null);
    view2131756050 = null;
    view2131755965.setOnClickListener(null);
    view2131755965 = null;
    view2131756056.setOnClickListener(null);
    view2131756056 = null;
    view2131756057.setOnClickListener(null);
    view2131756057 = null;
    view2131756058.setOnClickListener(null);
    view2131756058 = null;
    view2131756059.setOnClickListener(null);
    view2131756059 = null;
    view2131756060.setOnClickListener(null);
    view2131756060 = null;
    view2131756061.setOnClickListener(null);
    view2131756061 = null;
    view2131756062.setOnClickListener(null);
    view2131756062 = null;
  }
}
