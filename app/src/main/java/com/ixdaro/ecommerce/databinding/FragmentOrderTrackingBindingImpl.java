/*
 * Binds the order-tracking layout, which has no included layouts and no variables. Six view ids
 * map to slots 1 to 6 and the LinearLayout root sits at slot 0. The constructor resolves those
 * slots and passes the views to the superclass in its parameter order. After that, the only state
 * is a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentOrderTrackingBindingImpl extends FragmentOrderTrackingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no layouts are included, so mapBindings only resolves the ids below.
    sIncludes = null;
    // The slot numbers must match the casts in the constructor: for example, ivCloseSheet is at
    // slot 3 and arrives as the first ImageView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtTrackingIDLabel, 1);
    sViewsWithIds.put(R.id.txtTrackingId, 2);
    sViewsWithIds.put(R.id.ivCloseSheet, 3);
    sViewsWithIds.put(R.id.separator_view, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
    sViewsWithIds.put(R.id.rvTrackingStatus, 6);
  }

  /**
   * Bit 0x1 is the only one used, set by invalidateAll, and all access holds synchronized(this).
   */
  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentOrderTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers the root at slot 0 plus slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentOrderTrackingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no observable objects are registered and onFieldChange always returns
    // false.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (android.widget.ProgressBar) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (android.view.View) bindings[4],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]
        );
    // -1 stands until invalidateAll below sets it to 1.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Requests the first bind. With no child bindings, that pass only clears the flag.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no children to check, so pending state depends on this flag alone.
      if (this.mDirtyFlags != 0L) {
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
      // Assigning 1 marks the binding dirty, and requestRebind then schedules executeBindings.
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the only work, because there are no expressions or child bindings to
    // run.
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
