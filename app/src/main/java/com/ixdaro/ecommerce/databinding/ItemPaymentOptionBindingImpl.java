/*
 * Binds a payment-option section whose options LinearLayout includes three nested layouts, and
 * keeps those nested bindings in step with this one. mapBindings fills a six-slot array using
 * includedLayouts for the nested bindings and viewIdMap for the title. The constructor registers
 * each nested binding as a contained binding. dirtyFlags holds bit 1 for the generic method, 2 for
 * WhatsApp updates, 4 for the downtime warning and 8 for this binding itself. Change callbacks set
 * bits, invalidateAll sets 8 and invalidates each child, and executeBindings clears the flags and
 * runs each child's pending pass.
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

public class ItemPaymentOptionBindingImpl extends ItemPaymentOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * -1 sets all four bits, so everything is pending before the first executeBindings.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  static {
    // Six slots in total. The view at slot 1, optionsLayout, includes the three nested layouts,
    // which are placed at slots 2, 3 and 4 in the order listed.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, new String[] {"layout_downtime_warning", "layout_whatsapp_updates", "layout_generic_payment_method"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_downtime_warning, R.layout.layout_whatsapp_updates, R.layout.layout_generic_payment_method});
    viewIdMap = new SparseIntArray();
    // The title has slot 5, the last slot.
    viewIdMap.put(R.id.tv_payment_method, 5);
  }

  public ItemPaymentOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 matches the IncludedLayouts size: the root, optionsLayout, three includes and the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private boolean onChangeDowntimeWarning(LayoutDowntimeWarningBinding binding, int fieldId) {
    // Only fieldId 0 marks the section dirty; any other id returns false and leaves dirtyFlags
    // unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeGenericPaymentMethod(LayoutGenericPaymentMethodBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Sets bit 1; for example, dirtyFlags 0 becomes 1, and 4 becomes 5.
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeWhatsappUpdates(LayoutWhatsappUpdatesBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Sets bit 2 of dirtyFlags.
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Even with no local dirty bits, a pending pass in any nested binding makes this section
    // report pending.
    if (downtimeWarning.hasPendingBindings()) {
      return true;
    }
    if (whatsappUpdates.hasPendingBindings()) {
      return true;
    }
    if (genericPaymentMethod.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 8 instead of OR-ing it in, dropping any child bits, because each child is
      // invalidated directly on the next lines.
      dirtyFlags = 8L;
    }
    downtimeWarning.invalidateAll();
    whatsappUpdates.invalidateAll();
    genericPaymentMethod.invalidateAll();
    requestRebind();
  }

  // Local field ids: 0 generic payment method, 1 whatsapp updates, 2 downtime warning.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any localFieldId other than 0, 1 or 2 is ignored and returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeDowntimeWarning((LayoutDowntimeWarningBinding) object, fieldId);
      }
      return onChangeWhatsappUpdates((LayoutWhatsappUpdatesBinding) object, fieldId);
    }
    return onChangeGenericPaymentMethod((LayoutGenericPaymentMethodBinding) object, fieldId);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the children run, so a change raised during their passes sets
      // fresh bits and schedules another pass.
      dirtyFlags = 0L;
    }
    // executeBindingsOn runs a child's pass only if it has pending bindings.
    ViewDataBinding.executeBindingsOn(downtimeWarning);
    ViewDataBinding.executeBindingsOn(whatsappUpdates);
    ViewDataBinding.executeBindingsOn(genericPaymentMethod);
  }

  private ItemPaymentOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 3 sizes the superclass's observed-field table for the three nested bindings.
    super(bindingComponent, root, 3, (LayoutDowntimeWarningBinding) bindings[2],
        (LayoutGenericPaymentMethodBinding) bindings[4], (LayoutWhatsappUpdatesBinding) bindings[3],
        (LinearLayout) bindings[1], (TextView) bindings[5]);
    // Registering the children links them to this binding, so their changes reach onFieldChange
    // under the local ids listed above it.
    setContainedBinding(downtimeWarning);
    setContainedBinding(genericPaymentMethod);
    setContainedBinding(whatsappUpdates);
    // Clears the tags on optionsLayout and the root, then setRootTag stores this binding on the
    // root view.
    optionsLayout.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
