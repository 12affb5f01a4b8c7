/*
 * Drives the shade-selection screen from its bound inputs. mapBindings fills a 15-slot array from
 * the include and id tables, and the constructor casts the slots into fields and links the
 * included sub-bindings. Each setter records a bit in mDirtyFlags and then requests a rebind.
 * executeBindings takes and clears those bits in one step and updates only the views whose masks
 * overlap them: button visibility comes from the view model's selected product, button text from
 * each label, count and the preferences manager. LiveData changes arrive through onFieldChange,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner all cascade into the four included
 * bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.product.productdetails.banner.BannerAdapter;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;
import com.ixdaro.ecommerce.v2.product.models.Product;

public class ShadeSelectionParentFragmentImpl extends ShadeSelectionParentFragment  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, hosts the progress include in slot 9. Slot 2,
        // contentLayout, hosts the banners, no-shade-family and families includes in slots 6, 7
        // and 8. So 15 slots cover indices 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"progress_view_center"},
            new int[] {9},
            new int[] {com.ixdaro.ecommerce.R.layout.progress_view_center});
        sIncludes.setIncludes(2, 
            new String[] {"layout_shade_selection_banners", "no_shade_family", "layout_shade_families"},
            new int[] {6, 7, 8},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_shade_selection_banners,
                com.ixdaro.ecommerce.R.layout.no_shade_family,
                com.ixdaro.ecommerce.R.layout.layout_shade_families});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions fill slots 10 to 14. The buttons in slots 3 to 5 are
        // not listed here because they are located by their binding tags instead.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.priceLayout, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductOfferedPrice, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductMRP, 12);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtInstantDiscountOffPercentage, 13);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFreeShipping, 14);
    }
    /**
     * Binding of the included progress view. It is kept so it can be linked, invalidated, executed
     * and given the lifecycle owner along with the other includes.
     */
    @Nullable
    private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding mboundView01;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ShadeSelectionParentFragmentImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShadeSelectionParentFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local observable slots 0 to 3, matching the cases in onFieldChange. Each
        // cast must agree with the slot the tables assign; for example, bindings[7] is the
        // no-shade-family include and bindings[14] is tvFreeShipping.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.ixdaro.ecommerce.databinding.NoShadeFamilyLayout) bindings[7]
            , (com.ixdaro.ecommerce.databinding.LayoutShadeSelectionBannersBinding) bindings[6]
            , (com.ixdaro.ecommerce.databinding.LayoutShadeFamiliesBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Linking each included binding as a contained child routes a rebind requested by the
        // child through this binding.
        setContainedBinding(this.noShadeFamilyLayout);
        setContainedBinding(this.bannersBinding);
        setContainedBinding(this.familiesBinding);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last because it touches all four included bindings, so every field and include must
        // already be assigned. It also replaces the all-ones starting flag value with the single
        // 0x4000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the invalidateAll bit. Every mask in executeBindings includes it, so
                // this one bit forces every update.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own flags, so each one is invalidated explicitly before the
        // rebind request.
        bannersBinding.invalidateAll();
        noShadeFamilyLayout.invalidateAll();
        familiesBinding.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if any included binding still has work. They are checked
        // in the same order they are invalidated.
        if (bannersBinding.hasPendingBindings()) {
            return true;
        }
        if (noShadeFamilyLayout.hasPendingBindings()) {
            return true;
        }
        if (familiesBinding.hasPendingBindings()) {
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
        // Each variable id routes to one setter, with the names paired as they stand.
        // addToBagKey/addToBagStringRes go to label and count one, notifyKey/notifyStringRes to
        // two, and preOrderKey/preOrderStringRes to three. mPrefs, parentViewModel and productTag
        // go to the preferences manager, view model and subtitle. A value of the wrong type throws
        // ClassCastException from the cast.
        if (com.ixdaro.ecommerce.BR.addToBagKey == variableId) {
            setLabelOne((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.addToBagStringRes == variableId) {
            setCountOne((Integer) variable);
        }
        else if (com.ixdaro.ecommerce.BR.mPrefs == variableId) {
            setPreferencesManager((SharedPreferencesManager) variable);
        }
        else if (com.ixdaro.ecommerce.BR.notifyKey == variableId) {
            setLabelTwo((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.notifyStringRes == variableId) {
            setCountTwo((Integer) variable);
        }
        else if (com.ixdaro.ecommerce.BR.parentViewModel == variableId) {
            setViewModel((ShadeSelectionParentViewModel) variable);
        }
        else if (com.ixdaro.ecommerce.BR.preOrderKey == variableId) {
            setLabelThree((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.preOrderStringRes == variableId) {
            setCountThree((Integer) variable);
        }
        else if (com.ixdaro.ecommerce.BR.productTag == variableId) {
            setShadeSubtitle((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelOne(@Nullable String labelOne) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // callbacks for that property, then request the rebind. Setting an equal value again still
        // marks it dirty.
        this.labelOne = labelOne;
        synchronized(this) {
            // 0x200 is labelOne's bit, and only the first button's text mask 0x4250 tests it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCountOne(@Nullable Integer countOne) {
        this.countOne = countOne;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPreferencesManager(@Nullable SharedPreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
        synchronized(this) {
            // preferencesManager's bit 0x40 appears in all three button text masks and in 0x4040.
            // So one change rewrites all three button texts and also updates the no-shade-family
            // layout's copy.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLabelTwo(@Nullable String labelTwo) {
        this.labelTwo = labelTwo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCountTwo(@Nullable Integer countTwo) {
        this.countTwo = countTwo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShadeSelectionParentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The view model's bit 0x20 triggers both the product refresh (mask 0x4024) and the
            // hand-off to the no-shade-family layout (mask 0x4020).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLabelThree(@Nullable String labelThree) {
        this.labelThree = labelThree;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setCountThree(@Nullable Integer countThree) {
        this.countThree = countThree;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setShadeSubtitle(@Nullable String shadeSubtitle) {
        this.shadeSubtitle = shadeSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8, and slot 2 is the product
        // LiveData registered in executeBindings. Returning true makes the library request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannersBinding((com.ixdaro.ecommerce.databinding.LayoutShadeSelectionBannersBinding) object, fieldId);
            case 1 :
                return onChangeNoShadeFamilyLayout((com.ixdaro.ecommerce.databinding.NoShadeFamilyLayout) object, fieldId);
            case 2 :
                return onChangeProductLiveData((LiveData<Product>) object, fieldId);
            case 3 :
                return onChangeFamiliesBinding((com.ixdaro.ecommerce.databinding.LayoutShadeFamiliesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannersBinding(com.ixdaro.ecommerce.databinding.LayoutShadeSelectionBannersBinding BannersBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoShadeFamilyLayout(com.ixdaro.ecommerce.databinding.NoShadeFamilyLayout NoShadeFamilyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductLiveData(LiveData<Product> ProductLiveData, int fieldId) {
        // fieldId 0 is the whole-object change id, which is what a LiveData emission reports; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFamiliesBinding(com.ixdaro.ecommerce.databinding.LayoutShadeFamiliesBinding FamiliesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding observes on its own, so each receives the same owner and the
        // LiveData they watch follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bannersBinding.setLifecycleOwner(lifecycleOwner);
        noShadeFamilyLayout.setLifecycleOwner(lifecycleOwner);
        familiesBinding.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock. A setter that runs during
            // this pass sets a new bit, which the next pass picks up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals, so each input is read only once per pass.
        Integer countOne = this.countOne;
        ShadeSelectionParentViewModel viewModel = this.viewModel;
        SharedPreferencesManager preferencesManager = this.preferencesManager;
        String labelThree = this.labelThree;
        String shadeSubtitle = this.shadeSubtitle;
        String labelOne = this.labelOne;
        Integer countTwo = this.countTwo;
        String labelTwo = this.labelTwo;
        BannerAdapter bannerAdapter = this.bannerAdapter;
        Integer countThree = this.countThree;
        // 0x4250 combines the invalidateAll, labelOne, preferencesManager and countOne bits. For
        // example, after setCountOne the flags hold 0x10; only this mask overlaps, so only the
        // first button's text is rewritten, and a null count is unboxed to 0.
        long firstButtonFlags = 0x4250L & dirtyFlags;
        int countOneValue = firstButtonFlags != 0L ? ViewDataBinding.safeUnbox(countOne) : 0;
        Product productLiveDataGetValue = null;
        // 0x4024 covers the invalidateAll, viewModel and product LiveData bits, so the product is
        // re-read when the view model is replaced or its LiveData emits.
        long productFlags = 0x4024L & dirtyFlags;
        if (productFlags != 0L) {
            LiveData<Product> viewModelProductLiveData;
            if (viewModel != null) {
                viewModelProductLiveData = viewModel.getSelectedProduct();
            } else {
                viewModelProductLiveData = null;
            }
            // Registering under slot 2 ties the LiveData's emissions to case 2 of onFieldChange.
            // Passing null when there is no view model drops any earlier registration.
            updateLiveDataRegistration(2, viewModelProductLiveData);
            if (viewModelProductLiveData != null) {
                // With a null view model or an empty LiveData, the product stays null and is still
                // passed to the visibility calls below.
                productLiveDataGetValue = viewModelProductLiveData.getValue();
            }
        }
        // 0x60c0 combines the invalidateAll, countThree, labelThree and preferencesManager bits.
        // 0x4c40 below does the same for the second button with labelTwo and countTwo.
        long thirdButtonFlags = 0x60c0L & dirtyFlags;
        int countThreeValue = thirdButtonFlags != 0L ? ViewDataBinding.safeUnbox(countThree) : 0;
        long shadeSubtitleFlags = 0x4100L & dirtyFlags;
        long secondButtonFlags = 0x4c40L & dirtyFlags;
        int countTwoValue = secondButtonFlags != 0L ? ViewDataBinding.safeUnbox(countTwo) : 0;
        // 0x5000 is invalidateAll plus the bannerAdapter bit. The adapter reaches the banners
        // include by variable id rather than through a typed setter.
        long bannerAdapterFlags = 0x5000L & dirtyFlags;
        if (productFlags != 0L) {
            // All three buttons take their visibility from the same product, so these calls run
            // together under one mask.
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonVisibility(this.firstButton, productLiveDataGetValue);
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonVisibility(this.secondButton, productLiveDataGetValue);
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonVisibility(this.thirdButton, productLiveDataGetValue);
        }
        if (firstButtonFlags != 0L) {
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonText(this.firstButton, labelOne, countOneValue, preferencesManager);
        }
        if (secondButtonFlags != 0L) {
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonText(this.secondButton, labelTwo, countTwoValue, preferencesManager);
        }
        if (thirdButtonFlags != 0L) {
            com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment.setButtonText(this.thirdButton, labelThree, countThreeValue, preferencesManager);
        }
        // 0x4020 and 0x4040 are the viewModel and preferencesManager bits combined with
        // invalidateAll. Each value is passed to the no-shade-family include only when it changed.
        if ((dirtyFlags & 0x4020L) != 0) {
            this.noShadeFamilyLayout.setShadeViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.noShadeFamilyLayout.setPreferencesManager(preferencesManager);
        }
        if (shadeSubtitleFlags != 0L) {
            this.noShadeFamilyLayout.setFamilyLabel(shadeSubtitle);
        }
        if (bannerAdapterFlags != 0L) {
            this.bannersBinding.setVariable(com.ixdaro.ecommerce.BR.bannerAdapter, bannerAdapter);
        }
        // Included bindings execute after their variables are set above, so they render with the
        // values pushed in this pass.
        executeBindingsOn(bannersBinding);
        executeBindingsOn(noShadeFamilyLayout);
        executeBindingsOn(familiesBinding);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannersBinding
        flag 1 (0x2L): noShadeFamilyLayout
        flag 2 (0x4L): productLiveData
        flag 3 (0x8L): familiesBinding
        flag 4 (0x10L): countOne
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): preferencesManager
        flag 7 (0x80L): labelThree
        flag 8 (0x100L): shadeSubtitle
        flag 9 (0x200L): labelOne
        flag 10 (0x400L): countTwo
        flag 11 (0x800L): labelTwo
        flag 12 (0x1000L): bannerAdapter
        flag 13 (0x2000L): countThree
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
