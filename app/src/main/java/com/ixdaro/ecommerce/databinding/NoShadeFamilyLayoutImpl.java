/*
 * Concrete binding that fills in the family label and the shade count for its layout. Each setter
 * stores its variable, sets that variable's bit in pendingFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock. It then updates only
 * the views whose inputs changed: the label from familyLabel, and the count from the view model's
 * shade list together with the preferences manager.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;
import com.ixdaro.ecommerce.v2.product.databindingutils.ProductBindingUtilsKt;
import com.ixdaro.ecommerce.v2.product.models.Product;

import java.util.List;

public class NoShadeFamilyLayoutImpl extends NoShadeFamilyLayout {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Views that have no binding tag are looked up by id. The fragment container goes into
        // slot 3 of the array that mapBindings returns, next to the tagged root and text views in
        // slots 0 to 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fragmentShades, 3);
    }

    /**
     * Bit mask of variables waiting to be rebound, using the flag mapping in executeBindings. It
     * is read and written only inside synchronized blocks.
     */
    private long pendingFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public NoShadeFamilyLayoutImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 4 slots, which covers the three tagged views and the fragment
        // container.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private NoShadeFamilyLayoutImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // This value is replaced right away by invalidateAll, which sets only the invalidate-all
        // bit.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tags are cleared once the views have been mapped, so later lookups do not
        // see them.
        this.rootLayout.setTag(null);
        this.familyLabelView.setTag(null);
        this.productCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixdaro.ecommerce.BR.mPrefs == variableId) {
            setPreferencesManager((SharedPreferencesManager) variable);
        }
        else if (com.ixdaro.ecommerce.BR.parentViewModel == variableId) {
            setShadeViewModel((ShadeSelectionParentViewModel) variable);
        }
        else if (com.ixdaro.ecommerce.BR.productTag == variableId) {
            setFamilyLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any earlier flags rather than adding to them. That is enough because
            // 0x8 is in both masks that executeBindings checks, so every view is refreshed.
            pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): shadeViewModel
        flag 1 (0x2L): familyLabel
        flag 2 (0x4L): preferencesManager
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The count stays 0 when the view model or its shade list is null, and 0 is what gets
        // bound.
        int shadeViewModelShadesCount = 0;

        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits and leads to another pass, so its change is not lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        ShadeSelectionParentViewModel shadeViewModel = this.shadeViewModel;
        String familyLabel = this.familyLabel;
        List<Product> shadeViewModelShades = null;
        SharedPreferencesManager preferencesManager = this.preferencesManager;
        // 0xd is 0x1, 0x4 and 0x8 together: the view model, the preferences manager, or the
        // invalidate-all bit. For example, setFamilyLabel alone leaves 0x2. Since 0x2 & 0xd is 0,
        // the shade list is not read again.
        if ((dirtyFlags & 0xdL) != 0) {

            if (shadeViewModel != null) {
                shadeViewModelShades = shadeViewModel.getShades();
            }


            if (shadeViewModelShades != null) {
                shadeViewModelShadesCount = shadeViewModelShades.size();
            }
        }
        // 0xa is the label bit and the invalidate-all bit together. A change to only the view
        // model (0x1) leaves the label text as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.familyLabelView, familyLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The count and the preferences manager are passed on together. Either one changing
            // leads to this call with the current value of the other.
            ProductBindingUtilsKt.bindShadeCount(this.productCountView, shadeViewModelShadesCount, preferencesManager);
        }
    }

    @Override
    public void setPreferencesManager(@Nullable SharedPreferencesManager PreferencesManager) {
        this.preferencesManager = PreferencesManager;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        // Observers of this binding are told about the change before the rebind is scheduled. The
        // same order is used in the other two setters.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShadeViewModel(@Nullable ShadeSelectionParentViewModel ShadeModel) {
        this.shadeViewModel = ShadeModel;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setFamilyLabel(@Nullable String FamilyLabel) {
        this.familyLabel = FamilyLabel;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
}
