/*
 * Gives typed, non-null access to the six views of the item_manage_saved_cards layout, three image
 * views and three text views, and inflates that layout into a binding. inflate passes the default
 * binding component on to inflateWithComponent, which passes the layout id to inflateInternal. The
 * concrete subclass locates the views and passes them through the protected constructor in the
 * order ivCardLogo, ivDelete, ivEdit, tvCardHolderName, tvCardName, tvExpiryDate.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemManageSavedCardsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final TextView tvCardHolderName;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvExpiryDate;

    protected ItemManageSavedCardsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivCardLogo, AppCompatImageView ivDelete,
        AppCompatImageView ivEdit, TextView tvCardHolderName, TextView tvCardName,
        TextView tvExpiryDate) {
        // The field count lets the base class size its watchers for observable fields in this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardLogo = ivCardLogo;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvCardHolderName = tvCardHolderName;
        this.tvCardName = tvCardName;
        this.tvExpiryDate = tvExpiryDate;
    }

    @NonNull
    public static ItemManageSavedCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemManageSavedCardsBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout id picks which concrete binding the framework builds and returns.
        return inflateInternal(inflater, R.layout.item_manage_saved_cards, root, attachToRoot, component);
    }
}
