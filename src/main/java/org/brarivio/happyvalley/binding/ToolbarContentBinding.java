/*
 * Declares the data-binding contract for the activity_pay_middle layout. It exposes a
 * CustomTitleBar, a title TextView, avatar and close images, a confirm button, and body and footer
 * containers as final fields. No data variables are declared. The static factories inflate the
 * layout through ViewDataBinding.inflateInternal and cast the result to this abstract type.
 * Passing a caller-supplied binding component is deprecated; the inflate overloads supply
 * DataBindingUtil's default component instead.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final TextView titleText;

    /**
     * The title bar is the app's own CustomTitleBar widget, not a platform Toolbar, so its API
     * comes from that class.
     */
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Some arguments come from the layout's view list but have no matching field; only the views
     * assigned below are reachable from the binding.
     */
    protected ToolbarContentBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,

                                    TextView titleText, ConstraintLayout row1,
                                    CustomTitleBar titleBar,
                                    Button confirmButton,
                                    LinearLayout bodyContainer,
                                    ImageView avatarImage,
                                    LinearLayout footerContainer,
                                    ImageView closeImage,
                                    TextView titleText2) {
        // _localFieldCount sizes the base class's tracking of observable variables; it is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
        this.bodyContainer = bodyContainer;
        this.avatarImage = avatarImage;
        this.footerContainer = footerContainer;
        this.closeImage = closeImage;
    }

    @NonNull
    @Deprecated
    public static ToolbarContentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean openParent, @Nullable Object obj) {
        // openParent is inflateInternal's attach flag: when it is true and parent is non-null, the
        // inflated root becomes a child of parent.
        return (ToolbarContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_middle, parent, openParent, obj);
    }

    @NonNull
    @Deprecated
    public static ToolbarContentBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ToolbarContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_pay_middle, null, false, obj);
    }

    @NonNull
    public static ToolbarContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean openParent) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflateWithParent(layoutInflater, parent, openParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation suits an activity that passes getRoot() to setContentView.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
