/*
 * Shows cart item thumbnails in a row. onCreateViewHolder inflates item_cart_image, and the holder
 * caches its ImageView. onBindViewHolder loads each item's image through Glide and then rewrites
 * that row's margins according to its position. The adapter keeps a reference to the caller's list
 * rather than a copy, so changes the caller makes appear only once the adapter is notified.
 */
package com.example.skuo.yuezhan.module.market.shoppingCarPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.CartItem;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

/**
 * Shows cart item images in a row. Only inner sides get a margin of SizeUtils.dp2px(4), and the first and
 * last items get no right margin.
 */
public class CartImageAdapter extends RecyclerView.Adapter<CartImageAdapter.ImageViewHolder> {
    private ArrayList<CartItem> items;
    private Context context;
    public CartImageAdapter(ArrayList<CartItem> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull  CartImageAdapter.ImageViewHolder holder, int position) {
        String imagePath = items.get(position).getImagePath();
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            // The appended query asks the image host for a copy scaled to height 160, so the
            // thumbnail does not download the full-size file.
            Glide.with(context)
                    .load(imagePath+"?x-oss-process=image/resize,h_160,m_lfit")
                    .into(holder.productImage);
        }else {
            // Clearing the Glide request before nulling the drawable stops an earlier load for a
            // recycled holder from landing in this view later.
            Glide.with(context).clear(holder.productImage);
            holder.productImage.setImageDrawable(null);
        }
        // The current params are copied so the width and height from the inflated layout survive
        // and only the margins are changed. With three items, position 1 gets 4dp on both sides
        // and position 2 gets 4dp left and 0 right. Position 0 sets only its right margin, so its
        // left margin stays whatever the copied params held.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
        if(position == 0){
            params.rightMargin = SizeUtils.dp2px(0);
        }else if(position == items.size()-1){
            params.leftMargin = SizeUtils.dp2px(4);
            params.rightMargin = SizeUtils.dp2px(0);
        }else {
            params.rightMargin =  SizeUtils.dp2px(4);
            params.leftMargin =  SizeUtils.dp2px(4);
        }
        holder.itemView.setLayoutParams(params);
    }

    @NonNull
    @Override
    public CartImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_image, viewGroup, false));
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView productImage;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.itemproduct_image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
