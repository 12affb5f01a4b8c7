/*
 * Binds the fragment_change_country layout, which includes a progress-view layout, to the
 * FragmentChangeCountryBinding fields. mapBindings walks the tree once into a seven-slot array:
 * sIncludes places the progress view's binding in slot 1, sViewsWithIds places the other views in
 * slots 2 to 6, and slot 0 holds the root. The progress-view binding is both contained by this one
 * and observed as local field 0, so invalidation, pending checks and execution are all passed down
 * to it. mDirtyFlags keeps one bit for the child's changes and one for a full invalidate.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentChangeCountryBindingImpl extends FragmentChangeCountryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The progress view sits directly under the root (slot 0), and its binding is stored in
        // slot 1 using the progress_view_center layout resource.
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] { R.layout.progress_view_center});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 2);
        sViewsWithIds.put(R.id.ivAppLogo, 3);
        sViewsWithIds.put(R.id.tvSelectCountry, 4);
        sViewsWithIds.put(R.id.tvSelectCountrySubtitle, 5);
        sViewsWithIds.put(R.id.rvCountry, 6);
    }


    public FragmentChangeCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChangeCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the progress-view binding, which matches the
        // dispatch in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ProgressViewCenterBinding) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Makes the child's rebind requests run through this binding.
        setContainedBinding(this.progressViewCenter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is set only when the child reports a change.
                mDirtyFlags = 0x2L;
        }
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
        // The child is asked only after this object's lock is released, so its own locking is not
        // nested inside this one.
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
        switch (localFieldId) {
            case 0 :
                return onProgressViewCenterChanged((ProgressViewCenterBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onProgressViewCenterChanged(ProgressViewCenterBinding variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the child sets bit 0x1, so flags at 0x0 become 0x1, and
                        // returning true lets a rebind be requested. Other ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the child runs, so a change reported during its binding
        // leaves a fresh bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressViewCenter
        flag 1 (0x2L): null
    flag mapping end*/
}
