/*
 * Feeds a sticky-header list of houses grouped by cell. Each row shows a house name, and the
 * header for a row shows that row's cell name, keyed by its cell id so that consecutive rows with
 * the same cell id sit under one header. The list passed to the constructor is held by reference,
 * and changeData refills it in place before asking the list view to redraw.
 */
package com.example.skuo.yuezhan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Register.CellAndHouse;

import java.util.List;

import org.brarivio.happyvalley.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CellAndHouseAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CellAndHouse.HouseNewsBean> mHouseLists;

    public CellAndHouseAdapter(Context context, List<CellAndHouse.HouseNewsBean> HouseLists) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mHouseLists = HouseLists;
    }

    /**
     * With no held list, the argument is adopted as is; otherwise the held list is cleared and
     * refilled, so the argument must not be null then, and anyone else holding that list sees the
     * new contents.
     */
    public void changeData(List<CellAndHouse.HouseNewsBean> list) {
        if (mHouseLists == null) {
            mHouseLists = list;
        } else {
            mHouseLists.clear();
            mHouseLists.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Needs a list from the constructor or changeData, since the size is read without a null
        // check.
        return mHouseLists.size();
    }

    @Override
    public CellAndHouse.HouseNewsBean getItem(int position) {
        return mHouseLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and has its name field looked up; a recycled view gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_cellandroom_listview, parent, false);
            holder.tv_room_name=convertView.findViewById(R.id.tv_room_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CellAndHouse.HouseNewsBean roomInfosBean = mHouseLists.get(position);
        // A null entry skips setText, so the view keeps whatever text it showed before.
        if (roomInfosBean!=null){
            holder.tv_room_name.setText(roomInfosBean.getHouseName());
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
        String headerText = mHouseLists.get(position).getCellName();
        holder.text.setText(headerText);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The cell id becomes the header id; for example, rows with cell ids 5, 5, 7 give two
        // headers, the first over the first two rows.
        return mHouseLists.get(position).getCellID();
    }

    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView tv_room_name;
    }



}
