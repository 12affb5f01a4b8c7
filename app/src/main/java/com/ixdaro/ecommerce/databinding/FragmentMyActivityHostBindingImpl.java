/*
 * Wires the my-activity-host layout: mapBindings fills a 4-slot array with the root
 * ConstraintLayout (0), the nested progress_view_center binding (1), and the tab and pager views
 * (2, 3). The single include is registered as local field 0, so its change notices reach
 * onFieldChange and set bit 0x1, while bit 0x2 marks a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the nested binding, which keeps the two
 * in step.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public class FragmentMyActivityHostBindingImpl extends FragmentMyActivityHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Size 4 matches the bindings array. setIncludes(0, ...) states that the include sits
        // inside slot 0, the root, and that its binding goes into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"progress_view_center"},
            new int[] {1},
            new int[] {R.layout.progress_view_center});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.viewPager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FragmentMyActivityHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private FragmentMyActivityHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for progressViewCenter, which matches case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ProgressViewCenterBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the include's container, so rebind requests from the nested binding
        // are routed through this one.
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sits above the one field bit (0x1), so a full invalidation stays distinct from a
            // change reported by the include.
            dirtyFlags = 0x2L;
        }
        // The nested binding keeps its own dirty state, so it must be invalidated separately to be
        // redrawn.
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding runs it during
        // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewCenter((ProgressViewCenterBinding) variable, variableId);
        }
        return false;
    }
    private boolean onChangeProgressViewCenter(ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the include sets bit 0x1; any other id is ignored and reports no
            // change.
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's own bind pass as part of this one, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
}
