/*
 * Binds the activity_appointment_detail layout to typed fields. bind() looks up 21 views by id in
 * a fixed order. It stops at the first lookup that returns null and throws with that view's
 * resource name; otherwise it passes all the views, by position, to the constructor. The
 * constructor keeps the title bar, the content and refresh layouts, the action button and the text
 * views as public fields. inflate() creates the tree and always passes it through bind(), and
 * getRoot() returns the root as a RelativeLayout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public final class TitleRefreshBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView remarkText;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView timeText;

    /**
     * Parameters are positional, and bind() passes its lookups in the order it found them; e.g.
     * the view with id tvMobile arrives as labelRemark and is stored in remarkText.
     */
    private TitleRefreshBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bottomLayout2, @NonNull ConstraintLayout bottomLayout1,
                                @NonNull ConstraintLayout bottomLayout, @NonNull View divider2, @NonNull View divider1, @NonNull CustomTitleBar titleBar, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout,
                                @NonNull SmartRefreshLayout refreshLayout, @NonNull Button actionButton, @NonNull TextView iconText, @NonNull TextView nameText, @NonNull TextView timeText,
                                @NonNull TextView statusText, @NonNull TextView addressText, @NonNull TextView priceText, @NonNull TextView phoneText, @NonNull TextView labelRemark, @NonNull TextView labelDate,
                                @NonNull TextView dateValueText, @NonNull TextView itemCount) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        // nameText through phoneText take the views with ids tvAccompanyUsers, tvActionTime,
        // tvAdress, tvApplyAgainTime, tvBookCode and tvBookTime, in that order.
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.phoneText = phoneText;
        // remarkText, dateText, countText and amountText take the views looked up as tvMobile,
        // tvName, tvPeoples and tvStatus, in that order.
        this.remarkText = labelRemark;
        this.dateText = labelDate;
        this.countText = dateValueText;
        this.amountText = itemCount;
    }

    @NonNull
    public static TitleRefreshBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the error below names the view that was not
        // found; the first three lookups also write the id inline but set id to the same value.
        int id = R.id.ConstraintLayout77;
        // Every lookup must succeed, including those for the layouts, dividers and icon that the
        // constructor does not keep; one missing view aborts the whole bind.
        ConstraintLayout bttomLayout1 = rootView.findViewById(R.id.ConstraintLayout77);
        if (bttomLayout1 != null) {
            id = R.id.constraintLayout19;
            ConstraintLayout vipLayout = rootView.findViewById(R.id.constraintLayout19);
            if (vipLayout != null) {
                id = R.id.constraintLayout6;
                ConstraintLayout bottomLayout = rootView.findViewById(R.id.constraintLayout6);
                if (bottomLayout != null) {
                    id = R.id.divider4;
                    // The dividers are looked up as plain View, so a view of any type with these
                    // ids passes.
                    View divider2 = rootView.findViewById(id);
                    if (divider2 != null) {
                        id = R.id.divider8;
                        View divider1 = rootView.findViewById(id);
                        if (divider1 != null) {
                            id = R.id.headerBar;
                            // findViewById's generic result is cast to the declared type, so a
                            // view of another class under this id throws ClassCastException
                            // instead of yielding null.
                            CustomTitleBar titleBar = rootView.findViewById(id);
                            if (titleBar != null) {
                                id = R.id.imageView6;
                                ImageView iconImage = rootView.findViewById(id);
                                if (iconImage != null) {
                                    id = R.id.llApplyAgainTime;
                                    LinearLayout contentLayout = rootView.findViewById(id);
                                    if (contentLayout != null) {
                                        id = R.id.mRefreshLayout;
                                        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                                        if (refreshLayout != null) {
                                            id = R.id.submitButton;
                                            Button actionButton = rootView.findViewById(id);
                                            if (actionButton != null) {
                                                id = R.id.textView21;
                                                TextView iconText = rootView.findViewById(id);
                                                if (iconText != null) {
                                                    id = R.id.tvAccompanyUsers;
                                                    TextView nameText = rootView.findViewById(id);
                                                    if (nameText != null) {
                                                        id = R.id.tvActionTime;
                                                        TextView timeText = rootView.findViewById(id);
                                                        if (timeText != null) {
                                                            id = R.id.tvAdress;
                                                            TextView statusText = rootView.findViewById(id);
                                                            if (statusText != null) {
                                                                id = R.id.tvApplyAgainTime;
                                                                TextView addressText = rootView.findViewById(id);
                                                                if (addressText != null) {
                                                                    id = R.id.tvBookCode;
                                                                    TextView priceText = rootView.findViewById(id);
                                                                    if (priceText != null) {
                                                                        id = R.id.tvBookTime;
                                                                        TextView phoneText = rootView.findViewById(id);
                                                                        if (phoneText != null) {
                                                                            id = R.id.tvMobile;
                                                                            TextView labelRemark = rootView.findViewById(id);
                                                                            if (labelRemark != null) {
                                                                                id = R.id.tvName;
                                                                                TextView labelDate = rootView.findViewById(id);
                                                                                if (labelDate != null) {
                                                                                    id = R.id.tvPeoples;
                                                                                    TextView dateText = rootView.findViewById(id);
                                                                                    if (dateText != null) {
                                                                                        id = R.id.tvStatus;
                                                                                        TextView amountText = rootView.findViewById(id);
                                                                                        if (amountText != null) {
                                                                                            // The root must be a RelativeLayout for this cast;
                                                                                            // the found views go to the positional constructor
                                                                                            // in lookup order.
                                                                                            return new TitleRefreshBinding((RelativeLayout) rootView, bttomLayout1, vipLayout,
                                                                                                    bottomLayout, divider2, divider1, titleBar, iconImage, contentLayout, refreshLayout,
                                                                                                    actionButton, iconText, nameText, timeText, statusText, addressText, priceText,
                                                                                                    phoneText, labelRemark, labelDate, dateText, amountText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if tvName is absent, id holds R.id.tvName
        // and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout parameters; the view is added
        // to it below, and only when attachment is requested.
        View root = inflater.inflate(R.layout.activity_appointment_detail, parent, false);
        // Requesting attachment with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
