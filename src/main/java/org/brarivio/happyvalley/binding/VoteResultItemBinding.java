/*
 * Abstract binding for the adapter_voterecord_detail item layout, holding one bindable
 * VoteResultItem and no view fields. Its public inflate overloads pass the default binding
 * component to deprecated variants. Those variants call ViewDataBinding.inflateInternal with that
 * layout id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.vote.VoteResultItem;

import org.brarivio.happyvalley.R;

public abstract class VoteResultItemBinding extends ViewDataBinding {

    /**
     * Bindable so expressions in the item layout can read the vote result; it stays null until a
     * subclass stores one.
     */
    @Bindable
    protected VoteResultItem voteResultItem;

    /**
     * No views are passed in, so this type exposes none as fields.
     */
    protected VoteResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static VoteResultItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the item layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_voterecord_detail, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static VoteResultItemBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_voterecord_detail, null, false, component);
    }

    @NonNull
    public static VoteResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToParent) {
        // Supplies the default component; when attachToParent is true the item root is added to
        // root.
        return inflateWithParent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflateWithoutParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
