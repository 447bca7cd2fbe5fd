/*
 * Binds goods items to grid cells with title, price and image, and opens the detail page for a
 * tapped item. The list is shared with the activity, which appends pages to it and calls
 * notifyDataSetChanged; this adapter only reads it. Image URLs get a resize query before Glide
 * loads them, and each cell's side margins depend on whether its position is even or odd. Taps go
 * through a throttle and start GoodsDetailActivity with the item's id under the "id" extra.
 */
package com.example.skuo.yuezhan.module.market.goodsListPage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.GoodsListItem;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private Context context;
    private ArrayList<GoodsListItem> goodsItems;

    public GoodsListAdapter(ArrayList<GoodsListItem> goodsItems, Context context) {
        this.goodsItems = goodsItems;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, final int position) {
        final GoodsListItem goodsItem = goodsItems.get(position);
        holder.titleView.setText(goodsItem.getTitle());
        holder.priceView.setText(goodsItem.getPrice());

        // A null or empty URL clears the Glide request and the drawable, so a recycled cell does
        // not keep the previous item's image.
        if (goodsItem.getImageUrl() != null && !goodsItem.getImageUrl().isEmpty()) {
            final String url = goodsItem.getImageUrl() + "?x-oss-process=image/resize,w_750,m_lfit";
            Glide.with(this.context).load(url).into(holder.imageView);
        } else {
            Glide.with(this.context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // Two-column grid: wider outer margin on each side
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
        // Parity matches the column only while the grid has exactly two spans and each item takes
        // one span. For example, position 3 gets a left margin from SizeUtils.dp2px(4.0F) and a right margin
        // from SizeUtils.dp2px(16.0F).
        if (position % 2 == 0) {
            // Position 0 gets 16dp on the left and 4dp on the right; its neighbour at position 1
            // gets 4dp on the left, so the gap between the two cells is 8dp.
            layoutParams.leftMargin = SizeUtils.dp2px(16.0F);
            layoutParams.rightMargin = SizeUtils.dp2px(4.0F);
        } else {
            layoutParams.leftMargin = SizeUtils.dp2px(4.0F);
            layoutParams.rightMargin = SizeUtils.dp2px(16.0F);
        }
        // Both margins are set in both branches, so a recycled cell always takes the margins of
        // its new position.
        holder.itemView.setLayoutParams(layoutParams);

        // The throttle window is Constant.DefaultAmountMedium, read as milliseconds.
        RxView.clicks(holder.itemView)
                .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> openGoodsDetail(position, click));
    }

    /**
     * Looks the item up when the click arrives, using the index captured at bind time, so that
     * index must still be valid in goodsItems.
     */
    private void openGoodsDetail(final int i, Unit event) throws Throwable {
        Intent intent = new Intent(this.context, GoodsDetailActivity.class);
        intent.putExtra("id", this.goodsItems.get(i).getId());
        this.context.startActivity(intent);
    }



    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view2 = LayoutInflater.from(this.context).inflate(R.layout.goods_item, parent, false);

        return new GoodsViewHolder(view2);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return this.goodsItems == null ? 0 : this.goodsItems.size();
    }


    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView priceView;
        TextView titleView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_goodsImage);
            priceView = itemView.findViewById(R.id.tv_price);
            titleView = itemView.findViewById(R.id.tv_title);

        }
    }

}
