/*
 * Implements the order-confirmation binding for a ConstraintLayout root that contains two includes
 * of layout_order_summary_item. Construction fills 26 slots, passes each located view to the
 * parent constructor, clears the layout tags on the root and on the content layout, and registers
 * both includes as child bindings. It sets no text or visibility itself. Its dirty flags track
 * only invalidation and the two child bindings, and each rebind just runs the first and then the
 * second summary binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderConfirmationNewBindingImpl extends FragmentOrderConfirmationNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the view in slot 1, which the constructor passes as
        // contentLayout. Their bindings go into slots 2 and 3, which become orderSummaryItemFirst
        // and orderSummaryItemSecond.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"layout_order_summary_item", "layout_order_summary_item"},
            new int[] {2, 3},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_order_summary_item, com.ixdaro.ecommerce.R.layout.layout_order_summary_item});
        // Slots 4 to 25 hold views found by id. For example, ivPromotion maps to slot 16, which
        // the constructor passes as the promotion ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.lav_order_summary, 4);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.cl_blank_layout, 5);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtOrderSuccessfullyPlaced, 6);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtThankYouForOrder, 7);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.group_order_summary_text, 8);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtYourOrderNumber, 9);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtReceiveEmailAt, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtEmailId, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivBanner2, 12);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.viewCenterSeperator, 13);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtRateYourExperience, 14);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ratingBar, 15);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivPromotion, 16);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtOrderSummary, 17);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivArrowDown, 18);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rvProducts, 19);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layoutBottomButtons, 20);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.view_shadow, 21);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.horizontalmidpoint, 22);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtTrackOrder, 23);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtGetFreeMakeup, 24);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvReferEarnTitle, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderConfirmationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, the ids that onFieldChange
        // sends to the two summary handlers. The argument order must match the parent
        // constructor's parameter list exactly, because the casts alone do not prevent two views
        // of the same type from being swapped.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.ixdaro.ecommerce.common.customview.CustomRatingBarView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        this.contentLayout.setTag(null);
        // The include fields are usable only after the parent constructor has assigned them, which
        // is why the children are attached here and not earlier.
        setContainedBinding(this.orderSummaryItemFirst);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.orderSummaryItemSecond);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit in the flag mapping. Both children are invalidated
                // as well, so one rebind refreshes the whole tree.
                mDirtyFlags = 0x4L;
        }
        orderSummaryItemFirst.invalidateAll();
        orderSummaryItemSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags. A pending change in any of the
        // three means a rebind is still due.
        if (orderSummaryItemFirst.hasPendingBindings()) {
            return true;
        }
        if (orderSummaryItemSecond.hasPendingBindings()) {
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
        // localFieldId 0 and 1 stand for the two summary bindings. Any other id returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderSummaryFirst((com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding) object, fieldId);
            case 1 :
                return onChangeOrderSummarySecond((com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 is set only for fieldId 0, the id data binding uses when the whole object changes.
     * Returning true tells the caller a rebind is needed, while any other fieldId is ignored.
     */
    private boolean onChangeOrderSummaryFirst(com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding OrderSummaryFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the first handler but sets 0x2, so the two summary items are
     * tracked separately.
     */
    private boolean onChangeOrderSummarySecond(com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding OrderSummarySecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All flags are cleared without being read because no view here depends on them. The only
        // work left is to run the two child bindings in order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderSummaryItemFirst);
        executeBindingsOn(orderSummaryItemSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): local field 0
        flag 1 (0x2L): local field 1
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
