/*
 * Connects PersonalInfoActivity's view fields to the views of its layout. The constructor finds
 * each view by ID under source, casts it to the field's type and stores it in the matching field
 * of target. unbind reverses this: it clears each of those fields and then its own reference to
 * target, so the activity stops holding the views. Construction must come before any field is
 * read, and unbind may run only once.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_wodeP;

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

import org.brarivio.happyvalley.R;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the ID is absent or the view has the wrong
    // type, and the quoted field name goes into that error message.
    target.iv_choseSex = Utils.findRequiredViewAsType(source, R.id.iv_personalInfo_choseSex, "field 'iv_choseSex'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_personalInfo_icon, "field 'iv_icon'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_personalinfo_bottom, "field 'll_bottom'", LinearLayout.class);
    // The ID activity_personal_info is bound as a LinearLayout into rl_main, so that view in the
    // layout must be a LinearLayout.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.activity_personal_info, "field 'rl_main'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_sex, "field 'tv_sex'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_personalInfo_nickname, "field 'et_nickname'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_address, "field 'tv_address'", TextView.class);
    target.tv_edtateName = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_EstateName, "field 'tv_edtateName'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_relations = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_relations, "field 'tv_relations'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_userName, "field 'tv_userName'", TextView.class);
    target.ll_resetPSW = Utils.findRequiredViewAsType(source, R.id.ll_personalinfo_resetPSW, "field 'll_resetPSW'", LinearLayout.class);
    target.ll_resetphone = Utils.findRequiredViewAsType(source, R.id.ll_personalinfo_resetPhone, "field 'll_resetphone'", LinearLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_submit, "field 'tv_submit'", TextView.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_personalInfo_quit, "field 'tv_quit'", TextView.class);
    target.ll_choseSex = Utils.findRequiredViewAsType(source, R.id.ll_choseSex, "field 'll_choseSex'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tv_titile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_choseSex = null;
    target.iv_icon = null;
    target.ll_bottom = null;
    target.rl_main = null;
    target.tv_sex = null;
    target.et_nickname = null;
    target.tv_address = null;
    target.tv_edtateName = null;
    target.tv_phoneNum = null;
    target.tv_relations = null;
    target.tv_userName = null;
    target.ll_resetPSW = null;
    target.ll_resetphone = null;
    target.tv_submit = null;
    target.tv_quit = null;
    target.ll_choseSex = null;
    target.toolbar = null;
    target.tv_titile = null;

    // Cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
