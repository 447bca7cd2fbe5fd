/*
 * Base for fragments whose page binding class comes from the subclass's type argument. On the
 * first call, onCreateView inflates that binding into the container without attaching it, binds
 * the top bar from its root and registers with the default EventBus; later calls return the same
 * root. onActivityCreated then builds the request dialog and the tip dialog and calls initView,
 * initData and initListener. Each show/hide pair for a dialog uses its own progress-view field to
 * mark whether that dialog is up. onDestroy cancels toasts and unregisters.
 */
package com.brarivio.intelligentcontrol.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.TopNavigationBarBinding;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.ClickThrottle;
import com.brarivio.intelligentcontrol.widget.ICCircularLinesProgress;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.viewbinding.ViewBinding;

public abstract class ICBaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    protected Context context;

    protected T binding;

    /**
     * Top navigation bar bound from the fragment root; it is null if binding failed, and the
     * title-bar helpers use it unchecked.
     */
    private TopNavigationBarBinding contentBinding;

    private ICSelfDialogBuilder httpRequestDialog;
    private ICSelfDialogBuilder pageTipDialog;

    /**
     * Non-null only while the request dialog is shown through showHttpProgress; hideHttpProgress
     * clears it.
     */
    private ICCircularLinesProgress httpProgressView;

    /**
     * Plays the same role for the tip dialog: set by showProgressTip and cleared by
     * hidePageProgress.
     */
    private ICCircularLinesProgress pageProgressView;

    protected TopNavigationBarBinding getContentBinding() {
        return contentBinding;
    }

    /**
     * Gives each subclass a subscriber method, which EventBus needs for the register in
     * onCreateView. Posted String events arrive on the main thread and are ignored unless
     * overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(String message) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (binding != null) {
            ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
            if (viewGroup != null) {
                // A view can have only one parent, so the root is removed from its old container
                // before it is returned again.
                viewGroup.removeView(binding.getRoot());
            }
            // Returning early also skips the EventBus register, so each fragment instance
            // registers once, matching the single unregister in onDestroy.
            return binding.getRoot();
        }
        context = getActivity();
        // Inflate the binding class given as the generic type argument through its static inflate method
        Class<T> tClass = (Class<T>) (((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            // Uses the three-argument inflate with attachToParent false, so the fragment manager
            // adds the root to the container itself.
            Method methodInflate = tClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) methodInflate.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure the error is printed and binding stays null; the bind below then fails
            // and is caught, but the final binding.getRoot() throws.
            e.printStackTrace();
        }

        try {
            contentBinding = TopNavigationBarBinding.bind(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    /**
     * Runs after each view creation, including when onCreateView returned a reused view. Each run
     * builds new dialogs from the context captured in onCreateView and calls the hooks again on
     * the same binding.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpRequestDialog = new ICSelfDialogBuilder(context);
        httpRequestDialog.setContentLayout(R.layout.ic_dialog_http_request);
        pageTipDialog = new ICSelfDialogBuilder(context);
        pageTipDialog.setContentLayout(R.layout.ic_dialog_page_tip);
        initView();
        initData();
        initListener();
    }

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
        // Unregistered here rather than when the view is destroyed, because the reused view keeps
        // the single registration made on first inflation.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow each other too quickly
        if (ClickThrottle.isFastClick()) {
            return;
        }
        System.out.println("");
    }

    /**
     * Shows the left icon of the title bar; contentBinding must be bound.
     */
    protected void bindBackClick() {
        contentBinding.ivLeft.setVisibility(View.VISIBLE);
        contentBinding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Sets the image before making the right icon visible; contentBinding must be bound.
     */
    protected void setRightIcon(int res) {
        contentBinding.ivRight.setImageResource(res);
        contentBinding.ivRight.setVisibility(View.VISIBLE);
        contentBinding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    protected void showTitle(String title) {
        contentBinding.tvTitle.setVisibility(View.VISIBLE);
        contentBinding.tvTitle.setText(title);
    }

    /**
     * Needs onActivityCreated to have built the dialog first; the stored spinner marks the dialog
     * as shown for hideHttpProgress.
     */
    public void showHttpProgress() {
        httpRequestDialog.show();
        httpProgressView = (ICCircularLinesProgress) httpRequestDialog.findViewById(R.id.clp);
        httpProgressView.start();
    }

    /**
     * Clearing the spinner reference makes any further call do nothing until the dialog is shown
     * again.
     */
    public void hideHttpProgress() {
        if (httpProgressView != null) {
            httpProgressView.stop();
            httpProgressView = null;
            httpRequestDialog.dismiss();
        }
    }

    /**
     * Shows the tip dialog, starts its spinner and writes the message into its tip text view.
     */
    protected void showProgressTip(String message) {
        pageTipDialog.show();
        pageProgressView = (ICCircularLinesProgress) pageTipDialog.findViewById(R.id.clp);
        pageProgressView.start();
        TextView textView = (TextView) pageTipDialog.findViewById(R.id.tv_action_tip);
        textView.setText(message);
    }

    /**
     * Like hideHttpProgress, this acts only once per show.
     */
    protected void hidePageProgress() {
        if (pageProgressView != null) {
            pageProgressView.stop();
            pageProgressView = null;
            pageTipDialog.dismiss();
        }
    }
}
