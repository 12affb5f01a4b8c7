/*
 * Wraps a LinearLayout root that holds three included layouts, each with its own binding. The
 * static block tells mapBindings to place those bindings in slots 1 to 3. The constructor
 * registers them as contained bindings and as observed fields 0 to 2. Every lifecycle call is
 * fanned out to all three children: invalidation, the pending check, lifecycle-owner changes and
 * execution. A child's BR._all change sets that child's bit in mDirtyFlags, and bit 0x8 marks this
 * binding itself.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class FramentShareToAppsMasterBindingImpl extends FramentShareToAppsMasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 holds the root, and its three includes go to slots 1, 2 and 3 in the order
        // the names are listed. No other view is looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"progress_view_center", "item_dashboard_share", "layout_share_app_name"},
            new int[] {1, 2, 3},
            new int[] {com.ixdaro.ecommerce.R.layout.progress_view_center,
                com.ixdaro.ecommerce.R.layout.item_dashboard_share,
                com.ixdaro.ecommerce.R.layout.layout_share_app_name});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FramentShareToAppsMasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FramentShareToAppsMasterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields, and the three included bindings become local
        // fields 0, 1 and 2 in argument order.
        super(bindingComponent, root, 3
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ItemDashboardShareBinding) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutShareAppNameBinding) bindings[3]
            );
        // Linking each child binding to this one routes its rebind requests through this binding.
        setContainedBinding(this.progressView);
        setContainedBinding(this.shareAppList);
        setContainedBinding(this.shareAppNameTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, this binding's own. The children are invalidated too so that a
                // full rebind reaches their views.
                mDirtyFlags = 0x8L;
        }
        progressView.invalidateAll();
        shareAppList.invalidateAll();
        shareAppNameTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if this binding or any included binding still has work, and the
        // children are checked in declaration order.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (shareAppList.hasPendingBindings()) {
            return true;
        }
        if (shareAppNameTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets each included layout observe with the same lifecycle as this
        // one.
        progressView.setLifecycleOwner(lifecycleOwner);
        shareAppList.setLifecycleOwner(lifecycleOwner);
        shareAppNameTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is progressView, field 1 is shareAppList and field 2 is shareAppNameTitle. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
            case 1 :
                return onChangeShareAppList((com.ixdaro.ecommerce.databinding.ItemDashboardShareBinding) object, fieldId);
            case 2 :
                return onChangeShareAppNameTitle((com.ixdaro.ecommerce.databinding.LayoutShareAppNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressView(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressView, int fieldId) {
        // Only a BR._all change sets bit 0x1. Any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareAppNameTitle(com.ixdaro.ecommerce.databinding.LayoutShareAppNameBinding ShareAppNameTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a BR._all change from shareAppNameTitle turns mDirtyFlags from
                    // 0 into 0x4, so hasPendingBindings returns true.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareAppList(com.ixdaro.ecommerce.databinding.ItemDashboardShareBinding ShareAppList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Own flags are cleared first, and then each child runs its pending bindings in the
            // same order used everywhere else.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressView);
        executeBindingsOn(shareAppList);
        executeBindingsOn(shareAppNameTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: progressView
        flag 1: shareAppList
        flag 2: shareAppNameTitle
        flag 3: null
    flag mapping end*/
    //end
}
