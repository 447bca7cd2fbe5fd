/*
 * Shows one drawable in a dialog that covers the screen on black. Its single ImageView is built in
 * onCreate, and tapping the image or outside it closes the dialog.
 */
package com.example.skuo.yuezhan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Shows one picture over a dark background; a tap anywhere closes it.
 */
public class ImageDialog extends Dialog {
    private final Drawable drawable;

    public ImageDialog(@NonNull Context context, @NonNull Drawable drawable) {
        super(context);
        this.drawable = drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in onCreate, so it exists only once the dialog is first shown.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView);
        // getWindow may return null; the check keeps the window calls below from throwing.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // The layout is set after setContentView so the window stretches over the whole
            // screen, while FIT_CENTER keeps the picture's aspect ratio.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
