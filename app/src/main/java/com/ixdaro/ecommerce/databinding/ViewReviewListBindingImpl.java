/*
 * Finds the review list section's five views in an inflated tree, passes them to the parent
 * binding in the parent's parameter order and registers itself on the root view. Nothing is bound
 * to variables, so the dirty flag just goes to 1 in invalidateAll and back to 0 in
 * executeBindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ViewReviewListBindingImpl extends ViewReviewListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots in layout order: review count is 1, RecyclerView is 2, divider is 3 and read-all text
    // is 4. With the root at 0, that gives the size 5 passed to mapBindings.
    ViewReviewListBindingImpl.viewIdMap.put(R.id.tv_review_count, 1);
    ViewReviewListBindingImpl.viewIdMap.put(R.id.reviewsRecyclerView, 2);
    ViewReviewListBindingImpl.viewIdMap.put(R.id.divider_show_more_review, 3);
    ViewReviewListBindingImpl.viewIdMap.put(R.id.tvReadAllReviews, 4);
  }

  private long mDirtyFlags;

  public ViewReviewListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private ViewReviewListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The review count from slot 1 is passed last and cast to AppCompatTextView. The view in the
    // layout must be that class or a subclass of it, or the cast fails.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (View)bindings[3], (RecyclerView)bindings[2], (TextView)bindings[4], (AppCompatTextView)bindings[1]);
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
