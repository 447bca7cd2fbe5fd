/*
 * Adapter for a single-choice list of store names, each row a fixed 50 dp tall line. The chosen
 * row's index is kept in oldPosition. A row click stores it, redraws the list so only that row
 * shows the check icon and primary color, and reports the store's name and id to the registered
 * listener.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.StoreList;
import com.example.skuo.yuezhan.util.DensityUtil;

import java.util.List;

import org.brarivio.happyvalley.R;

public class StoreListAdapter extends BaseAdapter {
    private Context mContext;
    private List<StoreList.RowsBean> list;
    private LayoutInflater inflater;
    /**
     * Index of the selected row; -1 means no row is selected and every row is drawn unselected.
     */
    public int oldPosition = -1;
    OnStoreNameClickListener onStoreNameClickListener;

    public StoreListAdapter(Context mContext, List<StoreList.RowsBean> rowsBeanList) {
        this.mContext = mContext;
        this.list = rowsBeanList;
        this.inflater = LayoutInflater.from(mContext);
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
        ViewHolder holder;
        // Recycled rows keep their holder as the tag, so the child views are looked up only on
        // first inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goodslist_rightlist, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 50.0F));
            convertView.setLayoutParams(layoutParams);
            holder.iv_dagou = (ImageView) convertView.findViewById(R.id.iv_item_rightlist_dagou);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_item_rightlist_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_type.setText(list.get(position).getStoreName());
        // Color and check visibility are reset on every bind because a recycled view may still
        // carry the selected look from another position.
        holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.grey_700));
        holder.iv_dagou.setVisibility(View.GONE);
        if (oldPosition != -1 && oldPosition == position) {
            holder.iv_dagou.setVisibility(View.VISIBLE);
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.app_color_primary));
        }
        // setOnStoreNameClickListener has to be called before rows can be clicked, since the click
        // calls the listener directly after redrawing the selection.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPosition = position;
                notifyDataSetChanged();
                onStoreNameClickListener.onStoreNameClick(list.get(position).getStoreName(), list.get(position).getId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_dagou;
        TextView tv_type;
    }


    public void setOnStoreNameClickListener(OnStoreNameClickListener onStoreNameClickListener) {
        this.onStoreNameClickListener = onStoreNameClickListener;
    }

    interface OnStoreNameClickListener {
        void onStoreNameClick(String storeName, int storeId);
    }

}
