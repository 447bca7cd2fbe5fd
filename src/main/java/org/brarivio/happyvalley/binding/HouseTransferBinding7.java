/*
 * Declares the data-binding contract for the fragment_house_owner_form layout. It exposes three
 * LinearLayout sections and a CustomTitleBar as final fields and takes a HouseTransferModel as its
 * only data variable, through setViewModel. The static factories inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result to this abstract type. Because the class is
 * abstract, the object returned is always a concrete subclass that implements setViewModel.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.houseTransfer.viewmodel.HouseTransferModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class HouseTransferBinding7 extends ViewDataBinding {
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The parameter order differs from the field order: footerContainer and titleBar come first,
     * then houseList, which becomes listContainer, and inputForm, which becomes infoContainer.
     */
    protected HouseTransferBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout footerContainer,
                                    CustomTitleBar titleBar,
                                    LinearLayout houseList,
                                    LinearLayout inputForm
    ) {
        // _localFieldCount sizes the base class's tracking of observable variables, such as an
        // observable view model, for change notification.
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = houseList;
        this.infoContainer = inputForm;
        this.footerContainer = footerContainer;
        this.titleBar = titleBar;
    }

    /**
     * A null model is allowed by the annotation; how views react to null is decided by the
     * concrete binding.
     */
    public abstract void setViewModel(@Nullable HouseTransferModel houseTransferModel);

    @NonNull
    @Deprecated
    public static HouseTransferBinding7 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean openParent, @Nullable Object obj) {
        // openParent is the attach flag: when it is true and parent is non-null, the form's root
        // is added to parent immediately.
        return (HouseTransferBinding7) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_house_owner_form, parent, openParent, obj);
    }

    @NonNull
    @Deprecated
    public static HouseTransferBinding7 inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (HouseTransferBinding7) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_house_owner_form, null, false, obj);
    }

    @NonNull
    public static HouseTransferBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean openParent) {
        // The non-deprecated overloads pass DataBindingUtil's default component, which is null
        // unless one was set.
        return inflateWithParent(layoutInflater, parent, openParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HouseTransferBinding7 inflate(@NonNull LayoutInflater layoutInflater) {
        // The result is detached, so the caller must place getRoot() into the view hierarchy
        // itself.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
