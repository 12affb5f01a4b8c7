/*
 * Concrete binding for item_text_module_three that locates its views by id and tracks whether a
 * rebind is pending. The public constructor runs mapBindings over the root to fill a six-slot
 * array. The private constructor casts those slots into the parent's view fields, then tags the
 * root and calls invalidateAll. A single long, mDirtyFlags, guarded by synchronized(this), is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. No
 * variables or observed fields feed the views, so binding never touches them.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleThreeBindingImpl extends ItemTextModuleThreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which the
    // private constructor reads as rootLayout.
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.tvWidgetTitle, 2);
    sViewsWithIds.put(R.id.tvShortDescription, 3);
    sViewsWithIds.put(R.id.topTitleBarrier, 4);
    sViewsWithIds.put(R.id.rvProducts, 5);
  }

  /**
   * Starts at -1L, with all bits set, so hasPendingBindings reports true from construction until
   * executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ItemTextModuleThreeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length: the root at index 0 plus the five ids in sViewsWithIds. sIncludes is
    // null, so no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  private ItemTextModuleThreeBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. bindings[2], found under id
    // tvWidgetTitle, is cast to LinearLayout and becomes widgetTitleLayout.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (androidx.constraintlayout.widget.Barrier) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.LinearLayout) bindings[2]);
    // Clears the root's tag before setRootTag(root) attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and requests a rebind, so the binding stays pending until that
    // rebind runs executeBindings.
    invalidateAll();
  }

}
