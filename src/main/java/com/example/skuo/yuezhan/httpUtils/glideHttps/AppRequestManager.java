/*
 * Extends Glide's RequestManager so that the builders it creates are AppRequestBuilder instances
 * and the options it stores are AppRequestOptions. The as method is the only place that constructs
 * the subclass. The other builder-returning overrides cast whatever the superclass returns, and w
 * converts incoming options before passing them to the superclass.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Uses the glide and context fields inherited from RequestManager and passes this manager
        // as the builder's RequestManager.
        return new AppRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> l() {
        // This cast, and the two below, hold only if the superclass builds its result through as
        // above; a builder made any other way makes the cast throw ClassCastException.
        return (AppRequestBuilder<Bitmap>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder<Drawable>) super.m();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    // Options of another type are first copied into the app's own options type.
    @Override
    protected void w(@NonNull RequestOptions options) {
        if (options instanceof com.example.skuo.yuezhan.httpUtils.glideHttps.AppRequestOptions) {
            super.w(options);
        } else {
            // apply puts the settings of options onto the fresh instance, and that instance, not
            // the caller's object, is what the superclass receives.
            super.w(new com.example.skuo.yuezhan.httpUtils.glideHttps.AppRequestOptions().apply(options));
        }
    }
}
