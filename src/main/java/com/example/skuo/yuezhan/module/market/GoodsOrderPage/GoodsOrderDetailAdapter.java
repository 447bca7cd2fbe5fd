/*
 * Binds an order's item rows to list items of an adapter-backed list, showing each row's image,
 * unit spec, price, quantity and name. getView inflates the item layout only when no recycled view
 * is passed in. It caches the child views in a ViewHolder stored as the view's tag, then fills
 * them from the row at the given position.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsOrderList;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsOrderDetailAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: getCount and getView read it on every call, so the caller's
     * later changes to the list show up on the next redraw.
     */
    private List<GoodsOrderList.RowsBean.DetailsBean> list;
    private Context context;
    private LayoutInflater inflater;
    private boolean isShowButton;

    public GoodsOrderDetailAdapter(List<GoodsOrderList.RowsBean.DetailsBean> list, Context context, boolean isShowButton) {
        this.list = list;
        this.context = context;
        this.isShowButton = isShowButton;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever rows before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // A null view means nothing is being recycled, so the layout is inflated and its children
        // looked up once; recycled views reuse the holder from their tag.
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.item_goods_order_detail, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_item_goodsorderDetail_icon);
            vh.tv_guige = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_guige);
            vh.tv_num = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_num);
            vh.tv_price = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_price);
            vh.tv_title = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_name);
            view.setTag(vh);
        } else
            vh = (ViewHolder) view.getTag();
        Picasso.with(context).load(list.get(i).getGoodsImg()).into(vh.iv_icon);
        // Both a null unit and the literal text "null" hide the spec line. For example, unit
        // "500g" shows "规格：500g".
        if (list.get(i).getUnit() != null && !list.get(i).getUnit().equals("null")) {
            vh.tv_guige.setVisibility(View.VISIBLE);
            vh.tv_guige.setText("规格：" + list.get(i).getUnit());
        } else {
            // INVISIBLE keeps the spec line's space so rows stay the same height. Setting it in
            // both branches matters because a recycled view may still carry the previous row's
            // state.
            vh.tv_guige.setVisibility(View.INVISIBLE);
        }
        String price = list.get(i).getPrice();
        vh.tv_price.setText("￥" + price);
        vh.tv_num.setText("x" + list.get(i).getQuantity());
        vh.tv_title.setText(list.get(i).getGoodsName());
        return view;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_guige;
        TextView tv_price;
        TextView tv_num;
    }
}
