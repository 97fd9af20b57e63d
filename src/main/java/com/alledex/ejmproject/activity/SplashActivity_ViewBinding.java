// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.FullScreenVideoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the splash screen's video view and image into SplashActivity fields and routes taps on the
 * skip text to skip(); unbind clears both.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131756235;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.vvWelcome = Utils.findRequiredViewAsType(source, R.id.vv_welcome, "field 'vvWelcome'", FullScreenVideoView.class);
    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
    // The skip text has no field, only a click handler, so the view is kept solely for unbind to
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    view2131756235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Throws on a second unbind because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvWelcome = null;
    target.ivWelcome = null;

    // Clearing the listener drops its captured reference to the activity.
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
  }
}
