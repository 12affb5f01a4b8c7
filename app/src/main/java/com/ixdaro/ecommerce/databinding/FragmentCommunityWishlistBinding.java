/*
 * Gives typed access to the wishlist RecyclerView of the fragment_community_wishlist layout and
 * inflates that layout into this binding type. inflate supplies the default component to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal build the binding and
 * casts the result back.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentCommunityWishlistBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView wishlistRecycler;

  /**
   * The list view is assigned once here, through the subclass's super call, and is never replaced.
   */
  protected FragmentCommunityWishlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView wishlistRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishlistRecycler = wishlistRecycler;
  }

  @NonNull
  public static FragmentCommunityWishlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root inflates without parent layout params. attachToRoot true also adds the result to
    // root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityWishlistBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentCommunityWishlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_wishlist,
        root, attachToRoot, component);
  }
}
