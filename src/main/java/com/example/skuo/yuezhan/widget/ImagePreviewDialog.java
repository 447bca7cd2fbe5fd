/*
 * Shows one image, loaded by Glide from a URL, in a full-screen dialog without a title bar. The
 * view is set up in the constructor, and tapping it dismisses the dialog.
 */
package com.example.skuo.yuezhan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen preview of one image from a URL; a tap closes it.
 */
public class ImagePreviewDialog extends Dialog {

    public ImagePreviewDialog(Context context, String url) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads the image asynchronously, so the dialog can appear blank until the image
        // arrives.
        Glide.with(context).load(url).into(imageView);
    }
}
