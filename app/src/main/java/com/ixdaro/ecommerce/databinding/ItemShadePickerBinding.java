/*
 * Describes the shade picker item's views by keeping the shade image, the shade name text and the
 * shade label text. It inflates R.layout.item_shade_picker into the concrete binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemShadePickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shadeImage;
    @NonNull
    public final TextView shadeNameText;
    @NonNull
    public final TextView shadeLabelText;
    /**
     * Arguments are positional, so a subclass must pass the seven views in this order. shadeImage,
     * shadeNameText and shadeLabelText are stored in final fields once the parent constructor
     * returns.
     */
    protected ItemShadePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView shadeImage
        , LinearLayout shadeLayout
        , TextView shadeLayoutText1
        , TextView shadeLayoutText2
        , TextView shadeNameText
        , TextView shadeNameTextText2
        , TextView shadeLabelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadeImage = shadeImage;
        this.shadeNameText = shadeNameText;
        this.shadeLabelText = shadeLabelText;
    }
    @NonNull
    public static ItemShadePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShadePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding lookup happen in the library. attachToRoot controls whether the
        // view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shade_picker, root, attachToRoot, component);
    }
}
