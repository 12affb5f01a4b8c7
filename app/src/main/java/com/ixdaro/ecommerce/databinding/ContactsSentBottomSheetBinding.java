/*
 * Declares the typed holder for the contacts-sent bottom sheet. It exposes one button and two text
 * views as public final fields and inflates a binding from R.layout.contacts_sent_bottom_sheet.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ContactsSentBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView congratulationsView;

    @NonNull
    public final TextView messageSentView;

    /**
     * Each view is stored as passed. The subclass's argument order fixes which found view lands in
     * okButton, congratulationsView and messageSentView.
     */
    protected ContactsSentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button okButton, TextView congratulationsView, TextView messageSentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.congratulationsView = congratulationsView;
        this.messageSentView = messageSentView;
    }

    @NonNull
    public static ContactsSentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so ordinary callers need only this overload.
        // attachToRoot keeps its LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactsSentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contacts_sent_bottom_sheet, root, attachToRoot,
                component);
    }

}
