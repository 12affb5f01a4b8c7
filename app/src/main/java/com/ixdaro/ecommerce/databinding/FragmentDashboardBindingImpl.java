/*
 * Connects the dashboard layout to FragmentDashboardBinding without any data variables. The
 * constructor resolves eight views, hands seven to the superclass and keeps the root LinearLayout.
 * Because nothing is observed and no variable is stored, a binding pass only clears the dirty
 * flag, and the views are driven entirely by whoever holds the public fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.product.myaccount.CustomIconTextView;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.cardRewardLevel, 1);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.rewardLevelView, 2);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.cardRewardPoints, 3);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.rewardPointsView, 4);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.cardMyNetwork, 5);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.myNetworkView, 6);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.fragmentContainer, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private  long dirtyFlags = -1;
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example,
        // cardMyNetwork comes from slot 5 and cardRewardLevel from slot 1.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (FrameLayout) bindings[7]
            , (CustomIconTextView) bindings[6]
            , (CustomIconTextView) bindings[2]
            , (CustomIconTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
