/*
 * Binds the items of one goods order to list rows showing image, name, quantity, unit and price,
 * plus an after-sale button and a comment entry. orderStatus decides which of these controls
 * appear. Each bind installs click listeners that start other screens with extras read from the
 * row's bean: the row opens goods detail, the comment entry opens a comment screen, and the button
 * opens either a refund request or an existing refund's detail depending on refundStatus. feight
 * is set separately through setFeight and is read only when the button is clicked.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsOrderDetail;
import com.example.skuo.yuezhan.Module.Market.GoodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund.GoodsOrderRefundActivity;
import com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund.GoodsOrderRefundDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsOrderDetailListAdapter extends BaseAdapter {
    private List<GoodsOrderDetail.GoodsOrderDetailsBean> list;
    /**
     * Public and read both at bind time and when a button is clicked. Statuses 1 and 5 hide the
     * after-sale button, and statuses 4, 7 and 8 enable the comment entry.
     */
    public int orderStatus;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed unchanged in both refund intents; it is null until setFeight is called.
     */
    private String feight;

    public GoodsOrderDetailListAdapter(List<GoodsOrderDetail.GoodsOrderDetailsBean> list, Context context, int orderStatus) {
        this.list = list;
        this.context = context;
        this.orderStatus = orderStatus;
        Log.i("tag", "GoodsOrderDetailListAdapter: orderStatus="+orderStatus);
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.item_goodsorder_detail_inner, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_item_goodsorderDetail_inner_icon);
            vh.tv_button = (TextView) view.findViewById(R.id.tv_goodsorder_detail_inner_button);
            vh.tv_guige = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_inner_guige);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_inner_name);
            vh.tv_num = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail__inner_num);
            vh.tv_price = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_inner_price);
            vh.tv_price_org = (TextView) view.findViewById(R.id.tv_item_goodsorderDetail_inner_price_original);
            vh.tv_comment = (TextView) view.findViewById(R.id.tv_goodsorder_detail_inner_comment);
            view.setTag(vh);
        } else
            vh = (ViewHolder) view.getTag();

        // Declared final so the anonymous click listeners below capture this row's bean rather
        // than a position.
        final GoodsOrderDetail.GoodsOrderDetailsBean detailsBean = list.get(i);
        Picasso.with(context).load(detailsBean.getGoodsImg()).error(R.drawable.error).into(vh.iv_icon);
        vh.tv_num.setText("X" + detailsBean.getQuantity());
        vh.tv_name.setText(detailsBean.getGoodsName());
        // Strike-through is added to the paint's existing flags.
        vh.tv_price_org.getPaint().setFlags(vh.tv_price_org.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A bargain price counts only when it is non-null and numerically nonzero; a non-numeric
        // string makes Double.valueOf throw. For example, bargain "9.90" with price "12.00" shows
        // 9.90 with 12.00 struck through, while bargain "0" shows 12.00 and hides the original.
        if(detailsBean.getBraginPrice()!=null&&Double.valueOf(detailsBean.getBraginPrice())!=0.0){
            vh.tv_price.setText(detailsBean.getBraginPrice());
            vh.tv_price_org.setVisibility(View.VISIBLE);
            vh.tv_price_org.setText(detailsBean.getPrice());
        }else {
            vh.tv_price.setText(detailsBean.getPrice());
            vh.tv_price_org.setVisibility(View.GONE);
        }
        // The label follows isRefund, while the click target below follows getRefundStatus.
        if(detailsBean.isRefund())
            vh.tv_button.setText("售后中");
        else
            vh.tv_button.setText("售后");
        // The comment entry is only shown or hidden for statuses 4, 7 and 8; for any other status
        // this code leaves its visibility as it is.
        if(orderStatus==4||orderStatus==8||orderStatus==7){
            if(!detailsBean.isComment()){
                vh.tv_comment.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, replacing the one from the row this
                // recycled view showed before.
                vh.tv_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,GoodsCommentActivity.class);
                        intent.putExtra("goodsId",detailsBean.getGoodsID());
                        // The item's detail id travels under the key "orderId".
                        intent.putExtra("orderId",detailsBean.getId());
                        intent.putExtra("url",detailsBean.getGoodsImg());
                        intent.putExtra("goodsName",detailsBean.getGoodsName());
                        intent.putExtra("goodsUnit",detailsBean.getUnit());
                        context.startActivity(intent);
                    }
                });
            }else {
                vh.tv_comment.setVisibility(View.GONE);
            }

        }
        vh.tv_guige.setText(detailsBean.getUnit());
        //不显示售后按钮
        if (orderStatus == 1||orderStatus==5)
            vh.tv_button.setVisibility(View.GONE);
        // Tapping anywhere else on the row opens the goods detail screen by goods ID.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("id",detailsBean.getGoodsID());
                context.startActivity(intent);
            }
        });
        vh.tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund status 0 starts a new refund request. Any other value opens the existing
                // refund's details, passing the same item id under "orderSlaveId" and no quantity.
                if (detailsBean.getRefundStatus() == 0) {
                    Intent intent = new Intent(context, GoodsOrderRefundActivity.class);
                    intent.putExtra("id", detailsBean.getId());
                    intent.putExtra("img", detailsBean.getGoodsImg());
                    intent.putExtra("name", detailsBean.getGoodsName());
                    intent.putExtra("unit", detailsBean.getUnit());
                    intent.putExtra("status", orderStatus);
                    // feight is read when the button is clicked, not when the row is bound, so the
                    // latest setFeight value is sent.
                    intent.putExtra("feight", feight);
                    intent.putExtra("quantity", detailsBean.getQuantity());
                    String price=detailsBean.getPrice();
                    // A bargain price that is numerically zero counts as no bargain here, as in
                    // the displayed price. A nonzero one replaces the list price in the refund sum.
                    if(detailsBean.getBraginPrice()!=null&&Double.valueOf(detailsBean.getBraginPrice())!=0.0)
                        price=detailsBean.getBraginPrice();
                    intent.putExtra("sum", price);
                    context.startActivity(intent);
                }else {
                    Intent intent=new Intent(context, GoodsOrderRefundDetailActivity.class);
                    intent.putExtra("orderSlaveId",detailsBean.getId());
                    intent.putExtra("img",detailsBean.getGoodsImg());
                    intent.putExtra("name",detailsBean.getGoodsName());
                    intent.putExtra("unit",detailsBean.getUnit());
                    intent.putExtra("status",orderStatus);
                    intent.putExtra("feight",feight);
                    String price=detailsBean.getPrice();
                    // The sum follows the same bargain rule as the refund request branch.
                    if(detailsBean.getBraginPrice()!=null&&Double.valueOf(detailsBean.getBraginPrice())!=0.0)
                        price=detailsBean.getBraginPrice();
                    intent.putExtra("sum",price);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Stores the value forwarded as "feight" to both refund screens.
     */
    public void setFeight(String feight) {
        this.feight = feight;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated view.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_button;
        TextView tv_name;
        TextView tv_guige;
        TextView tv_price;
        TextView tv_price_org;
        TextView tv_num;
        TextView tv_comment;
    }

}
