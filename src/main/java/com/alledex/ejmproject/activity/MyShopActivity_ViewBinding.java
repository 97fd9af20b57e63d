// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MyShopActivity to its layout. The back ImageView, two title TextViews and a
 * RecyclerView go into the activity's fields, and the back view and the right-hand title view also
 * get debounced listeners. Both listeners call onViewClicked with the tapped view, so that one
 * handler must branch on which view it receives. unbind nulls the four fields, then removes both
 * listeners through the view… fields kept here, and throws if run twice.
 */
public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  private View view2131756063;

  private View view2131756065;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Searches the decor view, which contains the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first, so the same reference serves both castView, which checks it is an
    // ImageView, and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_back_myshop, "field 'ivBackMyshop' and method 'onViewClicked'");
    target.ivBackMyshop = Utils.castView(view, R.id.iv_back_myshop, "field 'ivBackMyshop'", ImageView.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitleMyshop is display-only and gets no listener.
    target.tvTitleMyshop = Utils.findRequiredViewAsType(source, R.id.tv_title_myshop, "field 'tvTitleMyshop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_myshop, "field 'tvTitleRightMyshop' and method 'onViewClicked'");
    target.tvTitleRightMyshop = Utils.castView(view, R.id.tv_title_right_myshop, "field 'tvTitleRightMyshop'", TextView.class);
    view2131756065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyshop = Utils.findRequiredViewAsType(source, R.id.rv_myshop, "field 'rvMyshop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackMyshop = null;
    target.tvTitleMyshop = null;
    target.tvTitleRightMyshop = null;
    target.rvMyshop = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756065.setOnClickListener(null);
    view2131756065 = null;
  }
}
