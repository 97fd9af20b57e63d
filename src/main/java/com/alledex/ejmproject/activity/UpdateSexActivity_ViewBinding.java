/*
 * Connects an UpdateSexActivity to its layout by looking up the three marker images and the save
 * button. Debounced click listeners route the button to onViewClicked and the three rows to male,
 * female and unknown. The four clickable views are stored so unbind can detach their listeners and
 * drop every reference, which may happen only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class UpdateSexActivity_ViewBinding implements Unbinder {
  private UpdateSexActivity target;

  private View view2131755773;

  private View view2131755775;

  private View view2131755777;

  private View view2131755779;

  @UiThread
  public UpdateSexActivity_ViewBinding(UpdateSexActivity target) {
    // The window's decor view is the lookup root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSexActivity_ViewBinding(final UpdateSexActivity target, View source) {
    this.target = target;

    View view;
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.ivUnknown = Utils.findRequiredViewAsType(source, R.id.iv_unknown, "field 'ivUnknown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_sex, "field 'btSex' and method 'onViewClicked'");
    target.btSex = Utils.castView(view, R.id.bt_sex, "field 'btSex'", Button.class);
    view2131755779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The rows are looked up only for their listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.rl_male, "method 'male'");
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'female'");
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.female();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unknown, "method 'unknown'");
    view2131755777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unknown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSexActivity target = this.target;
    // target is read and cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMale = null;
    target.ivFemale = null;
    target.ivUnknown = null;
    target.btSex = null;

    // Listeners are removed before each stored view is dropped, in the same order they were
    // attached.
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755777.setOnClickListener(null);
    view2131755777 = null;
  }
}
