/*
 * Connects the pay button of the demo payment screen to the activity's clickPay method, and
 * detaches the listener on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class AlipayDemoActivity_ViewBinding implements Unbinder {
  private AlipayDemoActivity target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View btnPay;

  @UiThread
  public AlipayDemoActivity_ViewBinding(AlipayDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayDemoActivity_ViewBinding(final AlipayDemoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clickPay'");
    btnPay = view;
    // The debouncing listener drops extra taps that arrive right after one is handled, so a quick
    // double tap calls clickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayDemoActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
