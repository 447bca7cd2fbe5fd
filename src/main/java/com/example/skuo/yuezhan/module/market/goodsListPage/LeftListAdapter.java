/*
 * Adapter for a list of goods types that highlights one selected row and reports clicks. The
 * selected index lives in positon_old; a click stores it, asks the list to redraw, and passes the
 * clicked type and its index to the registered listener. getView restyles every row from
 * positon_old, so the highlight follows the stored index rather than any particular row view.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsType;
import com.example.skuo.yuezhan.util.DensityUtil;

import java.util.List;

import org.brarivio.happyvalley.R;

public class LeftListAdapter extends BaseAdapter {
    private List<GoodsType.RowsBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Selected row index, or -1 for none; it is public, so a caller can read it or reset it and
     * then call notifyDataSetChanged to repaint.
     */
    public int positon_old=-1;
    private OnLeftListClickListener onLeftListClickListener;

    public LeftListAdapter(List<GoodsType.RowsBean> list, Context context) {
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
        Log.i("tag","getView: position="+position+" old="+positon_old);
        if (convertView==null){
            vh =new ViewHolder();
            // Inflated with no parent, so the row gets no layout params from the list; the next
            // line sets full width and a 50 dp height explicitly.
            convertView =inflater.inflate(R.layout.item_goodslist_ppw_left,null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context,50)));
            vh.tv_blue = (TextView) convertView.findViewById(R.id.tv_item_goodslist_ppw_bluebar);
            vh.tv_text = (TextView) convertView.findViewById(R.id.tv_item_goodslist_ppw_type);
            vh.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_ppw_goodslist_left);
            convertView.setTag(vh);
        }else {
            vh= (ViewHolder) convertView.getTag();
        }

        // Both states are applied on every call because row views are reused, and without the grey
        // branch a recycled view could keep another position's highlight. For example, with
        // positon_old at 2 and five rows, only row 2 gets the visible bar, primary text and white
        // background, while rows 0, 1, 3 and 4 get grey.
        if (positon_old!=-1){
            if (positon_old==position){
                vh.tv_blue.setVisibility(View.VISIBLE);
                vh.tv_text.setTextColor(context.getResources().getColor(R.color.app_color_primary));
                vh.rl_bg.setBackground(new ColorDrawable(context.getResources().getColor(R.color.white)));
            }else {
                vh.tv_blue.setVisibility(View.GONE);
                vh.tv_text.setTextColor(context.getResources().getColor(R.color.grey_850));
                vh.rl_bg.setBackground(new ColorDrawable(context.getResources().getColor(R.color.grey_200)));
            }
        }else {
            vh.tv_blue.setVisibility(View.GONE);
            vh.tv_text.setTextColor(context.getResources().getColor(R.color.grey_850));
            vh.rl_bg.setBackground(new ColorDrawable(context.getResources().getColor(R.color.grey_200)));
        }

        vh.tv_text.setText(list.get(position).getTypeName());
        // The click is taken on the row's background layout, not the whole row view, and each bind
        // replaces the listener with one that captures the current position.
        vh.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positon_old already holds the new index when the listener below runs.
                positon_old=position;
                notifyDataSetChanged();
                // A listener must be registered before the first click, or this line throws
                // NullPointerException.
                onLeftListClickListener.onLeftListClickListener(list.get(position),position);
            }
        });
        return convertView;
    }

    class ViewHolder{
        private TextView tv_blue,tv_text;
        private RelativeLayout rl_bg;
    }

    public void setOnLeftListClickListener(OnLeftListClickListener onLeftListClickListener) {
        this.onLeftListClickListener = onLeftListClickListener;
    }

    public interface OnLeftListClickListener{
        /**
         * Receives the clicked type and its index in the list.
         */
        void onLeftListClickListener(GoodsType.RowsBean rowsBean, final int position);
    }
}
