/*
 * Declares the category screen's app bar, progress bar, banner container and product-title list as
 * final public fields. It also provides static inflate methods that build a binding from the
 * fragment_category layout resource.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  /**
   * Inflates the layout with the given binding component through inflateInternal. This overload is
   * marked deprecated, and the three-argument overload below routes here with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root at once;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public final AppBarLayout appBarLayoutPlp;

  @NonNull
  public final ProgressBar categoryProgressBar;

  @NonNull
  public final FragmentContainerView flCategoryBanner;

  @NonNull
  public final RecyclerView rvProductTitle;

  /**
   * Arguments are positional, and two of them are FragmentContainerView, so swapping their order
   * would still compile but pass the wrong container.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutPlp, ProgressBar categoryProgressBar,
      FragmentContainerView flCategoryBanner, ConstraintLayout lnrlytNested,
      FragmentContainerView productCategoryContainer, RecyclerView rvProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutPlp = appBarLayoutPlp;
    this.categoryProgressBar = categoryProgressBar;
    this.flCategoryBanner = flCategoryBanner;
    this.rvProductTitle = rvProductTitle;
  }
}
