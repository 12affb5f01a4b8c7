/*
 * Builds the slider binding from 4 slots: the root ConstraintLayout in slot 0, an included
 * progress_view_center binding in slot 1, and the tvHeader and rvPeopleAlsoBought views in slots 2
 * and 3. The include is contained, so invalidating, checking or executing this binding also
 * invalidates, checks or executes the progress child. The binding has no variables of its own, and
 * its dirty word only tracks whether a pass is pending.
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

public class FragmentPeopleAlsoBoughtSliderBindingImpl extends FragmentPeopleAlsoBoughtSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Container 0, the root itself, holds the progress_view_center include, whose binding goes
        // to slot 1; that is why plain ids start at slot 2.
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.rvPeopleAlsoBought, 3);
    }
    @Nullable
    private final ProgressViewCenterBinding mboundView1;

    public FragmentPeopleAlsoBoughtSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleAlsoBoughtSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout, so the root becomes public through the superclass
        // instead of being kept in a private field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ProgressViewCenterBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means the next pass also refreshes the progress view.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flag is set or the progress child still has bindings to
        // run.
        if (mboundView1.hasPendingBindings()) {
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
            mDirtyFlags = 0;
        }
        // The binding clears its own flag first and then runs the child's pending bindings right
        // away.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
