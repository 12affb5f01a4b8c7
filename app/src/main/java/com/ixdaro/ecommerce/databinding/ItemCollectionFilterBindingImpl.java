/*
 * Binds the collection filter header by mapping the description and category list into slots 1 and
 * 2 and passing them to the base constructor with the list first. The root ConstraintLayout is
 * kept here. The dirty flag, guarded by the instance lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemCollectionFilterBindingImpl extends ItemCollectionFilterBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tvCollectionDescription feeds the description field and rvCollectionCategory feeds
    // categoryList.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCollectionDescription, 1);
    sViewsWithIds.put(R.id.rvCollectionCategory, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootView;

  /**
   * Starts non-zero, so the binding counts as pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemCollectionFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 covers the root plus the two id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCollectionFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] is the category list and bindings[1] is the description, matching the indices
    // above.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the inflated root ConstraintLayout.
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading under the lock keeps the check in step with invalidateAll and executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty, then requests a pass to clear it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, the result is always false.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
