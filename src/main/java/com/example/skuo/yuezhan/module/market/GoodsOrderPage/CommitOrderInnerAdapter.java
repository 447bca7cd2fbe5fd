/*
 * Feeds a ListView with the goods lines of an order being committed, one row per item showing
 * image, name, spec, quantity and price. getView inflates a row once and caches its child views in
 * a ViewHolder stored as the row's tag. On recycled rows it refills every field, including
 * visibility, so nothing from an earlier item shows through. The price shown is the purchase
 * price, then the bargain price, then the list price, in that order.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.ShoppingcarToOrder;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * 提交订单商品列表的内部适配器
 */

public class CommitOrderInnerAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount and getItem read it on each call, so it must not be
     * null.
     */
    private List<ShoppingcarToOrder.RowsBean.OrderSlaversBean>  list;
    private LayoutInflater inflater;
    private Context mContext;


    public CommitOrderInnerAdapter(List<ShoppingcarToOrder.RowsBean.OrderSlaversBean> list, Context cxt) {
        this.list = list;
        this.mContext=cxt;
        inflater = LayoutInflater.from(cxt);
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_order_detail, null);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_item_goodsorderDetail_icon);
            vh.tv_guige = (TextView) convertView.findViewById(R.id.tv_item_goodsorderDetail_guige);
            vh.tv_num = (TextView) convertView.findViewById(R.id.tv_item_goodsorderDetail_num);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_item_goodsorderDetail_price);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_item_goodsorderDetail_name);
            vh.tv_price_original= (TextView) convertView.findViewById(R.id.tv_item_goodsorderDetail_price_original);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //传过来的数据值  包含商品图片、商品名称、商品规格、商品数量、商品价格

        Picasso.with(DeviceConfig.context).load(list.get(position).getGoodsImg()).into(vh.iv_icon);
       //商品规格
        if (list.get(position).getUnit()!=null && !list.get(position).getUnit().equals("null")) {
            // Spec is shown only when the unit is neither null nor the literal text "null";
            // otherwise INVISIBLE hides it but keeps its space in the row.
            vh.tv_guige.setVisibility(View.VISIBLE);
            vh.tv_guige.setText("规格："+list.get(position).getUnit());
        }else {
            vh.tv_guige.setVisibility(View.INVISIBLE);
        }
        //商品原价
        vh.tv_price_original.getPaint().setFlags(vh.tv_price_original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 有采购价或折扣价时显示该价格并划线显示原价，否则显示商品原价
        String price;
        // The strike-through flag above is ORed in, so repeating it on a recycled row changes
        // nothing. A nonzero purchase price wins, with the list price struck through beside it.
        // The bargain branch is tried only otherwise, and its null, blank and "null" tests come
        // before Double.valueOf so the parse sees only real text.
        if (list.get(position).getPurchasePrice() != 0) {
            price = String.valueOf(list.get(position).getPurchasePrice());
            vh.tv_price_original.setText("￥"+list.get(position).getPrice());
            vh.tv_price_original.setVisibility(View.VISIBLE);

        } else if (list.get(position).getBarginPrice() != null && !list.get(position).getBarginPrice().trim().isEmpty() && !list.get(position).getBarginPrice().equals("null") && Double.valueOf(list.get(position).getBarginPrice()) != 0) {
            //显示折后价格
            price = list.get(position).getBarginPrice();
            // E.g. bargain "7.5" with list price "10" shows ￥7.5 and a struck ￥10; bargain "0"
            // parses to 0.0 and falls through to the list price.
            vh.tv_price_original.setText("￥"+list.get(position).getPrice());
            vh.tv_price_original.setVisibility(View.VISIBLE);

        }else{
            //显示商品原价
            price=list.get(position).getPrice();
            // GONE must be set here, since a recycled row may still show the struck price from an
            // earlier item.
            vh.tv_price_original.setVisibility(View.GONE);
        }

        vh.tv_price.setText("￥" + price);

        vh.tv_num.setText("x" + list.get(position).getQuantity());
        vh.tv_title.setText(list.get(position).getGoodsTitle());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_title, tv_num, tv_price,tv_guige,tv_price_original;
    }
}
