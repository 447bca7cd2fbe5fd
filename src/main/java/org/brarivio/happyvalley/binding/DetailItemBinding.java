/*
 * Gives typed access to the views of the detail_item layout. inflate inflates that layout detached
 * and passes the root to bind. bind looks up eleven required views in a fixed order and wraps the
 * included bar in an IncludeBarBinding. If all are found, it builds the binding around a
 * ConstraintLayout root; otherwise it stops at the first missing view and throws a
 * NullPointerException naming that id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class DetailItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView statusView;

    /**
     * Built by IncludeBarBinding.bind from the view found under R.id.toolbar_include.
     */
    @NonNull
    public final IncludeBarBinding toolbar;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Private and called only from bind once every lookup has succeeded, so all arguments are
     * non-null.
     */
    private DetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout layout, @NonNull TextView nameView,
            @NonNull TextView phoneView, @NonNull TextView addressView, @NonNull TextView statusView,
            @NonNull IncludeBarBinding toolbar, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull TextView extraText,
            @NonNull TextView otherText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
        this.toolbar = toolbar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the inflated root has no parent layout params and is not attached.
     */
    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false; attaching happens separately through addView, which needs a
     * non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the exception can name the view that failed.
        int id;
        // A null lookup breaks out of this block, which skips the return and falls through to the
        // throw. For example, if only phone_view is absent, id is R.id.phone_view when the break
        // runs.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.phone_view;
            TextView phoneView = rootView.findViewById(id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.address_view;
            TextView addressView = rootView.findViewById(id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // The include has its own id: include_bar's Toolbar is already called toolbar.
            id = R.id.toolbar_include;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The include was found above, so bind always receives a non-null view here.
            IncludeBarBinding binding_toolbar = IncludeBarBinding.bind(toolbar);

            id = R.id.left_layout;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.extra_text;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.other_text;
            TextView otherText = rootView.findViewById(id);
            if (otherText == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout; another root type fails this cast
            // with ClassCastException.
            return new DetailItemBinding((ConstraintLayout) rootView, iconImage, layout, nameView,
                    phoneView, addressView, statusView, binding_toolbar, leftLayout, rightLayout,
                    extraText, otherText);
        }
        // Only reached by a break; the resource name gives a readable id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
