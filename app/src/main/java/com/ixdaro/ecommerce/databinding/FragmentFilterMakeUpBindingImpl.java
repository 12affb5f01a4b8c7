/*
 * Binds the make-up filter layout, in which a ConstraintLayout root wraps the RecyclerView, giving
 * a bindings array of two slots. The constructor stores the root, clears its mapping tag, tags it
 * with this binding and schedules a first bind. No variables or observed fields exist, so
 * executeBindings only resets mDirtyFlags, which invalidateAll and hasPendingBindings also use
 * under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentFilterMakeUpBindingImpl extends FragmentFilterMakeUpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and put in slot 1, since slot 0 holds the ConstraintLayout
    // root.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // pending rebind flags, all set until the first bind
  private long mDirtyFlags = -1L;

  public FragmentFilterMakeUpBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentFilterMakeUpBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag in use; it stays set until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
