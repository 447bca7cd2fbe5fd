/*
 * Binds a list of JiajiabangOrder entries to list rows that show the order id, service name, an
 * icon and a service date. A tap on a row is passed to an OnOrderSelectedListener as that order's
 * id. getView inflates a row once, keeps its child views in a ViewHolder stored as the view tag,
 * and refills them for whichever position the recycled row now shows. setCallback has to be called
 * before any row is tapped, because the click handler calls the listener directly.
 */
package com.example.skuo.yuezhan.module.Jiajiabang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.jiajiabang.JiajiabangOrder;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class OrderListAdapter extends BaseAdapter {

    public interface OnOrderSelectedListener {
        void onOrderSelected(int id);
    }

    private ArrayList<JiajiabangOrder> list;
    private Context context;
    private OnOrderSelectedListener callback;

    public OrderListAdapter(ArrayList<JiajiabangOrder> list, Context context) {
        this.list = list;
        this.context = context;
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
        // Row ids are the orders' own ids, not their positions in the list.
        return list.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row is inflated and searched with findViewById. A recycled row brings its
        // ViewHolder back through the tag, so each row view does the lookups once.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.cell_jiajiabang_order_list, null);
            viewHolder.orderIdView = view.findViewById(R.id.jiajiabang_orderlist_orderid);
            viewHolder.iconView = view.findViewById(R.id.jiajiabang_orderlist_icon);
            viewHolder.serviceTimeView = view.findViewById(R.id.jiajiabang_orderlist_time);
            viewHolder.serviceNameView = view.findViewById(R.id.jiajiabang_orderlist_server_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.orderIdView.setText(list.get(i).getOrderId());
        viewHolder.serviceNameView.setText(list.get(i).getServiceName());
        // Appends a resize query to the icon address that asks for an image 80 high, so a smaller
        // image is fetched for the cell.
        Glide.with(context).load(list.get(i).getIcon() + "?x-oss-process=image/resize,h_80,m_lfit").into(viewHolder.iconView);
        // Service time is in seconds, and multiplying by 1000 gives milliseconds. For example,
        // 1600000000 becomes 1600000000000, which is then formatted as a year-month-day string.
        viewHolder.serviceTimeView.setText(TimeUtils.millis2String(list.get(i).getServiceTime().longValue() * 1000L, "yyyy-MM-dd"));

        // throttleFirst passes the first tap and drops any further taps inside the
        // Constant.DefaultAmountMedium millisecond window, so a quick double tap reports the order
        // only once.
        RxView.clicks(view).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onOrderClick(i, unit));

        return view;
    }

    public void setCallback(OnOrderSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Looks up the id using the position that was captured when the row was bound.
     */
    private void onOrderClick(final int i, Unit unit) throws Throwable {
        callback.onOrderSelected(list.get(i).getId());
    }

    class ViewHolder {
        TextView orderIdView;
        ImageView iconView;
        TextView serviceNameView;
        TextView serviceTimeView;
    }
}
