/*
 * Binds a volunteer detail screen to eight LiveData values of a DetailViewModel. Setting the model
 * or calling invalidateAll sets a bit that refreshes everything, while each observed LiveData,
 * through onFieldChange, sets only its own bit in dirtyFlags. executeBindings snapshots and clears
 * those bits, reads just the values whose bits are set, re-registers their observers, builds
 * display strings and visibilities, and writes them to the matching views. Every access to
 * dirtyFlags after construction happens inside synchronized(this).
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.example.skuo.yuezhan.module.volunteer.detail.DetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public class VolunteerDetailBinding2 extends VolunteerDetailBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives the four views located by id slots 10 to 13 in the array from mapBindings; slots 0
	 * through 9 are filled from the layout itself.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.headerBarVolunteerDetail, 10);
		sViewsWithIds.put(R.id.volunteerDetailRefreshLayout, 11);
		sViewsWithIds.put(R.id.cardView, 12);
		sViewsWithIds.put(R.id.volunteerDetailWebview, 13);
	}

	/**
	 * Bits 0x1 to 0x80 each mark one observed LiveData, 0x100 a new view model and 0x200 a full
	 * refresh. The initial -1 is overwritten by invalidateAll in the constructor, which leaves
	 * 0x200.
	 */
	private long dirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	private final View divider;

	@NonNull
	private final ImageView coverImage;

	@NonNull
	private final TextView titleText;

	@NonNull
	private final TextView descriptionText;

	@NonNull
	private final TextView addressText;

	@NonNull
	private final TextView pointsText;

	@NonNull
	private final TextView timeText;

	@NonNull
	private final TextView locationText;

	public VolunteerDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Fourteen slots: the root, nine views found from the layout and the four id-mapped ones.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private VolunteerDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View _root,
			Object[] bindings) {
		// The parent receives 8 as its observed-field count, matching local field ids 0 to 7, plus
		// the views in slots 12, 10, 11, 7 and 13.
		super(bindingComponent, _root, 8, (CardView)bindings[12], (CustomTitleBar)bindings[10], (SmartRefreshLayout)bindings[11],
				(LinearLayout)bindings[7], (WebView)bindings[13]);

		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.divider = (View) bindings[1];
		this.divider.setTag(null);
		this.coverImage = (ImageView) bindings[2];
		this.coverImage.setTag(null);
		this.titleText = (TextView) bindings[3];
		this.titleText.setTag(null);
		this.descriptionText = (TextView) bindings[4];
		this.descriptionText.setTag(null);
		this.addressText = (TextView) bindings[5];
		this.addressText.setTag(null);
		this.pointsText = (TextView) bindings[6];
		this.pointsText.setTag(null);
		this.timeText = (TextView) bindings[8];
		this.timeText.setTag(null);
		this.locationText = (TextView) bindings[9];
		this.locationText.setTag(null);
		// contentLayout is a parent field; its tag is cleared too, and executeBindings toggles its
		// enabled state.
		this.contentLayout.setTag(null);

		// Links this binding to the root so it can be found from that view, then schedules the
		// first full binding.
		setRootTag(_root);
		invalidateAll();
	}

	/**
	 * Local field 3, the address LiveData registered in executeBindings, sets bit 0x8. Only a
	 * whole-value change (fieldId 0) marks it, and returning true tells ViewDataBinding that
	 * another binding pass is needed.
	 */
	private boolean onChangeLocation(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFull(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 128L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePoints(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeJoined(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAddress(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Dispatches by local field id to the handler that sets that field's bit: 0 sign end time 0x1,
	 * 1 title 0x2, 2 sign status text 0x4, 3 address 0x8, 4 time 0x10, 5 point 0x20, 6 sign status
	 * 0x40, 7 end status 0x80, following the registrations in executeBindings. Unknown ids change
	 * nothing.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 1:
				return this.onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 2:
				return this.onChangeAddress((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 3:
				return this.onChangeLocation((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 4:
				return this.onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 5:
				return this.onChangePoints((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
			case 6:
				return this.onChangeJoined((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
			case 7:
				return this.onChangeFull((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;

		// 11 is the property id that setViewModel announces; any other id is reported as
		// unhandled.
		if (11 == variableId) {
			this.setViewModel((DetailViewModel)variable);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(@Nullable DetailViewModel viewModel) {
		// Bit 0x100 is part of every section mask in executeBindings, so a new model, or null,
		// makes the next pass re-read and re-register all eight LiveData.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 256L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: 0x200 alone already selects every section, so earlier bits
			// add nothing.
			this.dirtyFlags = 512L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized(this) {
			// Snapshot and clear under the lock; a change that lands after this sets fresh bits
			// for a later pass instead of being lost.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		DetailViewModel model = this.viewModel;
		String deadlineLabel;
		String title;
		String location;
		boolean joinEnabled;
		int deadlineVisibility;
		String timeLabel;
		String pointsLabel;
		int iconVisibility;
		String summary;
		boolean locationMissing;

		// Each dirty bit stands for one observed value; only the views depending on it are updated.
		if ((0x3ffL & flags) != 0L) {
			// Each mask joins one LiveData bit with 0x100 and 0x200; here 0x301 reads the sign end
			// time when it changed, when the model changed or when everything was invalidated.
			if ((flags & 0x301L) != 0L) {
				LiveData deadlineData;
				if (model != null) {
					deadlineData = model.getSignEndTime();
				} else {
					deadlineData = null;
				}
				// Moves local field 0's observer onto the current LiveData and drops the previous
				// one; with a null model it passes null and nothing is observed.
				this.updateLiveDataRegistration(0, deadlineData);

				// A fixed prefix plus the value; Java string concatenation turns a null value into
				// the text null.
				deadlineLabel = "\u622a\u6b62"
						+ (deadlineData != null ? (String) deadlineData.getValue() : null);
			} else {
				deadlineLabel = null;
			}

			if ((flags & 0x302L) != 0L) {
				LiveData titleData;
				if (model != null) {
					titleData = model.getTitle();
				} else {
					titleData = null;
				}
				this.updateLiveDataRegistration(1, titleData);

				if (titleData != null) {
					title = (String) titleData.getValue();
				} else {
					title = null;
				}
			} else {
				title = null;
			}

			if ((flags & 0x304L) != 0L) {
				LiveData summaryData;
				if (model != null) {
					summaryData = model.getSignStatusText();
				} else {
					summaryData = null;
				}
				this.updateLiveDataRegistration(2, summaryData);

				if (summaryData != null) {
					summary = (String) summaryData.getValue();
				} else {
					summary = null;
				}
			} else {
				summary = null;
			}

			long locationFlags = flags & 0x308L;
			if (locationFlags != 0L) {
				LiveData locationData;
				if (model != null) {
					locationData = model.getAddress();
				} else {
					locationData = null;
				}
				this.updateLiveDataRegistration(3, locationData);

				if (locationData != null) {
					location = (String) locationData.getValue();
				} else {
					location = null;
				}
				// Address decides between two local flags used by the label built after this
				// block: a non-null value such as X sets 0x4000 and later yields the prefix plus
				// X, while null sets 0x8000 and later yields the prefix alone.
				locationMissing = location == null;
				if (locationFlags != 0L) {
					if (locationMissing) {
						flags |= 0x8000L;
					} else {
						flags |= 0x4000L;
					}
				}
			} else {
				location = null;
				locationMissing = false;
			}

			if ((flags & 0x310L) != 0L) {
				LiveData timeData;
				if (model != null) {
					timeData = model.getTime();
				} else {
					timeData = null;
				}
				this.updateLiveDataRegistration(4, timeData);

				timeLabel = "\u6d3b\u52a8\u65f6\u95f4\uff1a"
						+ (timeData != null ? (String) timeData.getValue() : null);
			} else {
				timeLabel = null;
			}

			if ((flags & 0x320L) != 0L) {
				LiveData pointsData;
				if (model != null) {
					pointsData = model.getPoint();
				} else {
					pointsData = null;
				}
				this.updateLiveDataRegistration(5, pointsData);

				// safeUnbox turns a missing Integer into 0, so with no point value the label is
				// the prefix followed by 0.
				pointsLabel = "\u4efb\u52a1\u79ef\u5206\uff1a"
						+ String.valueOf(ViewDataBinding.safeUnbox(pointsData != null ? (Integer) pointsData.getValue() : null));
			} else {
				pointsLabel = null;
			}

			long joinFlags = flags & 0x340L;
			if (joinFlags != 0L) {
				LiveData joinData;
				if (model != null) {
					joinData = model.getSignStatus();
				} else {
					joinData = null;
				}
				this.updateLiveDataRegistration(6, joinData);

				// Sign status drives two views: false, including a missing value unboxed to false,
				// gives 8 (View.GONE) for locationText and disables contentLayout; true gives 0
				// (View.VISIBLE) and enables it.
				joinEnabled = ViewDataBinding.safeUnbox(joinData != null ? (Boolean) joinData.getValue() : null);
				if (joinFlags != 0L) {
					flags |= joinEnabled ? 2048L : 1024L;
				}
				if (!joinEnabled) {
					deadlineVisibility = 8;
				} else {
					deadlineVisibility = 0;
				}
			} else {
				joinEnabled = false;
				deadlineVisibility = 0;
			}

			long iconFlags = flags & 0x380L;
			if (iconFlags != 0L) {
				LiveData iconData;
				if (model != null) {
					iconData = model.getEndStatus();
				} else {
					iconData = null;
				}
				this.updateLiveDataRegistration(7, iconData);

				// End status true shows divider and coverImage with 0 (View.VISIBLE); false or
				// missing hides them with 8 (View.GONE).
				boolean iconVisible = ViewDataBinding.safeUnbox(iconData != null ? (Boolean) iconData.getValue() : null);
				if (iconFlags != 0L) {
					flags |= iconVisible ? 8192L : 4096L;
				}
				iconVisibility = iconVisible ? 0 : 8;
			} else {
				iconVisibility = 0;
			}
		} else {
			iconVisibility = 0;
			deadlineLabel = null;
			title = null;
			locationMissing = false;
			summary = null;
			joinEnabled = false;
			deadlineVisibility = 0;
			timeLabel = null;
			pointsLabel = null;
			location = null;
		}

		// Starts from the prefix plus location when 0x4000 was set, swaps in the bare prefix when
		// the address was read and found null, and becomes null when the address section did not
		// run, in which case addressText is not touched anyway.
		String locationLabel = (flags & 0x4000L) != 0L ? "\u6d3b\u52a8\u5730\u70b9\uff1a" + location : null;
		long locationDirty = flags & 0x308L;
		if (locationDirty != 0L) {
			if (locationMissing) {
				locationLabel = "\u6d3b\u52a8\u5730\u70b9\uff1a";
			}
		} else {
			locationLabel = null;
		}

		// Each setter runs only when its section's mask matched, so unchanged views keep their
		// text and visibility.
		if ((flags & 0x380L) != 0L) {
			this.divider.setVisibility(iconVisibility);
			this.coverImage.setVisibility(iconVisibility);
		}
		if ((flags & 0x302L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((0x310L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.descriptionText, timeLabel);
		}
		if (locationDirty != 0L) {
			TextViewBindingAdapter.setText(this.addressText, locationLabel);
		}
		if ((0x320L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.pointsText, pointsLabel);
		}
		if ((0x304L & flags) != 0L) {
			// timeText shows the sign status text, while descriptionText above shows the time
			// label.
			TextViewBindingAdapter.setText(this.timeText, summary);
		}
		if ((0x340L & flags) != 0L) {
			this.locationText.setVisibility(deadlineVisibility);
			// locationText gets its visibility from the sign status here and its text from the
			// deadline label below.
			this.contentLayout.setEnabled(joinEnabled);
		}
		if ((flags & 0x301L) != 0L) {
			TextViewBindingAdapter.setText(this.locationText, deadlineLabel);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the 0x200 left by the constructor, means a binding pass is
			// still owed.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}
}
