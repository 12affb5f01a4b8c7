/*
 * Builds the saved-card bottom sheet binding from an inflated view tree of ten slots, one of which
 * holds the binding of an included progress layout. The constructor passes the located views to
 * the parent, links the included binding to this one and schedules a first bind. Dirty state is
 * split between mDirtyFlags here and the included binding's own state: invalidateAll and
 * hasPendingBindings consult both, and executeBindings clears this binding's flags before running
 * the child's pending work. Changes reported by the included binding arrive through onFieldChange
 * as local field 0 and set bit 0x1.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public class FragmentEditSavedCardBottomsheetBindingImpl extends FragmentEditSavedCardBottomsheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root in slot 0 contains one include of progress_view_center, whose binding goes into
    // slot 1. The ids below therefore start at slot 2, and the size 10 matches the count given to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tvCardName, 4);
    sViewsWithIds.put(R.id.tilCardTitle, 5);
    sViewsWithIds.put(R.id.etCardTitle, 6);
    sViewsWithIds.put(R.id.tilNameOnCard, 7);
    sViewsWithIds.put(R.id.etNameOnCard, 8);
    sViewsWithIds.put(R.id.btnSaveChanges, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // pending rebind flags, all set until the first bind
  private long mDirtyFlags = -1L;

  public FragmentEditSavedCardBottomsheetBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentEditSavedCardBottomsheetBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed local field, the included progress binding, which onFieldChange
    // receives as local field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[9]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[8]
        , (ProgressViewCenterBinding) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks this binding as the container of progressBinding. executeBindings below drives the
    // child through executeBindingsOn.
    setContainedBinding(this.progressBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind here because bit 0x1 is taken by changes of the included
        // binding. The child is invalidated too, so both sides refresh.
        mDirtyFlags = 0x2L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, so anyone waiting on this
    // binding also waits for the progress view.
    if (progressBinding.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBinding((ProgressViewCenterBinding) variable, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(progressBinding);
  }

  private boolean onChangeProgressBinding(ProgressViewCenterBinding binding, int id) {
    // 0 means the whole included binding changed
    if (id == 0) {
      synchronized(this) {
          // OR keeps a full-rebind bit that is already set. Returning true reports the change as
          // handled, which leads to a rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
