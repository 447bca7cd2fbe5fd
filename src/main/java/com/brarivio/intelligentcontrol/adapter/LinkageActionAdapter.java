/*
 * Lists linkage action labels. Rows for four known labels show the matching temperature, humidity,
 * air-quality or sensor value passed in. Throttled clicks report the row's label to the listener.
 * The value view's right margin is captured from the inflated layout and restored on every bind.
 * This matters because the sensor row in display mode 4 hides the arrow and sets a 16dp margin,
 * and a reused view would otherwise keep that change. update swaps the labels and values, then
 * rebinds.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.util.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LinkageActionAdapter extends RecyclerView.Adapter<LinkageActionViewHolder> {
    private Context context;
    private List<String> items;
    private String temperature;
    private String humidity;
    private String airQuality;
    private String sensor;
    private int displayMode;
    private LinkageActionListener listener;
    /**
     * Taken from the layout in onCreateViewHolder, which always runs before any bind that reads
     * it.
     */
    private int valueRightMargin;

    public LinkageActionAdapter(Context context, List<String> items, String temperature, String humidity, String airQuality, String sensor, int displayMode) {
        super();
        this.context = context;
        this.items = items;
        this.temperature = temperature;
        this.humidity = humidity;
        this.airQuality = airQuality;
        this.sensor = sensor;
        this.displayMode = displayMode;
    }

    private void onItemClick(View view, Unit unit) throws Throwable{
        if (this.listener != null) {
            this.listener.onItemSelected(String.valueOf(view.getTag()));
        }
    }

    @NonNull
    @Override
    public LinkageActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_linkage_action_item, parent, false);
        RxView.clicks(view).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> this.onItemClick(view, unit));
        LinkageActionViewHolder holder = new LinkageActionViewHolder(view);
        // Every holder inflates the same layout, so each holder creation writes the same value.
        valueRightMargin = ((ConstraintLayout.LayoutParams) holder.valueText.getLayoutParams()).rightMargin;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LinkageActionViewHolder holder, int position) {
        // The label is the tag, and onItemClick turns it back into a string.
        holder.itemView.setTag(items.get(position));
        holder.nameText.setText(items.get(position));
        // The arrow and margin are reset first, which undoes any sensor-row change left on a
        // reused view.
        holder.arrowView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams defaultLp = (ConstraintLayout.LayoutParams) holder.valueText.getLayoutParams();
        defaultLp.rightMargin = valueRightMargin;
        holder.valueText.setLayoutParams(defaultLp);
        // Labels that match none of the four leave the value text as it was.
        if (items.get(position).equals("温度")) {
            holder.valueText.setText(temperature);
        } else if (items.get(position).equals("湿度")) {
            holder.valueText.setText(humidity);
        } else if (items.get(position).equals("空气质量")) {
            holder.valueText.setText(airQuality);
        } else if (items.get(position).equals("传感器")) {
            holder.valueText.setText(sensor);
            if (displayMode == 4) {
                holder.arrowView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.valueText.getLayoutParams();
                lp.rightMargin = DensityUtils.dp2px(context, 16.0F);
                holder.valueText.setLayoutParams(lp);
            }
        }
    }

    /**
     * displayMode is not changed here; only the labels and values are replaced.
     */
    public void update(List<String> items, String temperature, String humidity, String airQuality, String sensor) {
        this.items = items;
        this.temperature = temperature;
        this.humidity = humidity;
        this.airQuality = airQuality;
        this.sensor = sensor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(LinkageActionListener listener) {
        this.listener = listener;
    }

    public interface LinkageActionListener {
        void onItemSelected(String selected);
    }
}
