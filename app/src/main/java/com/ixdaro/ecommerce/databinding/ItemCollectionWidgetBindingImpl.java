/*
 * Binds the collection widget layout. It maps the FrameLayout container into slot 1 for the base
 * constructor and keeps the root ConstraintLayout. The dirty flag, guarded by the instance lock,
 * is the only state. invalidateAll sets it and requests a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemCollectionWidgetBindingImpl extends ItemCollectionWidgetBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The container takes slot 1, after the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flCollection, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootView;

  /**
   * Starts non-zero, so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemCollectionWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 2 covers the root plus the single id slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCollectionWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The container is cast from slot 1 and must be a FrameLayout in the layout.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    // Slot 0 is the inflated root, kept here as a ConstraintLayout.
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock makes sure a flag set on another thread is seen here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so true is returned for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty. requestRebind then schedules the pass that clears it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields means no change ever triggers a rebind.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so resetting the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
}
