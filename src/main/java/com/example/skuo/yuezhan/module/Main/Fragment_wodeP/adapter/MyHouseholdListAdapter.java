/*
 * Feeds a list widget with household member rows, each showing the member's name, a relation label
 * and the last four digits of their mobile number. Rows are recycled through a ViewHolder kept in
 * the row view's tag, and getRelation turns the numeric relation code into its Chinese label.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_wodeP.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.GetHouseholdList.GetHouseholdlist;

import java.util.List;

import org.brarivio.happyvalley.R;

public class MyHouseholdListAdapter extends BaseAdapter {
    /**
     * Backing list stored by the constructor; the count, items and ids are all read straight from
     * it.
     */
    private List<GetHouseholdlist.HouseholdInfosBean> list;
    private Context context;
    private LayoutInflater inflater;

    public MyHouseholdListAdapter(List<GetHouseholdlist.HouseholdInfosBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its three TextViews are looked up once; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_householdlist, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_householdlist_name);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_item_householdlist_phone);
            viewHolder.tv_rela = (TextView) convertView.findViewById(R.id.tv_item_householdlist_relation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String phone = list.get(position).getMobileNo();
        // Requires a mobile number of at least four characters; for example 12345678901 yields
        // 8901 inside full-width parentheses.
        viewHolder.tv_phone.setText("（手机尾号" + phone.substring(phone.length() - 4, phone.length()) + "）");
        viewHolder.tv_rela.setText(getRelation(list.get(position).getRelations()));
        viewHolder.tv_name.setText(list.get(position).getUserName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_rela;
    }

    /**
     * Maps relation codes 1 to 8 to householder, spouse, child, parent, relative, friend, tenant
     * and other; any other code gives an empty string.
     */
    public String getRelation(int relationType) {
        String relation = "";
        switch (relationType) {
            case 1:
                relation = "户主";
                break;
            case 2:
                relation = "夫妻";
                break;
            case 3:
                relation = "子女";
                break;
            case 4:
                relation = "父母";
                break;
            case 5:
                relation = "亲戚";
                break;
            case 6:
                relation = "朋友";
                break;
            case 7:
                relation = "租客";
                break;
            case 8:
                relation = "其他";
                break;
        }
        return relation;
    }

}
