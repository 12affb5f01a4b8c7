/*
 * Pushes an ExchangeProductViewModel's LiveData values onto the exchange layout, setting four text
 * views and three visibilities. setViewModel stores the model and sets flag 0x80. Each LiveData
 * registered during a rebind reports changes through onFieldChange to one of seven handlers, and
 * each handler sets a single flag. executeBindings takes and clears the flags, rereads only the
 * LiveData whose own flag, the model flag or the invalidate-all flag is set, re-registers
 * observers on it, and then writes only the views affected. Until a model is set, every value is
 * null or zero.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel;

public class FragmentOrderExchangeBindingImpl extends FragmentOrderExchangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts, so mapBindings gets null and locates only the bound views
        // in slots 0 to 7 plus the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.separator_view, 8);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rltvVariant, 9);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtVariantLbl, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rvProductVariants, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.cnstrntlytExchangeProduct, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOrderExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of seven local fields matches the LiveData slots 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags on the root and on the seven views that executeBindings writes.
        this.productImage.setTag(null);
        this.variantLayoutFirst.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productVariantsRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.ctaNegativeText.setTag(null);
        this.ctaPositiveText.setTag(null);
        this.variantLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit, and every mask in executeBindings includes it.
                // With it set, all seven values are reread and all seven views are rewritten.
                mDirtyFlags = 0x100L;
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
        // Only the vm variable id is accepted, and any other id returns false. A value of the
        // wrong type fails the cast in this branch.
        if (com.ixdaro.ecommerce.BR.vm == variableId) {
            setViewModel((ExchangeProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExchangeProductViewModel ViewModel) {
        // The model is stored before flag 0x80 is raised, so the coming rebind reads the new
        // instance. Because every mask includes 0x80, a new model refreshes all seven values and
        // moves every LiveData registration to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Property listeners are told about the change before the rebind that applies the new
        // model is requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot under which executeBindings registered that LiveData, so
        // each case number must match its registration index. An id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
            case 1 :
                return onChangeViewModelProductsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelVariantsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelVariantLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSeparatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change reported for LiveData, and here it sets 0x1. The other
     * six handlers follow the same pattern with 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40, and any other
     * fieldId returns false.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<android.text.Spannable> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProductsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVariantsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVariantsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVariantLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVariantLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeparatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSeparatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null or 0, and a view whose block runs without a model receives exactly
        // these defaults.
        long dirtyFlags = 0;
        int viewModelProductsVisibilityInt = 0;
        int viewModelVariantsVisibilityInt = 0;
        int viewModelSeparatorVisibilityInt = 0;
        android.text.Spannable viewModelDescriptionValue = null;
        java.lang.String viewModelVariantLabelValue = null;
        java.lang.String viewModelPriceTextValue = null;
        java.lang.String viewModelTitleTextValue = null;
        // Reading and clearing the flags in one locked step means a LiveData change during this
        // pass sets a fresh flag and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means every block below works on the same model, even if
        // setViewModel runs meanwhile.
        com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel viewModel = mViewModel;

        // 0x1ff covers all nine flags, and each inner mask combines one LiveData flag with 0x80
        // and 0x100. For example, a change in slot 0 leaves dirtyFlags at 0x1. Since 0x1 & 0x181
        // is nonzero, only that value is recomputed, and since 0x1 & 0x182 is zero, the other six
        // blocks are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData<android.text.Spannable> viewModelDescription = null;
                if (viewModel != null) {
                    // Slot 0 is the LiveData returned by getTitleText(). With no model it stays
                    // null.
                    viewModelDescription = viewModel.getTitleText();
                }
                // Moves the slot 0 observer to this LiveData, so its later changes reach
                // onChangeViewModelDescription. Registering null removes an observer left over
                // from an earlier model.
                updateLiveDataRegistration(0, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProductsVisibility = null;
                if (viewModel != null) {
                    // Slot 1 is fed by getPrimaryVisibility().
                    viewModelProductsVisibility = viewModel.getPrimaryVisibility();
                }
                updateLiveDataRegistration(1, viewModelProductsVisibility);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no model
                // or no value the view is shown.
                viewModelProductsVisibilityInt = safeUnbox(viewModelProductsVisibility != null ? viewModelProductsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelVariantsVisibility = null;
                if (viewModel != null) {
                    // Slot 2 is fed by getTertiaryVisibility().
                    viewModelVariantsVisibility = viewModel.getTertiaryVisibility();
                }
                updateLiveDataRegistration(2, viewModelVariantsVisibility);
                viewModelVariantsVisibilityInt = safeUnbox(viewModelVariantsVisibility != null ? viewModelVariantsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelVariantLabel = null;
                if (viewModel != null) {
                    // Slot 3 is fed by getCtaPositiveText(), and its value later goes to
                    // ctaPositiveText.
                    viewModelVariantLabel = viewModel.getCtaPositiveText();
                }
                updateLiveDataRegistration(3, viewModelVariantLabel);
                if (viewModelVariantLabel != null) {
                    viewModelVariantLabelValue = viewModelVariantLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPriceText = null;
                if (viewModel != null) {
                    // Slot 4 is fed by getCtaNegativeText(), and its value later goes to
                    // ctaNegativeText.
                    viewModelPriceText = viewModel.getCtaNegativeText();
                }
                updateLiveDataRegistration(4, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextValue = viewModelPriceText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    // Slot 5 is fed by getInfoText(), and its value later goes to
                    // variantLabelText.
                    viewModelTitleText = viewModel.getInfoText();
                }
                updateLiveDataRegistration(5, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelSeparatorVisibility = null;
                if (viewModel != null) {
                    // Slot 6 is fed by getSecondaryVisibility(), and its value later sets the
                    // visibility of productImage.
                    viewModelSeparatorVisibility = viewModel.getSecondaryVisibility();
                }
                updateLiveDataRegistration(6, viewModelSeparatorVisibility);
                viewModelSeparatorVisibilityInt = safeUnbox(viewModelSeparatorVisibility != null ? viewModelSeparatorVisibility.getValue() : null);
            }
        }
        // All writes come after all reads, and each is guarded by the same mask used to read its
        // value. A view is therefore touched only when its own source, the model or invalidate-all
        // has changed.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.productImage.setVisibility(viewModelSeparatorVisibilityInt);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The LinearLayout follows slot 1. Without a model it is visible.
            this.variantLayoutFirst.setVisibility(viewModelProductsVisibilityInt);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The RecyclerView follows slot 2, and with no value it is shown.
            this.productVariantsRecyclerView.setVisibility(viewModelVariantsVisibilityInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The Spannable is passed as a CharSequence, so its spans reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The two CTA labels come from slots 4 and 3 in that order, each updated only when its
            // own flag or a whole-model change is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaNegativeText, viewModelPriceTextValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaPositiveText, viewModelVariantLabelValue);
        }
        // The value read from getInfoText() in slot 5 is written to variantLabelText.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantLabelText, viewModelTitleTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.productsVisibility
        flag 2 (0x4L): viewModel.variantsVisibility
        flag 3 (0x8L): viewModel.variantLabel
        flag 4 (0x10L): viewModel.priceText
        flag 5 (0x20L): viewModel.titleText
        flag 6 (0x40L): viewModel.separatorVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
