/*
 * Checks the server for a newer app version and, when one exists, takes the user through download
 * and install. checkUpdate compares the fetched version with the installed one and opens
 * showUpdateDialog; its accept button sets downloading and opens showProgressDialog, which starts
 * a DownloadTask thread. That thread streams the APK into the app's external downloads directory
 * and posts progress and completion messages to a main-looper Handler, which moves the bar and
 * calls installApk. installApk launches the installer only when the file's package name and
 * signature set match the installed app. The progress, cancel and downloading flags and savePath
 * are fields shared between the UI thread and the download thread.
 */
package com.example.skuo.yuezhan.module.Update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.example.skuo.yuezhan.Base.YueZhanApplication;
import com.example.skuo.yuezhan.entity.appversion.AppVersion;
import com.example.skuo.yuezhan.widget.CustomDialog;

import com.hjq.toast.ToastUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.brarivio.happyvalley.R;

public class UpdateManager {

    /**
     * Cast to Activity when requesting permissions and starting the installer, so callers must
     * pass an Activity.
     */
    private Context context;
    private ProgressBar progressBar;
    private Dialog dialog;
    private Handler handler;
    /**
     * Percentage written by the download thread and read by the handler when it receives UPDATING.
     */
    private int progress;
    /**
     * Set by the progress dialog's cancel button; the download loop checks it after each written
     * chunk.
     */
    private boolean cancelled = false;
    public boolean downloading = false;

    /**
     * Set in the checkUpdate callback and read later by the dialogs, the download thread and
     * installApk, so a check must complete before any of them run.
     */
    private AppVersion appVersion;  //新版本

    /**
     * Message codes passed from background work to the main-thread handler.
     */
    private static final int UPDATING = 1;
    private static final int UPDATE_COMPLETED = 2;
    private static final int HAS_LATEST_VERSION = 3;
    private static final int APP_VERSION_NULL = 4;

    /**
     * Download directory, assigned by the download thread and used again by installApk to find the
     * file.
     */
    private String savePath;


