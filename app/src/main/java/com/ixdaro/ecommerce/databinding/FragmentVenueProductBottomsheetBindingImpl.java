/*
 * Maps the bottom sheet's view tree into 15 indexed slots, passes them to the parent constructor,
 * and links the included progress view layout as a child binding. No field is observed (local
 * field count 0), so the only dirty state is one invalidate-all bit, 0x1. invalidateAll,
 * hasPendingBindings and executeBindings each handle that bit first and then forward to the
 * progress child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentVenueProductBottomsheetBindingImpl extends FragmentVenueProductBottomsheetBinding {
  /**
   * Slot table for mapBindings with indices 0 to 14: the root at slot 0 includes
   * progress_view_center, and that layout's binding is placed in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  /**
   * Maps view ids to slots. For example, R.id.addressRecyclerView maps to 7, and the constructor
   * turns bindings[7] into addressRecyclerView. Slots 2 to 14 come from this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
      sViewsWithIds.put(R.id.nsv_address_list, 2);
      sViewsWithIds.put(R.id.headerLayout, 3);
      sViewsWithIds.put(R.id.lnrlyt_address_list, 4);
      sViewsWithIds.put(R.id.shadowView, 5);
      sViewsWithIds.put(R.id.shadowViewBelow, 6);
      sViewsWithIds.put(R.id.addressRecyclerView, 7);
      sViewsWithIds.put(R.id.vw_add_new_address, 8);
      sViewsWithIds.put(R.id.txtvw_add_new_address, 9);
      sViewsWithIds.put(R.id.grp_add_new_address, 10);
      sViewsWithIds.put(R.id.vw_proceed, 11);
      sViewsWithIds.put(R.id.shadowViewProceedAbove, 12);
      sViewsWithIds.put(R.id.txtvw_proceed, 13);
      sViewsWithIds.put(R.id.grp_proceed, 14);
  }
  /**
   * Starts with every bit set, so any pending-bindings check before the constructor's
   * invalidateAll reports work; afterwards only 0x1 is used.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * mapBindings walks root once and returns the filled 15-slot array, which the private
   * constructor casts slot by slot.
   */
  public FragmentVenueProductBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentVenueProductBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[7]
          , (androidx.constraintlayout.widget.Group) bindings[10]
          , (androidx.constraintlayout.widget.Group) bindings[14]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
          , (android.widget.LinearLayout) bindings[4]
          , (androidx.core.widget.NestedScrollView) bindings[2]
          , (android.view.View) bindings[5]
          , (android.view.View) bindings[6]
          , (android.view.View) bindings[12]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[13]
          , (android.view.View) bindings[8]
          , (android.view.View) bindings[11]
          );
      // Linking the child makes this binding its container, so the child's rebinds run as part of
      // this binding's pass.
      this.progressViewCenter = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1];
      setContainedBinding(this.progressViewCenter);
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clears the tag mapBindings used to find the root layout; setRootTag then tags root with
      // this binding so DataBindingUtil.getBinding can find it.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      // The child is invalidated too; executeBindingsOn below only rebinds a child that is itself
      // dirty.
      progressViewCenter.invalidateAll();
      // Schedules a pending bind instead of binding right away.
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // The mask is read under the same lock its writers use; the child is queried outside
          // that lock.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (progressViewCenter.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localizedIndex, Object variable, int bindingComponentIndex) {
      return false;
  }
  @Override
  protected void executeBindings() {
      // The bit is cleared before the child runs, so a change reported while the child is binding
      // marks this binding dirty again instead of being lost.
      synchronized(this) {
          mDirtyFlags = 0L;
      }
      executeBindingsOn(progressViewCenter);
  }

}
