/*
 * Gives typed, non-null access to the views of the item_make_up_filter_parent layout: two image
 * views, two text views, a plain View and the root ConstraintLayout itself. It also inflates that
 * layout into a binding. inflate passes the default binding component on to inflateWithComponent,
 * which passes the layout id to inflateInternal. The concrete subclass supplies the views through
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemMakeUpFilterParentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgDropParent;

    @NonNull
    public final AppCompatImageView imgSelectParent;

    /**
     * The root container is exposed as a public field, so callers can reach it directly, and the
     * subclass uses it to clear the root tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvParent;

    @NonNull
    public final AppCompatTextView tvParentProductCount;

    @NonNull
    public final View viewLine;

    protected ItemMakeUpFilterParentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrier, AppCompatImageView imgDropParent,
        AppCompatImageView imgSelectParent, ConstraintLayout rootLayout, AppCompatTextView tvParent,
        AppCompatTextView tvParentProductCount, View viewLine) {
        // The field count passed here is what the base class uses to size its watchers for
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDropParent = imgDropParent;
        this.imgSelectParent = imgSelectParent;
        this.rootLayout = rootLayout;
        this.tvParent = tvParent;
        this.tvParentProductCount = tvParentProductCount;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemMakeUpFilterParentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned view.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMakeUpFilterParentBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_make_up_filter_parent, root, attachToRoot, component);
    }
}
