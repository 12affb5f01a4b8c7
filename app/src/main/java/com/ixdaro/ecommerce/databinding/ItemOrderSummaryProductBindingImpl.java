/*
 * Binds the purchased-product order-summary row, which has no layout variables, so a binding pass
 * only resets dirtyFlags. The public constructor has ViewDataBinding.mapBindings fill a nine-slot
 * array from the root and viewIdMap. The private constructor casts the slots into the superclass
 * fields, tags the root with this binding, and calls invalidateAll so a first pass is scheduled.
 * All reads and writes of dirtyFlags happen under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemOrderSummaryProductBindingImpl extends ItemOrderSummaryProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * -1 marks everything dirty until executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Slot numbers here are the indexes read back in the private constructor; for example,
    // tvProductMRP is slot 8 and becomes productMrp, and tvProductOfferedPrice is slot 7 and
    // becomes offeredPrice.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivProduct, 1);
    viewIdMap.put(R.id.clMainLayout, 2);
    viewIdMap.put(R.id.tvProductName, 3);
    viewIdMap.put(R.id.tvQuantityLabel, 4);
    viewIdMap.put(R.id.tvQuantity, 5);
    viewIdMap.put(R.id.quantityGroup, 6);
    viewIdMap.put(R.id.tvProductOfferedPrice, 7);
    viewIdMap.put(R.id.tvProductMRP, 8);
  }

  public ItemOrderSummaryProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root at slot 0 plus the eight mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the single flag; requestRebind then queues executeBindings.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  private ItemOrderSummaryProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order, so the mapping is: mainLayout
    // is slot 2, quantityGroup slot 6, productMrp slot 8, name slot 3, offered price slot 7,
    // quantity slot 5 and its label slot 4.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[1],
        (Group) bindings[6], (TextView) bindings[8], (TextView) bindings[3],
        (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so the first binding pass sees fully assigned fields.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
