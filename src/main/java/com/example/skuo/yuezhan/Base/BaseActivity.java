package com.example.skuo.yuezhan.Base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity{

    private CompositeDisposable compositeDisposable;
    protected Context context;
    protected Context mContext; // the older screens' name for context

    /**
     * Runs during field initialization, before the subclass constructor body. So getPageName must
     * not rely on subclass fields.
     */
    protected String pageName = getPageName();
    protected String TAG = pageName; // the older screens' name for pageName

    protected abstract int getLayoutId();

    protected String getPageName() { return getTAG(); } // the older screens override getTAG()

    protected String getTAG() { return toString(); }

    protected void initViews() {
    }

    protected void clearDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Null disposables are ignored, and the container is created lazily on the first add.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        mContext = this;
        // The layout must be set before ButterKnife.bind so the annotated views exist to bind.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        clearDisposables();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Page end is reported before the session pause, mirroring the start-then-resume order in
        // onResume.
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(pageName, "onStop: ");
    }

    public String toString() {
        return this.getClass().getSimpleName();
    }

}
