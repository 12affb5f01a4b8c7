/*
 * Holds the image and text views of the item_home_prodcut_category layout and inflates that layout
 * into a binding. The three-argument inflate delegates to the four-argument one with the default
 * binding component, and that one passes the layout resource to inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemHomeProdcutCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvProductCategoryName;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the views arrive already located and are
   * only stored.
   */
  protected ItemHomeProdcutCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, TextView tvProductCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvProductCategoryName = tvProductCategoryName;
  }

  @NonNull
  public static ItemHomeProdcutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeProdcutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_home_prodcut_category, root, attachToRoot, component);
  }
}
