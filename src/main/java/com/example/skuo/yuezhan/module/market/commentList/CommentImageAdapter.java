/*
 * Shows one comment's image URLs as cells of a fixed height and reports a tapped cell by its URL.
 * The adapter itself is the click listener for every cell. It maps the clicked view back to a
 * position through the RecyclerView saved in onAttachedToRecyclerView, then looks up that
 * position's URL.
 */
package com.example.skuo.yuezhan.module.market.commentList;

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

public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ImageViewHolder> implements View.OnClickListener {
    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_goods_comment_image);
        }
    }

    private List<String> imageUrls;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The cell height in pixels, computed by the caller from the screen width. It is truncated to
     * int when it is applied.
     */
    private double imageHeight;
    private RecyclerView recyclerView;
    private ImageClickListener listener;

    public CommentImageAdapter(List<String> imageUrls, Context context, double imageHeight) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.imageHeight = imageHeight;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // The appended query string asks the image host for a scaled-down copy instead of the full
        // image.
        Glide.with(context).load(imageUrls.get(i) + "?x-oss-process=image/resize,h_100,m_lfit").into(imageViewHolder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_goods_comment_image, viewGroup, false);
        view.setOnClickListener(this);
        // Each cell fills its grid column's width and takes the fixed height passed to the
        // constructor.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) imageHeight);
        view.setLayoutParams(params);
        return new ImageViewHolder(view);
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This is saved so onClick can turn a clicked view into an adapter position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        // A view that is no longer bound to an item reports NO_POSITION, and the click is ignored.
        if (itemPosition == RecyclerView.NO_POSITION) return;
        // A listener must have been set, because it is called without a null check.
        listener.onImageClick(imageUrls.get(itemPosition));
    }
}
