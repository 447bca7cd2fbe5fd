/*
 * Abstract data binding base for the adapter_volunteer_score_item layout, holding two dividers,
 * two icons and the score and rank texts. Three @Bindable variables, the VolunteerScore, a rank
 * and a total, are each written through their own abstract setter. A caller can therefore update
 * the rank or the total without replacing the score object. Inflation routes through
 * ViewDataBinding.inflateInternal with that layout and casts the result to this type. The
 * deprecated overloads take an explicit binding component.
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
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerScore;
import org.brarivio.happyvalley.R;

/**
 * Abstract base for layout resource R.layout.adapter_volunteer_score_item. Its three bindable variables are set independently
 * through the subclass setters.
 */
public abstract class VolunteerScoreBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView medalIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rankText;

    @Bindable
    protected VolunteerScore volunteerScore;

    /**
     * A boxed Integer, so it is null until set. Code that reads it must handle null instead of
     * assuming 0.
     */
    @Bindable
    protected Integer rank;

    /**
     * Also a nullable Integer, set independently of rank.
     */
    @Bindable
    protected Integer total;

    /**
     * The subclass must pass the views in this parameter order. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected VolunteerScoreBinding(Object bindingComponent, View root, int localFieldCount, View topDivider, ImageView starIcon, ImageView medalIcon, View bottomDivider, TextView scoreText, TextView rankText) {
        super(bindingComponent, root, localFieldCount);

        this.topDivider = topDivider;
        this.starIcon = starIcon;
        this.medalIcon = medalIcon;
        this.bottomDivider = bottomDivider;
        this.scoreText = scoreText;
        this.rankText = rankText;
    }

    public abstract void setVolunteerScore(@Nullable VolunteerScore volunteerScore);

    public abstract void setRank(@Nullable Integer rank);

    public abstract void setTotal(@Nullable Integer total);

    @NonNull
    public static VolunteerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component. attachToParent decides whether the root is
        // added to container.
        return inflateDeprecated(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VolunteerScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached.
        return inflateDeprecatedNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VolunteerScoreBinding inflateDeprecated(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast fails if the registered type for this layout does not extend this class.
        return (VolunteerScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_volunteer_score_item, container, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static VolunteerScoreBinding inflateDeprecatedNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always a null parent with attach false.
        return (VolunteerScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_volunteer_score_item, null, false, component);
    }
}
