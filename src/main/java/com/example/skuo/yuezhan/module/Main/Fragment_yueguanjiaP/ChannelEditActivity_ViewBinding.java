/*
 * Binds the channel-edit activity's view fields to views found in a given view hierarchy, and
 * clears them again. The constructor looks each field's id up in `source` and casts it to the
 * field's type. `unbind` then sets every bound field to null, followed by the held target. A
 * second `unbind` call therefore finds no target and throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public class ChannelEditActivity_ViewBinding<T extends ChannelEditActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were bound. It stays set until `unbind`, which nulls it to
   * mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ChannelEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_channelDetail, "field 'listView'", ListView.class);
    target.tv_emptyview = Utils.findRequiredViewAsType(source, R.id.tv_channeledit_emptyview, "field 'tv_emptyview'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_channelEdit_footer, "field 'll_footer'", LinearLayout.class);
    target.ll_changeChannelName = Utils.findRequiredViewAsType(source, R.id.ll_changeChannelName, "field 'll_changeChannelName'", LinearLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_addTurnnelNum, "field 'iv_add'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_deleteChannel, "field 'iv_delete'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_channeledit_channelName, "field 'tv_name'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because `target` is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_tittle = null;
    target.listView = null;
    target.tv_emptyview = null;
    target.ll_footer = null;
    target.ll_changeChannelName = null;
    target.iv_add = null;
    target.iv_delete = null;
    target.tv_name = null;
    target.tv_top = null;

    // Cleared last so the whole object graph is released and any later call hits the guard above.
    this.target = null;
  }
}
