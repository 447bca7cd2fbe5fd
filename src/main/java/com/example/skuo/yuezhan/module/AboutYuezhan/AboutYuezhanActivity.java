/*
 * Shows the about screen: it runs the base class's initView setup, then puts this screen's title
 * on the shared toolbar views.
 */
package com.example.skuo.yuezhan.module.AboutYuezhan;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import org.brarivio.happyvalley.binding.AboutYuezhanBinding;

public class AboutYuezhanActivity extends BaseBindingActivity<AboutYuezhanBinding> {
  @Override
  protected void initView() {
    super.initView();

    setToolbarTitle("关于邻里社区", binding.includeToolbar.toolbarTitle, binding.includeToolbar.toolbar);
  }
}
