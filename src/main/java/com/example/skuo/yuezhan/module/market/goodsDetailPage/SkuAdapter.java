/*
 * Shows product variants as selectable tags with one of them highlighted. The selected index comes
 * from the constructor and from setSelectedPosition, and binding gives that row the blue
 * background with white text and every other row the gray style. Taps go through a 300 ms throttle
 * to an optional listener, which receives the tag view and its position. The adapter never changes
 * the selection itself, so the listener has to call setSelectedPosition for the highlight to move.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.shop.Sku;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {
    private Context context;
    private ArrayList<Sku> skus;
    /**
     * An index outside 0 to size-1 leaves every row in the unselected style.
     */
    private int selectedPosition = 0;
    private OnSkuClickListener listener;

    public interface OnSkuClickListener {
        void onSkuClick(View view, int position);
    }

    public SkuAdapter(ArrayList<Sku> skus, int selectedPosition, Context context) {
        this.skus = skus;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(SkuViewHolder holder, int position) {
        holder.nameView.setText(skus.get(position).getName());
        // Both branches set background and text colour because holders are recycled; setting only
        // the selected style would leave a reused row highlighted.
        if (position == selectedPosition) {
            holder.nameView.setBackgroundResource(R.drawable.common_button_blue_bg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.tag_round_bg);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_gray));
        }

        // Throttled SKU clicks
        RxView.clicks(holder.nameView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(click -> dispatchSkuClick(holder, position, click));
    }

    /**
     * Hands over the tag view along with the position captured at bind time; with no listener set
     * the tap does nothing.
     */
    private void dispatchSkuClick(final SkuViewHolder holder, final int i, Unit event) throws Throwable {
        if (listener != null) {
            listener.onSkuClick(holder.nameView, i);
        }
    }



    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view2 = LayoutInflater.from(context).inflate(R.layout.goods_sku_item, parent, false);
        return new SkuViewHolder(view2);
    }

    public void setListener (OnSkuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // skus must be non-null; the constructor stores it without a check.
        return skus.size();
    }

    /**
     * Rebinds every row, because both the previously and the newly selected rows must change style
     * and the old index is not kept.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    static class SkuViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        public SkuViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_skuName);
        }


    }
}
