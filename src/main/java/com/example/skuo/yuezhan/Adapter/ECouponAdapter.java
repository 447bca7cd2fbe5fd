/*
 * Shows a user's e-coupons in a RecyclerView, each row with a name, a face value after a yuan
 * sign, and a background image chosen from the coupon's status and type. The list given to the
 * constructor is held by reference: addLists appends to it and reports an insert range, and
 * getLists returns that same list. Row clicks go through the view holder to an optional listener,
 * which receives the clicked view and its layout position.
 */
package com.example.skuo.yuezhan.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.ECoupon.ECoupon;

import java.util.List;

import org.brarivio.happyvalley.R;

public class ECouponAdapter extends RecyclerView.Adapter<ECouponAdapter.MyViewHolder> {

    private Context mContext;
    private List<ECoupon.UserECouponItemsBean> mLists;
    private LayoutInflater mInflater;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mListener;

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public List<ECoupon.UserECouponItemsBean> getLists() {
        return mLists;
    }

    /**
     * Items are always appended. The position only sets where the reported insert range starts.
     */
    public void addLists(List<ECoupon.UserECouponItemsBean> lists) {
        addLists(mLists.size(), lists);
    }

    public void addLists(int position, List<ECoupon.UserECouponItemsBean> lists) {
        // Null or empty input is ignored and sends no notice. Otherwise the new items are reported
        // as inserted from position, e.g. 3 items plus 2 reports 2 inserted at 3.
        if (lists != null && lists.size() > 0) {
            mLists.addAll(lists);
            notifyItemRangeInserted(position, lists.size());
        }
    }

    public ECouponAdapter(Context context, List<ECoupon.UserECouponItemsBean> items) {
        this.mContext = context;
        mLists = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the context given to the constructor, not from the parent view.
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.from(mContext).inflate(R.layout.item_ecoupon_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_Name.setText(mLists.get(position).getName());
        // The face value is joined to the yuan sign as its string form.
        holder.tv_Facevalue.setText("￥"+mLists.get(position).getFaceValue());
        // Status and type together pick the image; a status or type outside the listed cases sets
        // no background, so a recycled holder keeps the image from its earlier row.
        switch (mLists.get(position).getStatus()) {
            case 1:
//                未使用
                switch (mLists.get(position).getTypeValue()) {
                    case 1:
//                        房租抵用券
                        holder.imageView.setBackgroundResource(R.drawable.coupons2);
                        break;
                    case 2:
//                        店铺抵用券
                        holder.imageView.setBackgroundResource(R.drawable.couponsshop2);
                        break;
                    case 3:
//                        充值卡
                        holder.imageView.setBackgroundResource(R.drawable.couponsproduct2);
                        break;
                }
                break;
            case 2:
//                已使用
                switch (mLists.get(position).getTypeValue()) {
                    case 1:
//                        房租抵用券
                        holder.imageView.setBackgroundResource(R.drawable.coupons1);
                        break;
                    case 2:
//                        店铺抵用券
                        holder.imageView.setBackgroundResource(R.drawable.couponsshop1);
                        break;
                    case 3:
//                        充值卡
                        holder.imageView.setBackgroundResource(R.drawable.couponsproduct1);
                        break;
                }
                break;
            // This status ignores the type value and uses one image for every kind.
            case 3:
//                已过期
                holder.imageView.setBackgroundResource(R.drawable.coupons);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but addLists still needs a non-null list to append to.
        return mLists == null ? 0 : mLists.size();
    }


    /**
     * Callback for row taps; the position passed is the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_Name;
        TextView tv_Facevalue;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_Name = itemView.findViewById(R.id.tv_Name);
            tv_Facevalue = itemView.findViewById(R.id.tv_Facevalue);
            imageView = itemView.findViewById(R.id.imageView);
            // The holder listens on the whole row, so a tap anywhere in it is reported.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getLayoutPosition gives the position as last laid out, which can differ from the
                // adapter position until the next layout pass after a change.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

}
