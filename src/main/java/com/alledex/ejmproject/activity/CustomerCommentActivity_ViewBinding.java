/*
 * Connects CustomerCommentActivity to its layout. The constructor finds each view under the source
 * view, stores it in the activity's matching field, and gives the four tab views debouncing click
 * listeners that call selectTab. Those four views are also kept in fields of this class so unbind
 * can remove their listeners. unbind then clears every field and listener, and it may run only
 * once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CustomerCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CustomerCommentActivity target;

  /**
   * Kept only so unbind can remove this tab's click listener; the next three view fields do the
   * same for the other tabs.
   */
  private View view2131755356;

  private View view2131755357;

  private View view2131755358;

  private View view2131755359;

  @UiThread
  public CustomerCommentActivity_ViewBinding(CustomerCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCommentActivity_ViewBinding(final CustomerCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that failure message.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", MaterialRatingBar.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // Tab views are found untyped first so one View can be cast into the field and also be given a
    // click listener; the description names both the field and selectTab.
    view = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'selectTab'");
    target.tvTabAll = Utils.castView(view, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, since selectTab switches on its id.
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_satisfied, "field 'tvTabSatisfied' and method 'selectTab'");
    target.tvTabSatisfied = Utils.castView(view, R.id.tv_tab_satisfied, "field 'tvTabSatisfied'", TextView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_normal, "field 'tvTabNormal' and method 'selectTab'");
    target.tvTabNormal = Utils.castView(view, R.id.tv_tab_normal, "field 'tvTabNormal'", TextView.class);
    view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_unsatisfied, "field 'tvTabUnsatisfied' and method 'selectTab'");
    target.tvTabUnsatisfied = Utils.castView(view, R.id.tv_tab_unsatisfied, "field 'tvTabUnsatisfied'", TextView.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.cbImageOnly = Utils.findRequiredViewAsType(source, R.id.cb_image_only, "field 'cbImageOnly'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCommentActivity target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.rbComment = null;
    target.tvSkill = null;
    target.tvService = null;
    target.tvTabAll = null;
    target.tvTabSatisfied = null;
    target.tvTabNormal = null;
    target.tvTabUnsatisfied = null;
    target.lvComment = null;
    target.cbImageOnly = null;

    // Removing the listeners drops each tab's reference, through its anonymous listener, back to
    // the activity.
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
  }
}
