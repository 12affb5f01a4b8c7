/*
 * Gives typed access to the blog bottom sheet layout: a FragmentContainerView that hosts a
 * fragment, a close icon and the ConstraintLayout root. The static methods inflate this layout
 * through ViewDataBinding.inflateInternal and return it cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBlogBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView blogContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each field receives a view a subclass has found. The root is among them, as rootLayout, as
   * well as being available from getRoot.
   */
  protected FragmentBlogBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView blogContainer, ImageView closeIcon,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogContainer = blogContainer;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentBlogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogBottomsheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides the concrete class, so the cast works only if that class extends this
    // type.
    return (FragmentBlogBottomsheetBinding)ViewDataBinding.<FragmentBlogBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_blog_bottomsheet, root, attachToRoot, component);
  }
}
