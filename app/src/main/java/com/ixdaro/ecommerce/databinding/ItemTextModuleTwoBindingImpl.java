/*
 * Concrete binding for item_text_module_two that finds seven views by id, takes the root as slot 0
 * and passes all eight to the parent constructor. The public constructor fills an eight-slot array
 * with mapBindings. The private constructor casts each slot, tags the root and invalidates.
 * mDirtyFlags, a long guarded by synchronized(this), is the only state: invalidateAll sets it to
 * 0x1, executeBindings clears it and hasPendingBindings reports whether it is non-zero.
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

public class ItemTextModuleTwoBindingImpl extends ItemTextModuleTwoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are the indices read back in the private constructor. Two of these slots,
    // tvWidgetTitle (2) and widgetAction (3), are cast to LinearLayout there.
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.tvWidgetTitle, 2);
    sViewsWithIds.put(R.id.widgetAction, 3);
    sViewsWithIds.put(R.id.textView1, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.titleBarrier, 6);
    sViewsWithIds.put(R.id.rvProduct, 7);
  }

  /**
   * -1L at start sets every bit, so a fresh binding is pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemTextModuleTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus seven ids. sIncludes is null, so no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

  private ItemTextModuleTwoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order. The image under id imageView
    // (slot 5) comes first, then the background (1), the root (0), the recycler (7), textView1
    // (4), the barrier (6) and the two LinearLayouts (2, 3).
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
        (AppCompatImageView) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (android.widget.TextView) bindings[4],
        (androidx.constraintlayout.widget.Barrier) bindings[6],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[3]);
    // Clears the root tag before setRootTag(root) attaches the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x1 with a rebind requested, so the binding reports pending work until
    // that rebind runs.
    invalidateAll();
  }

}
