/*
 * Exposes the views of the item_blog_cateogy layout (a view-all button, a divider, a blog list and
 * a category name) as non-null fields. It also provides static inflate methods that go through
 * ViewDataBinding.inflateInternal. The subclass that follows locates the views and passes them to
 * the protected constructor. The divider is typed only as View, so callers get no widget-specific
 * methods on it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemBlogCateogyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView blogDetailsList;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final View divider;

  @NonNull
  public final Button viewAllButton;

  /**
   * Stores the located views by parameter position; swapping two arguments of the same type would
   * silently mix up the fields.
   */
  protected ItemBlogCateogyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewAllButton, View divider, RecyclerView blogDetailsList, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAllButton = viewAllButton;
    this.divider = divider;
    this.blogDetailsList = blogDetailsList;
    this.categoryName = categoryName;
  }

  @NonNull
  public static ItemBlogCateogyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlogCateogyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_blog_cateogy under root, honouring attachToRoot, and returns the
    // result typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_blog_cateogy, root, attachToRoot, component);
  }

}
