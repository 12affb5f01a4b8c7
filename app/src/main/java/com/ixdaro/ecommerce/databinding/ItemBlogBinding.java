/*
 * Exposes the views of the item_blog layout (root, YouTube icon, product image and blog name) as
 * non-null public fields and supplies static inflate methods. Inflation goes through
 * ViewDataBinding.inflateInternal. The subclass that follows finds the views and passes them to
 * the protected constructor. Unlike the other item bindings shown here, the root ConstraintLayout
 * is itself a public field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemBlogBinding extends ViewDataBinding {

  @NonNull
  public final TextView blogName;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Assigns each located view to its field by parameter position. The image card is part of the
   * signature, so callers must pass a CardView in that position.
   */
  protected ItemBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView imgCard, ImageView youtubeIcon, ImageView productImage,
      TextView blogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.youtubeIcon = youtubeIcon;
    this.productImage = productImage;
    this.blogName = blogName;
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_blog under root, honouring attachToRoot, and returns the binding
    // typed as ItemBlogBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_blog, root, attachToRoot, component);
  }

}
