/*
 * Declares the data-binding base for the complaint detail screen. It holds a bindable
 * ComplaintDetailViewModel and seven of the layout's views as public fields, and leaves
 * setViewModel to a subclass. The static inflate methods load R.layout.fragment_comlpaint_detail
 * through ViewDataBinding.inflateInternal and cast the result to this type, passing
 * DataBindingUtil's default component when none is given.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintDetailViewModel;

import org.brarivio.happyvalley.R;

public abstract class ComplaintDetailBinding extends ViewDataBinding {

    @Bindable
    protected ComplaintDetailViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView replyText;

    /**
     * The constructor receives every view of the layout but keeps only seven, and timeText is
     * filled from the thirdText argument, so callers must pass the views in exactly this order.
     */
    protected ComplaintDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageButton addImageButton, BubbleLayout replyLayout, ConstraintLayout commentLayout, ConstraintLayout cv, View divider, ConstraintLayout rootLayout, ImageView rightArrowIcon, ImageView singleThumbail, RecyclerView recyclerView, TextView titleText, TextView statusText, TextView thirdText, TextView contentText, TextView likesText, TextView replyText, TextView viewCount) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.timeText = thirdText;
        this.contentText = contentText;
        this.replyText = replyText;
    }

    public abstract void setViewModel(@Nullable ComplaintDetailViewModel viewModel);

    @Deprecated
    @NonNull
    public static ComplaintDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent; the cast requires the
        // binding created for this layout to be a subclass of this type.
        return (ComplaintDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comlpaint_detail, parent, attachToParent, component);

    }

    @Deprecated
    @NonNull
    public static ComplaintDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ComplaintDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comlpaint_detail, null, false, component);

    }

    /**
     * Delegates to the component-taking overload with DataBindingUtil's default component.
     */
    @NonNull
    public static ComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
