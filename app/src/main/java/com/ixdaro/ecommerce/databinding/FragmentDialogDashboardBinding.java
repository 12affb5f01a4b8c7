/*
 * Holds the title, description and OK button of the dashboard dialog layout. The static inflate
 * methods create it from R.layout.fragment_dialog_dashboard through ViewDataBinding.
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

public abstract class FragmentDialogDashboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final Button tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the three views passed by the concrete binding. localFieldCount is handed to
     * ViewDataBinding to size its observer tracking.
     */
    protected FragmentDialogDashboardBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvDescription, Button tvOk, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvDescription = tvDescription;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentDialogDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogDashboardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDialogDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_dashboard, root, attachToRoot, bindingComponent);
    }
}
