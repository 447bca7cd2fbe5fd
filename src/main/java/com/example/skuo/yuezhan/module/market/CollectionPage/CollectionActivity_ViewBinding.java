/*
 * The constructor sets all five fields at once. Unbind nulls them and then the target, so the
 * activity stops holding the views, and a binding can be unbound only once.
 */
package com.example.skuo.yuezhan.Module.Market.CollectionPage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import org.brarivio.happyvalley.R;

/**
 * Binds the favourites page's views, as ButterKnife's processor would for CollectionActivity's
 * {@code @BindView} fields.
 */
public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException with the field name if the id is missing from
    // source or the view is of another class. A mismatch with the layout therefore fails at bind
    // time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_goods_collection, "field 'listview'", ListView.class);
    target.materialRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaterialRefreshLayout_goods_collection, "field 'materialRefreshLayout'", MaterialRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_goodscollection_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_title = null;
    target.listview = null;
    target.materialRefreshLayout = null;
    target.tv_empty = null;

    this.target = null;
  }
}
