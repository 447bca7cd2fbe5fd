/*
 * Binds an order's CartItem list to a ListView, one row per item, reusing row views through a
 * ViewHolder kept in each view's tag. Each row shows the item image loaded with Glide, the SKU
 * name, the formatted price, the count and the title.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderCommit;

import static com.example.skuo.yuezhan.util.CouponFormatKt.formatMoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.shop.CartItem;

import org.brarivio.happyvalley.R;

import java.util.ArrayList;

/**
 * The list is used as given, so rows always reflect its current contents.
 */
public class CommitOrderInnerAdapter extends BaseAdapter {

    private ArrayList<CartItem> list;
    private Context mContext;
    private LayoutInflater inflater;

    public CommitOrderInnerAdapter(ArrayList<CartItem> list, Context context){
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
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
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views are looked up once. Recycled rows take their
        // holder from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.commit_order_detail_item, null);
            viewHolder.imageView = convertView.findViewById(R.id.productIcon);
            viewHolder.skuNameView = convertView.findViewById(R.id.skuNameView);
            viewHolder.countView = convertView.findViewById(R.id.countView);
            viewHolder.priceView = convertView.findViewById(R.id.priceView);
            viewHolder.titleView = convertView.findViewById(R.id.titleView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CartItem item = list.get(position);
        // A non-empty path is loaded with a resize query appended, which asks the image host for a
        // copy 160 pixels high.
        if(item.getImagePath() != null &&!item.getImagePath().isEmpty()){
            Glide.with(mContext).load(item.getImagePath() + "?x-oss-process=image/resize,h_160,m_lfit").into(viewHolder.imageView);
        } else {
            // Clearing the image cancels any pending load on a recycled view, so a previous item's
            // picture cannot appear on an item that has no image.
            Glide.with(mContext).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
        }
        // Forced visible on every bind, so a recycled row always shows its SKU name.
        viewHolder.skuNameView.setVisibility(View.VISIBLE);
        viewHolder.skuNameView.setText(item.getSkuName());
        viewHolder.priceView.setText(formatMoney(item.getPrice()));
        viewHolder.countView.setText(String.valueOf(item.getCount()));
        viewHolder.titleView.setText(item.getTitle());
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView skuNameView;
        TextView countView;
        TextView priceView;
        TextView titleView;

    }
}
