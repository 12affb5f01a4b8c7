/*
 * Abstract binding for a full-screen photo view: the photo image, share, download and close icons,
 * and top and bottom transparent overlay views. The constructor runs ViewDataBinding's setup and
 * then stores each view in a final @NonNull field, which subclasses fill from their mapped slots.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomTransparentView;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView downloadImage;
    @NonNull
    public final android.widget.ImageView photoImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.view.View topTransparentView;

    protected ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomTransparentView
        , android.widget.ImageView closeImage
        , android.widget.ImageView downloadImage
        , android.widget.ImageView photoImage
        , android.widget.ImageView shareImage
        , android.view.View topTransparentView
        ) {
        // The superclass constructor must come first, so the fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTransparentView = bottomTransparentView;
        this.closeImage = closeImage;
        this.downloadImage = downloadImage;
        this.photoImage = photoImage;
        this.shareImage = shareImage;
        this.topTransparentView = topTransparentView;
    }

}
