/*
 * Generic base activity that inflates the ViewBinding class named by its type argument, giving
 * subclasses a typed binding with no layout id. onCreate inflates by reflection, sets the content
 * view, registers with EventBus when isEventBusEnabled() allows, then calls initView; onDestroy
 * undoes each step. TypedValue events reach onEventMessage, and sticky ones reach
 * onStickyEventMessage, on the main thread. It also keeps a lazily built loading dialog, a
 * CompositeDisposable for subscriptions, and toolbar helpers whose back arrow finishes the
 * activity.
 */
package com.example.skuo.yuezhan.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.example.skuo.yuezhan.util.EventBusUtils;
import com.example.skuo.yuezhan.util.TypedValue;
import com.example.skuo.yuezhan.widget.CustomLoading;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import org.brarivio.happyvalley.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.viewbinding.ViewBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseBindingActivity<T extends ViewBinding> extends RxAppCompatActivity {

    protected T binding;
    private CompositeDisposable compositeDisposable;
    protected Context context;
    private CustomLoading loadingDialog;

    /**
     * Set during construction, before subclass fields are initialized. It holds the simple class
     * name unless getPageName is overridden.
     */
    protected String pageName = getPageName();

    protected void initView() {
    }

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Null is ignored; the container is built on first use and disposed in onDestroy.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected String getPageName() {
        return this.toString();
    }

    protected void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    protected void setToolbarTitleRes(int titleRes, TextView toolbarTitle, Toolbar toolbar) {
        // The title goes into the custom TextView, and setupToolbar then blanks the toolbar's own
        // title so the text is shown only once.
        toolbarTitle.setText(titleRes);
        setupToolbar(toolbar);
    }

    protected void setToolbarTitle(String titleStr, TextView toolbarTitle, Toolbar toolbar) {
        toolbarTitle.setText(titleStr);
        setupToolbar(toolbar);
    }

    /**
     * Open new activity without extras
     */
    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        // The started activity gets a non-null but empty extras Bundle.
        intent.putExtras(new Bundle());
        startActivity(intent);
    }

    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar. The up arrow
        // it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time for
     * register and unregister to pair.
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            // Built once and reused by every later call.
            loadingDialog = new CustomLoading.Builder(context).create();
        }
        loadingDialog.show();
    }

    protected void showLoadingWithMessage(String message) {

        // The message is applied only when the dialog is first built. If showLoading or an earlier
        // call already created the dialog, that dialog is shown unchanged.
        if (loadingDialog == null) {
            CustomLoading.Builder builder = new CustomLoading.Builder(context);
            builder.setMessage(message);
            loadingDialog = builder.create();
        }
        loadingDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过反射调用泛型参数对应 ViewBinding 的 inflate 方法
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), so the call is
            // invoked with a null receiver.
            binding = (T) cls.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Any reflective failure is rethrown unchecked, so the activity fails in onCreate
            // instead of running without a binding.
            throw new RuntimeException("Cannot inflate view binding " + cls.getName(), e);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        if (isEventBusEnabled()) {
            // Any stored sticky TypedValue is delivered during this call on the main thread, so
            // onStickyEventMessage can run before initView.
            EventBusUtils.register(this);
        }
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and then dropped so it does not outlive the window.
        // Subscriptions are disposed next, then the Umeng share instance is released, then
        // EventBus is unregistered under the same switch that was used to register.
        dismissLoading();
        loadingDialog = null;
        clearDisposables();
        UMShareAPI.get(this).release();
        if (isEventBusEnabled()) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Only non-null events are passed on; subclasses override onEventMessage instead of
     * subscribing themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue event) {
        if (event != null) {
            onEventMessage(event);
        }
    }

    protected void onEventMessage(TypedValue value) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in setupToolbar.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sticky: the most recent TypedValue posted as sticky is delivered at registration, as well as
     * any later ones.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(TypedValue event) {
        if (event != null) {
            onStickyEventMessage(event);
        }
    }

    protected void onStickyEventMessage(TypedValue value) {

    }

    public String toString() {
        return getClass().getSimpleName();
    }

}
