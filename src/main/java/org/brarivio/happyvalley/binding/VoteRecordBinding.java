/*
 * Abstract data-binding base for R.layout.adapter_vote_record that holds a single text view and a
 * bindable VoteRecord. The static inflate methods route through ViewDataBinding.inflateInternal.
 * The plain overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.vote.VoteRecord;
import org.brarivio.happyvalley.R;

public abstract class VoteRecordBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  /**
   * Assigned through the abstract setVoteRecord. It may be null.
   */
  @Bindable
  protected VoteRecord voteRecord;

  protected VoteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Subclasses implement this to take the record that the layout shows. Null is allowed.
   */
  public abstract void setVoteRecord(@Nullable VoteRecord voteRecord);

  @Deprecated
  @NonNull
  public static VoteRecordBinding inflateDeprecatedWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout is bound to some other class.
    return (VoteRecordBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.adapter_vote_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VoteRecordBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so no parent layout params apply to the root.
    return (VoteRecordBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.adapter_vote_record, null, false, component);
  }

  @NonNull
  public static VoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateDeprecatedWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

}
