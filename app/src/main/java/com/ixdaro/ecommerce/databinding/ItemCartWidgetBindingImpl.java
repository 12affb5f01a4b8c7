/*
 * Concrete binding for the cart widget layout. The constructor maps the inflated tree into an
 * array indexed by slot, casts each slot into a base-class field and keeps the root
 * ConstraintLayout. No variables or observables are bound, so a binding pass only clears
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that single flag under
 * the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemCartWidgetBindingImpl extends ItemCartWidgetBinding {
  /**
   * Null means the layout has no included layouts whose bindings need mapping.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
    // so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvWidgetTitle, 1);
    sViewsWithIds.put(R.id.btnAction, 2);
    sViewsWithIds.put(R.id.rvCartProducts, 3);
    sViewsWithIds.put(R.id.titleRecyclerviewGuideline, 4);
    sViewsWithIds.put(R.id.rvTags, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starts at -1, which is non-zero, so the binding counts as pending from the start. The
   * constructor's invalidateAll then sets it to 1, and executeBindings sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  public ItemCartWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 6 is the root plus five id-mapped views. It must be greater than the largest
    // index put in sViewsWithIds, or mapBindings will write past the end.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCartWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is read by its sViewsWithIds index, not by parameter order. For example,
    // R.id.btnAction was put at 2, so bindings[2] becomes btnAction. If the layout holds a view of
    // another type at that id, the cast fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it,
    // so a concurrent update is not lost.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending. 1 is the only value set after construction.
        mDirtyFlags = 1L;
    }
    // Schedules a binding pass instead of calling executeBindings directly.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so every field
    // change returns false and never causes a rebind.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to push into the views, so marking the binding clean is the whole
      // pass. After this, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
