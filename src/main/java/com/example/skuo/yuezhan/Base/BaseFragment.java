/*
 * Fragment counterpart of the binding activity base. onCreateView inflates the ViewBinding named
 * by the type argument and keeps its root in rootView, and onViewCreated then calls initViews.
 * EventBus is off unless a subclass enables it. The loading dialog is rebuilt on every showLoading
 * call, and Umeng page tracking runs in onResume and onPause.
 */
package com.example.skuo.yuezhan.Base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.CustomLoading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.viewbinding.ViewBinding;
import com.trello.rxlifecycle4.components.support.RxFragment;

public abstract class BaseFragment<T extends ViewBinding> extends RxFragment {

    protected T binding;
    protected Context context;
    private CustomLoading loadingDialog;

    /**
     * Set during construction, before subclass fields are initialized.
     */
    protected String pageName = getPageName();

    protected String getPageName() {
        return this.toString();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    protected void setToolbarTitle(String titleStr, TextView toolbarTitle, Toolbar toolbar) {
        // Only sets the text and clears the toolbar's title; unlike the activity version, it does
        // not install the toolbar as the action bar.
        toolbarTitle.setText(titleStr);
        toolbar.setTitle("");
    }

    protected View rootView;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The concrete fragment has to extend BaseFragment<XBinding> directly, or the
        // ParameterizedType cast fails.
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the three-argument inflate with attachToParent false, because the fragment
            // manager adds the returned root to the container itself.
            binding = (T) cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Cannot inflate view binding " + cls.getName(), e);
        }
        rootView = binding.getRoot();
        context = getActivity();
        if (isEventBusEnabled()) {
            EventBusUtils.register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding and rootView are already set.
        initViews();
    }

    protected void onEventMessage(TypedValue value) {

    }

    protected void onStickyEventMessage(TypedValue value) {

    }

    public String toString() {
        return this.getClass().getSimpleName();
    }

    protected void initViews() {
    }

    /**
     * Show loading dialog with message
     */
    protected void showLoading(String message) {
        // Any current dialog is dismissed and a new one is built on each call, so the latest
        // message is always shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CustomLoading.Builder builder = new CustomLoading.Builder(context);
        builder.setMessage(message);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue event) {
        if (event != null) {
            onEventMessage(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(TypedValue event) {
        if (event != null) {
            onStickyEventMessage(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        loadingDialog = null;
        if (isEventBusEnabled()) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

}
