/*
 * Binds the group activities recycler view into the activity's field and clears it again on
 * unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class AllGroupActivitiesActivity_ViewBinding implements Unbinder {
  private AllGroupActivitiesActivity target;

  @UiThread
  public AllGroupActivitiesActivity_ViewBinding(AllGroupActivitiesActivity target) {
    // The decor view is used as the source, so the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGroupActivitiesActivity_ViewBinding(AllGroupActivitiesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_activities view or that view isn't a RecyclerView.
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGroupActivitiesActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivities = null;
  }
}
