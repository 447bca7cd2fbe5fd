/*
 * Feeds a sticky-header list of buildings grouped by area. Each row shows a building name, and its
 * header shows that row's area name, keyed by the area id so that consecutive rows with one area
 * id sit under one header. The list passed in is held by reference, and changeData refills it in
 * place and then asks the list view to redraw.
 */
package com.example.skuo.yuezhan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Register.GroupAndBuilding;

import java.util.List;

import org.brarivio.happyvalley.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GroupAndBuildingAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<GroupAndBuilding.BuildingNewsBean> mBuildingLists;

    public GroupAndBuildingAdapter(Context context, List<GroupAndBuilding.BuildingNewsBean> BuildingLists) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mBuildingLists = BuildingLists;
    }


    /**
     * With no held list, the argument is adopted directly; otherwise the held list is cleared and
     * refilled, so the argument must not be null then, and outside holders of that list see the
     * new contents.
     */
    public void changeData(List<GroupAndBuilding.BuildingNewsBean> list) {
        if (mBuildingLists == null) {
            mBuildingLists = list;
        } else {
            mBuildingLists.clear();
            mBuildingLists.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Needs a list from the constructor or changeData, since there is no null check here.
        return mBuildingLists.size();
    }

    @Override
    public GroupAndBuilding.BuildingNewsBean getItem(int position) {
        return mBuildingLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and has its name field looked up; a recycled view gets its
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_groupandbuilding_listview, parent, false);
            holder.tv_building_name=convertView.findViewById(R.id.tv_building_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupAndBuilding.BuildingNewsBean buildingNewsBean = mBuildingLists.get(position);
        // A null entry skips setText, leaving the recycled view's text as it was.
        if (buildingNewsBean!=null){
            holder.tv_building_name.setText(buildingNewsBean.getBuildingName());
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_header_title, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.headtitle);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String headerText = mBuildingLists.get(position).getAreaName();
        holder.text.setText(headerText);


        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The area id is the header id; for example, area ids 2, 2, 3 give two headers, the first
        // spanning two rows.
        return mBuildingLists.get(position).getAreaID();
    }

    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView tv_building_name;
    }



}
