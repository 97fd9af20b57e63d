/*
 * Binds GroupPaySuccessActivity's annotated views and click handlers against a root view, which by
 * default is the activity's decor view. Each id is looked up once; btn_recommend is wired to
 * recommend() and btn_back to back() through DebouncingOnClickListener. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class GroupPaySuccessActivity_ViewBinding implements Unbinder {
  private GroupPaySuccessActivity target;

  private View view2131755406;

  private View view2131755407;

  @UiThread
  public GroupPaySuccessActivity_ViewBinding(GroupPaySuccessActivity target) {
    // Uses the decor view as the root, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPaySuccessActivity_ViewBinding(final GroupPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type.
    target.tvNextNum = Utils.findRequiredViewAsType(source, R.id.tv_next_num, "field 'tvNextNum'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.llTishiOne = Utils.findRequiredViewAsType(source, R.id.ll_tishi_one, "field 'llTishiOne'", LinearLayout.class);
    target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'recommend'");
    view2131755406 = view;
    // DebouncingOnClickListener ignores clicks that arrive immediately after a handled one, so a
    // rapid double tap does not run recommend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPaySuccessActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextNum = null;
    target.tvMinus = null;
    target.ivTest = null;
    target.llTishiOne = null;
    target.tvTishiTwo = null;

    // Removing the listeners drops their references to target.
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
  }
}
