/*
 * RecyclerView adapter that shows each YellowItem's name and phone and reports row taps by
 * position to an OnItemClickListener. It keeps the caller's list by reference, so the caller
 * changes that list and then calls a notify method. Row clicks pass through a throttled RxBinding
 * stream, so repeated taps within Constant.DefaultAmountMedium milliseconds count once.
 */
package com.example.skuo.yuezhan.module.YellowPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.yellowpage.YellowItem;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class YellowPageAdapter extends RecyclerView.Adapter<YellowPageAdapter.ItemViewHolder> {
    private Context context;

    private ArrayList<YellowItem> items;

    private OnItemClickListener listener;


    public YellowPageAdapter (Context context, ArrayList<YellowItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }


    @NonNull
    @Override
    public YellowPageAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_yellow_page, parent ,false);
        return new ItemViewHolder(view);
    }


    /**
     * The lint check is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull YellowPageAdapter.ItemViewHolder holder, int i) {
        YellowItem item = items.get(i);

        holder.nameView.setText(item.getName());
        holder.phoneView.setText(item.getPhone());

        // throttled click on the whole row
        RxView.clicks(holder.container)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onItemTapped(i, it));
    }


    /**
     * Declared to throw Throwable because it is used as an RxJava consumer.
     */
    private void onItemTapped(int i, Unit it) throws Throwable {
        // Taps are ignored until a listener is set.
        if (listener != null) {
            listener.onItemClick(i);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView nameView;
        private TextView phoneView;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // These view ids have to exist in list_item_yellow_page, the layout inflated in
            // onCreateViewHolder.
            container = itemView.findViewById(R.id.rlyt_yellow_item);
            nameView = itemView.findViewById(R.id.tv_yellow_name);
            phoneView = itemView.findViewById(R.id.tv_yellow_phone);
        }
    }


}
