// Stand-in for the parkingwang plate keyboard (com.parkingwang.keyboard, not served by any registry): only the members this app calls.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

/**
 * A plate keyboard shown at the bottom of the activity while its InputView is tapped.
 * The first position offers province abbreviations, the others letters and digits (and the
 * special suffixes at the last position).
 */
public class PopupKeyboard {

    private static final String PROVINCES =
            "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String ALNUM = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final String SUFFIXES = "学警港澳挂领使";

    private final KeyboardInputController controller = new KeyboardInputController();
    private LinearLayout keyboardView;

    /**
     * The Context argument is ignored and no keyboard view is built here. The keys appear only as
     * plain Buttons added on the first show(). The library's PopupKeyboard instead creates its
     * keyboard view from this context in the constructor.
     */
    public PopupKeyboard(Context context) {
    }

    public void attach(InputView inputView, final Activity activity) {
        controller.attach(inputView);
        inputView.setOnClickListener(v -> show(activity));
    }

    public void dismiss(Activity activity) {
        if (keyboardView != null && keyboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }

    public KeyboardInputController getController() {
        return controller;
    }

    private void show(Activity activity) {
        if (keyboardView == null) {
            keyboardView = new LinearLayout(activity);
            keyboardView.setOrientation(LinearLayout.VERTICAL);
            keyboardView.setBackgroundColor(0xFFD1D5DB);
            keyboardView.setClickable(true);
        }
        if (keyboardView.getParent() == null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        fillKeys();
    }

    private void fillKeys() {
        keyboardView.removeAllViews();
        int position = controller.cursor();
        String keys = position == 0 ? PROVINCES : ALNUM + (position >= 6 ? SUFFIXES : "");
        int perRow = 10;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % perRow == 0) {
                row = newRow();
            }
            final String key = String.valueOf(keys.charAt(i));
            row.addView(key(key, v -> {
                controller.input(key);
                refresh();
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout last = newRow();
        last.addView(key("删除", v -> {
            controller.delete();
            refresh();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        last.addView(key("完成", v -> controller.done()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void refresh() {
        if (keyboardView != null && keyboardView.getParent() != null) {
            fillKeys();
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(keyboardView.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboardView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private Button key(String label, View.OnClickListener onClick) {
        Button button = new Button(keyboardView.getContext());
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(onClick);
        return button;
    }
}
