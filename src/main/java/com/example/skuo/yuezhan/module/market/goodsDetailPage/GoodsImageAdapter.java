/*
 * Shows a list of image URLs as RecyclerView rows and reports taps by position to an optional
 * listener. Each bind either loads the URL with Glide after appending an image-resize query, or
 * clears the view when the entry is null or empty. Clicks on a row pass through an 800 ms throttle
 * before reaching the listener set by setOnItemClickListener.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.ImageViewHolder> {
    ArrayList<String> imageUrls = new ArrayList<>();
    Context context;
    private OnItemClickListener listener;


    public GoodsImageAdapter(ArrayList<String> imageUrls, Context context) {
        // Keeps the caller's list reference, so later changes to that list are shown only after
        // the adapter is notified.
        this.imageUrls = imageUrls;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        final String url = imageUrls.get(position);
        // Clearing the Glide request as well as the drawable keeps a recycled row from showing, or
        // later receiving, the image of an earlier URL.
        if (url == null || TextUtils.isEmpty(url)) {
            Glide.with(this.context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        } else {
            // The resize query is added to every non-empty URL, so the image host returns a
            // resized image before Glide loads it.
            String _url = url + "?x-oss-process=image/resize,w_1080,m_lfit";
            Glide.with(this.context).load(_url).into(holder.imageView);
        }

        // Throttled item clicks
        RxView.clicks(holder.itemView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(click -> dispatchItemClick(position, click));
    }

    /**
     * Runs for each click that gets through throttleFirst; the index is the position captured when
     * the row was bound, and with no listener set the click is dropped.
     */
    private void dispatchItemClick(final int i, Unit event) throws Throwable {
        if (listener != null) {
            listener.onItemClick(i);
        }
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view2 = LayoutInflater.from(this.context).inflate(R.layout.goods_image_item, parent, false);

        return new ImageViewHolder(view2);
    }



    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind of that holder.
            imageView = itemView.findViewById(R.id.bannerImage);
        }
    }
}
