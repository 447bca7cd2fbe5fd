/*
 * Adapter for a list of goods types where one row can be marked as chosen with a check image and
 * primary-colored text. position_old holds that row; a click stores it, redraws the list and
 * passes only the clicked type to the registered listener. Unlike LeftListAdapter, rows carry a
 * check mark rather than a bar and background, and the click covers the whole row.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsType;
import com.example.skuo.yuezhan.util.DensityUtil;

import java.util.List;

import org.brarivio.happyvalley.R;

public class RightListAdapter extends BaseAdapter {
    private List<GoodsType.RowsBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Chosen row index, or -1 when nothing is chosen; a caller can reset it here and notify the
     * adapter to clear the mark.
     */
    public int position_old=-1;
    private OnRightlistClickListener onRightlistClickListener;
    public RightListAdapter(List<GoodsType.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater =LayoutInflater.from(context);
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
        ViewHolder vh;
        if (convertView ==null){
            vh =new ViewHolder();
            // Inflated without a parent, so full width and a 50 dp height are set by hand on the
            // next line.
            convertView =inflater.inflate(R.layout.item_goodslist_rightlist,null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context,50)));
            vh.iv_dagou = (ImageView) convertView.findViewById(R.id.iv_item_rightlist_dagou);
            vh.tv_type = (TextView) convertView.findViewById(R.id.tv_item_rightlist_type);
            convertView.setTag(vh);
        }else {
            vh= (ViewHolder) convertView.getTag();
        }

        // Each call sets both the text color and the check visibility because recycled rows may
        // still show another row's mark; a position_old of -1 styles every row as unchosen.
        if (position_old!=-1){
           if (position==position_old){
               vh.tv_type.setTextColor(context.getResources().getColor(R.color.app_color_primary));
               vh.iv_dagou.setVisibility(View.VISIBLE);
           }else {
               vh.tv_type.setTextColor(context.getResources().getColor(R.color.grey_400));
               vh.iv_dagou.setVisibility(View.GONE);
           }
        }else {
            vh.tv_type.setTextColor(context.getResources().getColor(R.color.grey_400));
            vh.iv_dagou.setVisibility(View.GONE);
        }

        vh.tv_type.setText(list.get(position).getTypeName());
        // Clicks land on the whole row; the index is captured on each bind, so a reused view
        // reports the position it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position_old=position;
                notifyDataSetChanged();
                // Throws NullPointerException if no listener was set; the listener gets the type
                // but not its index, which callers can read from position_old.
                onRightlistClickListener.onRightListClick(list.get(position));
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView tv_type;
        private ImageView iv_dagou;
    }

    public void setOnRightlistClickListener(OnRightlistClickListener onRightlistClickListener) {
        this.onRightlistClickListener = onRightlistClickListener;
    }

    public interface OnRightlistClickListener{
        void onRightListClick(GoodsType.RowsBean rowsBean);
    }
}
