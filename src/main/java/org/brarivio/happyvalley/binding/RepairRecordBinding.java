/*
 * Declares the data-binding type for fragment_repair_record. It exposes a RecyclerView and a
 * SmartRefreshLayout and holds a bindable RecordViewModel that the abstract setModel is declared
 * to take. All inflate overloads reach ViewDataBinding.inflateInternal, and the two non-deprecated
 * ones supply DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public abstract class RepairRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Protected and bindable so subclass binding code can read it; nothing in this class assigns it.
   */
  @Bindable
  protected RecordViewModel recordModel;

  /**
   * Of the five views passed in, only the recycler and the refresh layout are stored as fields.
   */
  protected RepairRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton leftImageButton, ConstraintLayout rootLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView webTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract; which field it fills and whether it triggers a rebind is defined by the concrete
   * subclass.
   */
  public abstract void setModel(@Nullable RecordViewModel model);

  @NonNull
  @Deprecated
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RepairRecordBinding>inflateInternal(inflater,
        R.layout.fragment_repair_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairRecordBinding>inflateInternal(inflater,
        R.layout.fragment_repair_record, null, false, component);
  }

  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
