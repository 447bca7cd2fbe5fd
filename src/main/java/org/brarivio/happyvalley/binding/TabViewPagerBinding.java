/*
 * Concrete binding for a layout with a title bar, a TabLayout and a ViewPager2, and no variables.
 * The constructor maps the layout into four slots, hands slots 1 to 3 to TabPagerBinding2, and
 * marks itself dirty. executeBindings only clears that mark, so hasPendingBindings stays true
 * until the first binding pass.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;
import org.brarivio.happyvalley.R;

public class TabViewPagerBinding extends TabPagerBinding2 {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers for the views found by id; slot 0 is the layout root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.customTitleBar3, 1);
		sViewsWithIds.put(R.id.rainbow_tab, 2);
		sViewsWithIds.put(R.id.rainbow_tab_content, 3);
	}

	/**
	 * The constructor replaces this with 1 through invalidateAll; zero means nothing is pending.
	 */
	private long dirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout rootLayout;

	public TabViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root plus the three id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		super(bindingComponent, _root, 0, (CustomTitleBar)bindings[1], (TabLayout)bindings[2], (ViewPager2)bindings[3]);

		this.rootLayout = (ConstraintLayout)bindings[0];
		// Clears the root's tag after mapping; setRootTag then links this binding to the root
		// view.
		this.rootLayout.setTag(null);

		setRootTag(_root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so no change ever marks this binding dirty.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		return handled;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}
}
