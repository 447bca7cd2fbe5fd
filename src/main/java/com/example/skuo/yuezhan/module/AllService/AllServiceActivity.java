/*
 * Shows the service modules given by the caller in a four-column grid and opens the tapped one
 * through NavigateModules. start writes the module list into the intent as a Serializable.
 * initView reads it back under the same "modules" key before building the adapter, so both places
 * must use that key.
 */
package com.example.skuo.yuezhan.module.AllService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.module.Main.home.adapter.ModuleAdapter;
import com.example.skuo.yuezhan.util.NavigateModules;

import java.util.ArrayList;

import org.brarivio.happyvalley.binding.TitleListBinding;

/**
 * 全部服务
 */
public class AllServiceActivity extends BaseBindingActivity<TitleListBinding> {
  private NavigateModules navigator;
  private ArrayList<Module> modules;

  /**
   * Module elements must be serializable too, because the whole list is written into the bundle.
   */
  public static void start(Activity activity, ArrayList<Module> modules) {
    Intent intent = new Intent(activity, AllServiceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("modules", modules);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  @Override
  protected void initView() {
    super.initView();
    navigator = new NavigateModules(context);
    Bundle bundle = getIntent().getExtras();
    // Unchecked cast back to the list type that start stored.
    modules = (ArrayList<Module>) bundle.getSerializable("modules");

    binding.titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    UserSession.getInstance();
    binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

    ModuleAdapter adapter = new ModuleAdapter(modules, context);
    adapter.setOnItemClickListener(new ModuleAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The clicked position indexes the same modules list given to the adapter.
        navigator.openModule(modules.get(position));
      }
    });
    binding.recyclerView.setAdapter(adapter);
  }

}
