/*
 * Finds mlvPricelist under the root view when constructed, and clears it in unbind. The target
 * reference is cleared first, so a second unbind throws IllegalStateException.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

public class SumPriceListActivity_ViewBinding implements Unbinder {
  private SumPriceListActivity target;

  @UiThread
  public SumPriceListActivity_ViewBinding(SumPriceListActivity target) {
    // Searches the window's decor view, so mlv_pricelist must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SumPriceListActivity_ViewBinding(SumPriceListActivity target, View source) {
    this.target = target;

    target.mlvPricelist = Utils.findRequiredViewAsType(source, R.id.mlv_pricelist, "field 'mlvPricelist'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SumPriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlvPricelist = null;
  }
}
