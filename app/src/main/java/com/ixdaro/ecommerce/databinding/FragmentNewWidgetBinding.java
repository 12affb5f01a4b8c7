/*
 * Exposes the progress bar and personalized feed list of the new widget layout as final fields,
 * and inflates that layout into this binding type. A subclass finds both views and passes them to
 * the protected constructor. Callers get an instance through the static inflate methods.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentNewWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPersonalizedFeed;

    protected FragmentNewWidgetBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView rvPersonalizedFeed) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rvPersonalizedFeed = rvPersonalizedFeed;
    }

    @NonNull
    public static FragmentNewWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the inflated tree is not added to root, and root only supplies
        // layout parameters.
        return (FragmentNewWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_widget, root, attachToRoot, bindingComponent);
    }
}
