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
 * Binds MyOrderActivity's TabLayout and CustomViewPager by id, storing them in tlDemo and
 * vpContent, and clears both in unbind; no listeners are set.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // tlDemo is filled from the tl_order id, so renaming either the field or the id means updating
    // this lookup and its message text.
    target.tlDemo = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tlDemo'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlDemo = null;
    target.vpContent = null;
  }
}
