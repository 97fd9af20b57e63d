/*
 * Connects FragmentMessage to its inflated layout. The constructor looks up the ListView and the
 * refresh layout by id and writes them into the fragment's fields, and unbind clears those fields.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;

public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  @UiThread
  public FragmentMessage_ViewBinding(FragmentMessage target, View source) {
    this.target = target;

    target.lvFoundMessage = Utils.findRequiredViewAsType(source, R.id.lv_found_message, "field 'lvFoundMessage'", ListView.class);
    // Throws if either view is absent from source or has a different type.
    target.rlRefreshMessage = Utils.findRequiredViewAsType(source, R.id.rl_refresh_message, "field 'rlRefreshMessage'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessage target = this.target;
    // target is cleared on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFoundMessage = null;
    target.rlRefreshMessage = null;
  }
}
