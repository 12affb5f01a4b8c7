/*
 * Builds the concrete carousel binding from an inflated view. mapBindings sorts the tree into
 * seven slots by viewIdMap, and the private constructor passes them up, including the root in slot
 * 0. It then tags the root and marks the binding dirty. executeBindings only resets dirtyFlags,
 * since no data is bound. dirtyFlags is accessed only under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPhotoslurpCarouselBindingImpl extends ItemPhotoslurpCarouselBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Gives slots 1 to 6 to these ids; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvWidgetTitle, 1);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvDescription, 2);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.ns, 3);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.rvProducts, 4);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorAboveRV, 5);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorBelowRV, 6);
  }

  /**
   * Every bit is set at first, so hasPendingBindings is true from construction.
   */
  private long dirtyFlags = -1L;
  public ItemPhotoslurpCarouselBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Seven slots are the root plus six mapped ids.
    this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
  }
  private ItemPhotoslurpCarouselBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // For example, productsRecyclerView is slot 4 (id rvProducts), and titleLayout is slot 1 (id
    // tvWidgetTitle) cast to LinearLayout. Slot 3 must hold a NestedScrollableHost or the cast
    // throws.
    super(component, view, 0
        , (com.ixdaro.ecommerce.common.utility.NestedScrollableHost) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout is the base-class field filled from slot 0 by super, so it is already set here.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked so this read does not race invalidateAll or executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind ending in executeBindings, which sets the flags back to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing ever counts as changed.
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
