/*
 * Binds house rent and sell orders into a RecyclerView, one item_house_order row per order, and
 * reports taps to an OnItemClickListener by position. Every row uses the same view holder. Only
 * orders whose type is HouseOrderRent or HouseOrderSell have their fields filled and a click
 * handler attached. The list passed to the constructor is used as is, and getItemCount treats null
 * as empty.
 */
package com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.estatedealing.HouseOrderDetail;
import com.example.skuo.yuezhan.util.Constant;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.brarivio.happyvalley.R;

public class HouseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<HouseOrderDetail> data;        // Item的Model数据
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public HouseOrderAdapter(Context context, ArrayList<HouseOrderDetail> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return data!=null ? data.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HouseOrderDetail orderDetail = data.get(position);

        final int orderType = orderDetail.getOrderType();
        String orderId = orderDetail.getOrderId();
        String orderTypeName = orderDetail.getOrderTypeName();
        String icon = orderDetail.getIcon();
        // The detail text joins the estate name and the house info with one space.
        String detail = orderDetail.getEstateName() + " " + orderDetail.getDetailHouseInfo();

        // Rows of any other order type are not written to by this method.
        if( orderType == Constant.SERVICE_ORDER_TYPES.HouseOrderRent.getValue() || orderType == Constant.SERVICE_ORDER_TYPES.HouseOrderSell.getValue()) {
            HouseOrderViewHolder viewHolder = ((HouseOrderViewHolder) holder);
            viewHolder.title.setText(R.string.house_deal_center);
            viewHolder.orderNo.setText(orderId);
            // The query asks the image server for a copy scaled to 80 px high.
            Glide.with(context).load(icon + "?x-oss-process=image/resize,h_80,m_lfit")
                    .into(viewHolder.icon);
            viewHolder.detail.setText(detail);
            viewHolder.typeName.setText(orderTypeName);

            // Taps within 500 ms of the first are dropped. The position passed is the one captured
            // when the row was bound.
            RxView.clicks(viewHolder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(
                            (Object -> {
                                listener.onItemClick(position);
                            })
                    );

        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder.
        View view = inflater.inflate(R.layout.item_house_order, parent, false);
        return new HouseOrderViewHolder(view);
    }

    // 房租售订单
    static class HouseOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView orderNo;
        private ImageView icon;
        private TextView typeName;
        private TextView detail;

        public HouseOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.order_title);
            orderNo = itemView.findViewById(R.id.order_num);
            icon = itemView.findViewById(R.id.order_icon);
            typeName = itemView.findViewById(R.id.order_type);
            // The detail text is shown in the order_time view.
            detail = itemView.findViewById(R.id.order_time);
        }
    }
}
