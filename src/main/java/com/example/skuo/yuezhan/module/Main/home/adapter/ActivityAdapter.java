/*
 * RecyclerView adapter that shows each ActivityEntity as a card with a cropped cover image rounded
 * only at the top, a title, a month-day date range and a check icon for finished entries. The list
 * and context given at construction are read directly on every bind and count, so the caller owns
 * the list and must notify the adapter after changing it. Clicks on a card are throttled through
 * RxView and passed by position to the listener set with setOnItemClickListener, which may be set
 * late or never.
 */
package com.example.skuo.yuezhan.module.Main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.activity.ActivityEntity;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import com.blankj.utilcode.util.SizeUtils;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {

    /**
     * Receives the adapter position that was captured when the clicked card was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<ActivityEntity> entities;
    private OnItemClickListener clickListener;

    public ActivityAdapter(ArrayList<ActivityEntity> entities, Context context) {
        this.context = context;
        this.entities = entities;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing attachToRoot false lets RecyclerView attach the view itself while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_activity, viewGroup, false);
        return new ActivityViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder viewHolder, final int i) {
        final ActivityEntity activityEntity = entities.get(i);
        if (activityEntity.getImage() != null && !activityEntity.getImage().isEmpty()) {
            // Adds a resize query limited to height 424, then center-crops and rounds only the
            // top-left and top-right corners by 4dp, since GranularRoundedCorners takes top-left,
            // top-right, bottom-right, bottom-left.
            Glide.with(context).load(activityEntity.getImage() + "?x-oss-process=image/resize,h_424,m_lfit")
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new GranularRoundedCorners(SizeUtils.dp2px(4),
                                    SizeUtils.dp2px(4), 0, 0))
                    .into(viewHolder.image);
        } else {
            // Clearing the pending load and the drawable stops a recycled holder from showing the
            // previous item's image.
            Glide.with(context).clear(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }

        viewHolder.title.setText(activityEntity.getTitle());
        // Times are treated as seconds, and multiplying by 1000L does the arithmetic in long, so
        // 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow; the two dates are
        // joined by the tilde string resource.
        String time = TimeUtils.millis2String(activityEntity.getStartTime() * 1000L, "MM月dd日")
                + context.getString(R.string.tilde)
                + TimeUtils.millis2String(activityEntity.getEndTime() * 1000L, "MM月dd日");
        viewHolder.time.setText(time);
        // throttleFirst passes the first click and drops any further clicks inside the
        // DefaultAmountLarge millisecond window; the lambda keeps the position i from bind time.
        RxView.clicks(viewHolder.itemView).throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS)
                .subscribe(v -> dispatchClick(i, v));

        // getFinished is a nullable Boolean, and null counts as not finished; setting GONE
        // explicitly resets a recycled holder that showed the icon.
        if (activityEntity.getFinished() != null && activityEntity.getFinished()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // first and last items get a wider outer margin
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(viewHolder.itemView.getLayoutParams());
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        // With a single item both edge branches run, so both outer margins are widened.
        if (i == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(16);
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
        if (i == entities.size() - 1) {
            layoutParams.rightMargin = SizeUtils.dp2px(16);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            viewHolder.itemView.setLayoutParams(layoutParams);
        }


    }

    /**
     * v is the unused click event; throws Throwable fits RxJava's consumer signature, and a click
     * that arrives before any listener is set is dropped.
     */
    private void dispatchClick(int i, Unit v) throws Throwable {
        if (clickListener != null) clickListener.onItemClick(i);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up the four child views once per holder so that binding does not repeat findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView time;
        private ImageView checkIcon;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.active_image);
            title = itemView.findViewById(R.id.active_title);
            time = itemView.findViewById(R.id.active_time);
            checkIcon = itemView.findViewById(R.id.active_image_check);
        }
    }
}
