/*
 * Shows one VoteRecord as a title, a participant count and a submission time in a LinearLayout
 * row. setVoteRecord stores the record, marks bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, formats the count and the timestamp behind fixed label prefixes,
 * and sets the three TextViews. With no ID mappings, the four views come from mapBindings alone,
 * and the constructor resets each one's tag to null.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.vote.VoteRecord;
import com.example.skuo.yuezhan.util.DateUtilsKt;

public class VoteRecordItemBinding extends VoteRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView countText;

  /**
   * Bit 0x1 marks a new record and 0x2 a full invalidation. The starting value -1 keeps a pass
   * pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView timeText;

  public VoteRecordItemBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Four slots: the root at 0, the title TextView passed to the parent at 1, the count at 2 and
    // the time at 3.
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private VoteRecordItemBinding(DataBindingComponent bindings, View root, Object[] bindingFields) {
    super(bindings, root, 0
        , (TextView) bindingFields[1]
        );
    this.rootLayout = (LinearLayout) bindingFields[0];
    this.rootLayout.setTag(null);
    this.countText = (TextView) bindingFields[2];
    this.countText.setTag(null);
    this.timeText = (TextView) bindingFields[3];
    this.timeText.setTag(null);
    // textView is the parent's field, set from slot 1; its tag is cleared here like those of the
    // locally held views.
    this.textView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable){
    switch(variableId) {
      // Variable ID 5 is the record; other IDs return false, so the caller knows the variable was
      // not taken.
      case 5: {
        setVoteRecord((VoteRecord) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setVoteRecord(@Nullable VoteRecord VoteRecord) {
    this.voteRecord = VoteRecord;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // An assignment, not an OR, yet 0x2 still matches the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a record set during the pass marks new bits and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String voteRecordTitle = null;
    java.lang.String stringFormatNullVoteRecordGetCountNullTextViewAndroidStringVoteEntryCountStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = null;
    java.lang.String voteRecordGetCountString = null;
    long voteRecordGetChoiceTimeLong = 0;
    com.example.skuo.yuezhan.entity.vote.VoteRecord voteRecord = this.voteRecord;
    java.lang.String stringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = null;
    int voteRecordGetCountInt = 0;
    java.lang.String stringFormatNullTextViewAndroidStringTimeStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null record the defaults stay in place: a null title, time 0 and count 0. The count
      // line then shows its label followed by 0, and the time line its label followed by whatever
      // formatTimestamp returns for 0.
      if (voteRecord != null) {
        voteRecordTitle = voteRecord.getTitle();
        voteRecordGetChoiceTimeLong = voteRecord.getChoiceTime();
        voteRecordGetCountInt = voteRecord.getCount();
      }
      // read the formatted choice time
      stringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = DateUtilsKt.formatTimestamp("yyyy年MM月dd日 HH:mm", voteRecordGetChoiceTimeLong);
      // read String.valueOf(voteRecord.count)
      voteRecordGetCountString = String.valueOf(voteRecordGetCountInt);

      // Puts a fixed label before the time, which was formatted with a year-month-day hour:minute
      // pattern. The count text below is built the same way from String.valueOf, e.g. count 12
      // gives the label followed by "12".
      stringFormatNullTextViewAndroidStringTimeStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = ("提交时间："+stringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm);

      stringFormatNullVoteRecordGetCountNullTextViewAndroidStringVoteEntryCountStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm = ("参与人数："+voteRecordGetCountString);
    }
    // Uses the same 0x3 mask as the computing block, so texts are written only in a pass that also
    // computed them; a pass with no bits set leaves the views unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringFormatNullVoteRecordGetCountNullTextViewAndroidStringVoteEntryCountStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringFormatNullTextViewAndroidStringTimeStringFormatNullVoteRecordGetChoiceTimeNullStringFormatYyyYyyYYMmMmMmDdDdDdHhMm);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, voteRecordTitle);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
