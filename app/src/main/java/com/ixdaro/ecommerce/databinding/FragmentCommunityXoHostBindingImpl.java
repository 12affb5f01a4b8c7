/*
 * Binds a layout holding a tab RecyclerView, a TabLayout, a ViewPager2 and an included progress
 * indicator to the fields of its abstract parent. mapBindings fills a five-slot array from the id
 * table. The private constructor casts slots 2 to 4 into the parent's fields and keeps the include
 * from slot 1 privately. No variables or observed fields are bound, so its only work is clearing
 * its dirty flag and passing rebinds through to the include.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentCommunityXoHostBindingImpl extends FragmentCommunityXoHostBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root ConstraintLayout, 1 the include, and 2 to 4 the three views mapped
    // below. The same 5 must be passed to mapBindings, or the indices would overrun the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvTabs, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  // views
  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentCommunityXoHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCommunityXoHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.google.android.material.tabs.TabLayout) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[4]
      );
    // The include lives in slot 1 because setIncludes placed it there under the root at index 0.
    this.progressViewCenter = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1];
    this.setContainedBinding(progressViewCenter);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and schedules the first rebind, so hasPendingBindings is true
    // until that rebind runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(progressViewCenter);
  }
  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the lock because setters and invalidateAll write it from any thread;
    // the include is asked outside the lock.
    synchronized(this) {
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    progressViewCenter.invalidateAll();
      // requestRebind schedules executeBindings for later rather than running it here.
      requestRebind();
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
