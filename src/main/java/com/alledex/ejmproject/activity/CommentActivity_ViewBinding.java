/*
 * Assigns CommentActivity's @BindView fields and attaches its two click handlers, finding views by
 * id in the decor view or in a given root view. The back image routes to onViewClicked. The
 * right-hand title text routes to addComment and then to onViewClicked, in that order, because
 * both methods are annotated for that id. Both listeners are DebouncingOnClickListener, which
 * drops rapid repeated clicks. The two clickable views are kept in fields so unbind can remove
 * their listeners.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so unbind can detach the listener after the target's view fields have been set to null.
   */
  private View ivBackCommentView;

  private View tvTitleRightCommentView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View to attach the listener, then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_back_comment, "field 'ivBackComment' and method 'onViewClicked'");
    target.ivBackComment = Utils.castView(view, R.id.iv_back_comment, "field 'ivBackComment'", ImageView.class);
    ivBackCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_comment, "field 'tvTitleRightComment', method 'addComment', and method 'onViewClicked'");
    target.tvTitleRightComment = Utils.castView(view, R.id.tv_title_right_comment, "field 'tvTitleRightComment'", TextView.class);
    tvTitleRightCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // addComment runs first, then onViewClicked receives the same click.
        target.addComment();
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.rlPicComment = Utils.findRequiredViewAsType(source, R.id.rl_pic_comment, "field 'rlPicComment'", RecyclerView.class);
    target.rbSkill = Utils.findRequiredViewAsType(source, R.id.rb_skill, "field 'rbSkill'", MaterialRatingBar.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", MaterialRatingBar.class);
    target.rbEnvironment = Utils.findRequiredViewAsType(source, R.id.rb_environment, "field 'rbEnvironment'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackComment = null;
    target.tvTitleComment = null;
    target.tvTitleRightComment = null;
    target.etComment = null;
    target.rlPicComment = null;
    target.rbSkill = null;
    target.rbService = null;
    target.rbEnvironment = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the final target.
    ivBackCommentView.setOnClickListener(null);
    ivBackCommentView = null;
    tvTitleRightCommentView.setOnClickListener(null);
    tvTitleRightCommentView = null;
  }
}
