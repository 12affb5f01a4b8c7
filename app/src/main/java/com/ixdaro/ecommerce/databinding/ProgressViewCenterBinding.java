/*
 * Abstract data binding for a layout whose single bound view is a progress bar. The constructor
 * passes the binding setup to ViewDataBinding and keeps the bar in a public final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressViewCenterBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    protected ProgressViewCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressView;
    }
}
