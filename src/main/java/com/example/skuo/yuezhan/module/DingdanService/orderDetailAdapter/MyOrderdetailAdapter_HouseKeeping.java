/*
 * Turns the handling history of a housekeeping appointment into rows built from item_orderdetail.
 * getView inflates a row only when there is no view to recycle, caching its views in ViewHolder
 * together with the content view's original layout params and the icon's original drawable. Those
 * saved values let a reused row be reset before it is filled. The first row has its own icon with
 * status and time hidden, and the rest show a status label looked up from the entry's code and a
 * trimmed timestamp. Name and phone are displayed only when both are non-null and non-empty.
 */
package com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Keeping.AppointmentDetail;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * Uses the caller's list directly, so edits to it show up once notifyDataSetChanged is called.
 */
public class MyOrderdetailAdapter_HouseKeeping extends BaseAdapter{
    private List<AppointmentDetail.NeighborhoodServiceHandleHiExsBean> list;
    private LayoutInflater inflater;
    private Context context;

    public MyOrderdetailAdapter_HouseKeeping(List<AppointmentDetail.NeighborhoodServiceHandleHiExsBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // The row's id is its index.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyOrderdetailAdapter_HouseKeeping.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyOrderdetailAdapter_HouseKeeping.ViewHolder();
            convertView = inflater.inflate(R.layout.item_orderdetail, null);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_item_orderdetail_content);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_orderdetail_name);
            viewHolder.tv_staus = (TextView) convertView.findViewById(R.id.tv_item_orderdetail_status);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_item_orderdetail_time);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_ordertail_roundIMG);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_item_orderdetail_phone);
            // Taken right after inflation, before either branch below can change them, so they
            // hold the XML layout and icon.
            viewHolder.contentParams = viewHolder.tv_content.getLayoutParams();
            viewHolder.defaultIcon = viewHolder.imageView.getDrawable();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyOrderdetailAdapter_HouseKeeping.ViewHolder) convertView.getTag();
        }
        // Because views are recycled, both branches set the icon and the visibility. Row 0 keeps
        // status and time INVISIBLE, so their space is kept; other rows restore the icon saved at
        // inflation.
        if (position == 0) {
            viewHolder.imageView.setImageResource(R.drawable.round_appbule);
            viewHolder.tv_staus.setVisibility(View.INVISIBLE);
            viewHolder.tv_time.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.imageView.setImageDrawable(viewHolder.defaultIcon);
            viewHolder.tv_staus.setVisibility(View.VISIBLE);
            viewHolder.tv_time.setVisibility(View.VISIBLE);
        }

        // The time text is set even when hidden on row 0, so each entry needs a non-null
        // getDealTime().
        viewHolder.tv_time.setText(cutCharAfterPoint(list.get(position).getDealTime()));
        // Passes type 3, so only codes 1 to 6 have labels: code 1 shows "待处理", and codes 0 or 7
        // show "".
        viewHolder.tv_staus.setText(getStatus4lsit(3, list.get(position).getStatus()));
        viewHolder.tv_content.setText("操作：" + list.get(position).getContent());
        // Made visible again every time because a recycled row may have hidden them.
        viewHolder.tv_name.setVisibility(View.VISIBLE);
        viewHolder.tv_phone.setVisibility(View.VISIBLE);
        String name = list.get(position).getPersonName();
        String phone = list.get(position).getPhoneNum();
        if (name != null && phone != null) {
            // If either value is empty, both views are hidden and the content is placed with
            // WRAP_CONTENT params, vertically centred, with a 50dp left margin in pixels.
            if (name.equals("") || phone.equals("")) {
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_phone.setVisibility(View.GONE);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rp.addRule(RelativeLayout.CENTER_VERTICAL);
                rp.setMargins(Dp2pxUtil.dip2px(context, 50), 0, 0, 0);
                viewHolder.tv_content.setLayoutParams(rp);
            } else {
                viewHolder.tv_name.setText("处理人员: " + name);
                viewHolder.tv_phone.setText("联系方式: " + phone);
                // Restores the saved XML params, which may have been swapped out when this view
                // last showed an entry with an empty name or phone.
                viewHolder.tv_content.setLayoutParams(viewHolder.contentParams);
            }
        } else {
            // A null name or phone hides both views.
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_phone.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Type selects the table: 3 has six codes, 4 has seven, and any other type has four, each
     * starting at 1. Codes the table lacks return "".
     */
    private String getStatus4lsit(int type, int i) {
        String status = "";
        if (type == 3) {
            switch (i) {
                case 1:
                    status = "待处理";
                    break;
                case 2:
                    status = "处理中";
                    break;
                case 3:
                    status = "处理完成(待评价)";
                    break;
                case 4:
                    status = "已取消(已完成)";
                    break;
                case 5:
                    status = "后台取消(已完成)";
                    break;
                case 6:
                    status = "已完成";
                    break;
            }

        } else if (type == 4) {
            switch (i) {
                case 1:
                    status = "未付款";
                    break;
                case 2:
                    status = "待发货";
                    break;
                case 3:
                    status = "已发货(处理中)";
                    break;
                case 4:
                    status = "确认收货(待评价)";
                    break;
                case 5:
                    status = "已取消的订单";
                    break;
                case 6:
                    status = "请求售后(处理中)";
                    break;
                case 7:
                    status = "售后完成(已完成)";
                    break;
            }

        } else {
            switch (i) {
                case 1:
                    status = "待处理";
                    break;
                case 2:
                    status = "处理中";
                    break;
                case 3:
                    status = "待评价";
                    break;
                case 4:
                    status = "已完成";
                    break;
            }
        }

        return status;
    }

    /**
     * Swaps every uppercase "T" for a space, then removes the text from the last "." on.
     * "yyyy-MM-ddTHH:mm:ss.SSS" turns into "yyyy-MM-dd HH:mm:ss", and text without a "." keeps
     * everything after the swap.
     */
    public String cutCharAfterPoint(String s) {
        String time = s.replaceAll("T", " ");
        if (time.contains(".")) {
            int pointLocation = time.lastIndexOf(".");
            time = time.substring(0, pointLocation);
        }
        return time;
    }

    /**
     * Made once per inflated row and attached as its tag, so reused rows read their cached views
     * from it.
     */
    class ViewHolder {
        TextView tv_content, tv_staus, tv_time,tv_name,tv_phone;
        ImageView imageView;
        ViewGroup.LayoutParams contentParams;
        Drawable defaultIcon;

    }
}
