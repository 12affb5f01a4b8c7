/*
 * Concrete binding for item_text_module_three_child that finds nine views by id, plus the root,
 * and hands them to the parent in its constructor's parameter order. mapBindings fills a ten-slot
 * array. The private constructor casts each slot, keeps the root ConstraintLayout in its own
 * private rootLayout field, tags the root and invalidates. A synchronized long, mDirtyFlags,
 * records whether a rebind is pending. With no variables or observed fields, executeBindings only
 * resets it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleThreeChildBindingImpl extends ItemTextModuleThreeChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are the indices the private constructor reads back. For example, productImage
    // is slot 1 and is passed as the fifth view argument, after the end guideline, the flag and
    // two text views.
    sViewsWithIds.put(R.id.productImage, 1);
    sViewsWithIds.put(R.id.ivProductFlag, 2);
    sViewsWithIds.put(R.id.tvProductName, 3);
    sViewsWithIds.put(R.id.productDescription, 4);
    sViewsWithIds.put(R.id.productShade, 5);
    sViewsWithIds.put(R.id.productOfferPrice, 6);
    sViewsWithIds.put(R.id.productActualPrice, 7);
    sViewsWithIds.put(R.id.startGuideLine, 8);
    sViewsWithIds.put(R.id.endGuideLine, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at start, so the binding counts as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public ItemTextModuleThreeChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: index 0 for the root and 1 through 9 for the ids above. No included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  // Reports whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  // Marks everything dirty and schedules a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // No observed fields.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemTextModuleThreeChildBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[9],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[4],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (androidx.constraintlayout.widget.Guideline) bindings[8],
        (android.widget.TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and requests the first rebind once construction is complete.
    invalidateAll();
  }

}
