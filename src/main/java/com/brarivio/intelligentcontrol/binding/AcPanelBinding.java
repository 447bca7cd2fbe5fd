/*
 * Binds the views of the ic_activity_a_c layout to typed fields: two ICAcTextViews, a checkbox,
 * the minus and plus ICPlusAndReduceImageViews, and two text views. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each required view by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The background image must be present, but it is not kept as
 * a field.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICAcTextView;
import com.brarivio.intelligentcontrol.widget.ICPlusAndReduceImageView;

public final class AcPanelBinding implements ViewBinding {
    /**
     * This is the root given to bind and returned by getRoot. bind casts it, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ICAcTextView modeText;

    @NonNull
    public final AppCompatCheckBox switchBox;

    @NonNull
    public final ICAcTextView windText;

    @NonNull
    public final ICPlusAndReduceImageView tempMinusIcon;

    @NonNull
    public final ICPlusAndReduceImageView tempPlusIcon;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final TextView tempText;

    /**
     * backgroundIcon is accepted so that bind can require it, but no field stores it.
     */
    private AcPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ICAcTextView modeText,
                              @NonNull AppCompatCheckBox switchBox,
                              @NonNull ICAcTextView windText,
                              @NonNull ImageView backgroundIcon,
                              @NonNull ICPlusAndReduceImageView tempMinusIcon,
                              @NonNull ICPlusAndReduceImageView tempPlusIcon,
                              @NonNull TextView otherText,
                              @NonNull TextView tempText) {
        this.rootView = rootView;
        this.modeText = modeText;
        this.switchBox = switchBox;
        this.windText = windText;
        this.tempMinusIcon = tempMinusIcon;
        this.tempPlusIcon = tempPlusIcon;
        this.otherText = otherText;
        this.tempText = tempText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML layout params on the root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The layout is inflated with attachToRoot false and the root is added by hand when asked.
        // As a result, inflate always returns a binding around the layout's own root, not the
        // parent. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.ic_activity_a_c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        int id;
        String idName;
        missingId: {
            // Lookups run in this order, and the first null stops the checks, so later views are
            // never searched.
            id = R.id.fa_mode;
            idName = "faMode";
            ICAcTextView modeText = rootView.findViewById(id);
            if (modeText == null) {
                break missingId;
            }

            id = R.id.fa_switch;
            idName = "faSwitch";
            AppCompatCheckBox switchBox = rootView.findViewById(id);
            if (switchBox == null) {
                break missingId;
            }

            id = R.id.fa_wind;
            idName = "faWind";
            ICAcTextView windText = rootView.findViewById(id);
            if (windText == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            idName = "ivBg";
            // The background image is checked like the other views, even though only the
            // constructor's parameter list receives it.
            ImageView backgroundIcon = rootView.findViewById(id);
            if (backgroundIcon == null) {
                break missingId;
            }

            id = R.id.iv_tem_min;
            idName = "ivTemMin";
            ICPlusAndReduceImageView tempMinusIcon = rootView.findViewById(id);
            if (tempMinusIcon == null) {
                break missingId;
            }

            id = R.id.iv_tem_plus;
            idName = "ivTemPlus";
            ICPlusAndReduceImageView tempPlusIcon = rootView.findViewById(id);
            if (tempPlusIcon == null) {
                break missingId;
            }

            id = R.id.tv_other;
            idName = "tvOther";
            TextView otherText = rootView.findViewById(id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.tv_tem;
            idName = "tvTem";
            TextView tempText = rootView.findViewById(id);
            if (tempText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new AcPanelBinding((ConstraintLayout) rootView, modeText, switchBox, windText,
                    backgroundIcon, tempMinusIcon, tempPlusIcon, otherText, tempText);
        }
        // Runs only after a break. idName then holds the name set just before the failed lookup,
        // for example "ivBg" when the background image is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
