/*
 * Lists one store's coupons and shows a selected image on the one whose wallet id equals the id
 * given at construction. It does not change that selection itself. A tap on a row hands the
 * holder, position and coupon to the registered listener, and the caller then decides what to do.
 * The list belongs to the caller, who refills it and calls notifyDataSetChanged.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsCoupon;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * 订单优惠券列表适配器
 */

public class CouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsCoupon.RowsBean> list;
    private LayoutInflater inflater;
    /**
     * This must be set before any row is tapped, because the click handler calls it directly.
     */
    OnCouponClickListener onCouponClickListener;
    /**
     * The selection mark is fixed when the adapter is built. To show a new pick, the caller builds
     * a new adapter.
     */
    private int couponId;
    public CouponAdapter(Context mContext, List<GoodsCoupon.RowsBean> list,int couponId){
        this.mContext=mContext;
        this.list=list;
        inflater=LayoutInflater.from(mContext);
        this.couponId=couponId;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if(convertView==null){
            vh=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_coupon,null);
            vh.iv=convertView.findViewById(R.id.iv_item_coupon);
            vh.tv=convertView.findViewById(R.id.tv_item_coupon);
            convertView.setTag(vh);
        }else{
            vh=(ViewHolder)convertView.getTag();
        }

        //设置是否选中
         if(list.get(position).getECouponWalletID()==couponId){
             vh.iv.setImageResource(R.drawable.chose_btn_sel);
         }else{
             vh.iv.setImageResource(R.drawable.chose_btn);
         }

        //设置优惠券名称
        vh.tv.setText(list.get(position).getECouponName());
        //设置点击监听器
        final ViewHolder finalVh = vh;
        // The listener is replaced on every bind, so a recycled view reports its current position
        // and coupon instead of an old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCouponClickListener.onCouponClick(finalVh,position,list.get(position));
            }
        });
        return convertView;
    }

    class ViewHolder{
        ImageView iv;
        TextView tv;
    }
    public interface OnCouponClickListener{
        /**
         * 当优惠券选择时
         */
        void onCouponClick(ViewHolder vh,int position,GoodsCoupon.RowsBean rowsBean);
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener){
        this.onCouponClickListener=onCouponClickListener;
    }
}
