/*
 * Looks up the DropDownMenu with id drop_down, from the activity's decor view or from a given
 * root, and stores it in the activity; unbind clears it and throws if it is called twice. The
 * lookup throws if the view is missing or is not a DropDownMenu.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.DropDownMenu;

public class DropDownTestActivity_ViewBinding implements Unbinder {
  private DropDownTestActivity target;

  @UiThread
  public DropDownTestActivity_ViewBinding(DropDownTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DropDownTestActivity_ViewBinding(DropDownTestActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
