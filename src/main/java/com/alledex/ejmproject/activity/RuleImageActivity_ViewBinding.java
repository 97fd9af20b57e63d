/*
 * Connects RuleImageActivity's ivContent field to the PhotoView with id iv_content and clears that
 * field again on unbind.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.github.chrisbanes.photoview.PhotoView;

public class RuleImageActivity_ViewBinding implements Unbinder {
    private RuleImageActivity target;

    @UiThread
    public RuleImageActivity_ViewBinding(RuleImageActivity target) {
        // Looks up views under the window's decor view, so it only finds them after the content
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuleImageActivity_ViewBinding(RuleImageActivity target, View source) {
        this.target = target;

        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RuleImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call reach the exception above.
        this.target = null;

        target.ivContent = null;
    }
}
