/*
 * Builds the concrete grid binding from an inflated view. mapBindings sorts the tree into seven
 * slots by viewIdMap, and the private constructor hands them to the base class, root included. The
 * constructor then tags the root and requests a first rebind. That rebind's executeBindings only
 * clears dirtyFlags because the layout binds no data. The flags are guarded by the instance lock
 * throughout.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPhotoslurpGridBindingImpl extends ItemPhotoslurpGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Assigns slots 1 to 6 to these ids, leaving slot 0 for the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvWidgetTitle, 1);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvDescription, 2);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.rvProducts, 3);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorAboveRV, 4);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorBelowRV, 5);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.btnViewAllShoppable, 6);
  }

  /**
   * All bits set, so pending bindings show until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  public ItemPhotoslurpGridBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Seven slots: the root plus six mapped ids.
    this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
  }
  private ItemPhotoslurpGridBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // For example, showAllButton comes from slot 6 (id btnViewAllShoppable), and
    // productsRecyclerView comes from slot 3 (id rvProducts).
    super(component, view, 0
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout was set by super from slot 0. Its lookup tag is cleared, and then this binding is
    // stored on the root view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Called after all fields exist, so the scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as the writers of dirtyFlags.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Triggers a rebind that finishes in executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never reports a change.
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
