/*
 * Concrete choice item binding. A card root and its label TextView are found by tag in a 2-slot
 * array, and three variables drive them. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings then snapshots and clears the bits and
 * calls the ItemSelectorViewHolder card and title adapters whenever any bit is set. It also writes
 * the choice text when choiceData is dirty or a full invalidation is pending.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.ecommerce.common.request.ChoiceData;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.ItemSelectorViewHolder;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;

public class ChoiceItemBindingImpl extends ChoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map because both views carry binding tags: slot 0 is the card and slot 1
        // is the label.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public ChoiceItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }
    private ChoiceItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[1]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) _bindings[0];
        // Both tags are cleared after capture so the binding markers don't stay on the views.
        this.cardRoot.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, so the first pass runs every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // The questionId variable is routed to setLabel; any unrecognized id returns false.
        if (com.ixdaro.ecommerce.BR.questionId == variableId) {
            setLabel((String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.skinPrefViewModel == variableId) {
            setViewModel((SkinPreferencesViewModel) variable);
        }
        else if (com.ixdaro.ecommerce.BR.choiceData == variableId) {
            setChoiceData((ChoiceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // Each setter ORs in its own bit, so several changes before one rebind accumulate. For
            // example, setLabel followed by setChoiceData leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        // The number passed is the property id that observers receive for this variable.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SkinPreferencesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setChoiceData(@Nullable ChoiceData ChoiceData) {
        this.choiceData = ChoiceData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a setter called while binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String choiceDataChoice = null;
        // The fields are copied to locals so that one pass works with a single consistent set of
        // values.
        java.lang.String label = this.label;
        com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel viewModel = this.viewModel;
        com.ixdaro.ecommerce.common.request.ChoiceData choiceData = this.choiceData;

        // 0xc covers choiceData (0x4) and invalidate-all (0x8). Only then is the choice string
        // read, and a null choiceData leaves it null.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    if (choiceData != null) {
                        choiceDataChoice = choiceData.getChoice();
                    }
                }
        }
        // Any set bit reaches both adapters. For example, dirty 0x1 from setLabel runs them, while
        // the text write below is skipped because 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xfL) != 0) {
            ItemSelectorViewHolder.bindCard(this.cardRoot, viewModel, label, choiceData);
            ItemSelectorViewHolder.bindTitle(this.tvLabel, viewModel, label, choiceData);
        }
        // This runs after bindTitle, so when choiceData or everything is dirty, the choice string
        // is written to tvLabel last.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, choiceDataChoice);
        }
    }
    // dirty flag: 0x1 label, 0x2 viewModel, 0x4 choiceData, 0x8 everything invalidated
    private  long mDirtyFlags = -1L; 
}
