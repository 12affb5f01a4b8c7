/*
 * Builds the question-form binding from an inflated tree that also includes a centered progress
 * layout, and keeps that layout's binding as a child. invalidateAll marks both this binding and
 * the child dirty, and hasPendingBindings reports true if either one is dirty. executeBindings
 * clears its own flag, then runs the child's pending bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdaro.ecommerce.R;

public class ViewPostProductQuestionBindingImpl extends ViewPostProductQuestionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The included progress_view_center layout, found inside the root at slot 0, is bound through
    // its own layout into slot 1. The six slots are the root, the include and four views at slots
    // 2 to 5.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    ViewPostProductQuestionBindingImpl.includedLayouts.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
    viewIdMap = new SparseIntArray();
    ViewPostProductQuestionBindingImpl.viewIdMap.put(R.id.tvTitle, 2);
    ViewPostProductQuestionBindingImpl.viewIdMap.put(R.id.tieQuestion, 3);
    ViewPostProductQuestionBindingImpl.viewIdMap.put(R.id.txtvw_que_counter, 4);
    ViewPostProductQuestionBindingImpl.viewIdMap.put(R.id.btnSubmit, 5);
  }

  private long mDirtyFlags;

  // views

  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;

  public ViewPostProductQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private ViewPostProductQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[5], (ConstraintLayout)bindings[0], (TextInputEditText)bindings[3], (TextView)bindings[2], (TextView)bindings[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.progressViewCenter = (ProgressViewCenterBinding)bindings[1];
    // Makes this binding the child's container, so rebind requests from the child are forwarded
    // through this binding.
    setContainedBinding(this.progressViewCenter);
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
    // This check runs outside the lock, so a child that still needs binding counts as pending even
    // when this binding's own flag is 0.
    if(progressViewCenter.hasPendingBindings()) {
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
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    // The child is invalidated before the rebind is requested, so the next executeBindings finds
    // it dirty and refreshes it in the same pass.
    progressViewCenter.invalidateAll();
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
    executeBindingsOn(progressViewCenter);
  }
}
