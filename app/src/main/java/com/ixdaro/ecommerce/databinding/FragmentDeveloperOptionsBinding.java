/*
 * Holds the view handles of the developer options layout (a cache checkbox, an image and three
 * text views) and inflates that layout through ViewDataBinding. inflate passes the default
 * component from DataBindingUtil to inflateWithComponent. The cast there relies on inflateInternal
 * returning a binding of this type for R.layout.fragment_developer_options.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentDeveloperOptionsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBoxSkipCache;
    @NonNull
    public final ImageView ivFCM;
    @NonNull
    public final TextView tvFCMToken;
    @NonNull
    public final TextView txtAllFRCValues;
    @NonNull
    public final TextView txtInstallationAuthToken;

    /**
     * The two title TextViews are received here but not kept as fields, so code that needs them
     * must find them another way.
     */
    protected FragmentDeveloperOptionsBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBoxSkipCache, ImageView ivFCM, TextView tvFCMToken, TextView tvFCMTokenTitle, TextView txtAllFRCValues, TextView txtInstallationAuthToken, TextView txtInstallationAuthTokenTitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBoxSkipCache = checkBoxSkipCache;
        this.ivFCM = ivFCM;
        this.tvFCMToken = tvFCMToken;
        this.txtAllFRCValues = txtAllFRCValues;
        this.txtInstallationAuthToken = txtInstallationAuthToken;
    }

    @NonNull
    public static FragmentDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeveloperOptionsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDeveloperOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_developer_options, root, attachToRoot, bindingComponent);
    }
}
