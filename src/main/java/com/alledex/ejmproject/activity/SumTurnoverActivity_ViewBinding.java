/*
 * Connects SumTurnoverActivity's annotated fields and its click handler to views found under a
 * source view, which is the window's decor view when only the activity is given. Each of the three
 * clickable views gets a DebouncingOnClickListener that forwards to onViewClicked, and the view is
 * kept so unbind can detach it. unbind clears the activity's view fields and those listeners and
 * works once; a second call throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.CustomViewPager;

public class SumTurnoverActivity_ViewBinding implements Unbinder {
  private SumTurnoverActivity target;

  private View ivBackSumturnOverView;
  private View tvTitleRightDataView;
  private View ivTitleRightSearchView;

  @UiThread
  public SumTurnoverActivity_ViewBinding(SumTurnoverActivity target) {
    // Searches the decor view, so the activity's content must be set before binding, as
    // SumTurnoverActivity does by calling setContent before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SumTurnoverActivity_ViewBinding(final SumTurnoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_sumturn_over, "field 'ivBackSumturnOver' and method 'onViewClicked'");
    target.ivBackSumturnOver = Utils.castView(view, R.id.iv_back_sumturn_over, "field 'ivBackSumturnOver'", ImageView.class);
    ivBackSumturnOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_data, "field 'tvTitleRightData' and method 'onViewClicked'");
    // The view with id tv_title_right_data is cast to ImageView to match the field's type, so the
    // layout must hold an ImageView under that id or castView fails.
    target.tvTitleRightData = Utils.castView(view, R.id.tv_title_right_data, "field 'tvTitleRightData'", ImageView.class);
    tvTitleRightDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_search, "field 'ivTitleRightSearch' and method 'onViewClicked'");
    target.ivTitleRightSearch = Utils.castView(view, R.id.iv_title_right_search, "field 'ivTitleRightSearch'", ImageView.class);
    ivTitleRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so only the field is set and no view reference is
    // kept.
    target.tvDataSum = Utils.findRequiredViewAsType(source, R.id.tv_data_sum, "field 'tvDataSum'", TextView.class);
    target.tlSumturn = Utils.findRequiredViewAsType(source, R.id.tl_sumturn, "field 'tlSumturn'", TabLayout.class);
    target.vpSumturn = Utils.findRequiredViewAsType(source, R.id.vp_sumturn, "field 'vpSumturn'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SumTurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind reach the exception above
    // instead of touching nulled fields.
    this.target = null;

    target.ivBackSumturnOver = null;
    target.tvTitleRightData = null;
    target.ivTitleRightSearch = null;
    target.tvDataSum = null;
    target.tlSumturn = null;
    target.vpSumturn = null;

    // The saved view references let the listeners be removed even though the activity's fields are
    // already null.
    ivBackSumturnOverView.setOnClickListener(null);
    ivBackSumturnOverView = null;
    tvTitleRightDataView.setOnClickListener(null);
    tvTitleRightDataView = null;
    ivTitleRightSearchView.setOnClickListener(null);
    ivTitleRightSearchView = null;
  }
}
