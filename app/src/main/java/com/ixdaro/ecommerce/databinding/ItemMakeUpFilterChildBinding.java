/*
 * Gives typed, non-null access to the four views of the item_make_up_filter_child layout: an image
 * view, two text views and a plain View. It also inflates that layout into a binding. inflate
 * passes the default binding component to inflateWithComponent, which hands the layout id to the
 * base class's inflateInternal. The concrete subclass locates the views and passes them in through
 * the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemMakeUpFilterChildBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgSelectChild;

    @NonNull
    public final AppCompatTextView tvChild;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final View viewLine;

    protected ItemMakeUpFilterChildBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imgSelectChild, AppCompatTextView tvChild,
        AppCompatTextView tvCount, View viewLine) {
        // The local field count tells the base class how many observable fields it must watch for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelectChild = imgSelectChild;
        this.tvChild = tvChild;
        this.tvCount = tvCount;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemMakeUpFilterChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeUpFilterChildBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The concrete binding returned is chosen by the binding framework for this layout id, not
        // by this class.
        return inflateInternal(inflater, R.layout.item_make_up_filter_child, root, attachToRoot, component);
    }
}
