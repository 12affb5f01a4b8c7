/*
 * Builds the concrete binding for the promo code layout. The progress_view_center layout is
 * included directly under the root and lands in slot 1, and the nine views with ids land in slots
 * 2 through 10. mapBindings fills an 11-entry array from the inflated tree. The constructor casts
 * each slot into the parent's fields and keeps the included binding as a child. Because this
 * layout binds no variables of its own, each refresh just clears the flags and forwards to that
 * child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public class FragmentPromoCodeBindingImpl extends FragmentPromoCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 in setIncludes is the root view that holds the include, and the include's binding
    // goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_promo_code_text, 2);
    sViewsWithIds.put(R.id.promoCodeTextInputLayout, 3);
    sViewsWithIds.put(R.id.etxtPromoCode, 4);
    sViewsWithIds.put(R.id.txtApply, 5);
    sViewsWithIds.put(R.id.promoCodeStatus, 6);
    sViewsWithIds.put(R.id.cl_rv_promos, 7);
    sViewsWithIds.put(R.id.iv_no_promo_codes, 8);
    sViewsWithIds.put(R.id.tv_no_promo_codes, 9);
    sViewsWithIds.put(R.id.rv_recommended_coupons, 10);
  }
  // views
  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 covers the root in slot 0, the include in slot 1 and the id table's slots 2
    // through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[7]
        , (TextInputEditText) bindings[4]
        , (ImageView) bindings[8]
        , (TextView) bindings[6]
        , (TextInputLayout) bindings[3]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        );
    this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
    // Registers this binding as the container of the include, so rebinds the child requests are
    // routed through this one.
    setContainedBinding(this.progressViewCenter);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to find the view, then tags the root with this binding
    // so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer set every bit before this body ran; invalidateAll narrows that to bit
    // 0 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full refresh also reaches the included progress views.
    progressViewCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // Runs the included binding's pending work now, within this pass; the flags are cleared first,
    // so a change raised meanwhile leaves a fresh bit set.
    ViewDataBinding.executeBindingsOn(progressViewCenter);
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
