/*
 * Binds a list of image URL strings to ImageViews and loads each one through Glide, adding a fixed
 * resize query to the URL. ServiceOrderAdapter creates one for each complaint or repair row and
 * shows it in a four-column grid.
 */
package com.example.skuo.yuezhan.module.serviceorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.brarivio.happyvalley.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private List<String> images;
    private Context context;

    public ImageAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String imageUrl = images.get(position);
        // For a null or empty URL, the pending Glide request and the drawable are cleared so a
        // recycled holder does not keep showing the previous row's image.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The suffix starts with "?", so it only forms a valid query when the URL does not
            // already have a query string.
            Glide.with(context).load(imageUrl + "?x-oss-process=image/resize,h_156,m_lfit").into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_view, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the nested grid simply stays empty.
        return images != null ? images.size() : 0;
    }

    /**
     * The ImageView lookup is done once per holder, not on every bind.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
