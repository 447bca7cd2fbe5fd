/*
 * Lets the user pick one operation for a single action, named by the "SCENE_ACTION_INDEX" extra,
 * and returns the choice through setResult with code 1. Picking the value that is already set
 * returns an empty operation.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.adapter.SceneActionAdapter2;
import com.brarivio.intelligentcontrol.binding.SceneMultiActionBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;

public class ICSceneMultiActionActivity extends ICBaseActivity<SceneMultiActionBinding> implements SceneActionAdapter2.OnActionSelectListener {
    /**
     * Titles indexed by the action index, so the index extra must be 0 to 3; the default of -1
     * would throw here.
     */
    private final String[] actionNames = new String[]{"电源", "", "模式", "风速"};
    private SceneActionAdapter2 actionAdapter;
    private int actionIndex;
    private String actionValue;

    @Override
    protected void initData() {
        super.initData();
        actionIndex = getIntent().getIntExtra("SCENE_ACTION_INDEX", -1);
        actionValue = getIntent().getStringExtra("SCENE_ACTION_OPERATION");
        showSubTitle(actionNames[actionIndex]);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume from the index and the current value.
        actionAdapter = new SceneActionAdapter2(actionIndex, actionValue);

        actionAdapter.setListener(this);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        contentBinding.recyclerView.setAdapter(actionAdapter);
    }

    @Override
    public void onActionSelected(String operation) {
        // Choosing the current value again clears it by returning "".
        if (actionValue.equals(operation)) {
            operation = "";
        }
        Intent intent = new Intent();
        intent.putExtra("SCENE_ACTION_INDEX", actionIndex);
        intent.putExtra("SCENE_ACTION_OPERATION", operation);
        setResult(1, intent);
        finish();
    }
}
