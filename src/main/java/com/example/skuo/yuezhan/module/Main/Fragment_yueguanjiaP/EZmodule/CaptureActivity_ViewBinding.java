/*
 * Connects a CaptureActivity to its toolbar, title text and edit icon by looking each up by id in
 * the given root view, and later clears those links. The constructor fills the fields. unbind may
 * run only once, since it nulls target first and a second call throws.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.brarivio.happyvalley.R;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the named class; the quoted
    // field name is used in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_tittle'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_header_common_title_input, "field 'iv_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_tittle = null;
    target.iv_edit = null;
  }
}
