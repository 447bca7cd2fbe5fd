/*
 * Reads the installed app's version name and fetches the latest version record from the server,
 * reporting the result through ResultCallback. fetchLatestVersion runs the request on the IO
 * scheduler and delivers each outcome on the main thread. A missing payload, an unsuccessful
 * response or a transport error each become onFailure with a message.
 */
package com.example.skuo.yuezhan.module.Update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.Log;

import com.example.skuo.yuezhan.APIServices.CommonAPI;
import com.example.skuo.yuezhan.Base.YueZhanApplication;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.appversion.AppVersion;
import com.example.skuo.yuezhan.util.HttpHandleUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.brarivio.happyvalley.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;

public class VersionService {


    /**
     * Returns an empty string when the version name is null, empty or cannot be read.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            return (versionName == null || versionName.length() <= 0) ? "" : versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // Reached only after an exception, so the value here is still the initial empty string.
        return versionName;
    }


    public static void fetchLatestVersion(final ResultCallback<AppVersion> callback) {
        CommonAPI commonAPI = RetrofitFactory.createAppApi(CommonAPI.class);
        commonAPI.appversionAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<AppVersion>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull BasicResponse<AppVersion> response) {
                        // Only a response that HttpHandleUtils reports as successful reaches
                        // onSuccess.
                        if (HttpHandleUtils.isSuccess(response)) {
                            AppVersion appVersion = response.getData();
                            // A successful response without data is reported as a failure, so
                            // onSuccess never receives null.
                            if (appVersion != null) {
                                callback.onSuccess(response.getData());
                            } else {
                                callback.onFailure("没有数据");
                            }
                        } else {
                            callback.onFailure("检测更新失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors show the user a generic retry message instead of the
                        // exception text.
                        Resources resources = YueZhanApplication.getAppContext().getResources();
                        String error = resources.getString(R.string.error_try_again);
                        callback.onFailure(error);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
