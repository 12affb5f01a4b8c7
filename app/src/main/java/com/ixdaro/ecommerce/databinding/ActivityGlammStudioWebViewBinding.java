/*
 * Abstract binding that keeps only the included no-scroll app bar binding; its constructor runs
 * ViewDataBinding's setup and then stores that binding in a final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGlammStudioWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarNoScrollBinding appBarNoScroll;

    protected ActivityGlammStudioWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        , AppBarNoScrollBinding appBarNoScroll
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarNoScroll = appBarNoScroll;
    }

}
