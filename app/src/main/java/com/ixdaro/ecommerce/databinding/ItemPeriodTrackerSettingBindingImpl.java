/*
 * Builds the concrete period tracker setting binding from a view that is already inflated. The
 * public constructor has mapBindings sort the view tree into a six-slot array using viewIdMap. The
 * private constructor hands those slots to the base class and marks the binding dirty. The library
 * later calls executeBindings, which only clears the dirty state because the layout binds no data.
 * dirtyFlags is the one piece of shared state and is read and written under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPeriodTrackerSettingBindingImpl extends ItemPeriodTrackerSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_subtitle, 2);
    viewIdMap.put(R.id.default_text_input_layout, 3);
    viewIdMap.put(R.id.autoCompleteTextView, 4);
    viewIdMap.put(R.id.guideline, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;
  public ItemPeriodTrackerSettingBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // Six slots hold the root in slot 0 plus the five mapped ids in slots 1 to 5.
    this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdMap));
  }
  private ItemPeriodTrackerSettingBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // Each cast picks a view by slot. For example, slot 4 holds the view with id
    // autoCompleteTextView, and slot 1 holds tv_title. A view of another class at a mapped id
    // throws ClassCastException here.
    super(component, view, 0
        , (android.widget.AutoCompleteTextView) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the library used to find the root, then stores this binding on the root view
    // so it can be looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Comes last so the first rebind sees every field already assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Shares the lock with invalidateAll and executeBindings, so this read never races their
    // writes.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Schedules a rebind that ends in executeBindings, which resets the flags to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no change is ever
    // reported.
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
