/*
 * Abstract data-binding base for one row of the adapter_item_volunteer_list layout. It exposes the
 * row's title, avatar, share and favorite images and count text, plus a bindable VolunteerItem.
 * Subclasses implement setItem to store the item and schedule the view updates. The public inflate
 * overloads pass DataBindingUtil's default component to deprecated helpers, which let
 * ViewDataBinding.inflateInternal build the concrete binding for this layout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerItem;

import org.brarivio.happyvalley.R;

public abstract class VolunteerItemBinding extends ViewDataBinding {

    @Bindable
    protected VolunteerItem mItem;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass views in this order: title, avatar, share, favorite, count. This differs
     * from the field declaration order, so swapping arguments would silently mismatch same-typed
     * views.
     */
    protected VolunteerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView avatarImage, ImageView shareImage, ImageView favoriteImage, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.shareImage = shareImage;
        this.favoriteImage = favoriteImage;
        this.countText = countText;
    }

    /**
     * Accepts null, so a subclass must handle a row that has no item.
     */
    public abstract void setItem(@Nullable VolunteerItem item);

    @Deprecated
    @NonNull
    public static VolunteerItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Return type inferred from this method, so the binding built for this layout must extend
        // VolunteerItemBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_volunteer_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static VolunteerItemBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_volunteer_list, null, false, component);
    }

    @NonNull
    public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is null if none was set through DataBindingUtil.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }
}
