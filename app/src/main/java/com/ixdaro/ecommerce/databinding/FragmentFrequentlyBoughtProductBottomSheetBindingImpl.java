/*
 * Binds the frequently-bought product bottom-sheet layout, which has no included layouts and no
 * variables. The public constructor has mapBindings walk the root view into a 22-slot array, using
 * the static id-to-slot table. The private constructor casts each slot to its widget type and
 * hands it to the superclass. It then tags the root and calls invalidateAll. Because no view
 * values are computed here, a rebind only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentFrequentlyBoughtProductBottomSheetBindingImpl extends FragmentFrequentlyBoughtProductBottomSheetBinding  {

    /**
     * Null because the layout nests no other binding layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Each entry gives the slot a view lands in. Slot 0 is the root, which is why the numbers
        // run 1 to 21 and the array is sized 22.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.clProductDetail, 1);
        viewIds.put(R.id.tvSelectShadeHeader, 2);
        viewIds.put(R.id.tvWorthPrice, 3);
        viewIds.put(R.id.tvProductIndicator, 4);
        viewIds.put(R.id.headerBarrier, 5);
        viewIds.put(R.id.productIndicator, 6);
        viewIds.put(R.id.productViewPager, 7);
        viewIds.put(R.id.llSingleProductBtn, 8);
        viewIds.put(R.id.tvMoreDetails, 9);
        viewIds.put(R.id.linearLayout2, 10);
        viewIds.put(R.id.btnNotifyMe, 11);
        viewIds.put(R.id.btnMiniPDPPreOrder, 12);
        viewIds.put(R.id.btnAddToBagAndSelectFreeProduct, 13);
        viewIds.put(R.id.btnMiniPDPAddToBag, 14);
        viewIds.put(R.id.llComboProduct, 15);
        viewIds.put(R.id.btnComboProductAction, 16);
        viewIds.put(R.id.btnCancel, 17);
        viewIds.put(R.id.btnComboProductActionFullWidth, 18);
        viewIds.put(R.id.guideline_50, 19);
        viewIds.put(R.id.bottomLayoutBarrier, 20);
        viewIds.put(R.id.llProgressBar, 21);
    }

    public FragmentFrequentlyBoughtProductBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, mapBindings finds the view with R.id.btnCancel and stores it in slot 17,
        // which the private constructor passes as the third Button argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIds));
    }
    private FragmentFrequentlyBoughtProductBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameter list exactly, or views land in the
        // wrong fields. The 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // Reports success for every id and stores nothing, so calling it changes no view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view value depends on data here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
