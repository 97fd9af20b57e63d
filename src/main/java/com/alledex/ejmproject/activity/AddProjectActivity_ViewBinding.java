// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the two ListViews, the search field, the delete icon and the count label of
 * AddProjectActivity, and wires two click handlers whose listeners are removed again on unbind.
 */
public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  /**
   * Holds the delete icon so unbind can detach its click listener; the other view field holds the
   * submit button for the same reason.
   */
  private View view2131755824;

  private View view2131755822;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    target.elvLeft = Utils.findRequiredViewAsType(source, R.id.elv_left, "field 'elvLeft'", ListView.class);
    target.elvRight = Utils.findRequiredViewAsType(source, R.id.elv_right, "field 'elvRight'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_bank, "field 'etSearch'", EditText.class);
    // The view is looked up once and then used twice: it is cast for the ivDelete field, and it
    // also gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131755824 = view;
    // DebouncingOnClickListener passes a click on to doClick only when the shared debounce flag is
    // on; it then ignores further clicks until it re-enables itself with a post to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The submit button only has a click handler and no field, so the view field is the only
    // reference that lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view2131755822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvLeft = null;
    target.elvRight = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.tvCount = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    view2131755824.setOnClickListener(null);
    view2131755824 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
  }
}
