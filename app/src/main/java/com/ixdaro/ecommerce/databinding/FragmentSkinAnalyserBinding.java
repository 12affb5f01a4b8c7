/*
 * Holds typed handles for the skin analyser screen: two start buttons, a banner image, a
 * how-it-works image and its text. A concrete subclass passes them to the protected constructor in
 * this parameter order, which differs from their slot order in the layout map.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSkinAnalyserBinding extends ViewDataBinding {
    @NonNull
    public final Button startButton;
    @NonNull
    public final Button startButton2;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView howItWorksImage;
    @NonNull
    public final TextView howItWorksText;

    /**
     * The five views are stored as given; _localFieldCount goes through to ViewDataBinding
     * unchanged.
     */
    protected FragmentSkinAnalyserBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button startButton, Button startButton2, ImageView bannerImage,
            ImageView howItWorksImage, TextView howItWorksText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.startButton2 = startButton2;
        this.bannerImage = bannerImage;
        this.howItWorksImage = howItWorksImage;
        this.howItWorksText = howItWorksText;
    }
}
