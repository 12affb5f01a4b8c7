/*
 * Builds the concrete binding for the refer-and-earn host layout. The public constructor has
 * ViewDataBinding.mapBindings gather three views into an array, and the private constructor takes
 * them out by slot. The layout has no bound variables, so dirtyFlags only tracks whether a first
 * rebind pass is still pending. invalidateAll sets that flag and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentReferEarnUpdatedHostBindingImpl extends FragmentReferEarnUpdatedHostBinding {

    /**
     * Stays null because the layout embeds no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view ids to array slots: slot 0 is reserved for the root, tabLayout goes to 1 and
        // viewPager goes to 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.viewPager, 2);
    }

    @NonNull
    private final LinearLayout linearLayout;

    /**
     * Starts at -1L, all bits set, which marks everything dirty until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentReferEarnUpdatedHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover the highest slot used below, index 2. A smaller array would make
        // the casts fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            includedLayouts, viewIdMap));
    }

    private FragmentReferEarnUpdatedHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixdaro.ecommerce.common.customview.CustomTabLayout) bindings[1]
            , (com.ixdaro.ecommerce.common.customview.IxdaRoViewPager) bindings[2]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for binding lookup once its view has been captured.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
