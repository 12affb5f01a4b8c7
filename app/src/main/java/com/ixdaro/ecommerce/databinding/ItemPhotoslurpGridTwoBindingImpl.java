/*
 * Builds the concrete grid-two binding from an inflated view. mapBindings sorts the tree into five
 * slots using viewIdMap, and the private constructor gives them to the base class, root included.
 * It then tags the root and marks the binding dirty. The later executeBindings only clears
 * dirtyFlags, because no data is bound. All access to the flags is under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPhotoslurpGridTwoBindingImpl extends ItemPhotoslurpGridTwoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 to 4 come from these ids; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tvWidgetTitle, 1);
    viewIdMap.put(R.id.rvProducts, 2);
    viewIdMap.put(R.id.btnShowMore, 3);
    viewIdMap.put(R.id.progressIndicator, 4);
  }

  /**
   * Every bit is set, so pending bindings are reported until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  public ItemPhotoslurpGridTwoBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Five slots: the root plus four mapped ids.
    this(component, view, mapBindings(component, view, 5, includedLayouts, viewIdMap));
  }
  private ItemPhotoslurpGridTwoBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // For example, showMoreButton is slot 3 (id btnShowMore) and progressIndicator is slot 4. A
    // view of another class at either id throws ClassCastException.
    super(component, view, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout is already set by super from slot 0. Its tag is cleared, and then this binding is
    // attached to the root view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked so this read cannot race the writes to dirtyFlags.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; true is returned for any id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Requests a rebind that ends in executeBindings clearing the flags.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change is ever reported.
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
