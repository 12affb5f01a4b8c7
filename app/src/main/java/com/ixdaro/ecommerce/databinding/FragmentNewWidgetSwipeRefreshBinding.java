/*
 * Declares typed view handles for the swipe-refresh feed layout, plus two inflate entry points. A
 * subclass collects the inflated views into slots and passes them to the protected constructor,
 * which copies nine of them into final fields. Callers then reach views through these fields
 * instead of looking them up by id. The three-argument inflate supplies the default binding
 * component to the four-argument one, which inflates through ViewDataBinding and casts the result.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for fragment_new_widget_swipe_refresh. The collapsing toolbar is accepted by the
 * constructor but not stored.
 */
public abstract class FragmentNewWidgetSwipeRefreshBinding extends ViewDataBinding {
    /**
     * Filled from the view with id appbar, slot 3 in the subclass.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * This is the layout root, slot 0, whose tag the subclass clears after mapping.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView fabAddPost;

    /**
     * A nested binding rather than a View; the subclass registers it as contained, so its pending
     * work and changes are driven through this binding.
     */
    @NonNull
    public final LayoutWhatsonmindSocialBinding layoutWhatsonmindSocial;

    /**
     * Taken from id progressIndicator at slot 8.
     */
    @NonNull
    public final ProgressBar progressIndicator;

    /**
     * Slot 7; it shares its type with rvTopicsList, so swapped constructor arguments would still
     * compile but bind the wrong list.
     */
    @NonNull
    public final RecyclerView rvPersonalizedFeed;

    /**
     * Taken from id rv_topics_list at slot 5.
     */
    @NonNull
    public final RecyclerView rvTopicsList;

    /**
     * This holds the tagged container at bindings[1], the parent of the social include, not the
     * root.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Taken from id swiperefresh at slot 6.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Argument order must match the subclass's slot casts; ctlToolbar is read but discarded.
     */
    protected FragmentNewWidgetSwipeRefreshBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout ctlToolbar, ImageView fabAddPost, LayoutWhatsonmindSocialBinding layoutWhatsonmindSocial, ProgressBar progressIndicator, RecyclerView rvPersonalizedFeed, RecyclerView rvTopicsList, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.fabAddPost = fabAddPost;
        this.layoutWhatsonmindSocial = layoutWhatsonmindSocial;
        this.progressIndicator = progressIndicator;
        this.rvPersonalizedFeed = rvPersonalizedFeed;
        this.rvTopicsList = rvTopicsList;
        this.constraintLayout = constraintLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentNewWidgetSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewWidgetSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout id produces this binding type.
        return (FragmentNewWidgetSwipeRefreshBinding) ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_new_widget_swipe_refresh, root, attachToRoot, bindingComponent);
    }
}
