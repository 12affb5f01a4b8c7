/*
 * Concrete binding for item_text_module_twelve_child that wires two included layouts and eight
 * id-mapped views, then keeps its own dirty state in step with the nested bindings. mapBindings
 * fills an eleven-slot array: the root at 0, the included rating and buttons bindings at 1 and 2,
 * and the views at 3 to 10. A change reported by a nested binding reaches onFieldChange, which
 * sets a bit in mDirtyFlags. hasPendingBindings, invalidateAll and executeBindings each act on
 * this binding first and then on both nested ones. Every access to mDirtyFlags is inside
 * synchronized(this).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleTwelveChildBindingImpl extends ItemTextModuleTwelveChildBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 matches the slot count passed to mapBindings. setIncludes places the two layouts inside
    // slot 0, the root, and puts them into slots 1 and 2 as their own bindings.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"view_average_rating", "view_plp_item_buttons"},
        new int[]{1, 2}, new int[]{R.layout.view_average_rating, R.layout.view_plp_item_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivProduct, 3);
    sViewsWithIds.put(R.id.ivProductFlag, 4);
    sViewsWithIds.put(R.id.tvProductName, 5);
    sViewsWithIds.put(R.id.tvSubCategory, 6);
    sViewsWithIds.put(R.id.tvProductOfferedPrice, 7);
    sViewsWithIds.put(R.id.tvProductMRP, 8);
    sViewsWithIds.put(R.id.txtDiscountPercent, 9);
    sViewsWithIds.put(R.id.ivTag, 10);
  }

  /**
   * Bit 0x1 marks a rating change, 0x2 a buttons change and 0x4 a full invalidation. Starting at
   * -1L sets all of them.
   */
  private long mDirtyFlags = -1L;

  public ItemTextModuleTwelveChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // Pending if this binding or one of the included bindings is dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released, so a nested binding's pending work counts even when this
    // binding's own flags are clear.
    if (averageRatingBinding.hasPendingBindings()) {
      return true;
    }
    if (plpItemButtonsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  // Marks this and the included bindings dirty and schedules a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x4, which is separate from the 0x1 and 0x2 change bits. For example, after
      // invalidateAll the value is 0x4. If the rating binding then reports fieldId 0, the value
      // becomes 0x5 until executeBindings resets it to 0.
      mDirtyFlags = 0x4L;
    }
    averageRatingBinding.invalidateAll();
    plpItemButtonsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is handled as the rating binding and 1 as the buttons binding. Any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeAverageRatingBinding((com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding) object, fieldId);
      case 1 :
        return onChangePlpItemButtonsBinding((com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAverageRatingBinding(com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding AverageRatingBinding, int fieldId) {
    // Only fieldId 0 marks this binding dirty. Any other field id returns false and leaves the
    // flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlpItemButtonsBinding(com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding PlpItemButtonsBinding, int fieldId) {
    // Follows the same rule as the rating handler but sets bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  // Clears the dirty flags and runs the included bindings.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the nested bindings run, outside the lock. A change reported
      // while they execute therefore sets a fresh bit instead of being wiped.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(averageRatingBinding);
    executeBindingsOn(plpItemButtonsBinding);
  }

  private ItemTextModuleTwelveChildBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // localFieldCount is 2, one observable slot for each nested binding. Slots 1 and 2 are the
    // nested bindings and slots 3 to 10 are the views, passed in the parent's parameter order.
    super(bindingComponent, root, 2,
        (com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding) bindings[1],
        (com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[10],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[9]);
    // Registration must come before invalidateAll() so that change callbacks reach K().
    setContainedBinding(averageRatingBinding);
    setContainedBinding(plpItemButtonsBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Because invalidateAll also invalidates both nested bindings, the whole tile is pending once
    // construction finishes.
    invalidateAll();
  }

}
