/*
 * Connects GoodsCommentActivity's fields to the views of its layout by resource id and clears them
 * again on unbind. The constructor must run after the layout is set, because every lookup is a
 * required one.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.skuo.yuezhan.Module.Repair.PicturesContainer;

import org.brarivio.happyvalley.R;

public class GoodsCommentActivity_ViewBinding<T extends GoodsCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the stated class, naming the field in the message; the activity's onCreate relies on all nine
   * fields being non-null.
   */
  @UiThread
  public GoodsCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_goodsComment_star, "field 'll_star'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_goodsComment_score, "field 'll_score'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_goodsComment_text, "field 'll_text'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_goodsComment_icon, "field 'iv_icon'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_goodsComment, "field 'editText'", EditText.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_goodsComment_btn, "field 'tv_btn'", TextView.class);
    target.Container = Utils.findRequiredViewAsType(source, R.id.picture_container_goodsComment, "field 'Container'", PicturesContainer.class);
  }

  /**
   * Nulls every bound field so the views are no longer reachable through the activity. A second
   * call throws, because target is cleared on the first.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ll_star = null;
    target.ll_score = null;
    target.ll_text = null;
    target.toolbar = null;
    target.tv_tittle = null;
    target.iv_icon = null;
    target.editText = null;
    target.tv_btn = null;
    target.Container = null;

    this.target = null;
  }
}
