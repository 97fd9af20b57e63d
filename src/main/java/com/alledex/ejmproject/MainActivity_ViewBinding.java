// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up MainActivity's content frame, five radio buttons, their RadioGroup and one plain view
 * in a view tree and stores them in the activity's fields; unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id below has to exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing or the
    // view is not the given class, so a layout change fails here at bind time rather than as a
    // null field later.
    target.flContentMain = Utils.findRequiredViewAsType(source, R.id.fl_content_main, "field 'flContentMain'", FrameLayout.class);
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
    target.rbBrand = Utils.findRequiredViewAsType(source, R.id.rb_brand, "field 'rbBrand'", RadioButton.class);
    target.rbFound = Utils.findRequiredViewAsType(source, R.id.rb_found, "field 'rbFound'", RadioButton.class);
    target.rbInformation = Utils.findRequiredViewAsType(source, R.id.rb_information, "field 'rbInformation'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
    // findRequiredView is used here with no cast, so any View subclass is accepted for vInfo.
    target.vInfo = Utils.findRequiredView(source, R.id.v_info, "field 'vInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContentMain = null;
    target.rbIndex = null;
    target.rbBrand = null;
    target.rbFound = null;
    target.rbInformation = null;
    target.rbMine = null;
    target.rgBottom = null;
    target.vInfo = null;
  }
}
