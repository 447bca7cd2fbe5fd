/*
 * Binds the electricity detail layout ic_activity_elec_more. It holds two MPAndroidChart line
 * charts, radio buttons rb_week, rb_month and rb_year with the group rg_choose_elec, three icons,
 * a more_dialog container and confirm and reset texts. inflate creates the tree and passes it to
 * bind, which checks fourteen children in a fixed order and throws on the first absent one.
 * Thirteen of them become public fields, several renamed from their IDs, so the mapping is given
 * at each field.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.brarivio.intelligentcontrol.R;

import androidx.viewbinding.ViewBinding;

public final class ElecMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with ID chart; the constructor receives it as lineChart.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Holds chart1; both charts are required.
   */
  @NonNull
  public final LineChart chart1;

  /**
   * halfYearIcon, monthIcon and weekIcon hold iv_half_year, iv_month and iv_week.
   */
  @NonNull
  public final ImageView halfYearIcon;

  @NonNull
  public final ImageView monthIcon;

  @NonNull
  public final ImageView weekIcon;

  @NonNull
  public final LinearLayout moreDialog;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RadioGroup rgChooseElec;

  /**
   * Holds tv_choose_elec.
   */
  @NonNull
  public final TextView chooseElecText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Parameters arrive in bind's lookup order, ending with vLine.
   */
  private ElecMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart lineChart,
      @NonNull LineChart chart1, @NonNull ImageView ivHalfYear, @NonNull ImageView ivMonth,
      @NonNull ImageView ivWeek, @NonNull LinearLayout moreDialog, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioButton rbYear, @NonNull RadioGroup rgChooseElec,
      @NonNull TextView tvChooseElec, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.chart = lineChart;
    this.chart1 = chart1;
    this.halfYearIcon = ivHalfYear;
    this.monthIcon = ivMonth;
    this.weekIcon = ivWeek;
    this.moreDialog = moreDialog;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rbYear = rbYear;
    this.rgChooseElec = rgChooseElec;
    this.chooseElecText = tvChooseElec;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params yet returns
    // the layout root itself, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.ic_activity_elec_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecMoreBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "chart";
      // Both charts are fetched as LineChart; if a different view class carries either ID, the
      // assignment throws ClassCastException rather than bind reporting a missing view.
      LineChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        break missingId;
      }

      missingId = "chart1";
      LineChart chart1 = rootView.findViewById(R.id.chart1);
      if (chart1 == null) {
        break missingId;
      }

      missingId = "ivHalfYear";
      ImageView ivHalfYear = rootView.findViewById(R.id.iv_half_year);
      if (ivHalfYear == null) {
        break missingId;
      }

      missingId = "ivMonth";
      ImageView ivMonth = rootView.findViewById(R.id.iv_month);
      if (ivMonth == null) {
        break missingId;
      }

      missingId = "ivWeek";
      ImageView ivWeek = rootView.findViewById(R.id.iv_week);
      if (ivWeek == null) {
        break missingId;
      }

      missingId = "moreDialog";
      LinearLayout moreDialog = rootView.findViewById(R.id.more_dialog);
      if (moreDialog == null) {
        break missingId;
      }

      missingId = "rbMonth";
      // The three radio buttons are checked month, week, year, so with all three absent the
      // exception names rbMonth.
      RadioButton rbMonth = rootView.findViewById(R.id.rb_month);
      if (rbMonth == null) {
        break missingId;
      }

      missingId = "rbWeek";
      RadioButton rbWeek = rootView.findViewById(R.id.rb_week);
      if (rbWeek == null) {
        break missingId;
      }

      missingId = "rbYear";
      RadioButton rbYear = rootView.findViewById(R.id.rb_year);
      if (rbYear == null) {
        break missingId;
      }

      missingId = "rgChooseElec";
      RadioGroup rgChooseElec = rootView.findViewById(R.id.rg_choose_elec);
      if (rgChooseElec == null) {
        break missingId;
      }

      missingId = "tvChooseElec";
      TextView tvChooseElec = rootView.findViewById(R.id.tv_choose_elec);
      if (tvChooseElec == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      missingId = "vLine";
      // Fetched as a plain View, so any view class with ID v_line passes this check.
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // Returned only when all fourteen lookups succeed; the root cast still throws if the layout
      // root is not a ConstraintLayout.
      return new ElecMoreBinding((ConstraintLayout) rootView, chart, chart1, ivHalfYear, ivMonth,
          ivWeek, moreDialog, rbMonth, rbWeek, rbYear, rgChooseElec, tvChooseElec, tvConfirm,
          tvReset, vLine);
    }
    // Reached from any break; missingId then holds the last name assigned, which is the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
