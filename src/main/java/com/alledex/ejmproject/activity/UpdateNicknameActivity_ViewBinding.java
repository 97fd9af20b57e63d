/*
 * Binds the nickname screen's views to an UpdateNicknameActivity and routes its clicks there. The
 * constructor fills the edit text and button fields, keeps the two clickable views, and attaches
 * debounced listeners that call onViewClicked and clean. unbind reverses all of this and may run
 * only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  private View view2131755762;

  private View view2131755572;

  @UiThread
  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNicknameActivity_ViewBinding(final UpdateNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The one looked-up view is cast into the button field and also kept for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_nickname_ok, "field 'btNicknameOk' and method 'onViewClicked'");
    target.btNicknameOk = Utils.castView(view, R.id.bt_nickname_ok, "field 'btNicknameOk'", Button.class);
    view2131755762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This view is only needed for its listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'clean'");
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNicknameActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.btNicknameOk = null;

    // Listeners are detached before the views are dropped, so later taps no longer call into the
    // released activity.
    view2131755762.setOnClickListener(null);
    view2131755762 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
  }
}
