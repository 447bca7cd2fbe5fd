/*
 * Adapter that lists lock opening records in a list view, one 50 dp row per record showing the
 * user name, how the lock was opened and when. Rows are recycled through a holder kept in each
 * view's tag, and every bind refreshes all three texts and the click handler. A click on a row
 * passes that record and its position to the listener given to setOnEditLickListener, which must
 * be set before rows are clicked because the handler calls the field directly. The list is kept as
 * passed to the constructor.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.CloudLocker.CloudLockerEntity;
import com.example.skuo.yuezhan.util.DensityUtil;

import java.util.List;

import org.brarivio.happyvalley.R;

public class LockerHistoryAdapter extends BaseAdapter {
    /** 数据源*/
    private List<CloudLockerEntity.SmartLockerOpenRecordsBean> list;

    /**
     * The inflater is built once from the context here and reused for every new row.
     */
    public LockerHistoryAdapter(Context context, List<CloudLockerEntity.SmartLockerOpenRecordsBean> list) {
        mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    private Context mContext;
    private LayoutInflater inflater;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the root's layout params, so the next line sets
            // full width and a fixed height of 50 dp converted to pixels.
            convertView = inflater.inflate(R.layout.item_locker_history, null);
            convertView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 50)));

            holder.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_lockerHistory);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_lockerHistory_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_lockerHistory_time);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_lockerHistory_type);
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getUserName());
        // Open types 0 to 3 map to password, fingerprint, ID card and phone; any other value
        // clears the text so a recycled row never keeps its old label.
        switch (list.get(position).getOpenType()) {
            case 0:
                holder.tv_type.setText("密码开门");
                break;
            case 1:
                holder.tv_type.setText("指纹开门");
                break;
            case 2:
                holder.tv_type.setText("ID卡开门");
                break;
            case 3:
                holder.tv_type.setText("手机开门");
                break;
            default:
                holder.tv_type.setText("");
                break;
        }
        // Every letter T is replaced by a space, so a value shaped like "dateTtime" shows as "date
        // time".
        holder.tv_time.setText(list.get(position).getCreateTime().replaceAll("T"," "));
        // A fresh listener is attached on each bind so it captures this row's current position
        // rather than the one the view was first built for.
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditLickListener.onEditLick(list.get(position),position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_edit;
        TextView tv_name;
        TextView tv_time;
        TextView tv_type;
    }
    /**
     * Stays null until setOnEditLickListener is called.
     */
    public LockerHistoryAdapter.OnEditLickListener onEditLickListener;

    public void setOnEditLickListener(OnEditLickListener onEditLickListener) {
        this.onEditLickListener = onEditLickListener;
    }

    public interface OnEditLickListener{
        void onEditLick(CloudLockerEntity.SmartLockerOpenRecordsBean smartLockerOpenRecordsBean,int position);
    }
}
