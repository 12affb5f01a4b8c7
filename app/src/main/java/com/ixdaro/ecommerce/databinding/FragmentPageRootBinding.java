/*
 * Declares the view handles for a camera page, with a FrameLayout root holding a camera view and a
 * face rectangle overlay, plus the inflate methods. The three-argument inflate forwards with the
 * default binding component. The four-argument form asks the data binding library to inflate
 * R.layout.fragment_page_root and casts the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.ComparisonView;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FaceRectView;
import com.renvivel.perfectlib.CameraView;

public abstract class FragmentPageRootBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    @NonNull
    public final CameraView cameraSurfaceView;

    @NonNull
    public final FaceRectView faceRectView;


    /**
     * The ComparisonView argument is taken but stored in no field, so callers reach only the root
     * frame, the camera view and the face rectangle view.
     */
    protected FragmentPageRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , CameraView cameraSurfaceView
        , ComparisonView comparisonView
        , FaceRectView faceRectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.cameraSurfaceView = cameraSurfaceView;
        this.faceRectView = faceRectView;
    }




    @NonNull
    public static FragmentPageRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPageRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot false, root only supplies layout parameters,
        // following LayoutInflater rules.
        return (FragmentPageRootBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_root, root, attachToRoot, component);
    }
}
