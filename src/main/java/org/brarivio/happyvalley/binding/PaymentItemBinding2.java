/*
 * Provides four static factories that inflate item_upload_img through ViewDataBinding and cast the
 * result to this abstract type. The two public inflate methods pass DataBindingUtil's default
 * component. Of the deprecated variants, one takes a parent and an attach flag, and the other
 * inflates without a parent.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.upload.model.UploadImageInfo;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;
import org.brarivio.happyvalley.R;

/**
 * Base binding for layout R.layout.item_upload_img, the same id RepairSubmitBinding2 passes to bindRecycler. It
 * holds two buttons plus bindable attachment and paymentAdapter fields for subclasses.
 */
public abstract class PaymentItemBinding2 extends ViewDataBinding {
    @Bindable
    protected UploadImageInfo attachment;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @Bindable
    protected UniversalViewHolder paymentAdapter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    protected PaymentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static PaymentItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateInternalNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentItemBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the framework creates for
        // item_upload_img is not a PaymentItemBinding2.
        return (PaymentItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_upload_img, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PaymentItemBinding2 inflateInternalNoParent(@NonNull LayoutInflater inflater, @Nullable Object internalNoParent) {
        // With a null parent and attachToRoot false, the returned row root is detached, and the
        // caller must add it to a parent.
        return (PaymentItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_upload_img, null, false, internalNoParent);
    }
}
