/*
 * Butter Knife binding for FragmentFoundMap: it writes the map_found MapView into the fragment's
 * mMapView field and sets that field back to null on unbind.
 */
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alledex.ejmproject.R;

public class FragmentFoundMap_ViewBinding implements Unbinder {
  private FragmentFoundMap target;

  @UiThread
  public FragmentFoundMap_ViewBinding(FragmentFoundMap target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_found, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFoundMap target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
