/*
 * Builds the concrete binding for the search layout. The layout has no includes, so sIncludes is
 * null and every view except the root comes from the id table. mapBindings fills an 11-entry
 * array, and the constructor casts the entries into the parent's fields. Nothing is bound or
 * observed, so a rebind only resets the dirty flags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentProductSearchBindingImpl extends FragmentProductSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout and the ids take slots 1 through 10, which is why
    // mapBindings is called with 11 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_view, 1);
    sViewsWithIds.put(R.id.cvFilter, 2);
    sViewsWithIds.put(R.id.ivFilter, 3);
    sViewsWithIds.put(R.id.tvFilter, 4);
    sViewsWithIds.put(R.id.cvSort, 5);
    sViewsWithIds.put(R.id.ivSort, 6);
    sViewsWithIds.put(R.id.tvSort, 7);
    sViewsWithIds.put(R.id.barrier, 8);
    sViewsWithIds.put(R.id.rvSearchedProducts, 9);
    sViewsWithIds.put(R.id.productNoSearchWidget, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentProductSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentProductSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count 0 means nothing is observed, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
        , (Barrier) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (FrameLayout) bindings[10]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[9]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to find the view, then tags the root with this binding
    // so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer set every bit before this body ran; invalidateAll leaves only bit 0
    // and requests the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no included binding, invalidation only marks this binding dirty and schedules a
        // rebind.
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
    // With no child binding, this binding's own flags alone decide the answer.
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
    // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards until
    // invalidateAll runs again.
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
