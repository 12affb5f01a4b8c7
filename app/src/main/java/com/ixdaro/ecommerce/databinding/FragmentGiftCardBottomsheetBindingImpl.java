/*
 * Binds the gift card bottom sheet layout and drives rebinding of the three layouts included in
 * it. A static table tells mapBindings which view or included layout belongs in each of nine array
 * slots. The constructor casts those slots into the base class fields and into its own root and
 * progress fields. A dirty-flag long, guarded by synchronizing on this, records pending work:
 * invalidateAll sets it, onFieldChange ORs bits into it, and executeBindings clears it.
 * executeBindings evaluates no expressions of its own; it only runs each included binding's
 * pending work.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentGiftCardBottomsheetBindingImpl extends FragmentGiftCardBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 and 1 are the coordinator and constraint layouts, 2 to 4 are the layouts
        // included inside slot 1, and 5 to 8 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays line up by position, so layout_add_gift_card_details lands in slot 2
        // with its layout resource, layout_gift_card_applied in slot 3, and progress_view_center
        // in slot 4.
        sIncludes.setIncludes(1, new String[]{"layout_add_gift_card_details", "layout_gift_card_applied", "progress_view_center"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_add_gift_card_details, R.layout.layout_gift_card_applied, R.layout.progress_view_center});
        // Views that have an id but no binding expression; each value is the view's slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 5);
        sViewsWithIds.put(R.id.imgCloseButton, 6);
        sViewsWithIds.put(R.id.txtApplyGiftCard, 7);
        sViewsWithIds.put(R.id.txtMaxGiftCard, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding mboundView01;

    public FragmentGiftCardBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must equal the highest slot used above plus one, or a slot index would fall
        // outside the array that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGiftCardBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, matching the ids 0 and 1 that onFieldChange
        // handles. The arguments follow the base constructor's parameter order, not slot order;
        // for example bindings[5] is the background view.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.LayoutAddGiftCardDetailsBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (com.ixdaro.ecommerce.databinding.LayoutGiftCardAppliedBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Marking the included bindings as contained routes their rebind requests through this
        // binding, so one pass refreshes parent and children together.
        setContainedBinding(this.addGiftCardDetails);
        setContainedBinding(this.giftCardApplied);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view, which leaves the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The progress overlay binding is held only here, not in the base class, so callers have
        // no public field for it.
        this.mboundView01 = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is flag 2, the full-refresh bit, and a full refresh
                // makes any other pending bit redundant.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, so the executeBindingsOn calls in executeBindings find
        // work to do in each of them.
        addGiftCardDetails.invalidateAll();
        giftCardApplied.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock; the children are asked afterwards,
        // outside it, and each guards its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addGiftCardDetails.hasPendingBindings()) {
            return true;
        }
        if (giftCardApplied.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the matching handler; any id other than 0 or 1 reports
        // no change, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftCardApplied((com.ixdaro.ecommerce.databinding.LayoutGiftCardAppliedBinding) object, fieldId);
            case 1 :
                return onChangeAddGiftCard((com.ixdaro.ecommerce.databinding.LayoutAddGiftCardDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCardApplied(LayoutGiftCardAppliedBinding GiftCardApplied, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0 (0x1) so bits already pending survive; returning true tells
                    // the caller that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGiftCard(LayoutAddGiftCardDetailsBinding AddGiftCard, int fieldId) {
        // field id 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 1 (0x2) for the add gift card layout, keeping any other pending
                    // bits.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change that arrives during their
            // passes sets a fresh bit and is not lost.
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(addGiftCardDetails);
        ViewDataBinding.executeBindingsOn(giftCardApplied);
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftCardApplied
        flag 1 (0x2L): addGiftCard
        flag 2 (0x4L): null
    flag mapping end*/
}
