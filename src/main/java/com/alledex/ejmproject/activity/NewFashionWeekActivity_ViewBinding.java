/*
 * Looks up lv_shop in the activity's view tree, assigns it to NewFashionWeekActivity.lvShop, and
 * clears that field again on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;

public class NewFashionWeekActivity_ViewBinding implements Unbinder {
	private NewFashionWeekActivity target;

	@UiThread
	public NewFashionWeekActivity_ViewBinding(NewFashionWeekActivity target) {
		// With no root view given, the window's decor view is used as the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewFashionWeekActivity_ViewBinding(NewFashionWeekActivity target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
		// MyListView, and the message names the field.
		target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", MyListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewFashionWeekActivity target = this.target;
		// The target is nulled after the first unbind, so a second call fails here instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvShop = null;
	}
}
