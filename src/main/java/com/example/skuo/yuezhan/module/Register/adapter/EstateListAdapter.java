/*
 * Grouped list of estates by city. Each city is a group with a header showing the city name and
 * one child row per estate, with no footers. The grouped base adapter asks for counts and layouts
 * per group, then binds headers and children. A child's check icon is visible when its estate id
 * equals selectedEstateId, so selection follows an id rather than a position and survives a data
 * refresh.
 */
package com.example.skuo.yuezhan.module.Register.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.entity.community.estate.EstateCity;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class EstateListAdapter extends GroupedRecyclerViewAdapter {
    private ArrayList<EstateCity> cities;
    private int selectedEstateId; // 选中的小区 id


    public EstateListAdapter(Context context, ArrayList<EstateCity> result) {
        super(context);
        cities = result;
    }


    @Override
    public int getGroupCount() {
        // A null city list counts as no groups.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A city whose estate list is null gets zero child rows and shows only its header.
        ArrayList<Estate> estates = cities.get(groupPosition).getEstates();
        int count = (estates == null) ? 0 : estates.size();
        return count;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.estate_list_header;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.estate_list_item;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // Returns 0 because hasFooter is false for every group.
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    // 设置Group字段内值
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        EstateCity groupName = cities.get(groupPosition);
        holder.setText(R.id.list_header_tv_content, groupName.getCityName());
    }


    // 当前小区
    public void setSelectedEstateId(int id) {
        this.selectedEstateId = id;
    }

    // 遍历是否为当前小区，是则显示勾勾
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        EstateCity city = cities.get(groupPosition);
        Estate item = city.getEstates().get(childPosition);
        holder.setText(R.id.list_tv_content, item.getName());
        // Example: with selectedEstateId 12, the icon shows on the estate with id 12 in whichever
        // city holds it, and is INVISIBLE on all other rows so their text stays aligned.
        boolean selected = selectedEstateId == item.getId();
        holder.setVisible(R.id.list_img_icon, selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Replaces the cities and redraws; the selected id is kept, so the check lands on the same
     * estate again if it is still in the new data.
     */
    public void updateEstates(ArrayList<EstateCity> estates){
        cities = estates;
        notifyDataSetChanged();
    }

}
