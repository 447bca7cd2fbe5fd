/*
 * A ConstraintLayout that shows an empty-state icon and text from layout_empty_data. The attribute
 * constructor reads the icon and text from the EmptyData styleable. Both constructors then call
 * initView, which applies them through the public setters and falls back to a default icon and
 * default text when they are null.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import org.brarivio.happyvalley.R;

public class EmptyData extends ConstraintLayout {
    private Context context;
    private Drawable icon;
    private ImageView iconView;
    private TextView textView;
    private CharSequence text;

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this view, and lookups on
        // the returned view find them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_data, this, true);
        iconView = view.findViewById(R.id.icon_view);
        textView = view.findViewById(R.id.text_view);
        setEmptyIcon(icon);
        setEmptyText(text);
    }

    public EmptyData(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyData(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Indices 0 and 1 are positions in the EmptyData styleable array; both values are read
        // into fields before initView uses them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyData);
        icon = typedArray.getDrawable(0);
        text = typedArray.getText(1);
        initView();
        typedArray.recycle();
    }

    /**
     * A null drawable selects the ic_empty_data default instead of clearing the image.
     */
    public void setEmptyIcon(Drawable icon) {
        if (icon != null) {
            Drawable drawable = DrawableCompat.wrap(icon);
            iconView.setImageDrawable(drawable);
        } else {
            iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_empty_data, context.getTheme()));
        }
    }

    public void setEmptyIcon(int drawable) {
        iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawable, context.getTheme()));
    }

    public void setEmptyText(int resId) {
        textView.setText(resId);
    }

    /**
     * Null or empty text shows the default message instead of a blank line.
     */
    public void setEmptyText(CharSequence text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("暂无数据");
        }
    }
}
