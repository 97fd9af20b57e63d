// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links FragmentBranderDynamic's refresh layout and news list to the inflated views, and unbind
 * clears them again.
 */
public class FragmentBranderDynamic_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private FragmentBranderDynamic target;

  @UiThread
  public FragmentBranderDynamic_ViewBinding(FragmentBranderDynamic target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is of another class, so the layout must match
    // both fields.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBranderDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.rvNews = null;
  }
}
