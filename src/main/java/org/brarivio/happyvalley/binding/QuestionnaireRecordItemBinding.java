/*
 * Binds one row of R.layout.adapter_questionnaire_record to a QuestionnaireRecordItem and exposes
 * its single TextView. Subclasses implement setItem. The inflate overloads route to
 * ViewDataBinding.inflateInternal and cast, filling in DataBindingUtil's default component when
 * none is given.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.questionnaire.QuestionnaireRecordItem;

import org.brarivio.happyvalley.R;

public abstract class QuestionnaireRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Bindable so the framework assigns it a property id; set through setItem.
   */
  @Bindable
  protected QuestionnaireRecordItem item;

  protected QuestionnaireRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable QuestionnaireRecordItem item);

  @NonNull
  public static QuestionnaireRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionnaireRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list container as root with attachToRoot false gives the row that container's
    // layout params without adding it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionnaireRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (QuestionnaireRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_questionnaire_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuestionnaireRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row root's layout params are not resolved.
    return (QuestionnaireRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_questionnaire_record, null, false, component);
  }
}
