/*
 * Matches the question list section's views in an inflated tree and passes them, root included, to
 * the parent binding, which stores the root as the public rootLayout field. There are no bound
 * variables, so invalidateAll only sets the dirty flag and schedules a rebind, and executeBindings
 * only clears the flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ViewQuestionListBindingImpl extends ViewQuestionListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The RecyclerView is slot 1, the divider is slot 2 and the show-more text is slot 3. Slot 0
    // is the root, so mapBindings is given size 4.
    ViewQuestionListBindingImpl.viewIdMap.put(R.id.questionsRecyclerView, 1);
    ViewQuestionListBindingImpl.viewIdMap.put(R.id.divider_show_more_question, 2);
    ViewQuestionListBindingImpl.viewIdMap.put(R.id.tvShowMoreQuestions, 3);
  }

  private long mDirtyFlags;

  public ViewQuestionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private ViewQuestionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root from slot 0 becomes rootLayout in the parent, so this subclass needs no private
    // root field. bindings[2] is cast to a plain View for the divider.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (View)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[3]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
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
