/*
 * Binds the scratch-card layout, which has a LinearLayout root, two included layouts for the
 * card's back and front, five views found by id, and one Boolean variable, showBack. The two
 * included bindings are observed fields 0 and 1. Their changes arrive through onFieldChange and
 * set bits in mDirtyFlags, and setShowBack sets its own bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both included bindings, so parent and
 * children are refreshed, queried and bound together. The bit meanings follow the mapping at the
 * end of the class.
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

public class ActivityScratchCardBindingImpl extends ActivityScratchCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses eight slots: the root at 0, the includes at 1 and 4, and the id views at 2, 3, 5, 6
        // and 7. The name, slot and layout arrays are parallel, so position i of each describes
        // the same include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_scratch_card_back", "layout_scratch_card_front"},
            new int[] {1, 4},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_scratch_card_back,
                com.ixdaro.ecommerce.R.layout.layout_scratch_card_front});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.scratchAnimation, 5);
        sViewsWithIds.put(R.id.scratchCard, 6);
        sViewsWithIds.put(R.id.unlocksDateText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityScratchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScratchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields and matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBinding) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.ixdaro.ecommerce.scratchcard.ScratchCardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registering the included bindings lets their BR._all notifications reach onFieldChange
        // as field ids 0 and 1. Without this, a change inside them would not mark this binding
        // dirty.
        setContainedBinding(this.backLayout);
        setContainedBinding(this.frontLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) marks a full refresh. It is assigned rather than OR-ed because a
                // full rebind already covers any partial bits.
                mDirtyFlags = 0x8L;
        }
        backLayout.invalidateAll();
        frontLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent report pending work too, even when this
        // binding's own flags are clear.
        if (backLayout.hasPendingBindings()) {
            return true;
        }
        if (frontLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.showBack. Any other id leaves the value unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.showBack == variableId) {
            setShowBack((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowBack(@Nullable java.lang.Boolean ShowBack) {
        this.mShowBack = ShowBack;
        synchronized(this) {
            // For example, after a completed pass mDirtyFlags is 0. Calling setShowBack(true)
            // makes it 0x4, so hasPendingBindings returns true until executeBindings resets it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showBack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backLayout.setLifecycleOwner(lifecycleOwner);
        frontLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackLayout((com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBinding) object, fieldId);
            case 1 :
                return onChangeFrontLayout((com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackLayout(com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBinding BackLayout, int fieldId) {
        // Only a whole-object change (BR._all) in the back binding sets flag 0. Any other field id
        // is ignored and reported as false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontLayout(com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBinding FrontLayout, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work inside this pass, back layout first and then
        // front layout.
        executeBindingsOn(backLayout);
        executeBindingsOn(frontLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: backLayout
        flag 1: frontLayout
        flag 2: showBack
        flag 3: null
    flag mapping end*/
    //end
}
