/*
 * Binds the payment-method header, a LinearLayout holding one title TextView, with no layout
 * variables. The public constructor has mapBindings fill a two-slot array, root at slot 0 and
 * tvHeaderTitle at slot 1. The private constructor passes the title to the superclass, tags the
 * root with this binding, and schedules a first binding pass. That pass only clears dirtyFlags
 * under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPaymentMethodHeaderLayoutBindingImpl extends ItemPaymentMethodHeaderLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * Starts as -1 so a binding pass is pending from construction.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  static {
    // Slot 1 is read back as headerTitle in the private constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tvHeaderTitle, 1);
  }

  public ItemPaymentMethodHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 covers the root plus the one mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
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
      // Setting 1 leaves hasPendingBindings true until executeBindings resets the flag to 0.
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

  private ItemPaymentMethodHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing here is observed.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Called after the root tag is set, so the scheduled pass runs on a fully built binding.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
