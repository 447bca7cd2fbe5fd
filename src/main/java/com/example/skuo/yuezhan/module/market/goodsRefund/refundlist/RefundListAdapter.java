/*
 * Renders each refund record as a row with refund type label, refund code, status text, product
 * title, SKU name, formatted discounted price, count and image. The status text is first set from
 * RefundStatusTypeEnum.getChinese. It is then set again for five specific status values, and the
 * agreed status is worded differently for goods returns and money-only refunds. The adapter
 * renders the caller's list by reference. A throttled click on the whole row passes the bind-time
 * position to ItemClickListener, which must be set before any row is tapped.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.RefundItem;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list, so rows always come
     * from the activity's refunds.
     */
    ArrayList<RefundItem> refunds = new ArrayList<>();
    Context context;

    public RefundListAdapter(Context context, ArrayList<RefundItem> items) {
        this.context = context;
        this.refunds = items;
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_refund_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefundItem refundItem = refunds.get(position);

        // The whole row is the click target. Taps within 300 ms of the last accepted one are
        // dropped, and the bound position goes to onItemTap.
        RxView.clicks(holder.itemView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(it -> onItemTap(position, it));

        // Only the RefundGoods value gives the goods-return label. Every other value, including
        // unknown ones, shows the refund-only label.
        holder.typeText.setText(Constant.RefundTypeEnum.RefundGoods.getValue() == refundItem.getRefundType() ? "退货" : "仅退款");
        holder.refundCodeText.setText(refundItem.getRefundCode());

        // This default covers every status value, including ones the branches below do not handle.
        holder.statusText.setText(Constant.RefundStatusTypeEnum.getChinese(refundItem.getRefundStatusType()));

        int refundStatus = refundItem.getRefundStatusType();
        // Each branch below sets the text for one status value. Only AgreeRefund produces wording
        // that depends on the refund type.
        if (refundStatus == Constant.RefundStatusTypeEnum.Refund.getValue()) {

            holder.statusText.setText(Constant.RefundStatusTypeEnum.Refund.getChinese());

        } else if (refundStatus == Constant.RefundStatusTypeEnum.AgreeRefund.getValue()) {

            // 退货类型，提示用户退货
            if (refundItem.getRefundType() == Constant.RefundTypeEnum.RefundGoods.getValue()) {

                holder.statusText.setText("请退货");

            } else {    // 退款

                // Money-only refunds that were agreed show in-progress wording instead of the
                // return prompt.
                holder.statusText.setText("退款中");
            }

        } else if (refundStatus == Constant.RefundStatusTypeEnum.RefundSuccess.getValue()) {

            holder.statusText.setText(Constant.RefundStatusTypeEnum.RefundSuccess.getChinese());

        } else if (refundStatus == Constant.RefundStatusTypeEnum.RefundRefuse.getValue()) {

            holder.statusText.setText(Constant.RefundStatusTypeEnum.RefundRefuse.getChinese());

        } else if (refundStatus == Constant.RefundStatusTypeEnum.CallbackRefund.getValue()) {

            holder.statusText.setText(Constant.RefundStatusTypeEnum.CallbackRefund.getChinese());
        }

        holder.titleText.setText(refundItem.getTitle());
        holder.skuNameText.setText(refundItem.getSkuName());
        // Unlike the order item rows, the price here goes through formatMoney, which uses the
        // discounted price.
        holder.priceText.setText(CouponFormatKt.formatMoney(refundItem.getDiscountsPrice()));
        holder.countText.setText(String.valueOf(refundItem.getCount()));

        // A null path and an empty path are treated alike. Clearing the load and the drawable
        // stops a recycled holder from showing the previous record's image.
        if (refundItem.getImagePath() != null && !refundItem.getImagePath().equals("")) {
            String imagePath = refundItem.getImagePath();
            String suffix = "?x-oss-process=image/resize,h_160,m_lfit";
            String image_url = imagePath + suffix;
            Glide.with(context).load(image_url).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * Forwards the position captured at bind time; the emitted Unit is unused.
     */
    private void onItemTap(int position, Unit it) throws Throwable {
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return refunds.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView typeText;
        TextView refundCodeText;
        TextView statusText;

        TextView titleText;
        TextView skuNameText;
        TextView priceText;
        TextView countText;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.type_text);
            refundCodeText = itemView.findViewById(R.id.refund_code_text);
            statusText = itemView.findViewById(R.id.status_text);

            titleText = itemView.findViewById(R.id.title_text);
            skuNameText = itemView.findViewById(R.id.sku_name_text);
            priceText = itemView.findViewById(R.id.price_text);
            countText = itemView.findViewById(R.id.count_text);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
