/*
 * Builds the concrete binding for the referral dashboard. The dashboard embeds a
 * progress_view_center layout whose own binding becomes a child of this one. mapBindings fills a
 * 19-slot array: slot 0 is the root ConstraintLayout, slot 1 is the embedded progress binding, and
 * slots 2 to 18 are views found by id. Every invalidation and bind pass is passed on to the child,
 * so the two stay in step.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentReferralDashboardBindingImpl extends FragmentReferralDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Records that the view in slot 0 embeds the progress_view_center layout and that its
        // binding is placed in slot 1. The array size 19 matches the size passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        viewIdMap = new SparseIntArray();
        // The id-mapped views take slots 2 through 18, after the root and the embedded binding.
        // The superclass constructor reads these slot numbers back in its own parameter order.
        viewIdMap.put(R.id.nsvReferral, 2);
        viewIdMap.put(R.id.dashboardMainLayout, 3);
        viewIdMap.put(R.id.tv_purchased_friends, 4);
        viewIdMap.put(R.id.tv_friends_claimed_lbl, 5);
        viewIdMap.put(R.id.tvTotalRegisterdCount, 6);
        viewIdMap.put(R.id.tvTotalPurchasedCount, 7);
        viewIdMap.put(R.id.tvOnlyRegisterdCount, 8);
        viewIdMap.put(R.id.tvTotalRegisterd, 9);
        viewIdMap.put(R.id.tvTotalPurchased, 10);
        viewIdMap.put(R.id.tvOnlyRegisterd, 11);
        viewIdMap.put(R.id.referral_dashboard_barrier_1, 12);
        viewIdMap.put(R.id.cvRefDetails, 13);
        viewIdMap.put(R.id.tabLayout, 14);
        viewIdMap.put(R.id.blueLine, 15);
        viewIdMap.put(R.id.viewPager, 16);
        viewIdMap.put(R.id.ivReferImage, 17);
        viewIdMap.put(R.id.btnStartRefering, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Child binding for the embedded progress layout, read from slot 1.
     */
    @Nullable
    private final ProgressViewCenterBinding progressViewCenter;

    /**
     * Begins with all bits set. The constructor's invalidateAll then reduces it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentReferralDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 19 covers slots 0 to 18. It must be at least one more than the highest index
        // read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
            includedLayouts, viewIdMap));
    }

    private FragmentReferralDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.ixdaro.ecommerce.common.customview.CustomTabLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.ixdaro.ecommerce.common.customview.WrapViewPager) bindings[16]
        );
        this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
        // Registers the embedded binding as a child so it shares this binding's lifecycle owner
        // and rebind scheduling.
        setContainedBinding(this.progressViewCenter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag on the root layout now that its view is captured.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be recovered from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
