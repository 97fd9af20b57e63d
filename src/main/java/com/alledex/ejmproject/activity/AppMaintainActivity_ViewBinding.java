// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the AppMaintainActivity header, profile labels, start-date field, introduction editor and
 * picture list, and attaches four click handlers; unbind removes both the fields and the
 * listeners.
 */
public class AppMaintainActivity_ViewBinding implements Unbinder {
  private AppMaintainActivity target;

  /**
   * Holds the back icon so its listener can be removed in unbind; the three view fields below do
   * the same for the right icon, the start-date label and the save button.
   */
  private View view2131755835;

  private View view2131755837;

  private View view2131755843;

  private View view2131755846;

  /**
   * Uses the window's decor view as the lookup root.
   */
  @UiThread
  public AppMaintainActivity_ViewBinding(AppMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMaintainActivity_ViewBinding(final AppMaintainActivity target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the method, so a missing view reports both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back_appmaintain, "field 'ivBackAppmaintain' and method 'onViewClicked'");
    target.ivBackAppmaintain = Utils.castView(view, R.id.iv_back_appmaintain, "field 'ivBackAppmaintain'", ImageView.class);
    view2131755835 = view;
    // Both icons call the same onViewClicked(View) and pass in the clicked view, so the target has
    // to tell them apart by that view (for example by its id).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleAppmaintain = Utils.findRequiredViewAsType(source, R.id.tv_title_appmaintain, "field 'tvTitleAppmaintain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_back, "field 'ivRightBack' and method 'onViewClicked'");
    target.ivRightBack = Utils.castView(view, R.id.iv_right_back, "field 'ivRightBack'", ImageView.class);
    view2131755837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws IllegalStateException if the id is missing or is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJoinDate = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'tvJoinDate'", TextView.class);
    // The start-date label is both a field and a click target that opens pickDate.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'pickDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131755843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate();
      }
    });
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RecyclerView.class);
    // The save button has only a handler, no field, so view2131755846 is its one reference.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMaintainActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackAppmaintain = null;
    target.tvTitleAppmaintain = null;
    target.ivRightBack = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvJoinDate = null;
    target.tvStartDate = null;
    target.etIntroduction = null;
    target.rlPic = null;

    // Listeners are removed in the same order they were attached, and each holder is then nulled.
    view2131755835.setOnClickListener(null);
    view2131755835 = null;
    view2131755837.setOnClickListener(null);
    view2131755837 = null;
    view2131755843.setOnClickListener(null);
    view2131755843 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
  }
}
