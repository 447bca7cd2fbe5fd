/*
 * Binds the ic_curtain_progress layout, giving typed fields for an ICCurtainProgressView, a header
 * view, three edit icons, several title and tip TextViews, and three ImageViews named tvOff, tvOn
 * and tvPause. inflate creates the tree, and bind walks fifteen IDs in a fixed order, throwing a
 * NullPointerException that names the first absent one. Thirteen of those views become public
 * fields. The constructor also takes cl_curtain1 and iv_bg, which bind requires but the binding
 * does not keep. getRoot, declared last here, returns the ConstraintLayout root.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.widget.ICCurtainProgressView;
import androidx.viewbinding.ViewBinding;

public final class CurtainProgressBinding implements ViewBinding {
    @NonNull
    public final ICCurtainProgressView curtainProgress;
    /**
     * Declared as a plain View, so any widget type under curtain_view_header satisfies bind.
     */
    @NonNull
    public final View curtainViewHeader;
    @NonNull
    public final ImageView ivCurtainOneEdit;
    @NonNull
    public final ImageView ivCurtainTwoLeftEdit;
    @NonNull
    public final ImageView ivCurtainTwoRightEdit;
    @NonNull
    public final TextView tvDisableTip;
    @NonNull
    public final TextView tvEditName;
    /**
     * tvOff, tvOn and tvPause are ImageView, unlike the TextView fields around them, and are read
     * from tv_off, tv_on and tv_pause.
     */
    @NonNull
    public final ImageView tvOff;
    @NonNull
    public final ImageView tvOn;
    @NonNull
    public final TextView tvOneTitle;
    @NonNull
    public final ImageView tvPause;
    @NonNull
    public final TextView tvTwoLeftTitle;
    @NonNull
    public final TextView tvTwoRightTitle;
    private @NonNull
    final ConstraintLayout rootView;

    /**
     * Sixteen parameters arrive in the same order in which bind looks them up; clCurtain1 and ivBg
     * are accepted for the presence check only, and no field holds them.
     */
    private CurtainProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCurtain1,
                                   @NonNull ICCurtainProgressView curtainProgress,
                                   @NonNull View curtainViewHeader,
                                   @NonNull ImageView ivBg,
                                   @NonNull ImageView ivCurtainOneEdit,
                                   @NonNull ImageView ivCurtainTwoLeftEdit,
                                   @NonNull ImageView ivCurtainTwoRightEdit,
                                   @NonNull TextView tvDisableTip,
                                   @NonNull TextView tvEditName,
                                   @NonNull ImageView tvOff,
                                   @NonNull ImageView tvOn,
                                   @NonNull TextView tvOneTitle,
                                   @NonNull ImageView tvPause,
                                   @NonNull TextView tvTwoLeftTitle,
                                   @NonNull TextView tvTwoRightTitle) {
        this.rootView = rootView;
        this.curtainProgress = curtainProgress;
        this.curtainViewHeader = curtainViewHeader;
        this.ivCurtainOneEdit = ivCurtainOneEdit;
        this.ivCurtainTwoLeftEdit = ivCurtainTwoLeftEdit;
        this.ivCurtainTwoRightEdit = ivCurtainTwoRightEdit;
        this.tvDisableTip = tvDisableTip;
        this.tvEditName = tvEditName;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
        this.tvOneTitle = tvOneTitle;
        this.tvPause = tvPause;
        this.tvTwoLeftTitle = tvTwoLeftTitle;
        this.tvTwoRightTitle = tvTwoRightTitle;
    }

    @NonNull
    public static CurtainProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurtainProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is inflated with parent for layout params but is never attached by the
        // inflater. Attachment happens only through the explicit addView, so a null parent fits
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.ic_curtain_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurtainProgressBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId:
        {
            // The search begins with cl_curtain1. Because missingId is assigned before each
            // findViewById, moving an assignment below its null check would make a failure report
            // the previous view's name.
            missingId = "clCurtain1";
            ConstraintLayout clCurtain1 = rootView.findViewById(R.id.cl_curtain1);
            if (clCurtain1 == null) {
                break missingId;
            }

            missingId = "curtainProgress";
            // The generic findViewById result is cast to ICCurtainProgressView at this assignment,
            // so a different view class under this ID throws ClassCastException instead of
            // reaching the missing-view path.
            ICCurtainProgressView curtainProgress = rootView.findViewById(R.id.curtain_progress);
            if (curtainProgress == null) {
                break missingId;
            }

            missingId = "curtainViewHeader";
            View curtainViewHeader = rootView.findViewById(R.id.curtain_view_header);
            if (curtainViewHeader == null) {
                break missingId;
            }

            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "ivCurtainOneEdit";
            ImageView ivCurtainOneEdit = rootView.findViewById(R.id.iv_curtain_one_edit);
            if (ivCurtainOneEdit == null) {
                break missingId;
            }

            missingId = "ivCurtainTwoLeftEdit";
            ImageView ivCurtainTwoLeftEdit = rootView.findViewById(R.id.iv_curtain_two_left_edit);
            if (ivCurtainTwoLeftEdit == null) {
                break missingId;
            }

            missingId = "ivCurtainTwoRightEdit";
            ImageView ivCurtainTwoRightEdit = rootView.findViewById(R.id.iv_curtain_two_right_edit);
            if (ivCurtainTwoRightEdit == null) {
                break missingId;
            }

            missingId = "tvDisableTip";
            TextView tvDisableTip = rootView.findViewById(R.id.tv_disable_tip);
            if (tvDisableTip == null) {
                break missingId;
            }

            missingId = "tvEditName";
            TextView tvEditName = rootView.findViewById(R.id.tv_edit_name);
            if (tvEditName == null) {
                break missingId;
            }

            // Example: if every view through tv_edit_name resolves but tv_off is absent, the block
            // breaks with missingId "tvOff", and the views after it are never searched.
            missingId = "tvOff";
            ImageView tvOff = rootView.findViewById(R.id.tv_off);
            if (tvOff == null) {
                break missingId;
            }

            missingId = "tvOn";
            ImageView tvOn = rootView.findViewById(R.id.tv_on);
            if (tvOn == null) {
                break missingId;
            }

            missingId = "tvOneTitle";
            TextView tvOneTitle = rootView.findViewById(R.id.tv_one_title);
            if (tvOneTitle == null) {
                break missingId;
            }

            missingId = "tvPause";
            ImageView tvPause = rootView.findViewById(R.id.tv_pause);
            if (tvPause == null) {
                break missingId;
            }

            missingId = "tvTwoLeftTitle";
            TextView tvTwoLeftTitle = rootView.findViewById(R.id.tv_two_left_title);
            if (tvTwoLeftTitle == null) {
                break missingId;
            }

            missingId = "tvTwoRightTitle";
            TextView tvTwoRightTitle = rootView.findViewById(R.id.tv_two_right_title);
            if (tvTwoRightTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's order. Many adjacent ones share the ImageView
            // or TextView type, so a transposition such as tvOn with tvOff compiles and silently
            // swaps the fields.
            return new CurtainProgressBinding((ConstraintLayout) rootView, clCurtain1, curtainProgress, curtainViewHeader, ivBg, ivCurtainOneEdit, ivCurtainTwoLeftEdit,
                    ivCurtainTwoRightEdit, tvDisableTip, tvEditName, tvOff, tvOn, tvOneTitle
                    , tvPause, tvTwoLeftTitle, tvTwoRightTitle);
        }
        // The message joins the fixed prefix with the view's camel-case name, not its resource ID,
        // giving for example "Missing required view with ID: tvTwoRightTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument, the same object the caller
     * passed in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
