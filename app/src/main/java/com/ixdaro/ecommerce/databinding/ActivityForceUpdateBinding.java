/*
 * Abstract binding for the force-update screen. It exposes the RelativeLayout root, the
 * enhanced-features and description texts, an image, an update button and the included scrolling
 * app bar binding. The constructor lets ViewDataBinding set up first and then stores each
 * reference in a final field. Subclasses pass these references in from their mapped slot array.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView enhancedFeaturesText;
    @NonNull
    public final android.widget.ImageView forceUpdateImage;
    /**
     * Binding of the included app bar layout rather than a plain view, so its toolbar views are
     * reached through it.
     */
    @NonNull
    public final AppBarWithScrollBinding appBarWithScroll;
    @NonNull
    public final android.widget.TextView updateDescText;
    @NonNull
    public final android.widget.Button updateNowButton;

    protected ActivityForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView enhancedFeaturesText
        , android.widget.ImageView forceUpdateImage
        , AppBarWithScrollBinding appBarWithScroll
        , android.widget.TextView updateDescText
        , android.widget.Button updateNowButton
        ) {
        // Fields are assigned only after the superclass constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.enhancedFeaturesText = enhancedFeaturesText;
        this.forceUpdateImage = forceUpdateImage;
        this.appBarWithScroll = appBarWithScroll;
        this.updateDescText = updateDescText;
        this.updateNowButton = updateNowButton;
    }

}
