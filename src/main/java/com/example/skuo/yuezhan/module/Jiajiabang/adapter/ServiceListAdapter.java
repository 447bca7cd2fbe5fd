/*
 * Shows ServiceType entries as rows with an icon and a name, and reports the tapped ServiceType
 * object to an OnServiceSelectedListener. Rows are built and recycled through a ViewHolder kept in
 * the view tag. Each row gets a throttled click stream that calls the listener set through
 * setCallback, so the listener must be set before the first tap.
 */
package com.example.skuo.yuezhan.module.Jiajiabang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.skuo.yuezhan.entity.jiajiabang.ServiceType;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import com.jakewharton.rxbinding4.view.RxView;

public class ServiceListAdapter extends BaseAdapter {

    public interface OnServiceSelectedListener {
        void onServiceSelected(ServiceType serviceType);
    }

    private Context context;
    private ArrayList<ServiceType> list;
    private OnServiceSelectedListener callback;

    public ServiceListAdapter(Context context, ArrayList<ServiceType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the typed item, and the click handler passes this whole object on instead of just an
     * id.
     */
    @Override
    public ServiceType getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return list.get(i).getId();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a new row. Reused rows get their holder back
        // from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cell_jiajiabang_service_list, null);
            viewHolder = new ViewHolder();
            viewHolder.iconView = view.findViewById(R.id.jiajiabang_servicelist_icon);
            viewHolder.nameView = view.findViewById(R.id.jiajiabang_servicelist_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The resize query asks for an image 72 high, which is smaller than the order list's 80.
        Glide.with(context).load(list.get(i).getIcon() + "?x-oss-process=image/resize,h_72,m_lfit").into(viewHolder.iconView);
        viewHolder.nameView.setText(list.get(i).getName());

        // The first tap in each Constant.DefaultAmountMedium millisecond window goes through, and
        // later taps in that window are dropped.
        RxView.clicks(view).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe((unit)->onServiceClick(i, unit));

        return view;
    }

    public void setCallback(OnServiceSelectedListener callback) {
        this.callback = callback;
    }

    private void onServiceClick(int i, Unit unit) throws Throwable {
        // Resolves the ServiceType through getItem, using the position captured when this row was
        // bound.
        callback.onServiceSelected(getItem(i));
    }

    class ViewHolder {
        ImageView iconView;
        TextView nameView;
    }
}
