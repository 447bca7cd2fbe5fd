/*
 * Fills one volunteer score row from three variables: a VolunteerScore, its rank and the total
 * count. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the bits, recomputes only the values whose inputs changed, and writes
 * texts, a text color and visibilities to the six child views. invalidateAll sets a bit that every
 * recompute mask includes, so the first pass after construction computes everything.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerScore;
import com.example.skuo.yuezhan.util.DateUtilsKt;
import org.brarivio.happyvalley.R;

public class VolunteerScoreBinding2 extends VolunteerScoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final LinearLayout contentLayout;

  // 0x1: volunteerScore, 0x2: rank, 0x4: total, 0x8: everything
  private long dirtyFlags = -1;

  public VolunteerScoreBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no ID map, mapBindings fills the seven slots from the layout's binding tags; slot 0 is
    // the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private VolunteerScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, not slot order: slots 2, 3, 4, 1, 6,
    // 5.
    super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[3],
        (ImageView) bindings[4], (View) bindings[1], (TextView) bindings[6],
        (TextView) bindings[5]);
    this.topDivider.setTag(null);
    this.starIcon.setTag(null);
    this.medalIcon.setTag(null);
    this.bottomDivider.setTag(null);
    this.scoreText.setTag(null);
    this.rankText.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable ids 5, 8 and 9 match the ids the setters pass to notifyPropertyChanged. Any other
    // id returns false, and a value of the wrong type throws ClassCastException.
    switch(variableId) {
      case 8 : {
        setRank((java.lang.Integer) variable);
        return true;
      }
      case 9 : {
        setTotal((java.lang.Integer) variable);
        return true;
      }
      case 5 : {
        setVolunteerScore((com.example.skuo.yuezhan.entity.volunteer.VolunteerScore) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setVolunteerScore(@Nullable VolunteerScore volunteerScore) {
    this.volunteerScore = volunteerScore;
    synchronized(this) {
      // ORing keeps bits set by other setters pending until the next executeBindings clears them.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setRank(@Nullable Integer rank) {
    this.rank = rank;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setTotal(@Nullable Integer total) {
    this.total = total;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is covered by the 0x9, 0xe and 0xa masks, so every value is recomputed.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during binding sets a fresh
      // bit and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VolunteerScore volunteerScore = this.volunteerScore;
    Integer rank = this.rank;
    Integer total = this.total;
    String scoreTextValue = null;
    String rankTextValue = null;
    int hiddenWhenFirst = 0;
    int shownWhenFirst = 0;
    int rankTextColor = 0;
    int hiddenWhenLast = 0;

    // Runs when the score (0x1) or everything (0x8) is dirty. With a null score the label starts
    // with the text null, and the numbers and timestamp use 0.
    if ((dirtyFlags & 0x9L) != 0) {
        String handleInfo = null;
        int allIntegral = 0;
        int handleIntegral = 0;
        long handleTime = 0;
        if (volunteerScore != null) {
          handleInfo = volunteerScore.getHandleInfo();
          allIntegral = volunteerScore.getAllIntegral();
          handleIntegral = volunteerScore.getHandleIntegral();
          handleTime = volunteerScore.getHandleTime();
        }
        String handleInfoLabel = handleInfo + "\uff1a";
        String allIntegralText = String.valueOf(allIntegral);
        String handleIntegralText = String.valueOf(handleIntegral);
        String handleTimeText = DateUtilsKt.formatTimestamp("MM\u6708dd\u65e5 HH:mm", handleTime);
        scoreTextValue = handleInfoLabel + handleIntegralText;
        rankTextValue = handleTimeText + "\u79ef\u5206\uff1a" + allIntegralText;
    }
    // Runs when rank (0x2), total (0x4) or everything is dirty; safeUnbox turns a null Integer
    // into 0.
    if ((dirtyFlags & 0xeL) != 0) {
        int rankValue = safeUnbox(rank);
        int totalValue = safeUnbox(total);

        // The first-place values depend only on rank. Rank 0 hides starIcon and bottomDivider (8,
        // GONE), shows medalIcon (0, VISIBLE) and uses the volunteer_rank_first color. Any other
        // rank reverses those visibilities and uses text_primary.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean isFirst = rankValue == 0;
            if (isFirst) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            hiddenWhenFirst = isFirst ? 8 : 0;
            rankTextColor = isFirst ? getColorFromResource(rankText, R.color.volunteer_rank_first) : getColorFromResource(rankText, R.color.text_primary);
            shownWhenFirst = isFirst ? 0 : 8;
        }

        // Example: rank 2 with total 3 gives 2 == 2, so topDivider is hidden. With both null, 0 !=
        // -1, so it stays visible.
        boolean isLast = rankValue == totalValue - 1;

        if ((dirtyFlags & 0xeL) != 0) {
            if (isLast) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        hiddenWhenLast = isLast ? 8 : 0;
    }
    if ((dirtyFlags & 0xeL) != 0) {
            this.topDivider.setVisibility(hiddenWhenLast);
    }
    // Only rank changes or a full invalidation reach these views; a change to total alone leaves
    // them untouched.
    if ((dirtyFlags & 0xaL) != 0) {
            this.starIcon.setVisibility(hiddenWhenFirst);
            this.medalIcon.setVisibility(shownWhenFirst);
            this.bottomDivider.setVisibility(hiddenWhenFirst);
            this.rankText.setTextColor(rankTextColor);
    }
    if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreTextValue);
            // rankText takes its text from score data here but its color from rank above, so the
            // two are updated under different masks.
            TextViewBindingAdapter.setText(this.rankText, rankTextValue);
    }
  }
}
