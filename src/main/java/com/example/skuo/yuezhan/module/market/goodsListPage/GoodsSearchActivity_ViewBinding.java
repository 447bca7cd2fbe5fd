/*
 * Connects the search screen's views to GoodsSearchActivity fields by resource id, and unbind
 * later sets them back to null. Construction must come first and unbind may run only once; a
 * second call throws because the target is already gone.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class GoodsSearchActivity_ViewBinding<T extends GoodsSearchActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterward marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public GoodsSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids, or holding a view of another
    // class there, fails here with an exception naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'tv_clear'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'listView'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so listeners that touch them must not run
    // afterward.
    target.toolbar = null;
    target.tv_tittle = null;
    target.tv_cancel = null;
    target.tv_clear = null;
    target.editText = null;
    target.listView = null;
    target.tv_empty = null;

    this.target = null;
  }
}
