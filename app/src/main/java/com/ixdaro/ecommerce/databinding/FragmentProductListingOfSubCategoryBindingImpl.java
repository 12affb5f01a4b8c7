/*
 * Builds the concrete binding for the sub-category listing layout. A static table gives each
 * needed view an array slot, mapBindings fills the slots from the inflated tree, and the
 * constructor hands them to the parent class and links the included progress-view binding. No
 * variables or observed fields are bound, so each rebind only clears the dirty flags and runs the
 * included binding's pending work.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentProductListingOfSubCategoryBindingImpl extends FragmentProductListingOfSubCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root ConstraintLayout, 1 is the binding of the progress_view_center
    // layout included under view 0, and 2 is the RecyclerView found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvProductListingOfSubCategory, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;

  public FragmentProductListingOfSubCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 passed here must cover every slot the two tables use, 0 through 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentProductListingOfSubCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
    // Registers this binding as the container of the include, so rebinds the child requests are
    // routed through this one.
    setContainedBinding(this.progressViewCenter);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to find the view, then tags the root with this binding
    // so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer set every flag bit before this body ran; invalidateAll narrows that to
    // bit 0 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated as well, so a full refresh also reaches the included progress
    // views.
    progressViewCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Flags are read and written under this binding's own monitor, the same lock used by
      // invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (progressViewCenter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // Runs the included binding's pending work now, within this pass, instead of waiting for a
    // separate one.
    ViewDataBinding.executeBindingsOn(progressViewCenter);
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
