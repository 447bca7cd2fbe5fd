/*
 * Edits one automation made of trigger conditions and device actions, either creating it or
 * changing an existing one passed in the launching intent. Screens for adding or editing a
 * condition or action are opened with the shared position field set to a row index to edit, or to
 * list size plus one to append. EventBus subscribers then apply incoming conditions or actions at
 * that position and refresh the two swipe-to-delete adapters. Edits set the modified flag, which
 * drives the exit confirmation and lets save skip the network call when nothing changed. Saving
 * validates the lists and the MQTT connection, then sends one JSON body through createLinkage or
 * modifyLinkage.
 */
package com.brarivio.intelligentcontrol.activity.linkage;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.activity.home.ICCtrlBoardActivity;
import com.brarivio.intelligentcontrol.activity.home.ICDeviceListActivity;
import com.brarivio.intelligentcontrol.activity.home.ICSceneMultiActivity;
import com.brarivio.intelligentcontrol.adapter.LinkageEditAdapter;
import com.brarivio.intelligentcontrol.adapter.SceneActionAdapter;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishLinkagePage;
import com.brarivio.intelligentcontrol.bean.ICLinkageAddGuidModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageAddModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageListModel;
import com.brarivio.intelligentcontrol.bean.ICLinkageRefreshModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.binding.LinkageEditActivityBinding;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DensityUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.widget.ICCircularLinesProgress;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import com.jakewharton.rxbinding4.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The condition and action lists are handed to their adapters in initData and are the lists the
 * event handlers index with position.
 */
public class ICLinkageEditActivity extends ICBaseActivity<LinkageEditActivityBinding> {
  private List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> sceneActions;
  private List<ICLinkageListModel.DataBean.Conditions> linkageConditions;
  private SceneActionAdapter sceneAdapter;
  private LinkageEditAdapter conditionAdapter;
  /**
   * Slot the next incoming result applies to: an existing index for an edit, or list size plus one
   * for an append, which no index can equal. Example: with 3 actions, adding sets 4 and a returned
   * action is appended; tapping row 1 sets 1 and the result replaces that row. Both lists share
   * this field, so it holds the target of whichever screen was opened last.
   */
  private int position;
  /**
   * Defaults for a new automation; edit mode and the more-settings result overwrite them, and both
   * are sent in the save body as they stand.
   */
  private int enable = 1;
  private int pushEnable = 0;
  /**
   * Shown as the subtitle in create mode and sent as name on save until the more-settings screen
   * returns another name.
   */
  private String linkageName = "新建自动化";
  private String linkageGuid = "";
  /**
   * When true, back from the toolbar or the hardware key opens exitDialog; when false, save just
   * toasts success without a request. Cleared after a successful save or replaced by the
   * more-settings result.
   */
  private boolean modified;
  /**
   * Chooses createLinkage or modifyLinkage on save; set to false after a successful create, so
   * later saves modify.
   */
  private boolean isCreateMode;
  /**
   * Makes the match-mode dialog open by itself the first time the condition count reaches two;
   * later crossings just reveal the label.
   */
  private boolean conditionHintShown = false;
  /**
   * The record being edited in edit mode, or an empty bean in create mode; onConditionCancelled
   * reads its type.
   */
  private ICLinkageListModel.DataBean linkageData;

  private ICSelfDialogBuilder conditionDialog;
  /**
   * Match mode sent as type on save: 1 from the condition_both choice, 2 from condition_either;
   * also selects which check icon the dialog shows.
   */
  private int conditionType = 1;
  private ICCircularLinesProgress progressView3;
  private ICSelfDialogBuilder saveDialog;
  private ICSelfDialogBuilder exitDialog;

