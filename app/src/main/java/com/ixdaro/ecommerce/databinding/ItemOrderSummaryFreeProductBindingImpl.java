/*
 * Binds the free-product order-summary row, which has no layout variables, so a binding pass only
 * clears the dirty flag. The public constructor asks ViewDataBinding.mapBindings to walk the root
 * and fill a six-slot array: slot 0 is the root and slots 1 to 5 are the views in viewIdMap. The
 * private constructor casts those slots into the superclass fields. dirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings, each reading or writing it under the
 * instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemOrderSummaryFreeProductBindingImpl extends ItemOrderSummaryFreeProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
   * it.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Each number is a slot in the bindings array and must match the index cast in the private
    // constructor; for example, tvFree is slot 4 and becomes freeLabel.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivProduct, 1);
    viewIdMap.put(R.id.mainLayout, 2);
    viewIdMap.put(R.id.tvProductName, 3);
    viewIdMap.put(R.id.tvFree, 4);
    viewIdMap.put(R.id.tvProductPrice, 5);
  }

  public ItemOrderSummaryFreeProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array size: the root at slot 0 plus five mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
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
      // Bit 1 is the only dirty flag this row uses; requestRebind then schedules executeBindings.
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

  private ItemOrderSummaryFreeProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in parameter order rather than slot order, so slot 4 (tvFree) is passed ahead
    // of slot 3 (tvProductName).
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // The root layout's tag is cleared first, then setRootTag stores this binding on the root so
    // the view can be mapped back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
