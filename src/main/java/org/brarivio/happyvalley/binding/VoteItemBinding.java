/*
 * Declares a data binding for the adapter_vote_list layout showing one vote entry: a name, cover
 * and icon images, a vote count and a description. Its bindable variable is a VoteItem.
 * setVoteItem is abstract, so storing the item is left to a concrete subclass. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id, and the shorter ones
 * supply the default binding component.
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
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.vote.VoteItem;

import org.brarivio.happyvalley.R;

public abstract class VoteItemBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign and read it while binding; setVoteItem is the public way
     * to change it.
     */
    @Bindable
    protected VoteItem mVoteItem;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView voteNumber;
    @NonNull
    public final TextView textDescription;

    /**
     * Every view passed in is kept in a field; _localFieldCount goes to the base class.
     */
    protected VoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView imageCover, ImageView imageIcon, TextView voteNumber, TextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.imageCover = imageCover;
        this.imageIcon = imageIcon;
        this.voteNumber = voteNumber;
        this.textDescription = textDescription;
    }
    public abstract void setVoteItem(@Nullable VoteItem voteItem);
    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent may be null, which the deprecated overload accepts.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Root and attach flag pass through unchanged with the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_vote_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_vote_list, null, false, bindingComponent);
    }
}
