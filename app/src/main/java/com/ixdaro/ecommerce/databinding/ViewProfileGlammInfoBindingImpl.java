/*
 * Locates the panel's two text views in an inflated tree, hands them to the parent binding and
 * records itself on the root view. No variables are bound, so setVariable, onFieldChange and
 * executeBindings do no view work. The dirty flag only tracks whether a rebind pass is still owed.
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

public class ViewProfileGlammInfoBindingImpl extends ViewProfileGlammInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The title is slot 1 and the description is slot 2. The constructor passes bindings[2] first
    // because the parent takes the description before the title.
    ViewProfileGlammInfoBindingImpl.viewIdMap.put(R.id.tvGlammInfoTitle, 1);
    ViewProfileGlammInfoBindingImpl.viewIdMap.put(R.id.tvGlammInfoDescription, 2);
  }

  // views

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public ViewProfileGlammInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0 and the two mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private ViewProfileGlammInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // invalidateAll and executeBindings write the flag under the same lock, so reading it under
      // that lock keeps the check consistent across threads.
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
