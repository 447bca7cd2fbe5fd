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

import com.blankj.utilcode.util.f_2;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.GoodsListItem;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.k;

import org.brarivio.happyvalley.R;

/**
 * Two-column goods grid. Tapping an item opens GoodsDetailActivity with the item's id under "id".
 */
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

        // Null or empty image URLs clear the view so recycled holders do not show stale pictures.
        // Otherwise a width-750 m_lfit resize query is appended, which assumes the URL carries no
        // query yet.
        if (goodsItem.getImageUrl() != null && !goodsItem.getImageUrl().isEmpty()) {
            final String url = goodsItem.getImageUrl() + "?x-oss-process=image/resize,w_750,m_lfit";
            Glide.with(this.context).load(url).into(holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        // Two-column grid: wider outer margin on each side
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
        // Parity matches the column only while the grid has exactly two spans and each item takes
        // one span. For example, position 3 gets a left margin from f_2.c(4.0F) and a right margin
        // from f_2.c(16.0F).
        if (position % 2 == 0) {
            layoutParams.leftMargin = f_2.c(16.0F);
            layoutParams.rightMargin = f_2.c(4.0F);
        } else {
            layoutParams.leftMargin = f_2.c(4.0F);
            layoutParams.rightMargin = f_2.c(16.0F);
        }
        holder.itemView.setLayoutParams(layoutParams);

        // The throttle window is Constant.DefaultAmountMedium milliseconds.
        f.g.a.c.a.a(holder.itemView)
                .C(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                .w(click -> openGoodsDetail(position, click));
    }

    /**
     * Uses the position captured at bind time, so the list must still hold that index when the
     * click fires.
     */
    private void openGoodsDetail(final int i, k event) throws Throwable {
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
        // A null list counts as empty.
        return this.goodsItems == null ? 0 : this.goodsItems.size();
    }


    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter.
     */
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
