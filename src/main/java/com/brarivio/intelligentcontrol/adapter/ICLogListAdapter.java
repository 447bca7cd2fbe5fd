/*
 * Shows device logs grouped by day. Each row is one day's group of entries, with a day, month and
 * weekday header taken from the group's first entry, and one inflated line per entry added to the
 * row's inner layout. appendLogs adds pages of groups. It merges the first incoming group into the
 * last existing one when both fall on the same date, and it records whether the page is the last.
 * onBindViewHolder picks each line's layout from the row's position, the entry's place in its
 * group and that last-page flag. Lines at the open end of the list keep a continuing style until
 * the last page arrives.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICDeviceLogModel;
import com.brarivio.intelligentcontrol.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ICLogListAdapter extends RecyclerView.Adapter<ICLogListAdapter.LogViewHolder> {
    /**
     * Each inner list is one day's entries. Binding reads get(0) of every group, so no group may
     * be empty.
     */
    private List<List<ICDeviceLogModel.DataBean>> logGroups = new ArrayList<>();
    private boolean hasPendingMerge;
    /**
     * Set by appendLogs; it decides the style of the final line of the final group.
     */
    private boolean isLastPage;

    private Context context;

    public ICLogListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so only position 0 gives 0. onBindViewHolder uses this to
        // style the first group apart from the rest.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        // Bind clears timeLayout before appending the group's lines, so any row can be rebound.
        holder.timeLayout.removeAllViews();

        holder.dayText.setText(DateUtils.getDay(logGroups.get(position).get(0).getCreatedAt()));
        holder.monthText.setText(DateUtils.getMonth(logGroups.get(position).get(0).getCreatedAt()) + "月");
        holder.weekText.setText(DateUtils.getWeek(logGroups.get(position).get(0).getCreatedAt()));
        List<ICDeviceLogModel.DataBean> eachPage = logGroups.get(position);

        // Only the last 20 entries of a group are drawn: a group of 25 starts at index 5, and a
        // group of 8 starts at index 0.
        int j = eachPage.size() < 20 ? 0 : eachPage.size() - 20;

        for (int i = j; i < eachPage.size(); i++) {
            ICDeviceLogModel.DataBean dataBean = eachPage.get(i);
            int layoutId = ICLogListAdapter.this.getItemViewType(position);
            // Position 0 uses time0 for a single entry and time1 for the first line, while other
            // positions use time4 and time3. Middle lines use time5 in both branches.
            if (layoutId == 0) {
                if (eachPage.size() == 1) {
                    layoutId = R.layout.ic_activity_log_item_time0;
                } else {
                    // Matches only when the loop starts at index 0, that is, for groups of at most
                    // 20 entries.
                    if (i == 0) {
                        layoutId = R.layout.ic_activity_log_item_time1;
                    } else if (i > 0 && i < eachPage.size() - 1) {
                        layoutId = R.layout.ic_activity_log_item_time5;
                    } else {
                        // The last line of the last group uses time5 while more pages may follow
                        // and time2 once isLastPage is true. The last line of any earlier group
                        // uses time2.
                        if (position == logGroups.size() - 1) {
                            if (!isLastPage) {
                                layoutId = R.layout.ic_activity_log_item_time5;
                            } else {
                                layoutId = R.layout.ic_activity_log_item_time2;
                            }
                        } else {
                            layoutId = R.layout.ic_activity_log_item_time2;
                        }
                    }
                }

            } else {
                if (eachPage.size() == 1) {
                    layoutId = R.layout.ic_activity_log_item_time4;
                } else {
                    if (i == 0) {
                        layoutId = R.layout.ic_activity_log_item_time3;
                    } else if (i > 0 && i < eachPage.size() - 1) {
                        layoutId = R.layout.ic_activity_log_item_time5;
                    } else {
                        if (position == logGroups.size() - 1) {
                            if (!isLastPage) {
                                layoutId = R.layout.ic_activity_log_item_time5;
                            } else {
                                layoutId = R.layout.ic_activity_log_item_time2;
                            }
                        } else {
                            layoutId = R.layout.ic_activity_log_item_time2;
                        }
                    }
                }
            }
            // Inflated with the inner layout as parent so layout parameters apply, but not
            // attached; addView below attaches it.
            View view = LayoutInflater.from(context).inflate(layoutId, holder.timeLayout, false);
            TextView textView = view.findViewById(R.id.tv_log);
            // The line reads time, name and operation value. Source types 0 to 3 add a source
            // label in parentheses, and any other type adds nothing.
            String content = DateUtils.getTime(dataBean.getCreatedAt()) + " " + dataBean.getName() + " " + dataBean.getOperationValue();
            String sourceType = "";
            if (dataBean.getSourceType() == 0) {
                sourceType = "室内机";
            } else if (dataBean.getSourceType() == 1) {
                sourceType = "手机app";
            } else if (dataBean.getSourceType() == 2) {
                sourceType = "4寸智控屏";
            } else if (dataBean.getSourceType() == 3) {
                sourceType = "智能音箱";
            }
            content += "".equals(sourceType) ? "" : " (" + sourceType + "指令)";
            textView.setText(content);
            holder.timeLayout.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return logGroups.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_activity_log_item_time, parent, false);
        return new LogViewHolder(view);
    }

    public void appendLogs(List<List<ICDeviceLogModel.DataBean>> logs, boolean isLastPage) {
        // An empty page changes nothing, not even isLastPage.
        if (logs.size() == 0) {
            return;
        }

        this.isLastPage = isLastPage;

        //如果原始就有数据，需要对加载的数据进行特殊处理
        if (this.logGroups.size() != 0) {
            hasPendingMerge = true;
            //如果新增加的数据中最新的日期与现有的的资料中最旧的日期一样，则进行合并
            if (DateUtils.getDate(logGroups.get(logGroups.size() - 1).get(0).getCreatedAt()).equals(DateUtils.getDate(logs.get(0).get(0).getCreatedAt()))) {
                logGroups.get(logGroups.size() - 1).addAll(logs.get(0));
                logs.remove(0);
            }
        }
        this.logGroups.addAll(logs);

        // Uses a full refresh because a merge changes an existing row as well as adding new ones.
        notifyDataSetChanged();
    }


    public class LogViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayText;
        private final TextView monthText;
        private final TextView weekText;

        private final LinearLayout timeLayout;

        public LogViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.tv_day);
            monthText = view.findViewById(R.id.tv_month);
            weekText = view.findViewById(R.id.tv_week);
            timeLayout = view.findViewById(R.id.ll_time_layout);
        }
    }
}
