// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GroupConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); while it is non-null the bindings are live.
   */
  private GroupConfirmDialog target;

  /**
   * Kept, like the next two fields, only so unbind() can remove the click listener set on that
   * view.
   */
  private View view2131756142;

  private View view2131756298;

  private View view2131756299;

  /**
   * Binds against the dialog's window decor view, so the dialog's content must already be set when
   * this runs.
   */
  @UiThread
  public GroupConfirmDialog_ViewBinding(GroupConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupConfirmDialog_ViewBinding(final GroupConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131756142 = view;
    // DebouncingOnClickListener debounces clicks, so a rapid double tap does not call onSubmit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131756298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131756299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // These two views are bound as fields only, with no click handler.
    target.llGcdAddOver = Utils.findRequiredViewAsType(source, R.id.ll_gcd_add_over, "field 'llGcdAddOver'", LinearLayout.class);
    target.tvGcdAddOverNum = Utils.findRequiredViewAsType(source, R.id.tv_gcd_add_over_num, "field 'tvGcdAddOverNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupConfirmDialog target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so they no longer hold views after unbinding.
    target.tvContent = null;
    target.tvSubmit = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llGcdAddOver = null;
    target.tvGcdAddOverNum = null;

    // The listeners capture the target, so they are removed before the view references are
    // dropped.
    view2131756142.setOnClickListener(null);
    view2131756142 = null;
    view2131756298.setOnClickListener(null);
    view2131756298 = null;
    view2131756299.setOnClickListener(null);
    view2131756299 = null;
  }
}
