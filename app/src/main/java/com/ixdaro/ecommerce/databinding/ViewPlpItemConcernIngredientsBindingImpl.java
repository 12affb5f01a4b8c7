/*
 * Finds the three text views of the concern and ingredients row in an inflated view tree and hands
 * them to the parent binding. The binding has no variables, so its rebind cycle only sets and
 * clears a dirty flag. The public constructor maps the views into an array, and the private one
 * unpacks that array. invalidateAll then schedules one rebind that does no view work.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ViewPlpItemConcernIngredientsBindingImpl extends ViewPlpItemConcernIngredientsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each view ID gets a slot in the array that mapBindings fills. Slot 0 is the root, so
    // tvConcern lands at bindings[1], tvIngredient at bindings[2] and tvSkinConcernCount at
    // bindings[3].
    ViewPlpItemConcernIngredientsBindingImpl.viewIdMap.put(R.id.tvConcern, 1);
    ViewPlpItemConcernIngredientsBindingImpl.viewIdMap.put(R.id.tvIngredient, 2);
    ViewPlpItemConcernIngredientsBindingImpl.viewIdMap.put(R.id.tvSkinConcernCount, 3);
  }

  // views

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public ViewPlpItemConcernIngredientsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 covers the root plus the three mapped views; no included layouts are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private ViewPlpItemConcernIngredientsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) {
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
