/*
 * Binds CommentActivity's annotated view fields. The constructor looks up each view by id in the
 * source view, checks its type and assigns it to the matching field. unbind() clears those same
 * eight fields and drops the target, so a second unbind is rejected.
 */
package com.example.skuo.yuezhan.Module.Comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, with a message naming the field, rather
    // than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.ll_speed = Utils.findRequiredViewAsType(source, R.id.ll_comment_speed, "field 'll_speed'", LinearLayout.class);
    target.tv_divider = Utils.findRequiredViewAsType(source, R.id.tv_comment_devider, "field 'tv_divider'", TextView.class);
    target.ll_quality_star = Utils.findRequiredViewAsType(source, R.id.ll_comment_qaulity_star, "field 'll_quality_star'", LinearLayout.class);
    target.ll_speed_star = Utils.findRequiredViewAsType(source, R.id.ll_comment_speed_star, "field 'll_speed_star'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editText'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_comment_commit, "field 'tv_commit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_title = null;
    target.ll_speed = null;
    target.tv_divider = null;
    target.ll_quality_star = null;
    target.ll_speed_star = null;
    target.editText = null;
    target.tv_commit = null;

    // Clearing the target marks this binding as used up for the check above.
    this.target = null;
  }
}
