/*
 * Builds the concrete personalized top view binding from an inflated view. mapBindings sorts the
 * tree into eight slots using viewIdMap, and the private constructor passes the slots to the base
 * class. It then tags the root and marks everything dirty. executeBindings only resets the dirty
 * state because nothing in the layout is bound to data. All reads and writes of dirtyFlags happen
 * under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalizedTopViewBindingImpl extends ItemPersonalizedTopViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 1 to 7 come from these ids; slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvHello, 1);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvPersonName, 2);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvTagLine, 3);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvGlammPointPlaceHolder, 4);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvGlammPoint, 5);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.tvYouHave, 6);
    viewIdMap.put(com.ixdaro.ecommerce.R.id.glammPointsGroup, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits are set initially, so pending bindings are reported until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  public ItemPersonalizedTopViewBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Eight slots are the root plus the seven mapped ids.
    this(component, view, mapBindings(component, view, 8, includedLayouts, viewIdMap));
  }
  private ItemPersonalizedTopViewBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // The 0 means no observable fields. As an example, glammPointsGroup takes slot 7 (id
    // glammPointsGroup) and helloText takes slot 1 (id tvHello). A view of the wrong class at any
    // mapped id throws ClassCastException.
    super(component, view, 0
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the lookup tag from the root, then attaches this binding to the root view for later
    // retrieval.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Runs after every field is set, so the scheduled rebind never sees a half-built binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock pairs with the writes in invalidateAll and executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Asks for a rebind, which leads to executeBindings clearing the flags.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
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
