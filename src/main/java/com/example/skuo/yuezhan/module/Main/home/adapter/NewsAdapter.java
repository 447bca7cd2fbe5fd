/*
 * Adapter that lists NewsItem entries, each as a title and a thumbnail loaded through a width-200
 * resize query. The list is used as given and must be non-null, because both binding and counting
 * read it without a check. A throttled click reports the bind-time position to the listener, whose
 * callback may throw UnsupportedEncodingException.
 */
package com.example.skuo.yuezhan.module.Main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.news.NewsItem;
import com.example.skuo.yuezhan.util.Constant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public interface OnItemClickListener {
        /**
         * The checked exception is declared so the handler can do work that depends on an
         * encoding, such as building an encoded URL.
         */
        void onItemClick(int position) throws UnsupportedEncodingException;
    }

    private Context context;
    private ArrayList<NewsItem> items;
    private OnItemClickListener clickListener;

    public NewsAdapter(ArrayList<NewsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_news, viewGroup, false);
        return new NewsViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder viewHolder, final int i) {
        final NewsItem newsItem = items.get(i);
        // When the image URL is missing or empty, the branch below clears the thumbnail so a
        // recycled row does not show an old image.
        if (newsItem.getImage() != null && !newsItem.getImage().isEmpty()) {
            Glide.with(context).load(newsItem.getImage() + "?x-oss-process=image/resize,w_200,m_lfit")
                    .into(viewHolder.image);
        } else {
            Glide.with(context).clear(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }
        viewHolder.title.setText(newsItem.getTitle());
        // throttleFirst lets the first click through and ignores repeated clicks inside the
        // window.
        RxView.clicks(viewHolder.itemView).throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS)
                .subscribe(v -> dispatchClick(i, v));
    }

    /**
     * Declaring throws Throwable lets the listener's UnsupportedEncodingException leave the
     * lambda, because RxJava3's Consumer allows any Throwable.
     */
    private void dispatchClick(int i, Unit v) throws Throwable {
        if (clickListener != null) clickListener.onItemClick(i);
    }

    @Override
    public int getItemCount() {
        // Has no null check, so items must be non-null.
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_title);
            image = itemView.findViewById(R.id.news_image);
        }
    }
}
