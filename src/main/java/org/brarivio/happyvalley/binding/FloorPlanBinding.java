/*
 * Binds the item_floor_plans layout. It exposes the layout's title TextView and ImageView and
 * holds a UniversalViewHolder and a FloorPlans value as bindable variables for layout expressions.
 * Instances come from the static factories, which inflate through ViewDataBinding.inflateInternal
 * with either a caller-supplied or the default binding component and cast the result to this type.
 * No setters are declared here, so the bindable fields are written only from code that can reach
 * protected members.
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

import com.example.skuo.yuezhan.entity.estatedealing.FloorPlans;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;
import org.brarivio.happyvalley.R;

public abstract class FloorPlanBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @Bindable
    protected UniversalViewHolder mAdapter;

    @Bindable
    protected FloorPlans mFloorPlans;

    /**
     * Constructor arguments arrive image first, then title, which is the reverse of the field
     * declarations.
     */
    protected FloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    @NonNull
    @Deprecated
    public static FloorPlanBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag. With true and a non-null viewGroup, the item is added to
        // it at once; with false, the caller must attach the returned root itself.
        return (FloorPlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_floor_plans, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static FloorPlanBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FloorPlanBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_floor_plans, null, false, obj);
    }

    @NonNull
    public static FloorPlanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Supplies the default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflateWithParent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FloorPlanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation has no parent, so the caller must add getRoot() to a hierarchy before
        // the views are shown.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
