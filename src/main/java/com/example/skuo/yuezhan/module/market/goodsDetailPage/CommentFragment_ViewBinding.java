/*
 * Looks up the three views a CommentFragment uses in its inflated layout and assigns them to its
 * fields, failing if an id is missing or has the wrong type. unbind nulls those same fields and
 * then drops the target reference.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsDetailPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialRefreshLayout_goodsComment, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_goodsCommentlist, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialRefreshLayout = null;
    target.listView = null;
    target.rl_empty = null;

    this.target = null;
  }
}
