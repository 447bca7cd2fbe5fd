/*
 * Renders each item of an order as a row with title, SKU name, paid amount, count and image. Each
 * row shows one of two action buttons, chosen by the item's refund status. The adapter holds the
 * caller's list by reference. The owning activity changes rows by mutating that list and calling
 * notifyDataSetChanged. Taps are throttled and forwarded to the ItemClickListener with the
 * position captured at bind time. setItemClickListener must be called before any row can be
 * tapped, because the tap handlers call the listener directly.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refunditems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class RefundItemsAdapter extends RecyclerView.Adapter<RefundItemsAdapter.ViewHolder> {

    Context context;
    /**
     * This is the activity's own list, not a copy, so size and contents follow its changes.
     */
    ArrayList<OrderItem> items;

    public RefundItemsAdapter(Context context, ArrayList<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }

    @NonNull
    @Override
    public RefundItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundItemsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_refund_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundItemsAdapter.ViewHolder holder, int position) {
        OrderItem orderItem = items.get(position);

        holder.titleText.setText(orderItem.getTitle());
        holder.skuNameText.setText(orderItem.getSkuName());
        // The paid amount is shown as String.valueOf of the raw value, without money formatting.
        holder.payMoneyText.setText(String.valueOf(orderItem.getPayMoney()));
        holder.countText.setText(String.valueOf(orderItem.getCount()));

        // A null path and an empty path are both treated as no image. The else branch cancels any
        // pending load and drops the drawable, because a recycled holder would otherwise keep the
        // previous row's picture.
        if (orderItem.getImagePath() != null && !orderItem.getImagePath().equals("")) {
            Glide.with(context).load(orderItem.getImagePath() + "?x-oss-process=image/resize,h_160,m_lfit").into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // Both buttons are hidden before one is chosen, because a recycled holder may still show
        // the button from its earlier row.
        holder.refundButton.setVisibility(View.GONE);
        holder.afterSaleButton.setVisibility(View.GONE);

        int refundStatus = orderItem.getRefundStatusType();
        // For any of these four status values the refund button is shown and the action layout is
        // hidden. Any other value shows the after-sale button and the action layout. The
        // after-sale button leads to onDetailClick.
        if ((refundStatus == Constant.RefundStatusTypeEnum.Undefined.getValue()) ||
                (refundStatus == Constant.RefundStatusTypeEnum.CallbackRefund.getValue()) ||
                (refundStatus == Constant.RefundStatusTypeEnum.RefundRefuse.getValue()) ||
                (refundStatus == Constant.RefundStatusTypeEnum.RefundPartSuccess.getValue())) {
            holder.refundButton.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.GONE);
        } else {
            holder.afterSaleButton.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.VISIBLE);
        }

        // Constant.DefaultAmountMedium is the throttle window in milliseconds. The lambdas capture
        // position at bind time, so a tap reports the row index as it was when the row was bound.
        RxView.clicks(holder.refundButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onRefundTap(position, it));
        RxView.clicks(holder.afterSaleButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> onDetailTap(position, it));
    }

    /**
     * Forwards to the listener; the Unit emitted by the click stream is unused.
     */
    private void onRefundTap(int position, Unit it) throws Throwable {
        listener.onRefundClick(position);

    }

    private void onDetailTap(int position, Unit it) throws Throwable {
        listener.onDetailClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by GoodsRefundItemsActivity. Both methods receive an adapter position, which
     * indexes into the shared list.
     */
    public interface ItemClickListener {
        void onRefundClick(int position);
        void onDetailClick(int position);
    }

    /**
     * Looks up each child view once per inflated row, so binding does no view searches.
     * afterSaleButton is the view with id refunding_button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView skuNameText;
        TextView payMoneyText;
        TextView countText;
        ImageView imageView;
        LinearLayout actionLayout;
        TextView refundButton;
        TextView afterSaleButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.title_text);
            skuNameText = itemView.findViewById(R.id.sku_name_text);
            payMoneyText = itemView.findViewById(R.id.price_text);
            imageView = itemView.findViewById(R.id.image_view);
            refundButton = itemView.findViewById(R.id.refund_button);
            countText = itemView.findViewById(R.id.count_text);
            afterSaleButton = itemView.findViewById(R.id.refunding_button);
            actionLayout = itemView.findViewById(R.id.action_layout);
        }
    }
}
