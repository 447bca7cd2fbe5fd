// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds and runs a share. open() shows a share board (a plain dialog) listing the display list;
 * share() goes straight to the set platform. No share app (WeChat, QQ) is reachable from this
 * build, so every share ends in onError with a "no share app" exception.
 */
public class ShareAction {

    private static final String TAG = "UMShareStandIn";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ShareAction> pending = new ArrayList<>();

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        if (platforms != null) {
            displayList.addAll(Arrays.asList(platforms));
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the platform given by setPlatform. */
    public void share() {
        if (platform == null) {
            throw new IllegalStateException("ShareAction.share() needs setPlatform(...) first");
        }
        runOnMain(() -> deliver(platform));
    }

    /** Shows the share board; picking a platform shares to it. */
    public void open() {
        runOnMain(() -> {
            if (displayList.isEmpty() || activity == null || activity.isFinishing()) {
                Log.w(TAG, "open(): nothing to show (empty display list or no live activity)");
                return;
            }
            final SHARE_MEDIA[] items = displayList.toArray(new SHARE_MEDIA[0]);
            CharSequence[] labels = new CharSequence[items.length];
            for (int i = 0; i < items.length; i++) {
                labels[i] = SHARE_MEDIA.labelOf(items[i]);
            }
            synchronized (pending) {
                pending.add(this);
            }
            new AlertDialog.Builder(activity)
                    .setTitle("分享到")
                    .setItems(labels, (dialog, which) -> deliver(items[which]))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnDismissListener(dialog -> {
                        synchronized (pending) {
                            pending.remove(this);
                        }
                    })
                    .show();
        });
    }

    static void releasePending() {
        synchronized (pending) {
            for (ShareAction action : pending) {
                action.callback = null;
            }
            pending.clear();
        }
    }

    private void deliver(SHARE_MEDIA target) {
        Log.i(TAG, "share to " + target + ": " + media);
        UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        listener.onError(target, new IllegalStateException(
                "no share app: " + SHARE_MEDIA.labelOf(target) + " cannot be reached from this build"));
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
