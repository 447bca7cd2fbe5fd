/*
 * Binds a layout holding a title bar, a WebView and a button, with no binding variables. The
 * constructor maps the views through mapBindings and passes them to WebViewBinding. The dirty flag
 * only records that a rebind was requested. executeBindings clears it without touching any view,
 * so hasPendingBindings turns false after the first pass.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.brarivio.happyvalley.R;

public class WebViewTitleBarBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleBar goes to slot 1, web_view to slot 2 and rightButton to slot 3; slot 0 is the
        // root layout.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.rightButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Four slots: the root and the three mapped views.
     */
    public WebViewTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields; each cast must match the view type in the layout, or construction throws
     * ClassCastException.
     */
    private WebViewTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.skuo.yuezhan.widget.CustomTitleBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a pending pass, which requestRebind then schedules.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, yet nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views keep whatever the inflated layout gave them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
