/*
 * Builds the questionnaire container binding from an inflated view tree and keeps it in step with
 * its included progress binding. The public constructor runs mapBindings over the root with 14
 * slots, guided by the static include table and the id-to-slot map. The private constructor then
 * passes the slots to the abstract parent, tags the root and schedules a first rebind. After that,
 * a change reported by the included binding sets a dirty bit, and executeBindings clears all bits
 * and pushes the pending work down into that binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentQuestionnaireContainerBindingImpl extends FragmentQuestionnaireContainerBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout. The include table says the root hosts one
    // progress_view_center include whose binding goes in slot 1. The 14 slots are therefore the
    // root, the include, and the 12 views mapped by id in slots 2 to 13.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_container, 2);
    sViewsWithIds.put(R.id.tv_toolbar_title, 3);
    sViewsWithIds.put(R.id.viewPager2, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.group_view_pager, 6);
    sViewsWithIds.put(R.id.ll_skip, 7);
    sViewsWithIds.put(R.id.iv_skip, 8);
    sViewsWithIds.put(R.id.tv_skip_question, 9);
    sViewsWithIds.put(R.id.btn_continue, 10);
    sViewsWithIds.put(R.id.cl_calculation_loading, 11);
    sViewsWithIds.put(R.id.lottie_loading, 12);
    sViewsWithIds.put(R.id.tv_loading_text, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: included progress view changed, 0x2: invalidate all
  private long mDirtyFlags = -1L;

  public FragmentQuestionnaireContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an Object array whose indices match the slot numbers above. For example,
    // bindings[10] holds the view whose id is btn_continue.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentQuestionnaireContainerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The count of 1 reserves local field id 0 for the included progress binding, which
    // onFieldChange handles. Each cast slot must line up with the parent constructor's parameter
    // order.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout puts on the root container. mapBindings used that tag to locate
    // the root.
    this.rootLayout.setTag(null);
    // Registers progressView as contained in this binding, so that its rebinds run from this
    // binding's executeBindings.
    setContainedBinding(this.progressView);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so the first pass of executeBindings runs even
    // though no field has changed yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing 0x2 replaces any 0x1 already set. Either value is nonzero, and nonzero is all
        // that hasPendingBindings tests.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included binding. Otherwise a full invalidate would leave the progress
    // views unrefreshed.
    progressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because this binding's
    // executeBindings is what flushes it.
    if (progressView.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included progress binding, matching the count of 1 passed to super. Any
    // other id returns false, so no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onProgressViewChanged((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onProgressViewChanged(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding binding, int fieldId) {
    // Field id 0 is the catch-all property id. Only that id sets bit 0x1 and returns true, which
    // lets the base class schedule a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // All dirty bits are cleared before the work runs. No variable expressions exist here, so
        // the only remaining work is flushing the included binding.
        mDirtyFlags = 0;
    }
        ViewDataBinding.executeBindingsOn(progressView);
  }
}
