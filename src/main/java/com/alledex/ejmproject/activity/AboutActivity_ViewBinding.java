/*
 * Finds the two rows of AboutActivity's layout and forwards their clicks to user() and shop(),
 * then detaches both listeners on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlUserView;

  private View rlShopView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the rows can be found only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'user'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'shop'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
  }
}
