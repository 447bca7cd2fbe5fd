/*
 * Typed view references for the activity_decoration_regist layout: layouts, text views, image
 * views, a button and an image button. The public inflate overloads pass DataBindingUtil's default
 * component to deprecated variants. Those variants call ViewDataBinding.inflateInternal with that
 * fixed layout id to build the concrete subclass. The protected constructor receives the views
 * from that subclass and assigns fourteen of them to public final fields. It declares no bindable
 * variable and no setter.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class TitleBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyText;

    /**
     * Arguments are matched by position, so the subclass must pass views in this order; same-typed
     * neighbours such as the TextViews would compile if swapped but bind the wrong view.
     */
    protected TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout rootLayout, ImageView backIcon, TextView titleText,
                                    CustomTitleBar titleBar, ConstraintLayout contentLayout, TextView subtitleText,
                                    TextView actionText, Button submitButton, TextView descriptionText,
                                    ConstraintLayout footerLayout, ImageView arrowIcon, ConstraintLayout emptyLayout,
                                    ImageButton closeButton, ImageView emptyIcon, TextView emptyText) {
        // _localFieldCount is the number of observable slots the base class reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and is final afterwards.
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.arrowIcon = arrowIcon;
        this.emptyLayout = emptyLayout;
        this.closeButton = closeButton;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @NonNull
    @Deprecated
    public static TitleBarLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToParent, @Nullable Object component) {
        // Every inflate path loads activity_decoration_regist, whichever overload the caller uses.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_decoration_regist, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static TitleBarLayoutBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout params apply to the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_decoration_regist, null, false, component);
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToParent) {
        // When attachToParent is true the inflated root is added to root; the default component is
        // filled in here.
        return inflateWithParent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflateWithoutParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
