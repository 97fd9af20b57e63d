/*
 * Binds LookMoreActivity's views for ButterKnife: each id is looked up in the source view (by
 * default the window's decor view), the view is cast and stored in the target's field, and the
 * back image's click is routed to onViewClicked. unbind reverses this by clearing the fields and
 * the click listener, and can run only once.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class LookMoreActivity_ViewBinding implements Unbinder {
  private LookMoreActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackLookmoreView;

  @UiThread
  public LookMoreActivity_ViewBinding(LookMoreActivity target) {
    // Uses the decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMoreActivity_ViewBinding(final LookMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back_lookmore, "field 'ivBackLookmore' and method 'onViewClicked'");
    target.ivBackLookmore = Utils.castView(view, R.id.iv_back_lookmore, "field 'ivBackLookmore'", ImageView.class);
    ivBackLookmoreView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleLookmore = Utils.findRequiredViewAsType(source, R.id.tv_title_lookmore, "field 'tvTitleLookmore'", TextView.class);
    target.ivToupic = Utils.findRequiredViewAsType(source, R.id.iv_toupic, "field 'ivToupic'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvContentLookmore = Utils.findRequiredViewAsType(source, R.id.tv_content_lookmore, "field 'tvContentLookmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMoreActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackLookmore = null;
    target.tvTitleLookmore = null;
    target.ivToupic = null;
    target.ivLogo = null;
    target.tvContentLookmore = null;

    // The listener is removed so the view stops calling into the activity after unbind.
    ivBackLookmoreView.setOnClickListener(null);
    ivBackLookmoreView = null;
  }
}
