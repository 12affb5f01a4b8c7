/*
 * Abstract data binding for an image item that holds the posted image and a remove icon, both as
 * public image view fields. The static inflate methods create the binding from the raw_post_images
 * layout, using the default component unless one is passed in.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class RawPostImagesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView postImage;

    @NonNull
    public final AppCompatImageView removeImage;

    protected RawPostImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgvw_post_images
            , AppCompatImageView imgvw_remove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postImage = imgvw_post_images;
        this.removeImage = imgvw_remove;
    }

    @NonNull
    public static RawPostImagesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload, so both
        // inflate methods share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RawPostImagesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource fixes which concrete binding is built. The attachToRoot flag decides
        // whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raw_post_images, root, attachToRoot, component);
    }
}
