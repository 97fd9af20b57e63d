/*
 * Assigns the view with id R.id.rv_artist, which must exist and be a RecyclerView, to
 * ShopDetailArtistFragment's rvArtist field. unbind nulls that field after clearing the fragment
 * reference, so calling it a second time throws IllegalStateException.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class ShopDetailArtistFragment_ViewBinding implements Unbinder {
  private ShopDetailArtistFragment target;

  @UiThread
  public ShopDetailArtistFragment_ViewBinding(ShopDetailArtistFragment target, View source) {
    this.target = target;

    target.rvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'rvArtist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailArtistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArtist = null;
  }
}
