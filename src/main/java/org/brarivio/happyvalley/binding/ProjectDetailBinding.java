/*
 * Fills a project card from a NewProject: a title from city and building type, a subtitle from the
 * name, a price line with a unit string, and an image loaded from the thumbnail URL. setProject
 * stores the project, ORs 1 into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the flags under the lock, rebuilds the strings and pushes them to the inherited
 * views. mDirtyFlags is shared by these methods and guarded by synchronized(this).
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.skuo.yuezhan.entity.estatedealing.NewProject;
import com.example.skuo.yuezhan.extension.ExtensionKt;

import org.brarivio.happyvalley.R;

public class ProjectDetailBinding extends ProjectInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are reached by id rather than by binding tag to slots in the bindings
     * array: tv_unit goes to slot 5 and tv_price to slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProjectDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 5 and 6 are the views listed in
        // sViewsWithIds, and slots 1 to 4 hold the remaining bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the project. Any other id leaves the state unchanged and returns false.
        if (2 == variableId) {
            this.setProject((NewProject)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced. The value 2 still passes
            // the mask-3 test in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setProject(@Nullable NewProject project) {
        this.project = project;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 2 is the same id that setVariable accepts, so observers of this binding see
        // the change under that id.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setProject that runs during this
            // call sets a fresh bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewProject project = this.project;
        String titleText = null;
        // Mask 3 covers both the value 2 from invalidateAll and the value 1 from setProject.
        long dirtyFlagsOrX = dirtyFlags & 3L;
        String nameText;
        String priceText;
        String imageUrl;
        if (dirtyFlagsOrX != 0L) {
            String projectImage;
            String price;
            String buildingTypeName;
            if (project != null) {
                buildingTypeName = project.getBuildingTypeName();
                titleText = project.getCity();
                nameText = project.getName();
                projectImage = project.getThumbnailImage();
                price = project.getPrice();
            } else {
                buildingTypeName = null;
                nameText = null;
                projectImage = null;
                price = null;
            }

            // String concatenation turns null into the text null, so a null project gives the
            // title null null. For example, city A with building type B gives A B.
            String cityText = titleText + " ";
            // Appends a fixed resize query to the thumbnail URL. A null thumbnail becomes null
            // followed by that query.
            imageUrl = projectImage + "?x-oss-process=image/resize,w_750,m_lfit";
            String pricePrefix = price + "元/";
            titleText = cityText + buildingTypeName;
            // For example, a price of 12000 gives 12000元/ followed by the square_meter string,
            // read through the price view's resources.
            priceText = pricePrefix + this.priceText.getResources().getString(R.string.square_meter);
        } else {
            imageUrl = null;
            nameText = null;
            priceText = null;
        }

        // Uses the same mask as the check above, so the views are touched only when the strings
        // were just rebuilt.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, nameText);
            ExtensionKt.bindImageView(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.priceText, priceText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private ProjectDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5]);
        // Clears the binding tags from the mapped views once they have been read into fields.
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first bind. The views are filled even before any project is set, and show
        // the null texts until then.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }

}
