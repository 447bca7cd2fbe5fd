/*
 * Builds and shows one Dialog from a layout resource, wiring click listeners by view id and
 * sending every registered click through one handler that may dismiss the dialog afterwards.
 * Setters that only store values (layout, theme, listeners, cancelable) must run before show(),
 * which creates the dialog once; setters that touch the window (size, animations, gravity, outside
 * touch) need the dialog to exist, so they belong after show(). The context must be an Activity,
 * since show and dismiss cast it.
 */
package com.brarivio.intelligentcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.brarivio.intelligentcontrol.R;

/**
 * 对话框生成
 */
public class ICSelfDialogBuilder implements View.OnClickListener {
	private Context context;
	/**
	 * Keyed by view id; only ids registered before the dialog is first created get wired.
	 */
	private SparseArray<View.OnClickListener> listeners;
	private Dialog dialog;
	private int layoutId;
	/**
	 * False means any registered button click also dismisses the dialog; the flag is never handed
	 * to the Dialog itself.
	 */
	private boolean cancelable = false;
	/**
	 * Set only by the two-argument constructor; when present, the back key also finishes this
	 * activity.
	 */
	private Activity activity;
	private int themeResId;
	private View customView;

	public ICSelfDialogBuilder(Context context) {
		this.context = context;
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		listeners = new SparseArray<>();
	}

	public ICSelfDialogBuilder(Context context, Activity activity) {
		this.context = context;
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		listeners = new SparseArray<>();
		this.activity = activity;
	}

	private void clearEditTexts(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup)view;
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child instanceof EditText) {
					EditText editText = (EditText)child;
					editText.setText("");
				} else {
					clearEditTexts(child);
				}
			}
		}
	}

	/**
	 * The Dialog is built only on the first call, falling back to the full-screen style when no
	 * theme was set.
	 */
	private Dialog createDialog() {
		if (dialog == null) {
			if (themeResId == 0) {
				dialog = new Dialog(context, R.style.ic_DialogFullscreen);
			} else {
				dialog = new Dialog(context, themeResId);
			}
			if (customView == null) {
				dialog.setContentView(layoutId);
			} else {
				dialog.setContentView(customView);
			}
		}
		setGravity2(Gravity.CENTER);
		setCancelable(cancelable);
		// Each registered id found in the layout is made visible and routed to onClick; ids
		// missing from the layout are skipped.
		for (int i = 0; i < listeners.size(); i++) {
			int key = listeners.keyAt(i);
			View view = dialog.findViewById(key);
			if (view != null) {
				view.setVisibility(View.VISIBLE);
				view.setOnClickListener(this);
			}

		}

		if (activity != null) {
			dialog.setOnKeyListener((dialog, keyCode, event) -> onBackKey(dialog,keyCode, event));
		}

		return dialog;
	}

	private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event){
		// Only the first back-key event, not auto-repeats, dismisses and finishes; returning false
		// leaves the key to the dialog's own handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
			this.dialog.dismiss();
			activity.finish();
		}
		return false;
	}

	public void dismiss() {
		if (!((Activity)context).isFinishing()) {
			if (this.dialog != null)
				this.dialog.dismiss();
		}
	}

	public View findViewById(int viewId) {
		return dialog.findViewById(viewId);
	}

	public Dialog getDialog() {
		return this.dialog;
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * Forces full width before applying the animation style.
	 */
	public ICSelfDialogBuilder setAnimations(int resId) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setWindowAnimations(resId);
		return this;
	}

	public ICSelfDialogBuilder setCanceledOnTouchOutside(boolean flag) {
		this.dialog.setCanceledOnTouchOutside(flag);

		return this;
	}

	/**
	 * Only records the flag, which onClick reads.
	 */
	public ICSelfDialogBuilder setCancelable(boolean flag) {
		this.cancelable = flag;
		return this;
	}

	public ICSelfDialogBuilder setGravity2(int gravity) {
		this.dialog.getWindow().setGravity(gravity);
		return this;
	}

	public ICSelfDialogBuilder setContentLayout(int id) {
		this.layoutId = id;
		return this;
	}

	public ICSelfDialogBuilder setButtonListener(int id, View.OnClickListener listener) {
		listeners.put(id, listener);
		return this;
	}

	public void setTheme(int themeResId) {
		this.themeResId = themeResId;
	}

	@Override
	public void onClick(View v) {
		// Runs the id's listener first, then dismisses unless cancelable was set to true.
		int id = v.getId();
		View.OnClickListener listener = listeners.get(id);
		if (listener != null) {
			listener.onClick(v);
		}

		if (!this.cancelable) {
			this.dialog.dismiss();
		}
	}

	public ICSelfDialogBuilder setSize(int width, int height) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		lp.height = height;
		window.setAttributes(lp);
		return this;
	}

	/**
	 * A later show() reuses the same dialog and its wiring, so listeners added after the first
	 * show are not attached.
	 */
	public Dialog show() {
		if (dialog == null) {
			createDialog();
		}
		if (!((Activity)context).isFinishing()) {
			dialog.show();
		}

		// Clears every text field each time the dialog is shown, so reopening starts with empty
		// inputs.
		View decorView = dialog.getWindow().getDecorView();
		clearEditTexts(decorView);

		return dialog;
	}
}
