/*
 * Exposes typed references to the views of the item_text_module_seven layout: a view-all button,
 * the root ConstraintLayout, a background image, a divider view, a RecyclerView and a title
 * LinearLayout. Callers get an instance through either static inflate method. Both methods inflate
 * that layout resource through ViewDataBinding and cast the result. A subclass constructor
 * supplies views that have already been found in the inflated tree. Each view is stored once in a
 * final field and is never reassigned, so a holder can cache the binding and reuse the same view
 * references.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleSevenBinding extends ViewDataBinding {

    @NonNull
    public final Button btnViewAll;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvBlogDetails;

    @NonNull
    public final LinearLayout widgetTitleLayout;

    protected ItemTextModuleSevenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Barrier barrier2,
            Button btnViewAll,
            ConstraintLayout cl,
            AppCompatImageView ivBackground,
            View line,
            RecyclerView rvBlogDetails,
            LinearLayout widgetTitleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewAll = btnViewAll;
        this.cl = cl;
        this.ivBackground = ivBackground;
        this.line = line;
        this.rvBlogDetails = rvBlogDetails;
        this.widgetTitleLayout = widgetTitleLayout;
    }

    @NonNull
    public static ItemTextModuleSevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever default component DataBindingUtil
        // currently holds, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleSevenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // inflateInternal inflates R.layout.item_text_module_seven and attaches it to root only
        // when attachToRoot is true. It returns the binding made for that layout, and the cast
        // assumes that binding is of this type.
        return (ItemTextModuleSevenBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_seven, root, attachToRoot,
                component
        );
    }

}
