/*
 * Builds the concrete grid child binding from an inflated view. mapBindings sorts the tree into
 * three slots by viewIdMap. The private constructor passes slots 1 and 2 to the base class and
 * keeps the root from slot 0 in a private field. It then tags the root and marks the binding
 * dirty. executeBindings only clears dirtyFlags, which is read and written under the instance
 * lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPhotoslurpGridChildBindingImpl extends ItemPhotoslurpGridChildBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 and 2 come from these ids; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.imgPostImage, 1);
    viewIdMap.put(R.id.imgPlayVideo, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start.
   */
  private long dirtyFlags = -1L;
  public ItemPhotoslurpGridChildBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Three slots: the root plus two mapped ids.
    this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
  }
  private ItemPhotoslurpGridChildBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    super(component, view, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag, then stores this binding on the root view so it can be found
    // later.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Runs last so the rebind sees both image fields set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock pairs with invalidateAll and executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings, which resets the flags.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so the result is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
