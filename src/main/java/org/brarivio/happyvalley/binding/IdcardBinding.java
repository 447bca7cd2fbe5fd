/*
 * Abstract data binding base for the activity_idcard layout. It exposes the id card images, the
 * camera and scan buttons, the name and id number inputs, the labels and their containing layouts
 * as final public fields. The bindable idcardModel is written through the abstract setIdcardModel,
 * which the subclass implements. The static inflate methods route through
 * ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default component
 * unless one is passed, and cast the result to this type.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.idcard.IdcardModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

/**
 * Abstract base for layout resource R.layout.activity_idcard. It holds the id card views and the bindable
 * IdcardModel.
 */
public abstract class IdcardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView frontImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout frontLayout;

    @NonNull
    public final ImageButton cameraButton;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout backLayout;

    @NonNull
    public final ImageButton scanButton;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText idNumberEdit;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView nationLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ConstraintLayout idNumberLayout;

    @Bindable
    protected IdcardModel idcardModel;

    /**
     * minRequest goes to ViewDataBinding unchanged. The many same-typed TextView and
     * ConstraintLayout parameters are matched only by position, so the argument order must follow
     * this signature exactly.
     */
    protected IdcardBinding(Object bindingComponent, View root, int minRequest, LinearLayout contentLayout, ImageView frontImage, ImageView backImage, ConstraintLayout frontLayout, ImageButton cameraButton, CustomTitleBar titleBar, ImageView avatarImage, ConstraintLayout backLayout, ImageButton scanButton, EditText nameEdit, EditText idNumberEdit, TextView nameLabel, TextView genderLabel, TextView nationLabel, TextView addressLabel, TextView nameText, TextView genderText, TextView nationText, TextView addressText, ConstraintLayout nameLayout, ConstraintLayout idNumberLayout) {
        super(bindingComponent, root, minRequest);

        this.contentLayout = contentLayout;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.frontLayout = frontLayout;
        this.cameraButton = cameraButton;
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.backLayout = backLayout;
        this.scanButton = scanButton;
        this.nameEdit = nameEdit;
        this.idNumberEdit = idNumberEdit;
        this.nameLabel = nameLabel;
        this.genderLabel = genderLabel;
        this.nationLabel = nationLabel;
        this.addressLabel = addressLabel;
        this.nameLayout = nameLayout;
        this.idNumberLayout = idNumberLayout;
    }

    public abstract void setIdcardModel(@Nullable IdcardModel idcardModel);

    @NonNull
    public static IdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Supplies DataBindingUtil's default component. container provides layout params, and
        // attachToParent decides whether the root is also added to it.
        return inflateDeprecated(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and carries no parent layout params.
        return inflateDeprecatedNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IdcardBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The returned object is the subclass the mapper registers for R.layout.activity_idcard.
        // The cast fails if that type does not extend this class.
        return (IdcardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_idcard, container, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IdcardBinding inflateDeprecatedNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always passes a null parent and false, so the caller must add the root to a container
        // itself.
        return (IdcardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_idcard, null, false, component);
    }
}
