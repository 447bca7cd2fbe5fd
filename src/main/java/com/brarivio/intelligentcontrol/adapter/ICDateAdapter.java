/*
 * Lists the seven weekdays, Sunday first, each with a check icon, and turns taps into a
 * comma-separated string of day codes. Each day has its own string field that holds its code or is
 * empty: "1" is Sunday and "7" is Saturday. toggleSelection flips a day's icon and field, then
 * writes getSelectedDates() into the ICDataAndTimeModel. Icons are kept in a map by position that
 * is filled during binding, and both toggleSelection and restoreSelection show state through it. A
 * day's icon can therefore change only after its row has been bound.
 */
package com.brarivio.intelligentcontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.bean.ICDataAndTimeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICDateAdapter extends RecyclerView.Adapter<ICDateAdapter.DateViewHolder> {
    /**
     * Index equals position, and position 0 is Sunday, so position p maps to day code p + 1.
     */
    private List<String> weekNames = new ArrayList<>();
    private String selectedDates;//当前已选的日期
    //UI状态
    private String
            selectedMonday,
            selectedTuesday,
            selectedWednesday,
            selectedThursday,
            selectedFriday,
            selectedSaturday,
            selectedSunday;
    private ICDataAndTimeModel dataModel;
    /**
     * Maps each position to the check icon of the row last bound there; only onBindViewHolder
     * fills it.
     */
    private HashMap<Integer, ImageView> checkImages = new HashMap<>();

    public ICDateAdapter(Context context) {
        weekNames.add("周日");
        weekNames.add("周一");
        weekNames.add("周二");
        weekNames.add("周三");
        weekNames.add("周四");
        weekNames.add("周五");
        weekNames.add("周六");
        dataModel = new ICDataAndTimeModel();
    }

    public ICDataAndTimeModel getDataModel() {
        return dataModel;
    }

    /**
     * Joins the non-empty day codes in Monday-to-Saturday order with Sunday last. A comma is added
     * only when selectedDates already has text, so the string never starts with a comma. Example:
     * Sunday and Monday selected gives "2,1", and nothing selected gives "". Each call also
     * overwrites the selectedDates field.
     */
    public String getSelectedDates() {
        selectedDates = "";
        if (!TextUtils.isEmpty(selectedMonday)) {
            selectedDates += selectedMonday;
        }

        if (!TextUtils.isEmpty(selectedTuesday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedTuesday;
            } else {
                selectedDates += "," + selectedTuesday;
            }
        }

        if (!TextUtils.isEmpty(selectedWednesday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedWednesday;
            } else {
                selectedDates += "," + selectedWednesday;
            }
        }

        if (!TextUtils.isEmpty(selectedThursday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedThursday;
            } else {
                selectedDates += "," + selectedThursday;
            }
        }

        if (!TextUtils.isEmpty(selectedFriday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedFriday;
            } else {
                selectedDates += "," + selectedFriday;
            }
        }

        if (!TextUtils.isEmpty(selectedSaturday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedSaturday;
            } else {
                selectedDates += "," + selectedSaturday;
            }
        }

        if (!TextUtils.isEmpty(selectedSunday)) {
            if (TextUtils.isEmpty(selectedDates)) {
                selectedDates += selectedSunday;
            } else {
                selectedDates += "," + selectedSunday;
            }
        }
        return selectedDates;
    }

    public HashMap<Integer, ImageView> getCheckImages() {
        return checkImages;
    }

    @Override
    public int getItemCount() {
        return weekNames.size();
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic_add_scene_date_item, parent, false);
        // The row's tag, set in onBindViewHolder, tells toggleSelection which day was tapped.
        view.setOnClickListener(view1 -> {
            toggleSelection(view1);
        });
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        holder.dayText.setText(weekNames.get(position));
        // Overwrites any earlier icon for this position, so the map points at the view now on
        // screen.
        checkImages.put(position, holder.checkImage);
        holder.itemRoot.setTag(position);
    }

    /**
     * Each position is its own view type, so a row view is only reused for the same day and each
     * icon stays with one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void toggleSelection(View view) {
        int pos = (Integer) view.getTag();
        ImageView checkImage = checkImages.get(pos);
        // A position whose row has not been bound yet has no icon in the map, so the tap is
        // ignored.
        if (checkImage == null) {
            return;
        }

        // The flag is true when the icon is hidden. In that case the tap shows the icon and stores
        // the day code; otherwise it hides the icon and clears the code to "".
        boolean currentlySelected = checkImage.getVisibility() == View.GONE;
        checkImage.setVisibility(currentlySelected ? View.VISIBLE : View.GONE);

        // The stored code is position + 1: position 3 stores "4" in selectedWednesday.
        switch (pos) {
            case 0:
                selectedSunday = currentlySelected ? "1" : "";
                break;
            case 1:
                selectedMonday = currentlySelected ? "2" : "";
                break;
            case 2:
                selectedTuesday = currentlySelected ? "3" : "";
                break;
            case 3:
                selectedWednesday = currentlySelected ? "4" : "";
                break;
            case 4:
                selectedThursday = currentlySelected ? "5" : "";
                break;
            case 5:
                selectedFriday = currentlySelected ? "6" : "";
                break;
            case 6:
                selectedSaturday = currentlySelected ? "7" : "";
                break;
            default:
                break;
        }
        // Keeps the model in step with the fields after every tap.
        dataModel.setData(getSelectedDates());
        System.out.println("选中日期：" + getSelectedDates());
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayText;
        private final ImageView checkImage;
        private final View itemRoot;


        public DateViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            dayText = itemView.findViewById(R.id.tv_date);
            checkImage = itemView.findViewById(R.id.iv_date);
        }
    }

    //恢复选中的日期状态
    public void restoreSelection(String[] dataString) {
        // Each entry is a day code from "1" to "7", the same form getSelectedDates produces once
        // split on commas. Code d sets that day's field and shows the icon at position d - 1 if
        // that row has been bound. A non-numeric entry makes Integer.parseInt throw
        // NumberFormatException. Days not listed keep their current state, so this only adds
        // selections.
        for (int i = 0; i < dataString.length; i++) {
            int date = Integer.parseInt(dataString[i]);
            ImageView v = getCheckImages().get(date - 1);
            switch (date) {
                case 1:
                    selectedSunday = "1";
                    break;
                case 2:
                    selectedMonday = "2";
                    break;
                case 3:
                    selectedTuesday = "3";
                    break;
                case 4:
                    selectedWednesday = "4";
                    break;
                case 5:
                    selectedThursday = "5";
                    break;
                case 6:
                    selectedFriday = "6";
                    break;
                case 7:
                    selectedSaturday = "7";
                    break;
                default:
                    break;
            }
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }
}
