/*
 * Shows the items of one shop order as rows in a list view, with each row's picture, title,
 * variant name, count and price. Views are inflated once per recycled row and cached in a holder
 * kept on the row's tag. Each row also gets a throttled click stream that opens the goods detail
 * screen for that row's goods id.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsOrderDetailListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<OrderItem> list;

    public GoodsOrderDetailListAdapter(List<OrderItem> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView为null的时候初始化convertView。
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // child views are looked up only once here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.shopping_cart_child_item3, null);
            holder.imageView = convertView.findViewById(R.id.shopping_cart_child_item_img);
            holder.skuNameView = convertView.findViewById(R.id.shopping_cart_child_item_sel_info);
            holder.titleView = convertView.findViewById(R.id.shopping_cart_child_item_goods_title);
            holder.countView = convertView.findViewById(R.id.shopping_cart_child_item_num);
            holder.priceView = convertView.findViewById(R.id.shopping_cart_child_item_money);
            holder.originalPriceView = convertView.findViewById(R.id.shopping_cart_child_item_original_money);
            // The holder is stored on the row's tag so later calls that reuse this row can skip
            // the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderItem entity = list.get(position);

        String path = entity.getImagePath();
        // A recycled row may still show the previous item's picture or have a pending Glide load.
        // Clearing the request and the drawable keeps the old image from showing on an item that
        // has no picture.
        if (path == null || TextUtils.isEmpty(path)) {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }else {
            // The resize query is appended to every non-empty path before loading, so the image is
            // requested as a scaled-down version of at most 320 pixels high.
            Glide.with(context).load(entity.getImagePath() + "?x-oss-process=image/resize,h_320,m_lfit").into(holder.imageView);
        }

        holder.countView.setText("x" + entity.getCount());
        holder.titleView.setText(entity.getTitle());

        // ORs the strike-through bit into the existing paint flags so other flags are kept.
        // Because OR is idempotent, doing this again on a recycled row is harmless.
        holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The price is converted to a double before it is passed to the shared money formatter.
        holder.priceView.setText(CouponFormatKt.formatMoney(entity.getPrice().doubleValue()));
        holder.skuNameView.setText(entity.getSkuName());

        // throttled item click opens the goods detail page
        RxView.clicks(convertView).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> openGoodsDetail(entity, it));

        return convertView;
    }

    // cached child views of one list item
    class ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView skuNameView;
        TextView countView;
        TextView priceView;
        TextView originalPriceView;
    }

    /**
     * Runs from the throttled row click and passes the row's goods id under the "id" extra.
     */
    private void openGoodsDetail(OrderItem entity, Unit it) throws Throwable {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", entity.getGoodsId());
        context.startActivity(intent);
    }


}
