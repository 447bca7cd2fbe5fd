// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item (setPicker(list)) or an item and a sub-item that depends on it
 * (setPicker(list, subLists)). Items implementing IPickerViewData show their getPickerViewText();
 * others their toString().
 * Submit passes the chosen indices to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private int selected1;
    private int selected2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        items1 = items != null ? items : new ArrayList<>();
        items2 = subItems;
        selected1 = 0;
        selected2 = 0;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        selected1 = Math.max(0, option1);
        selected2 = Math.max(0, option2);
        if (wheel1 != null) {
            setLabels(wheel1, labels(items1), selected1);
            refreshSecond();
        }
    }

    @Override
    protected void buildWheels(Context context, LinearLayout container) {
        wheel1 = addWheel(context, container);
        setLabels(wheel1, labels(items1), selected1);
        if (items2 != null) {
            wheel2 = addWheel(context, container);
            refreshSecond();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected1 = newVal;
                selected2 = 0;
                refreshSecond();
            });
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> selected2 = newVal);
        } else {
            wheel2 = null;
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> selected1 = newVal);
        }
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (items1.isEmpty() || options.optionsSelectListener == null) {
            return;
        }
        int o1 = Math.min(selected1, items1.size() - 1);
        int o2 = 0;
        if (items2 != null && o1 < items2.size() && items2.get(o1) != null && !items2.get(o1).isEmpty()) {
            o2 = Math.min(selected2, items2.get(o1).size() - 1);
        }
        // The third option index is always reported as 0, because this stub has at most two
        // wheels; the library's setPicker also accepts a third level of lists.
        options.optionsSelectListener.onOptionsSelect(o1, o2, 0, submitButton);
    }

    private void refreshSecond() {
        if (wheel2 == null) {
            return;
        }
        List<T> sub = items2 != null && selected1 < items2.size() ? items2.get(selected1) : null;
        setLabels(wheel2, labels(sub), selected2);
        selected2 = sub == null || sub.isEmpty() ? 0 : wheel2.getValue();
    }

    private static String[] labels(List<?> list) {
        if (list == null) {
            return new String[0];
        }
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = list.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }
}
