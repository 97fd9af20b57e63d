/*
 * Binds the only list view of the personal interview screen to the activity's lvShop field and
 * clears it on unbind, which may be called only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

public class PersonalInterviewActivity_ViewBinding implements Unbinder {
  private PersonalInterviewActivity target;

  @UiThread
  public PersonalInterviewActivity_ViewBinding(PersonalInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInterviewActivity_ViewBinding(PersonalInterviewActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks lv_shop or the view is not a MyListView, so a missing list fails
    // here rather than as a null in the activity.
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInterviewActivity target = this.target;
    // Target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShop = null;
  }
}
