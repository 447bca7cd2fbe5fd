/*
 * RecyclerView adapter that shows each Advertise as one poster image, loaded through a width-1080
 * resize query. When the three-argument constructor receives rounded true, the image is also
 * center-cropped and given 4dp corners. The given list is used directly for binding and counting,
 * and a throttled click on a poster reports its bind-time position to the listener registered
 * through setOnItemClickListener.
 */
package com.example.skuo.yuezhan.module.Main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.home.Advertise;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import com.blankj.utilcode.util.SizeUtils;

public class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.AdvertiseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    ArrayList<Advertise> advertises = new ArrayList<>();
    Context context;
    private OnItemClickListener clickListener;
    /**
     * False by default, so the two-argument constructor loads posters uncropped and with square
     * corners.
     */
    private boolean rounded = false;

    public AdvertiseAdapter(ArrayList<Advertise> advertises, Context context) {
        this.advertises = advertises;
        this.context = context;
    }

    public AdvertiseAdapter(ArrayList<Advertise> advertises, Context context, boolean rounded) {
        this.advertises = advertises;
        this.context = context;
        this.rounded = rounded;
    }

    @NonNull
    @Override
    public AdvertiseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_poster1, viewGroup, false);
        return new AdvertiseViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull AdvertiseViewHolder viewHolder, final int i) {
        final Advertise advertise = advertises.get(i);

        if (advertise.getImageUrl() != null && !advertise.getImageUrl().isEmpty()) {
            // CenterCrop runs before RoundedCorners, so all four corners are cut on the already
            // cropped bitmap.
            if (rounded) {
                Glide.with(context).load(advertise.getImageUrl() + "?x-oss-process=image/resize,w_1080,m_lfit")
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new RoundedCorners(SizeUtils.dp2px(4)))
                        .into(viewHolder.image);
            } else {
                Glide.with(context).load(advertise.getImageUrl() + "?x-oss-process=image/resize,w_1080,m_lfit")
                        .into(viewHolder.image);
            }
        } else {
            // A null URL and an empty URL both end here, and the image view of a recycled holder
            // is emptied.
            Glide.with(context).clear(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }


        // Uses the same DefaultAmountLarge throttle as the other home adapters, and the position
        // is captured at bind time.
        RxView.clicks(viewHolder.itemView).throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS)
                .subscribe(v -> dispatchClick(i, v));
    }

    /**
     * Without a listener the click is ignored.
     */
    private void dispatchClick(int i, Unit v) throws Throwable {
        if (clickListener != null) clickListener.onItemClick(i);
    }

    @Override
    public int getItemCount() {
        return advertises.size();
    }


    /**
     * Holds only the poster ImageView, found once when the holder is created.
     */
    static class AdvertiseViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public AdvertiseViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.poster_image);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
