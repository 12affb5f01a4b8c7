/*
 * Binds the payment-failed layout: mapBindings finds a root LinearLayout and five views with ids
 * (the ivClose image, two texts, the retry button and the tvPayUsingCash text), and the
 * constructor hands those views to the superclass. The layout has no binding variables or observed
 * fields. The only state is one dirty-flag word: invalidateAll sets it and schedules a bind pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPaymentFailedBindingImpl extends FragmentPaymentFailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivClose, 1);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tv_payment_fail, 2);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tv_payment_fail_msg, 3);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.retryButton, 4);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvPayUsingCash, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPaymentFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 slots (the root plus the five ids),
        // which the private constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed; the slots are passed in the order ivClose 1,
        // retryButton 4, tvPayUsingCash 5, tv_payment_fail 2, tv_payment_fail_msg 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; setting it before requestRebind keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a bind pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
