/*
 * Feeds a list view with one row per after-sale refund record. getView reuses row views through a
 * ViewHolder kept in each view's tag. It fills image and text from the record and picks a type
 * icon from the refund-type code. It also attaches two click handlers. The button inside the row
 * dials the store phone through IntentUtils. A tap anywhere else on the row opens
 * GoodsOrderRefundDetailActivity with the record's id, image, name, unit and amount as extras.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsOrderRefundEntity;
import com.example.skuo.yuezhan.Util.IntentUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsOrderRefundAdapter  extends BaseAdapter {
    /**
     * Held by reference, not copied. getCount and getView read it on every call, so the list must
     * be non-null and stay index-aligned with what the list view shows.
     */
    private List<GoodsOrderRefundEntity.RowsBean> list;
    private Context mContext;
    /**
     * Built once from the context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;

    public GoodsOrderRefundAdapter(List<GoodsOrderRefundEntity.RowsBean> list, Context context) {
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
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A fresh row is inflated without a parent. The holder then caches its child views and is
        // stored as the tag so later binds can skip findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goodsorder_refund, null);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_item_goodsOrderRefund_icon);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_item_goodsOrderRefund_name);
            vh.tv_num = (TextView) convertView.findViewById(R.id.tv_item_goodsOrderRefund_num);
            vh.tv_unit = (TextView) convertView.findViewById(R.id.tv_item_goodsOrderRefund_unit);
            vh.tv_sum = (TextView) convertView.findViewById(R.id.tv_item_goodsOrderRefund_fee);
            vh.tv_type = (TextView)convertView.findViewById(R.id.tv_item_goodsOrderRefund_type);
            vh.iv_type = (ImageView) convertView.findViewById(R.id.iv_item_goodsOrderRefund_type);
            vh.tv_btn = (TextView)convertView.findViewById(R.id.tv_item_goodsorderRefund_seeDetail);
            vh.tv_id = (TextView)convertView.findViewById(R.id.tv_item_goodsOrderRefund_store);
            vh.tv_status = (TextView) convertView.findViewById(R.id.tv_item_goodsOrderRefund_status);
            convertView.setTag(vh);
        }else {
            // A recycled row brings back its holder. Every text and both listeners are set again
            // below, so data from the earlier row is overwritten.
            vh = (ViewHolder) convertView.getTag();
        }
        final GoodsOrderRefundEntity.RowsBean rowsBean = list.get(position);
        // Picasso loads the image off the main thread and shows the error drawable if loading
        // fails.
        Picasso.with(mContext).load(rowsBean.getGoodsImg())
                .error(R.drawable.error)
                .into(vh.iv_icon);
        vh.tv_name.setText(rowsBean.getGoodsName());
        // Each value gets a fixed label prefix. For example, a quantity of 3 shows as "X3", and an
        // amount of 12.5 shows as the refund label followed by "￥12.5".
        vh.tv_unit.setText("规格："+rowsBean.getUnit());
        vh.tv_num.setText("X"+rowsBean.getQuantity());
        vh.tv_sum.setText("退款金额："+"￥"+ rowsBean.getAmount());
        vh.tv_id.setText("售后单号："+rowsBean.getRefundCode());
        vh.tv_status.setText("状态:"+rowsBean.getStatusText());
        // A new listener is set on every bind. This replaces the old one, so a recycled row dials
        // the phone of the record it now shows.
        vh.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话
                String phone = rowsBean.getStorePhone();
                IntentUtils.callPhone(mContext,phone);
            }
        });
        // Code 1 and code 2 each pick one of two icons. Codes other than 1 and 2 leave the icon
        // untouched.
        switch (rowsBean.getRefundType()){
            case 1:
                vh.iv_type.setImageResource(R.drawable.tuikuan);
                break;
            case 2:
                vh.iv_type.setImageResource(R.drawable.tuihuo);
                break;
            default:
                break;
        }
        vh.tv_type.setText(rowsBean.getRefundTypeText());//根据退货的状态
        //点击事件,进入详情页
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoodsOrderRefundDetailActivity.class);
                intent.putExtra("id",rowsBean.getRefundId());
                //传入这几个参数
                intent.putExtra("img",rowsBean.getGoodsImg());
                intent.putExtra("name",rowsBean.getGoodsName());
                intent.putExtra("unit",rowsBean.getUnit());
                intent.putExtra("sum",rowsBean.getAmount());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * View的复用
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_num;
        TextView tv_unit;
        TextView tv_sum;
        TextView tv_type;
        TextView tv_status;
        ImageView iv_type;
        TextView tv_btn;
        TextView tv_id;
    }
}
