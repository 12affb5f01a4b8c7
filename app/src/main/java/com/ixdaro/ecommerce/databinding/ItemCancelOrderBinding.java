/*
 * Abstract data-binding class for the item_cancel_order layout. It exposes the cancel radio
 * button, the reason and hint texts, the hint container and a free-text field as public final
 * fields. The Impl subclass reads the views from its id-mapped bindings array and hands them to
 * the protected constructor by position. The inflate overloads go through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * rootLayout holds the clHint ConstraintLayout, not the layout root; ivFlash is accepted but not
 * stored.
 */
public abstract class ItemCancelOrderBinding extends ViewDataBinding {
    /**
     * Filled from etOthers, which is slot 6 of the Impl mapping.
     */
    @NonNull
    public final AppCompatEditText reasonOtherEditText;

    /**
     * The Impl keeps the real layout root apart from this field, as rootLayout7.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Filled from rbCancel, slot 1.
     */
    @NonNull
    public final AppCompatRadioButton cancelRadioButton;

    /**
     * Filled from tvCancelReason, slot 2.
     */
    @NonNull
    public final AppCompatTextView reasonText;

    /**
     * Filled from tvHintCancelOrder, slot 5.
     */
    @NonNull
    public final AppCompatTextView hintText;

    /**
     * The parameter order must match the casts in ItemCancelOrderBindingImpl.
     */
    protected ItemCancelOrderBinding(Object bindingComponent, View root, int localFieldCount,
                                     androidx.constraintlayout.widget.ConstraintLayout clHint,
                                     AppCompatEditText etOthers,
                                     AppCompatImageView ivFlash,
                                     AppCompatRadioButton rbCancel,
                                     AppCompatTextView tvCancelReason,
                                     AppCompatTextView tvHintCancelOrder) {
        // The Impl passes 0 as localFieldCount because it tracks no observable fields.
        super(bindingComponent, root, localFieldCount);
        // Fields take parameters by position. tvCancelReason and tvHintCancelOrder are both
        // AppCompatTextView, so swapping their casts in the Impl would still compile and run, but
        // it would put the reason and hint texts on the wrong fields.
        this.rootLayout = clHint;
        this.reasonOtherEditText = etOthers;
        this.cancelRadioButton = rbCancel;
        this.reasonText = tvCancelReason;
        this.hintText = tvHintCancelOrder;
    }

    @NonNull
    public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for item_cancel_order extends this class.
        return (ItemCancelOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_order, root, attachToRoot, component);
    }

}
