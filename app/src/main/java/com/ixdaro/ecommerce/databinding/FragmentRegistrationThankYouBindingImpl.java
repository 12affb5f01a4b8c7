/*
 * Builds the concrete binding for the thank-you screen, which embeds an order-summary layout as a
 * child binding. mapBindings fills nine slots: 0 is the ScrollView root, 1 is the ConstraintLayout
 * that hosts the include, 2 is the child binding and 3 to 8 are views found by id. The child is
 * registered as observed field 0, so a change it reports sets bit 0x1, while invalidateAll uses
 * bit 0x2. Bind passes clear both bits and then run the child's bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentRegistrationThankYouBindingImpl extends FragmentRegistrationThankYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Says that the view in slot 1 contains the layout_order_summary_item include and that its
        // binding goes to slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[] {"layout_order_summary_item"}, new int[] {2}, new int[] {R.layout.layout_order_summary_item});
        viewIdMap = new SparseIntArray();
        // The id-mapped views use slots 3 to 8, after the root, its inner layout and the child
        // binding.
        viewIdMap.put(R.id.guidelineHalfVertical, 3);
        viewIdMap.put(R.id.imgConfetti, 4);
        viewIdMap.put(R.id.txtCongratulations, 5);
        viewIdMap.put(R.id.txtRegistrationMsg, 6);
        viewIdMap.put(R.id.txtShopNow, 7);
        viewIdMap.put(R.id.txtContinue, 8);
    }

    @NonNull
    private final ScrollView scrollView;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 tracks changes from the child binding (local field 0). Bit 0x2 is the
     * full-invalidate flag.
     */
    private long dirtyFlags = -1L;

    public FragmentRegistrationThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
            includedLayouts, viewIdMap));
    }

    private FragmentRegistrationThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, local id 0, which onFieldChange
        // routes to the child handler.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.LayoutOrderSummaryItemBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        // Attaches the child so it follows this binding's lifecycle and rebind scheduling.
        setContainedBinding(this.layoutOrderSummaryItem);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        // Both captured layouts have their lookup tags cleared.
        this.rootLayout.setTag(null);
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
        if (layoutOrderSummaryItem.hasPendingBindings()) {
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
            dirtyFlags = 0x2L;
        }
        layoutOrderSummaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderSummaryItem((LayoutOrderSummaryItemBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderSummaryItem(LayoutOrderSummaryItemBinding LayoutOrderSummaryItem, int fieldId) {
        // Only fieldId 0 counts as a change. Example: with flags at 0 after a pass, a report with
        // fieldId 0 sets 0x1 and returns true; a report with fieldId 5 leaves the flags at 0 and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutOrderSummaryItem);
    }
}
