/*
 * Holds direct references to the views of the calendar_page layout so callers skip repeated
 * lookups. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * each required view by id in a fixed order and builds the object only when all of them are found.
 * If one is missing, bind throws and names the first missing id. The included title bar view is
 * wrapped in its own IncludeBarBinding, and all public fields are final and set once from bind's
 * results.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import org.brarivio.happyvalley.R;

public final class CalendarPageBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; getRoot hands it back.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Built by IncludeBarBinding.bind from the view found under R.id.title_include.
     */
    @NonNull
    public final IncludeBarBinding toolbar;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView prevIcon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView weekText;

    /**
     * Private, so only bind reaches it, and only after every lookup returned a view; no argument
     * can be null here.
     */
    private CalendarPageBinding(@NonNull RelativeLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull IncludeBarBinding toolbar, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull ImageView prevIcon,
            @NonNull ImageView nextIcon, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout titleLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout bottomLayout, @NonNull Button confirmButton,
            @NonNull TextView dateText, @NonNull TextView monthText, @NonNull TextView weekText) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.toolbar = toolbar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.prevIcon = prevIcon;
        this.nextIcon = nextIcon;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.dateText = dateText;
        this.monthText = monthText;
        this.weekText = weekText;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is left unattached.
     */
    @NonNull
    public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached, with parent used only for layout params. When
     * attachToParent is true, addView attaches the root afterward, so parent must then be
     * non-null.
     */
    @NonNull
    public static CalendarPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarPageBinding bind(@NonNull View rootView) {
        // Holds the id being checked; after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the exception below. For example, if calendar_layout exists but calendar_view does not,
        // id equals R.id.calendar_view at the break, and the message names that resource.
        missingId: {
            id = R.id.calendar_layout;
            CalendarLayout calendarLayout = rootView.findViewById(id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.title_include;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only once the include view exists, so IncludeBarBinding.bind always gets a
            // non-null view.
            IncludeBarBinding binding_toolbar = IncludeBarBinding.bind(toolbar);

            id = R.id.left_container;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.prev_icon;
            ImageView prevIcon = rootView.findViewById(id);
            if (prevIcon == null) {
                break missingId;
            }

            id = R.id.next_icon;
            ImageView nextIcon = rootView.findViewById(id);
            if (nextIcon == null) {
                break missingId;
            }

            // Checked for presence like every other view, so a layout without scroll_view fails
            // binding too.
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.month_text;
            TextView monthText = rootView.findViewById(id);
            if (monthText == null) {
                break missingId;
            }

            id = R.id.week_text;
            TextView weekText = rootView.findViewById(id);
            if (weekText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here even after every child was found.
            return new CalendarPageBinding((RelativeLayout) rootView, calendarLayout, calendarView,
                    binding_toolbar, leftLayout, rightLayout, prevIcon, nextIcon, scrollView,
                    titleLayout, recyclerView, bottomLayout, confirmButton, dateText, monthText,
                    weekText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:id/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
