/*
 * Builds the shade page binding from ten slots: the root, an included shade item layout and eight
 * views found by id. After passing the views to the parent, the constructor links the included
 * binding to this one and schedules a first bind. invalidateAll and hasPendingBindings cover both
 * this binding's mDirtyFlags and the included binding. executeBindings clears the local flags and
 * then runs the child's pending bindings. A whole-binding change reported by the child comes in as
 * local field 0 and sets bit 0x1.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentFilterPageBindingImpl extends FragmentFilterPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root, slot 0, holds one include of layout_shade_item_makeup, whose binding is placed in
    // slot 1; the id entries that follow use slots 2 to 9.
    sIncludes.setIncludes(0, new String[] {"layout_shade_item_makeup"}, new int[] {1}, new int[] {R.layout.layout_shade_item_makeup});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadeDownload, 2);
    sViewsWithIds.put(R.id.shadeCompare, 3);
    sViewsWithIds.put(R.id.shadeLayoutBackground, 4);
    sViewsWithIds.put(R.id.shadeTitle, 5);
    sViewsWithIds.put(R.id.shadeBarrier1, 6);
    sViewsWithIds.put(R.id.shadeDivider, 7);
    sViewsWithIds.put(R.id.rvShadeItems, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // pending rebind flags, all set until the first bind
  private long mDirtyFlags = -1L;

  public FragmentFilterPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFilterPageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Ids and field names differ, so the slot is the only link: shadeCompare in slot 3 becomes
    // compareButton, shadeTitle in slot 5 becomes titleText and rvShadeItems in slot 8 becomes
    // shadeItemsList.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[8]
        , (LayoutShadeItemMakeupBinding) bindings[1]
        , (Barrier) bindings[6]
        , (ImageView) bindings[3]
        , (View) bindings[7]
        , (ImageView) bindings[2]
        , (View) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.shadeItemBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 requests a full rebind, kept apart from bit 0x1, which onChangeShadeItemBinding
        // sets.
        mDirtyFlags = 0x4L;
    }
    shadeItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included shade item layout also counts as pending for this binding.
    if (shadeItemBinding.hasPendingBindings()) {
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
        return onChangeShadeItemBinding((LayoutShadeItemMakeupBinding) variable, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after the local flags are cleared, so the included layout is refreshed in the same
    // pass.
    executeBindingsOn(shadeItemBinding);
  }

  private boolean onChangeShadeItemBinding(LayoutShadeItemMakeupBinding binding, int id) {
    // 0 means the whole included binding changed
    if (id == 0) {
      synchronized(this) {
          // OR keeps any bits already set. The true result reports the change as handled so that a
          // rebind follows.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
