/*
 * Binds the country row layout by mapping its icon, label and selected image into slots 1 to 3 and
 * passing them to the base constructor. The root ConstraintLayout is kept here. The only state is
 * the dirty flag, which invalidateAll, hasPendingBindings and executeBindings share under the
 * instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemChangeSelectedCountryBindingImpl extends ItemChangeSelectedCountryBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The label takes slot 2 and the selected image takes slot 3, even though the constructor
    // lists the selected image first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgvw_icon, 1);
    sViewsWithIds.put(R.id.txtvw_lbl, 2);
    sViewsWithIds.put(R.id.imgvw_selected, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootView;

  /**
   * Non-zero from the start, so a pass counts as pending before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemChangeSelectedCountryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 covers the root plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemChangeSelectedCountryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // selectedIcon is read from bindings[3] and label from bindings[2], matching the slots given
    // to imgvw_selected and txtvw_lbl.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to it.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the lock that guards every write to the flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so true is returned for any id and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks everything dirty. requestRebind then schedules the pass that clears the flag.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has no expressions to apply, so resetting the flag completes it.
      mDirtyFlags = 0;
    }
  }
}