    public UpdateManager (Context context) {
        this.context = context;

        // Bound to the main looper so the download thread can touch the progress bar and start the
        // installer through messages.
        handler = new Handler(this.context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATING:
                        progressBar.setProgress(progress);
                        break;
                    case UPDATE_COMPLETED:
                        installApk();
                        break;
                    case HAS_LATEST_VERSION:
                        ToastUtils.show("目前已是最新版本！");
                        break;
                }
            }
        };
    }


    /**
     * -1表示版本号小
     * 0表示version1=version2
     * 1表示version1>version2
     */
    public static int compareVersion(String version1, String version2) {
        // Parts are compared as integers, so "1.10" vs "1.9" splits into [1,10] and [1,9] and
        // returns 1 because 10 > 9; a non-numeric part makes Integer.valueOf throw
        // NumberFormatException.
        version1 = version1.trim();
        version2 = version2.trim();

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int minLength = Math.min(versionArr1.length, versionArr2.length);

        for (int i = 0; i < minLength; i++) {
            int num1 = Integer.valueOf(versionArr1[i]);
            int num2 = Integer.valueOf(versionArr2[i]);

            if (num1 < num2) {
                return -1;
            } else if (num1 > num2) {
                return 1;
            }
        }

        // With equal leading parts the longer string wins, so "1.2" vs "1.2.0" returns -1 even
        // though the values read the same.
        if (versionArr1.length == versionArr2.length) {
            return 0;
        } else {
            return versionArr1.length >= versionArr2.length ? 1 : -1;
        }
    }


    /**
     * 检查应用是否有新版本
     */
    public void checkUpdate(boolean showLatestInfo) {
        // getVersionName returns an empty string when the package lookup fails.
        final String currentVersion = VersionService.getVersionName(context);

        VersionService.fetchLatestVersion(new ResultCallback<AppVersion>() {
            @Override
            public void onSuccess(AppVersion result) {
                appVersion = result;
                if (appVersion != null) {
                    // A positive result means the server's version is newer than the installed
                    // one.
                    int c = compareVersion(appVersion.getVersion(), currentVersion);
                    if (c > 0) {
                        // A result of 0 is PERMISSION_GRANTED; the request below is not awaited,
                        // so the update dialog opens whether or not it is granted.
                        int checkPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
                        if (checkPermission != 0) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        }
                        // downloading is set when the user accepts the download and is cleared by
                        // the progress dialog's cancel button or when the download ends. While it
                        // is set, a new check does not open a second prompt.
                        if (!downloading) {
                            showUpdateDialog();
                        } else {
                            ToastUtils.show("下载中请勿离开当前页面");
                        }
                    } else {
                        // When the app is already current, a toast appears only if the caller
                        // asked for it.
                        if (showLatestInfo) {
                            handler.sendEmptyMessage(HAS_LATEST_VERSION);
                        }
                    }
                } else {
                    handler.sendEmptyMessage(APP_VERSION_NULL);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }


    //显示更新对话框
    private void showUpdateDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("检测到新版本");
        String desc = "要更新吗";
        // Falls back to a generic prompt when the server sends no description.
        if (appVersion.getDescription() != null) {
            desc = appVersion.getDescription();
        }
        builder.setMessage(desc);
        builder.setPositiveButtonText("立即下载");
        builder.setNegativeButtonText("稍后更新");
        // The "later" button is hidden when isForceUpdate() returns 1, leaving download as the
        // only choice.
        builder.setShowNegativeButton(appVersion.isForceUpdate() != 1);
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloading = true;
                // Resets any earlier cancel so the new download loop does not stop on its first
                // chunk.
                cancelled = false;
                showProgressDialog();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
    }


    //显示下载更新进度对话框
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.zx_updating);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_progress_bar, null);
        // Kept in a field because the handler updates this bar from UPDATING messages.
        progressBar = view.findViewById(R.id.progressBar);
        builder.setView(view);


        // Cancelling stops the loop after its current chunk; a partial file may remain and no
        // install is started.
        builder.setNegativeButton(R.string.zx_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelled = true;
                downloading = false;
            }
        });

        dialog = builder.create();
        // Touches outside the dialog do not close it; only the cancel button or the end of the
        // download does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Started after dialog is assigned because the download thread dismisses that dialog when
        // it finishes.
        startDownload();
    }


    //下载新版本APK
    private void startDownload() {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.start();
    }


    //安装新版本
    private void installApk() {
        // Uses the same directory and name the download wrote, which depends on savePath and
        // appVersion being unchanged.
        File apkFile = new File(savePath, getApkFileName());
        if (!apkFile.exists()) {
            return;
        }
        // A file whose package or signatures differ from the installed app is deleted and not
        // offered for install.
        if (!hasInstalledAppSignature(apkFile)) {
            apkFile.delete();
            return;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "org.brarivio.happyvalley.fileProvider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the package installer read the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The MIME type for an APK makes the system route the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ((Activity) context).startActivityForResult(intent, 1);
    }


    private String getApkFileName() {
        // For example, version "2.3.1" gives the fixed prefix followed by "2.3.1.apk".
        return "jiayoushenghuojia" + appVersion.getVersion() + ".apk";
    }


    private boolean hasInstalledAppSignature(File apkFile) {
        PackageManager pm = context.getPackageManager();
        // Returns null when the file cannot be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSignatures = archiveInfo.signatures;
            Signature[] installedSignatures = installedInfo.signatures;
            // Null or empty signature arrays on either side count as a mismatch.
            if (archiveSignatures == null || installedSignatures == null
                    || archiveSignatures.length == 0 || installedSignatures.length == 0) {
                return false;
            }
            // Set comparison ignores order and duplicates, so the two sides must carry exactly the
            // same distinct signatures.
            return new HashSet<>(Arrays.asList(archiveSignatures))
                    .equals(new HashSet<>(Arrays.asList(installedSignatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }




    private class DownloadTask extends Thread {
        @Override
        public void run() {
            try {
                // If external storage is not mounted nothing is downloaded, but the flag reset and
                // dismiss at the end still run.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // App-specific external downloads directory, so the file lives under this
                    // app's own storage.
                    String sdPath = new ContextWrapper(YueZhanApplication.getAppContext()).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    savePath = sdPath;
                    URL url = new URL(appVersion.getDownloadUrl());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // Any status other than 200 skips the download with no message to the user.
                    if (connection.getResponseCode() == 200) {
                        int length = connection.getContentLength();
                        InputStream is = connection.getInputStream();

                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File apkfile = new File(savePath, getApkFileName());
                        FileOutputStream fos = new FileOutputStream(apkfile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int numread = is.read(buffer);
                            count += numread;
                            // For example, 1024 bytes read out of a length of 2048 gives
                            // (1024/2048)*100 = 50.
                            progress = (int) (((float)count / length) * 100);
                            handler.sendEmptyMessage(UPDATING);
                            // read returns -1 at end of stream; completion is posted, and its
                            // handler runs installApk on the main thread.
                            if (numread <= 0) {
                                handler.sendEmptyMessage(UPDATE_COMPLETED);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                            if (cancelled) {
                                break;
                            }
                        }
                        fos.close();
                        is.close();
                    }
                    connection.disconnect();
                }
            } catch (IOException e) {
                ToastUtils.show(R.string.exception_connect_error);
            }

            // Runs after the try, whether the download finished, was cancelled or raised an
            // IOException, so a later checkUpdate can prompt again.
            downloading = false;
            dialog.dismiss();
        }
    }


}
