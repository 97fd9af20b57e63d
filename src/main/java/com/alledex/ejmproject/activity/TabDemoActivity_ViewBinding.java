// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.view.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab strip and custom view pager into TabDemoActivity fields; no click handlers are
 * set, so only fields are stored and later cleared.
 */
public class TabDemoActivity_ViewBinding implements Unbinder {
  private TabDemoActivity target;

  @UiThread
  public TabDemoActivity_ViewBinding(TabDemoActivity target) {
    // Searches the decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabDemoActivity_ViewBinding(TabDemoActivity target, View source) {
    this.target = target;

    target.tlDemo = Utils.findRequiredViewAsType(source, R.id.tl_demo, "field 'tlDemo'", TabLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a CustomViewPager.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDemoActivity target = this.target;
    // Prevents a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlDemo = null;
    target.vpContent = null;
  }
}
