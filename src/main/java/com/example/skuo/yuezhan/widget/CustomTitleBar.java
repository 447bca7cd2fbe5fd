/*
 * A Toolbar that inflates its own custom_title_bar layout, adds it as a full-width child, and
 * offers setters for a title, a left icon, right-hand text and a right icon. The three-argument
 * constructor reads styled attributes, passes them through the same setters public callers use,
 * and recycles the TypedArray. The right text and right icon views are only made visible by their
 * setters, never hidden again. The title and right-text setters ignore empty input, so they cannot
 * clear a value already shown.
 */
package com.example.skuo.yuezhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import org.brarivio.happyvalley.R;

public class CustomTitleBar extends Toolbar {
    private TextView titleView;
    private ImageView leftIconView;
    private TextView rightTextView;
    private ImageView rightIconView;
    private LinearLayout rightIconContainer;
    private View divider;
    Context context;

    public CustomTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_title_bar, null);
        titleView = view.findViewById(R.id.title_view);
        leftIconView = view.findViewById(R.id.iv_left_icon);
        rightTextView = view.findViewById(R.id.tv_right_text);
        rightIconContainer = view.findViewById(R.id.fl_right_icon_container);
        rightIconView = view.findViewById(R.id.iv_right_icon);
        divider = view.findViewById(R.id.v_divider);
        // The view was inflated with a null parent, so this LayoutParams alone decides its size
        // inside the Toolbar.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        // Indices 0 to 6 below are positions in the CustomTitleBar styleable array, so reordering
        // that array changes which value each index reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar, defStyleAttr, 0);
        Drawable leftIcon = typedArray.getDrawable(1);
        CharSequence title = typedArray.getText(5);
        // Both colours fall back to text_primary when the attribute is absent.
        int titleColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.text_primary));
        CharSequence rightText = typedArray.getText(3);
        Drawable rightIcon = typedArray.getDrawable(2);
        int rightTextColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.text_primary));
        // The divider defaults to shown; when turned off it becomes INVISIBLE, so it still takes
        // up its space.
        boolean dividerVisibility = typedArray.getBoolean(0, true);

        if (leftIcon != null) {
            // DrawableCompat.wrap makes the drawable tintable on older platform versions.
            setLeftIcon(DrawableCompat.wrap(leftIcon));
        }
        if (title != null) {
            setTitle(title);
        }
        setTitleColor(titleColor);
        if (rightText != null) {
            setRightText(rightText);
        }
        if (rightIcon != null) {
            setRightIcon(DrawableCompat.wrap(rightIcon));
        }
        setRightTextColor(rightTextColor);
        divider.setVisibility(dividerVisibility ? VISIBLE : INVISIBLE);

        typedArray.recycle();
    }

    @Override
    public void setTitle(int resId) {
        // Calls that arrive before the constructor has assigned titleView do nothing.
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so this cannot clear a title already shown.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Unlike the other setters this has no null check, so it relies on the constructor having
     * found iv_left_icon.
     */
    public void setLeftIcon(Drawable drawable) {
        leftIconView.setImageDrawable(drawable);
    }

    public void setLeftClickListener(OnClickListener listener) {
        if (leftIconView != null) {
            leftIconView.setOnClickListener(listener);
        }
    }

    public void setLeftIcon(int resId) {
        setLeftIcon(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
    }

    public void setRightText(CharSequence rightText) {
        if (rightTextView != null && !TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }
    }

    /**
     * The listener is attached only if the right text is already non-empty, so setRightText must
     * be called first; otherwise the listener is dropped without notice.
     */
    public void setRightTextClickListener(OnClickListener listener) {
        if (!TextUtils.isEmpty(rightTextView.getText())) {
            rightTextView.setOnClickListener(listener);
        }
    }

    public void setRightTextColor(int color) {
        if (rightTextView != null) {
            rightTextView.setTextColor(color);
        }
    }

    public void setRightIcon(Drawable drawable) {
        if (rightIconView != null && rightIconContainer != null) {
            rightIconView.setImageDrawable(drawable);
            rightIconContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * The listener goes on the container rather than the image, so the whole container area
     * responds to taps.
     */
    public void setRightIconClickListener(OnClickListener listener) {
        if (rightIconView != null && rightIconContainer != null) {
            rightIconContainer.setOnClickListener(listener);
        }
    }

    public void setRightIcon(int resId) {
        if (rightIconView != null && rightIconContainer != null) {
            rightIconView.setImageResource(resId);
            rightIconContainer.setVisibility(VISIBLE);
        }
    }
}
