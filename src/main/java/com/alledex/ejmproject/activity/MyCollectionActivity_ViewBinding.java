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
 * Binds a MyCollectionActivity's TabLayout and CustomViewPager by id into tlMycollection and
 * vpMycollection, and nulls both in unbind; no listeners are set.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches the decor view, so call this only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.tlMycollection = Utils.findRequiredViewAsType(source, R.id.tl_mycollection, "field 'tlMycollection'", TabLayout.class);
    // The view at vp_mycollection must be a CustomViewPager instance, or the typed lookup throws
    // IllegalStateException naming vpMycollection.
    target.vpMycollection = Utils.findRequiredViewAsType(source, R.id.vp_mycollection, "field 'vpMycollection'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // unbind works once; a repeat call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMycollection = null;
    target.vpMycollection = null;
  }
}
