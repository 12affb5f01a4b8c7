/*
 * Binds the video slider layout: a root LinearLayout, a header TextView and a RecyclerView of
 * videos. There are no included layouts and no observed fields, so the binding tracks only one
 * invalidate-all bit, and executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentVideoSliderBindingImpl extends FragmentVideoSliderBinding {
  /**
   * With no include groups, mapBindings only resolves the root and the two ids below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // tvHeader fills slot 1 and rvVideos fills slot 2. The constructor passes slot 2 first as
      // the RecyclerView, then slot 1 as the TextView.
      sViewsWithIds.put(R.id.tvHeader, 1);
      sViewsWithIds.put(R.id.rvVideos, 2);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentVideoSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are three slots: the root at 0, the header at 1 and the list at 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentVideoSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (android.widget.TextView) bindings[1]
          );
      this.rootLayout = (android.widget.LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x1 is the only bit; it stays set until executeBindings clears it, so
          // hasPendingBindings reports true in between.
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
  protected boolean onFieldChange(int localizedIndex, Object variable, int bindingComponentIndex) {
      return false;
  }
  @Override
  protected void executeBindings() {
      // Nothing is written to the views, so clearing the mask is the whole pass;
      // hasPendingBindings returns false until the next invalidateAll.
      synchronized(this) {
          mDirtyFlags = 0L;
      }
  }

}
