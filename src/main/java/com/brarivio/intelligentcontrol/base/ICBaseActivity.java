/*
 * Base for screens whose page binding class is found by reflection from the subclass's type
 * argument. onCreate inflates that binding and shows it, binds the top navigation bar from the
 * same root, registers with the default EventBus, and builds the two dialogs. It then calls
 * initView, initData and initListener in that order, so subclasses override those hooks rather
 * than onCreate. The title-bar helpers, the progress-dialog helpers and the
 * startCountDown/startCommandCountDown pair all use the fields set up there. onDestroy cancels
 * toasts and unregisters from the bus.
 */
package com.brarivio.intelligentcontrol.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import androidx.core.util.Consumer;
import androidx.viewbinding.ViewBinding;

public abstract class ICBaseActivity<T extends ViewBinding> extends Activity implements View.OnClickListener {

    protected Context context;
    protected T binding;

    /** The page binding under the names some screens use for it. */
    protected T contentBinding, viewBinding;

    /**
     * Top navigation bar bound from the page root; it stays null if binding failed, and every
     * title-bar helper below uses it without a check.
     */
    private TopNavigationBarBinding titleBinding;

    private ICSelfDialogBuilder httpRequestDialog;
    private ICSelfDialogBuilder pageTipDialog;
    /**
     * Holds only the most recently started timer, so cancelTimer can reach no earlier one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by showProgressTip and never cleared, so hideProgress acts on every call after the first
     * show.
     */
    private ICCircularLinesProgress progressView;
    /** The "key-value" command waiting for its countdown, or null. */
    private String pendingCommand;

    public Context getActivityContext() {
        return this;
    }

    /**
     * Callback run once when a countdown started by startCountDown reaches its end.
     */
    public interface TimeoutListener{
        void onTimeout();
    }

    /**
     * Gives every subclass at least one subscriber method, which EventBus requires for the
     * register in onCreate to succeed. String events posted to the default bus arrive here on the
     * main thread and are ignored unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(String message) {

    }

    protected void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each dialog is dismissed only if it was built, holds a dialog and is showing, also while the
     * activity is finishing, as it is in onDestroy.
     */
    protected void dismissDialogs() {
        if (httpRequestDialog != null && httpRequestDialog.getDialog() != null && httpRequestDialog.isShowing()) {
            httpRequestDialog.getDialog().dismiss();
        }

        if (pageTipDialog != null && pageTipDialog.getDialog() != null && pageTipDialog.isShowing()) {
            pageTipDialog.getDialog().dismiss();
        }
    }

    /**
     * Runs the listener 500 ms later; the 50 ms ticks do nothing. The new timer replaces the field
     * without cancelling an older one, so callers that need a single pending timeout call
     * cancelTimer first, as startCommandCountDown does.
     */
    protected void startCountDown(TimeoutListener listener) {
        countDownTimer = new CountDownTimer(500, 50) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        }.start();
    }

    /**
     * Publishes a "key-value" command after the countdown. Any running countdown is cancelled
     * first: a pending command for another key is published at once; a command for the same key is
     * replaced by the new one.
     */
    protected void startCommandCountDown(String command, Consumer<String> publish) {
        cancelTimer();
        // Commands are compared by their first two characters only, and a command shorter than two
        // characters throws here. Example: with "L1-50" pending, a new "L1-80" drops "L1-50"
        // unpublished. A new "C2-10" instead publishes "L1-50" at once, then waits 500 ms before
        // publishing "C2-10".
        if (pendingCommand != null && !pendingCommand.startsWith(command.substring(0, 2))) {
            publish.accept(pendingCommand);
        }
        pendingCommand = command;
        startCountDown(() -> {
            // Cleared before publishing, so the fired command is no longer pending even if publish
            // starts another countdown.
            pendingCommand = null;
            publish.accept(command);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the binding class given as the generic type argument through its static inflate method
        Class<T> tClass = (Class<T>) (((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            Method methodInflate = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) methodInflate.invoke(null, getLayoutInflater());
            contentBinding = viewBinding = binding;
            setContentView(binding.getRoot());

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure the error is only printed: binding stays null, no content view is set,
            // and the bind below throws and is caught, leaving titleBinding null.
            e.printStackTrace();
        }

        try {
            titleBinding = TopNavigationBarBinding.bind(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered once per creation and unregistered in onDestroy; EventBus throws on a second
        // register of the same instance.
        EventBus.getDefault().register(this);

        // The context and both dialogs are set before the hooks run, so initView, initData and
        // initListener can use them.
        context = this;
        httpRequestDialog = new ICSelfDialogBuilder(context);
        httpRequestDialog.setContentLayout(R.layout.ic_dialog_http_request);
        pageTipDialog = new ICSelfDialogBuilder(context, this);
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

    /**
     * Returns the title-bar binding, not the contentBinding field that holds the page binding.
     */
    protected TopNavigationBarBinding getContentBinding() {
        return titleBinding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing through ToastUtils.
        ToastUtils.cancel();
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

    @Override
    public void onTrimMemory(int l) {
        super.onTrimMemory(l);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Shows the left icon of the title bar and makes a tap on it finish this activity;
     * titleBinding must be bound.
     */
    protected void bindBackFinish() {
        titleBinding.ivLeft.setVisibility(View.VISIBLE);
        titleBinding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes the title into tvRight, while showSubTitle uses tvTitle; getTitleView returns the
     * same tvRight view.
     */
    protected void showTitle(String title) {
        titleBinding.tvRight.setVisibility(View.VISIBLE);
        titleBinding.tvRight.setText(title);
    }

    protected void showSubTitle(String title) {
        titleBinding.tvTitle.setVisibility(View.VISIBLE);
        titleBinding.tvTitle.setText(title);
    }

    /**
     * Shows the page tip dialog, then starts its spinner and sets the tip text; hideProgress
     * undoes this.
     */
    protected void showProgressTip(String message) {
        pageTipDialog.show();
        progressView = (ICCircularLinesProgress) pageTipDialog.findViewById(R.id.clp);
        progressView.start();
        TextView tipView = (TextView) pageTipDialog.findViewById(R.id.tv_action_tip);
        tipView.setText(message);
    }

    /**
     * Does nothing until showProgressTip has run at least once.
     */
    protected void hideProgress() {
        if (progressView != null) {
            progressView.stop();
            pageTipDialog.dismiss();
        }
    }

    protected ImageView showLeftImage() {
        titleBinding.ivLeft.setVisibility(View.VISIBLE);
        return titleBinding.ivLeft;
    }

    protected TextView getTitleView() {
        return titleBinding.tvRight;
    }
}
