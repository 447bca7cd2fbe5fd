/*
 * Supplies rows for a list of activity entries. Each row shows the entry's title, a header image
 * loaded with Picasso, and a status image chosen from the entry's running-state string. Row views
 * are recycled through a ViewHolder stored as the view's tag, so the child lookups run only when a
 * row is first inflated. The constructor keeps the caller's list itself rather than a copy, so
 * later changes to that list show up once the adapter is told its data changed.
 */
package com.example.skuo.yuezhan.Module.Activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Activity.ActivityEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class ActivityListAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<ActivityEntity> activityEntities;

    public ActivityListAdapter(Context context, ArrayList<ActivityEntity> ActivityEntities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activityEntities = ActivityEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in that case.
        return activityEntities == null ? 0 : activityEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row to reuse, so a new one is inflated and
        // its holder is attached as the tag; a recycled row already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_activity_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position always falls in 0..getCount()-1, so this lookup stays in range.
        ActivityEntity activityEntity = activityEntities.get(position);

        // The state string selects the badge: "0" shows activity_no_start, "1" shows
        // activity_sin_in, "2" shows activity_on, and any other value falls through to
        // activity_off.
        if (activityEntity.getIsRuning().equals("0")) {
            holder.tvActivityOn.setImageDrawable(context.getResources().getDrawable(R.drawable.activity_no_start));
        } else if (activityEntity.getIsRuning().equals("1")) {
            holder.tvActivityOn.setImageDrawable(context.getResources().getDrawable(R.drawable.activity_sin_in));
        } else if (activityEntity.getIsRuning().equals("2")) {
            holder.tvActivityOn.setImageDrawable(context.getResources().getDrawable(R.drawable.activity_on));

        } else {
            holder.tvActivityOn.setImageDrawable(context.getResources().getDrawable(R.drawable.activity_off));

        }

        holder.tvTitle.setText(activityEntity.getTitle());
        // The image loads asynchronously into the holder's ImageView. Because rows are reused, the
        // same ImageView receives a fresh load request each time the row is bound.
        Picasso.with(context).load(activityEntity.getHeadImg()).into(holder.ivHeadImg);

        return convertView;
    }

    /**
     * Caches the three child views of one row, looked up once from the inflated item view.
     */
    class ViewHolder {

        public View itemView;
        public TextView tvTitle;
        public ImageView ivHeadImg;
        public ImageView tvActivityOn;

        public ViewHolder(View view) {

            this.itemView = view;

            tvTitle = (TextView) itemView.findViewById(R.id.tv_activity_title);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_activity_img);
            tvActivityOn = (ImageView) itemView.findViewById(R.id.iv_activity_state);

        }
    }
}
