/*
 * Connects SchedulActivity's list and refresh-layout fields to the views with ids lv_schedue and
 * rl_schedue, and clears them on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class SchedulActivity_ViewBinding implements Unbinder {
  private SchedulActivity target;

  @UiThread
  public SchedulActivity_ViewBinding(SchedulActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulActivity_ViewBinding(SchedulActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or of
    // another type.
    target.lvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedue, "field 'lvSchedule'", ListView.class);
    target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_schedue, "field 'rlSchedule'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.lvSchedule = null;
    target.rlSchedule = null;
  }
}
