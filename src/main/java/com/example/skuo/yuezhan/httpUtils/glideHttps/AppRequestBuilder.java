/*
 * Extends Glide's RequestBuilder so that each overridden chain method returns
 * AppRequestBuilder<TranscodeType> instead of the base type. Every override calls the superclass
 * method with the same arguments and hands back that result cast to this type. All behavior is
 * therefore inherited, and only the static return type changes. The constructor is
 * package-private, and AppRequestManager.as calls it with the manager itself and the manager's
 * glide and context fields. AppRequestOptions applies the same narrowing to option objects.
 */
package com.example.skuo.yuezhan.httpUtils.glideHttps;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * All four arguments go straight to RequestBuilder, and this class adds no fields of its own.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> m0(@Nullable RequestListener<TranscodeType> requestListener) {
        // The cast succeeds only when the superclass returns this object or a copy with the same
        // runtime class; any other type throws ClassCastException. The same holds for every cast
        // below.
        return (AppRequestBuilder<TranscodeType>) super.m0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestBuilder<TranscodeType>) super.apply(other);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> g(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.g(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Overload resolution happens at compile time: a String argument picks the String version
        // below, while a String held in an Object variable comes here.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> K() {
        super.K();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> L() {
        return (AppRequestBuilder<TranscodeType>) super.L();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> M() {
        return (AppRequestBuilder<TranscodeType>) super.M();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder<TranscodeType>) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> R(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.R(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Y ties the value's type to the option's type, so a value that does not match its Option does
     * not compile.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * FloatRange is a lint annotation and is not checked at run time, so a value outside 0 to 1
     * reaches the superclass unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> f0(boolean value) {
        return (AppRequestBuilder<TranscodeType>) super.f0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> g0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.g0(transformation);
    }

    /**
     * The varargs arrive as one array and are passed on as that array; a call with no arguments
     * passes an empty array.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> k0(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder<TranscodeType>) super.k0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> l0(boolean value) {
        return (AppRequestBuilder<TranscodeType>) super.l0(value);
    }
}
