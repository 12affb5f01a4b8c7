/*
 * Binds the product card layout, whose root is a CardView. It maps the four views with ids into
 * array slots and passes them to the base constructor. With no variables or observed fields, the
 * only state is mDirtyFlags: invalidateAll sets it and requests a pass, executeBindings clears it,
 * and hasPendingBindings reads it, each under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemCartWidgetProductBindingImpl extends ItemCartWidgetProductBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so the four ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivProductImage, 1);
    sViewsWithIds.put(R.id.tvProductName, 2);
    sViewsWithIds.put(R.id.tvOfferPrice, 3);
    sViewsWithIds.put(R.id.tvActualPrice, 4);
  }

  // views
  @NonNull
  private final CardView mRootView;

  /**
   * The initial value is non-zero, so the binding counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemCartWidgetProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 covers the root plus the four id slots. Giving an id an index of 5 or more would
    // need a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCartWidgetProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tvActualPrice was put at 4 and tvProductName at 2. So bindings[4] fills the second parameter
    // and bindings[2] fills the last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is the inflated root, which must be a CardView for this cast to succeed.
    this.mRootView = (androidx.cardview.widget.CardView) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checked under the lock, so a flag set on another thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Defers the work to a binding pass instead of running executeBindings inline.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no id ever matches, so changes never trigger a rebind.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
