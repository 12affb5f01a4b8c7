/*
 * Concrete binding for item_text_module_twelve that looks up three views by id, pairs them with
 * the root and passes all four to the parent constructor. The public constructor fills a four-slot
 * array through mapBindings. The private constructor casts the slots, tags the root and calls
 * invalidateAll. A single synchronized long, mDirtyFlags, is the only mutable state: invalidateAll
 * sets it to 0x1, executeBindings clears it and hasPendingBindings tests it for non-zero.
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

public class ItemTextModuleTwelveBindingImpl extends ItemTextModuleTwelveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 2, under id tvWidgetTitle, is later cast to LinearLayout and becomes titleLayout. Slot
    // 3 becomes rvSkinAnalyser.
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.tvWidgetTitle, 2);
    sViewsWithIds.put(R.id.rvSkinAnalyser, 3);
  }

  /**
   * Initially -1L, so a newly built binding reports pending work before its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemTextModuleTwelveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus three ids. sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private ItemTextModuleTwelveBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow the parent's order (root, background, recycler, title), which differs from
    // slot order because slot 3 is passed before slot 2.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.widget.LinearLayout) bindings[2]);
    // The root tag is cleared before setRootTag(root) links the binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
