/*
 * Declares the typed view holder for the contacts-permission bottom sheet. It exposes two buttons
 * and three text views as public final fields, and its static inflate methods build a binding from
 * R.layout.contacts_permission_bottom_sheet. Callers inflate once and then read these fields
 * instead of searching the view tree.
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

public abstract class ContactsPermissionBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button allowButton;

    @NonNull
    public final Button notNowButton;

    @NonNull
    public final TextView permissionTitleView;

    @NonNull
    public final TextView permissionDescriptionView;

    @NonNull
    public final TextView permissionWarningView;

    /**
     * Stores each view exactly as it is passed. The argument order used by the subclass decides
     * which found view goes into which field.
     */
    protected ContactsPermissionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button allowButton, Button notNowButton, TextView permissionTitleView, TextView permissionDescriptionView,
            TextView permissionWarningView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.notNowButton = notNowButton;
        this.permissionTitleView = permissionTitleView;
        this.permissionDescriptionView = permissionDescriptionView;
        this.permissionWarningView = permissionWarningView;
    }

    @NonNull
    public static ContactsPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so most callers need only this overload.
        // attachToRoot behaves as it does in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactsPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contacts_permission_bottom_sheet, root,
                attachToRoot, component);
    }

}
