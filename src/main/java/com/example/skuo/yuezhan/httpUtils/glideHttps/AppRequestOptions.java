/*
 * Subclass of Glide's RequestOptions in which each override calls the superclass method and
 * returns the result typed as AppRequestOptions. A chain of calls therefore keeps this type and
 * can reach AppRequestManager.w without being copied. The class adds no state or behavior, and
 * because it is final, this is the only runtime class the casts expect. Each cast holds only while
 * the superclass returns this object or a copy of the same runtime class; otherwise it throws
 * ClassCastException.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions R(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.R(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The 0 to 1 range is only a lint hint; no run-time check happens here.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions f0(boolean value) {
        return (AppRequestOptions) super.f0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions g0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.g0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions l0(boolean value) {
        return (AppRequestOptions) super.l0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @NonNull
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions g(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.g(resourceId);
    }

    /**
     * Calls the superclass only for its effect, discards its return value and returns this, so the
     * caller always gets back the same instance.
     */
    @NonNull
    @Override
    public AppRequestOptions K() {
        super.K();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }
}
