/*
 * Abstract data-binding class for the fragment_old_care_list layout. It exposes a RecyclerView, an
 * EmptyData view, an ImageView and four TextViews as final public fields, assigned once in the
 * constructor from views supplied by the concrete binding. Inflation follows a two-step chain: the
 * overloads without a component argument add DataBindingUtil's default component. They then
 * delegate to deprecated overloads that call ViewDataBinding.inflateInternal with that layout id.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.widget.EmptyData;

import org.brarivio.happyvalley.R;

public abstract class ListWithEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectText;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDetail;

  /**
   * The superclass constructor runs first with the root and local-field count. The view references
   * are then stored in the final fields, so callers reach these views directly instead of
   * searching the tree.
   */
  protected ListWithEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectText, ConstraintLayout emptyLayout, EmptyData emptyView,
      ImageView firstImage, ImageView secondImage, LinearLayout layout, RecyclerView recyclerView,
      ImageView imageView, TextView subtitleText, TextView titleText, TextView tvDetail,
      TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectText = connectText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ListWithEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so custom adapters registered globally still apply. A
    // null root with attachToRoot false yields a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListWithEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWithEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_old_care_list and returns its binding typed as this class.
    // When attachToRoot is true, root must be non-null to receive the view.
    return ViewDataBinding.<ListWithEmptyBinding>inflateInternal(inflater, R.layout.fragment_old_care_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListWithEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut for a detached inflation: parent null and attachToRoot false, with the given
    // component.
    return ViewDataBinding.<ListWithEmptyBinding>inflateInternal(inflater, R.layout.fragment_old_care_list, null, false, component);
  }
}
