/*
 * Abstract binding for the fragment_article_list layout. It holds the included progress binding,
 * the article RecyclerView and the root ConstraintLayout as final fields, each set once by the
 * constructor. Its static inflate methods build the view tree and return it typed as this class.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentArticleListBinding extends ViewDataBinding {

    @NonNull
    public final ProgressViewCenterBinding progressView;
    @NonNull
    public final RecyclerView rvArticle;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is the number of observed local fields that the subclass tracks, and it is
     * passed straight to ViewDataBinding.
     */
    protected FragmentArticleListBinding(Object bindingComponent, View root, int localFieldCount, ProgressViewCenterBinding progressViewCenterBinding, RecyclerView view, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressViewCenterBinding;
        this.rvArticle = view;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static FragmentArticleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Calls inflateWithComponent with DataBindingUtil's default component, for callers that
        // have no component of their own.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticleListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent and attachToRoot are passed through unchanged, and whatever inflateInternal
        // returns for this layout is cast to this abstract type.
        return (FragmentArticleListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_article_list, viewGroup, attachToRoot, bindingComponent);
    }
}