  /**
   * Gives each action row one right-side delete item, 68 by 55 dp converted to pixels; the third
   * argument receives the list's view type, not a row position.
   */
  private void createSceneSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(context);
    deleteItem.setBackground(R.color.ic_ColorSceneRed);
    deleteItem.setImage(R.mipmap.ic_item_delete);
    deleteItem.setWidth(DensityUtils.dp2px(context, 68f));
    deleteItem.setHeight(DensityUtils.dp2px(context, 55f));
    rightMenu.addMenuItem(deleteItem);
  }

  /**
   * Deletes the swiped action through the adapter after closing the menu; once the adapter is
   * empty the empty-state tip returns and the add label goes back to its first-time text.
   */
  private void onSceneItemMenuClick(SwipeMenuBridge bridge, int position) {
    modified = true;
    bridge.closeMenu();
    sceneAdapter.removeItem(sceneActions.get(position));
    if (sceneAdapter.getItemCount() == 0) {
      viewBinding.actionTipLayout.setVisibility(View.VISIBLE);
      viewBinding.addDeviceText.setText("添加设备");
    }
  }

  /**
   * Conditions whose value is 0-1 or 0-0 can be edited only when their physical device is among
   * the control devices with product type code 0702 or 0701; otherwise the tap is ignored.
   * Example: value 0-1 on a device with code 0701 opens the editor, while the same value on a
   * device not found with those codes does nothing.
   */
  private void onConditionItemClick(View itemView, int position) {
    if (linkageConditions.get(position).getValue().equals("0-1")
        || linkageConditions.get(position).getValue().equals("0-0")) {
      boolean isControlFor0702 = false;
      List<ICVirtualDeviceModel.DataBean> controlDevice =
          DeviceManager.getInstance().getControlDevices();
      for (ICVirtualDeviceModel.DataBean device : controlDevice) {
        if (device.getPhysicalDeviceGuid().equals(linkageConditions.get(position).getPhysicalDeviceGuid())
            && (device.getProductPhysicalTypeCode().equals("0702")
            || device.getProductPhysicalTypeCode().equals("0701"))) {
          isControlFor0702 = true;
          break;
        }
      }
      if (!isControlFor0702) {
        return;
      }
    }

    // Recording the index makes a condition returned through modifiedLinkageEvent replace this row
    // rather than be appended.
    this.position = position;
    Intent intent = new Intent(context, ICLinkageAddActionActivity.class);
    intent.putExtra("LINKAGE_MODEL", linkageConditions.get(position));
    // Takes the first device matching the condition's guid, so the lookup must return at least one
    // device.
    ICVirtualDeviceModel.DataBean deviceData = DeviceManager.getInstance()
        .getDevicesByGuid(linkageConditions.get(position).getPhysicalDeviceGuid()).get(0);
    intent.putExtra("VIRTUAL_DEVICE_MODEL", deviceData);
    intent.putExtra("LINKAGE_MODIFIED", true);
    startActivity(intent);
  }

  private void createConditionSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(context);
    deleteItem.setBackground(R.color.ic_ColorSceneRed);
    deleteItem.setImage(R.mipmap.ic_item_delete);
    deleteItem.setWidth(DensityUtils.dp2px(context, 68f));
    deleteItem.setHeight(DensityUtils.dp2px(context, 55f));
    rightMenu.addMenuItem(deleteItem);
  }

  /**
   * Removes the swiped condition; when fewer than two remain, the match-mode icon and label are
   * hidden, matching initData, which shows them only for two or more conditions.
   */
  private void onConditionItemMenuClick(SwipeMenuBridge bridge, int position) {
    modified = true;
    bridge.closeMenu();
    conditionAdapter.removeCondition(linkageConditions.get(position));
    if (linkageConditions.size() < 2) {
      viewBinding.modifyImage.setVisibility(View.INVISIBLE);
      viewBinding.linkageConditionText.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Each match-mode choice dismisses the dialog, stores the type sent on save and updates the
   * label.
   */
  private void onBothConditionSelected(View v) {
    modified = true;
    conditionDialog.dismiss();
    conditionType = 1;
    viewBinding.linkageConditionText.setText("同时满足时");
  }

  /**
   * Mode 2's label is also what initData shows for any stored type other than 1.
   */
  private void onEitherConditionSelected(View v) {
    modified = true;
    conditionDialog.dismiss();
    conditionType = 2;
    viewBinding.linkageConditionText.setText("任意满足时");
  }

  /**
   * Cancel still counts as an edit. When linkageData has no stored type, the mode-1 label and its
   * icon are shown, while conditionType keeps its current value.
   */
  private void onConditionCancelled(View v) {
    modified = true;
    conditionDialog.dismiss();
    if (linkageData.getType() == null) {
      viewBinding.linkageConditionText.setText("同时满足时");
      viewBinding.linkageConditionText.setVisibility(View.VISIBLE);
      viewBinding.modifyImage.setVisibility(View.VISIBLE);
    }
  }

  private void onExitConfirmed(View v) {
    finish();
  }

  /**
   * Toolbar back: with unsaved edits it asks through exitDialog, whose confirm button finishes;
   * otherwise the page closes at once.
   */
  private void onBackPressedRx(Unit it) throws Throwable {
    if (modified) {
      exitDialog.show();
    } else {
      finish();
    }
  }

  /**
   * Passes the current name, flags and guid under request code 100; the reply is read in
   * onActivityResult.
   */
  private void onMoreClicked(Unit it) throws Throwable {
    Intent intent = new Intent(context, ICLinkageMoreActivity.class);
    intent.putExtra("LINKAGE_NAME", linkageName);
    intent.putExtra("LINKAGE_ENABLE", enable);
    intent.putExtra("LINKAGE_PUSH_ENABLE", pushEnable);
    intent.putExtra("LINKAGE_GUID", linkageGuid);
    startActivityForResult(intent, 100);
  }

  /**
   * Sets the append marker, so an action later received by onActionEvent is added at the end.
   */
  private void onAddDeviceClicked(Unit it) throws Throwable {
    position = sceneActions.size() + 1;
    Intent intent = new Intent(context, ICDeviceListActivity.class);
    intent.putExtra("ADD_TYPE", 2);
    startActivity(intent);
  }

  /**
   * Same append marker for conditions; the current list travels as a Serializable extra, and
   * conditions later received by modifiedLinkageEvent are appended.
   */
  private void onAddSensorClicked(Unit it) throws Throwable {
    position = linkageConditions.size() + 1;
    Intent intent = new Intent(context, ICLinkageSensorListActivity.class);
    intent.putExtra("LINKAGE_MODEL_LIST", (Serializable) linkageConditions);
    startActivity(intent);
  }

  private void onConditionHintClicked(Unit it) throws Throwable {
    showConditionDialog();
  }

  /**
   * Checks run in order: at least one condition, at least one command across all actions, a
   * connected MQTT client, then unsaved edits; the first failing check shows its toast and stops.
   * Example: two actions with 2 and 0 commands give cmdsSize 2 and pass.
   */
  private void onSaveClicked(Unit it) throws Throwable {
    //没有条件时不允许保存
    if ((conditionAdapter.toJsonArray().size() < 1)) {
      DeviceMappingUtils.showToast("请至少选择一个联动条件");
      return;
    }
    //没有动作时不允许保存
    int cmdsSize = 0;
    List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> items = sceneAdapter.getItems();
    for (int i = 0; i < items.size(); i++) {
      cmdsSize += items.get(i).getCmds().size();
    }
    if (cmdsSize < 1) {
      DeviceMappingUtils.showToast("请至少选择一个执行动作");
      return;
    }
    if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
      DeviceMappingUtils.showToast("网络不佳，请连接网络");
      return;
    }
    // Nothing changed, so success is reported without a request.
    if (!modified) {
      DeviceMappingUtils.showToast("保存成功");
      return;
    }
    // The progress view is looked up after show and stopped in both the success and failure
    // callbacks before the dialog is dismissed.
    saveDialog.show();
    progressView3 = (ICCircularLinesProgress) saveDialog.findViewById(R.id.clp);
    progressView3.start();
    // Body shared by create and modify; modify adds the guid below.
    JSONObject myContent = new JSONObject();
    myContent.put("linkageConditions", conditionAdapter.toJsonArray());
    myContent.put("enable", enable);
    myContent.put("type", conditionType);
    myContent.put("name", linkageName);
    myContent.put("pushEnable", pushEnable);
    myContent.put("scenePhysicalCommands", sceneAdapter.buildSceneJson());

    if (isCreateMode) {
      ICMyRequest.getInstance().createLinkage(myContent, new ICMyCallback<ICPutResultModel>() {
        @Override
        protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel body) {
          progressView3.stop();
          saveDialog.dismiss();
          if (body.getCode() == 0) {
            DeviceMappingUtils.showToast("创建成功");
            // Clearing isCreateMode routes the next save to modifyLinkage, which sends the guid
            // stored by onAddEvent.
            modified = false;
            isCreateMode = false;
            EventBus.getDefault().post(new ICLinkageAddModel());
          } else {
            DeviceMappingUtils.showToast(body.getMessage());
          }
        }

        @Override
        public void onFailure(Call<ICPutResultModel> call, Throwable t) {
          // On failure modified stays set, and the dialog is closed after the superclass handling.
          super.onFailure(call, t);
          progressView3.stop();
          saveDialog.dismiss();
        }
      });
    } else {
      // Identifies the record to change; taken from the loaded model in edit mode or from
      // onAddEvent.
      myContent.put("guid", linkageGuid);
      ICMyRequest.getInstance().modifyLinkage(myContent, new ICMyCallback<ICPutResultModel>() {
        @Override
        protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel body) {
          progressView3.stop();
          saveDialog.dismiss();
          if (body.getCode() == 0) {
            DeviceMappingUtils.showToast("保存成功");
            modified = false;
            EventBus.getDefault().post(new ICLinkageRefreshModel());
          } else {
            DeviceMappingUtils.showToast(body.getMessage());
          }
        }

        @Override
        public void onFailure(Call<ICPutResultModel> call, Throwable t) {
          super.onFailure(call, t);
          progressView3.stop();
          saveDialog.dismiss();
        }
      });
    }
  }

  /**
   * Opens the editor for the action's category: 1, 2, 6 and 7 go to the control board, 3 and 4 to
   * the multi screen together with the row's description text. Storing the index makes the
   * returned action replace this row.
   */
  private void onSceneItemClick(View itemView, int position) {
    this.position = position;
    ICSceneModel.DataBean.ScenePhysicalResponsesBean actionObject = sceneActions.get(position);
    Intent intent = new Intent();
    switch (actionObject.getCategoryId()) {
      case 1:
      case 2:
      case 6:
      case 7:
        intent.setClass(context, ICCtrlBoardActivity.class);
        intent.putExtra("SCENE_CMD_OBJECT", actionObject);
        break;

      case 3:
        intent.setClass(context, ICSceneMultiActivity.class);
        intent.putExtra("SCENE_CMD_OBJECT", actionObject);
        intent.putExtra("SCENE_CMD_DES", sceneAdapter.getTextAt(position));
        break;

      case 4:
        intent.setClass(context, ICSceneMultiActivity.class);
        intent.putExtra("SCENE_CMD_OBJECT", actionObject);
        intent.putExtra("SCENE_CMD_DES", sceneAdapter.getTextAt(position));
        break;
    }
    startActivity(intent);
  }

  /**
   * Marks the current choice after showing: type 1 shows the both icon, any other value the either
   * icon.
   */
  public void showConditionDialog() {
    conditionDialog.show();
    conditionDialog.setGravity2(Gravity.BOTTOM);
    conditionDialog.setAnimations(R.style.ic_bottom_dialog_anim);
    ImageView bothSelected = (ImageView) conditionDialog.findViewById(R.id.condition_both_icon);
    ImageView eitherSelected = (ImageView) conditionDialog.findViewById(R.id.condition_either_icon);
    if (conditionType == 1) {
      bothSelected.setVisibility(View.VISIBLE);
      eitherSelected.setVisibility(View.INVISIBLE);
    } else {
      bothSelected.setVisibility(View.INVISIBLE);
      eitherSelected.setVisibility(View.VISIBLE);
    }
  }

  /**
   * In append mode (position equals size plus one) every received condition is added; otherwise
   * only the first replaces the row at position. Example: 1 existing plus 1 new crosses from below
   * two to two, so the mode icon appears and, the first time, the dialog opens; 0 plus 1 does not
   * cross.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void modifiedLinkageEvent(List<ICLinkageListModel.DataBean.Conditions> conditionObjects) {
    modified = true;
    if (position == linkageConditions.size() + 1) {
      //由1添加到2
      if (linkageConditions.size() < 2 && (linkageConditions.size() + conditionObjects.size()) >= 2)
      {
        viewBinding.modifyImage.setVisibility(View.VISIBLE);
        if (conditionHintShown) {
          viewBinding.linkageConditionText.setVisibility(View.VISIBLE);
        } else {
          showConditionDialog();
          conditionHintShown = true;
        }
      }
      // Added after the crossing check, which needs the size from before the add.
      linkageConditions.addAll(conditionObjects);
    } else {
      linkageConditions.set(position, conditionObjects.get(0));
    }
    conditionAdapter.setConditions(linkageConditions);
  }



  /**
   * Edit mode requires extras holding a LINKAGE_MODEL bean, whose action and condition lists
   * become the page's lists; create mode starts with empty lists and shows the default name as
   * subtitle.
   */
  @Override
  protected void initData() {
    super.initData();
    // 获取联动编辑界面传过来的数据
    isCreateMode = getIntent().getBooleanExtra("isCreate", false);
    if (!isCreateMode) {
      linkageData = (ICLinkageListModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("LINKAGE_MODEL");
      sceneActions = linkageData.getScenePhysicalResponses();
      if (sceneActions.size() > 0) {
        viewBinding.actionTipLayout.setVisibility(View.GONE);
        viewBinding.addDeviceText.setText("继续添加");
      }

      linkageConditions = linkageData.getConditions();
      // The mode label is restored only when a type is stored and there are at least two
      // conditions.
      if (linkageData.getType() != null && linkageConditions.size() >= 2) {
        conditionType = linkageData.getType();
        viewBinding.modifyImage.setVisibility(View.VISIBLE);
        viewBinding.linkageConditionText.setVisibility(View.VISIBLE);
        viewBinding.linkageConditionText.setText(linkageData.getType() == 1 ? "同时满足时" : "任意满足时");
      }
      enable = linkageData.getEnable();
      pushEnable = linkageData.getPushEnable();
      linkageName = linkageData.getName();
      linkageGuid = linkageData.getGuid();
      showSubTitle("编辑自动化");
    } else {
      linkageData = new ICLinkageListModel.DataBean();
      sceneActions = new ArrayList<>();
      linkageConditions = new ArrayList<>();
      showSubTitle(linkageName);
    }

    // 构造可以左滑删除的场景动作列表
    viewBinding.sceneList.setOnItemClickListener((itemView, position) -> {
      onSceneItemClick(itemView, position);
    });
    viewBinding.sceneList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
      createSceneSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType);
    });
    viewBinding.sceneList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
      onSceneItemMenuClick(menuBridge, adapterPosition);
    });

    // With vertical scrolling refused by the layout manager and nested scrolling off, the action
    // rows are laid out in full instead of scrolling inside the list.
    sceneAdapter = new SceneActionAdapter();
    sceneAdapter.setItems(sceneActions);
    LinearLayoutManager manager1 = new LinearLayoutManager(context) {
      @Override
      public boolean canScrollVertically() {
        // 返回false，RecyclerView就不能竖直滚动
        return false;
      }
    };
    viewBinding.sceneList.setLayoutManager(manager1);
    viewBinding.sceneList.setNestedScrollingEnabled(false);
    viewBinding.sceneList.setAdapter(sceneAdapter);

    // 构造可以左滑删除的联动条件列表
    conditionAdapter = new LinkageEditAdapter();
    conditionAdapter.setConditions(linkageConditions);
    viewBinding.linkageList.setLayoutManager(new LinearLayoutManager(context));
    viewBinding.linkageList.setNestedScrollingEnabled(false);
    viewBinding.linkageList.setOnItemClickListener((itemView, position) -> {
      onConditionItemClick(itemView, position);
    });
    // 设置监听器。
    viewBinding.linkageList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
      createConditionSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType);
    });

    viewBinding.linkageList.setOnItemMenuClickListener((menuBridge, position) -> {
      onConditionItemMenuClick(menuBridge, position);
    });

    viewBinding.linkageList.setAdapter(conditionAdapter);

    // 联动生效方式对话框，3个选择条件，自定义
    conditionDialog = new ICSelfDialogBuilder(context);
    conditionDialog.setContentLayout(R.layout.ic_dialog_select_condition);
    conditionDialog.setTheme(R.style.ic_bottom_menu_dialog);
    conditionDialog.setButtonListener(R.id.condition_both, (v) -> {
      onBothConditionSelected(v);
    });
    conditionDialog.setButtonListener(R.id.condition_either, (v) -> {
      onEitherConditionSelected(v);
    });
    conditionDialog.setButtonListener(R.id.condition_cancel, (v) -> {
      onConditionCancelled(v);
    });

    // 自定义保存时的dialog
    saveDialog = new ICSelfDialogBuilder(context);
    saveDialog.setContentLayout(R.layout.ic_dialog_save_scene);

    //退出时的dialog
    exitDialog = new ICSelfDialogBuilder(context);
    exitDialog.setContentLayout(R.layout.ic_dialog_set_scene_exit);
    exitDialog.setButtonListener(R.id.tv_cancel, this);
    exitDialog.setButtonListener(R.id.tv_confirm, (v) -> {
      onExitConfirmed(v);
    });
  }

  /**
   * Each click stream passes the first click and drops further clicks within
   * Durations.delayMillis, so a double tap does not, for example, start two saves or open a screen
   * twice. The more-settings icon on the right is made visible here.
   */
  @Override
  protected void initListener() {
    super.initListener();

    RxView.clicks(showLeftImage())
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onBackPressedRx(it);
    });

    //点击更多设置
    getContentBinding().ivRight.setVisibility(View.VISIBLE);
    RxView.clicks(getContentBinding().ivRight)
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onMoreClicked(it);
    });

    //点击添加其他：添加设备
    RxView.clicks(viewBinding.addDeviceText)
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onAddDeviceClicked(it);
    });

    // 点击添加其他：添加条件
    RxView.clicks(viewBinding.addLinkageText)
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onAddSensorClicked(it);
    });

    //联动条件提示点击
    RxView.clicks(viewBinding.modifyImage)
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onConditionHintClicked(it);
    });

    //保存联动
    RxView.clicks(viewBinding.saveLinkageText)
        .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe((it) -> {
      onSaveClicked(it);
    });
  }

  /**
   * If every command value is empty, which also holds for an action with no commands, the action
   * is removed when it was an existing row and dropped when it was being appended. Example: 2
   * commands both empty give emptyCmd 2, equal to size 2, so the row at position is removed.
   * Otherwise it is appended when position is size plus one, or it replaces the row at position.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActionEvent(ICSceneModel.DataBean.ScenePhysicalResponsesBean actionObject) {
    modified = true;
    List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmds = actionObject.getCmds();
    // 如果是将值全部取消，那么将action删除
    int emptyCmd = 0;
    for (int i = 0; i < cmds.size(); i++) {
      if (cmds.get(i).getValue().equals("")) {
        emptyCmd++;
      }
    }
    if (cmds.size() == emptyCmd) {
      // The append marker is not a valid index, so there is no row to remove.
      if (position != sceneActions.size() + 1) {
        sceneActions.remove(position);
      }
      if (sceneAdapter.getItemCount() == 0) {
        viewBinding.actionTipLayout.setVisibility(View.VISIBLE);
        viewBinding.addDeviceText.setText("添加设备");
      }
    } else if (position == sceneActions.size() + 1) {
      sceneActions.add(actionObject);
      if (sceneAdapter.getItemCount() > 0) {
        viewBinding.actionTipLayout.setVisibility(View.GONE);
        viewBinding.addDeviceText.setText("继续添加");
      }
    } else {
      sceneActions.set(position, actionObject);
    }
    sceneAdapter.setItems(sceneActions);
  }

  /**
   * Any result carrying data overwrites modified, the name and both flags whatever the request
   * code; missing extras fall back to not modified, enable 1 and push 0.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) return;
    modified = data.getBooleanExtra("LINKAGE_MODIFIED", false);
    linkageName = data.getStringExtra("LINKAGE_NAME");
    enable = data.getIntExtra("LINKAGE_ENABLE", 1);
    pushEnable = data.getIntExtra("LINKAGE_PUSH_ENABLE", 0);
  }

  /**
   * Stores a guid received on the event bus, ignoring null, so a save after a create addresses
   * that record through modifyLinkage.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddEvent(ICLinkageAddGuidModel linkage) {
    if (linkage.getGuid() != null) {
      linkageGuid = linkage.getGuid();
    }
  }

  /**
   * Hardware back mirrors the toolbar handler: with unsaved edits it shows exitDialog and consumes
   * the key.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && modified) {
      exitDialog.show();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * An ICFinishLinkagePage event closes the page and reports the deletion.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActionEvent(ICFinishLinkagePage actionObject) {
    finish();
    DeviceMappingUtils.showToast("删除成功");
  }
}
