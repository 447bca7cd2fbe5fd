/*
 * Binds activity entries to item_activity rows, showing the title, cover image, a finished badge
 * and a start-to-end date range. The caller supplies the list and the adapter keeps it by
 * reference, so the owner changes it and then calls notifyDataSetChanged. Row clicks are throttled
 * through RxView and routed to the single listener set by setOnItemClickListener.
 */
package com.example.skuo.yuezhan.module.Activity.adapter;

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
import com.example.skuo.yuezhan.entity.activity.ActivityEntity;
import com.example.skuo.yuezhan.util.Constant;

import org.brarivio.happyvalley.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
  private final Context context;
  private final ArrayList<ActivityEntity> activities;
  private OnItemClickListener listener;

  public ActivityAdapter(Context context, ArrayList<ActivityEntity> activities) {
    this.context = context;
    this.activities = activities;
  }

  @NonNull
  @Override
  public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false);
    return new ActivityViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
    ActivityEntity item = activities.get(position);
    // getFinished is a Boolean; null counts as not finished and hides the badge.
    holder.finishedView.setVisibility(item.getFinished() != null && item.getFinished() ? View.VISIBLE : View.GONE);
    holder.titleView.setText(item.getTitle());
    // The appended x-oss-process parameter asks the image service for a copy resized to 280px
    // height, fitted within bounds.
    Glide.with(context).load(item.getImage() + "?x-oss-process=image/resize,h_280,m_lfit").into(holder.coverView);
    StringBuilder dateRangeBuilder = new StringBuilder();
    // Start and end times are in seconds and multiplied by 1000 for milliseconds, e.g. 60 becomes
    // 60000, then formatted as month and day.
    dateRangeBuilder
        .append(TimeUtils.millis2String(1000L * item.getStartTime(), "MM月dd日"))
        .append(context.getString(R.string.activity_date_range_separator))
        .append(TimeUtils.millis2String(1000L * item.getEndTime(), "MM月dd日"));
    holder.dateView.setText(dateRangeBuilder);

    // throttleFirst passes the first click and drops further clicks within
    // Constant.DefaultAmountLarge milliseconds, so a quick double tap opens the page once.
    RxView.clicks(holder.itemView)
        .throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS).subscribe(click -> {
          onItemThrottled(position, click);
        });

  }

  /**
   * Reads the listener at click time, so a listener set after binding still gets clicks; with none
   * set the click is ignored.
   */
  private void onItemThrottled(int position, Unit click) throws Throwable {
    OnItemClickListener listener = ActivityAdapter.this.listener;
    if (listener != null) {
      listener.onItemClick(position);
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list reports zero rows.
    if (activities == null) {
      return 0;
    }
    return activities.size();
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  /**
   * Looks up the four row views once per holder, so binding does not repeat findViewById.
   */
  static class ActivityViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView coverView;
    public ImageView finishedView;
    public TextView dateView;

    public ActivityViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      coverView = itemView.findViewById(R.id.iv_cover);
      finishedView = itemView.findViewById(R.id.iv_finished);
      dateView = itemView.findViewById(R.id.tv_date);
    }
  }
}
