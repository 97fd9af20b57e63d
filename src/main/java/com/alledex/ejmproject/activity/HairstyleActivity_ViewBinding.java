/*
 * Binds HairstyleActivity's recycler view and three spinners by id, throwing an
 * IllegalStateException if any is missing or of another type. unbind clears those fields once and
 * throws if called again.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class HairstyleActivity_ViewBinding implements Unbinder {
  private HairstyleActivity target;

  @UiThread
  public HairstyleActivity_ViewBinding(HairstyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairstyleActivity_ViewBinding(HairstyleActivity target, View source) {
    this.target = target;

    target.rvHairstyle = Utils.findRequiredViewAsType(source, R.id.rv_hairstyle, "field 'rvHairstyle'", RecyclerView.class);
    target.spTags = Utils.findRequiredViewAsType(source, R.id.sp_tag, "field 'spTags'", Spinner.class);
    target.spHairstyle = Utils.findRequiredViewAsType(source, R.id.sp_hairstyle, "field 'spHairstyle'", Spinner.class);
    target.spSex = Utils.findRequiredViewAsType(source, R.id.sp_sex, "field 'spSex'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairstyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind fails at the check above
    // instead of touching the activity.
    this.target = null;

    target.rvHairstyle = null;
    target.spTags = null;
    target.spHairstyle = null;
    target.spSex = null;
  }
}
