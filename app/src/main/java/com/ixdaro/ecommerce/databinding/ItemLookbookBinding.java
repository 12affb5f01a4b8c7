/*
 * Holds the single ImageView of the item_lookbook layout and inflates that layout through inflate,
 * which supplies the default binding component and forwards to inflateWithComponent. That method
 * runs ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemLookbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lookbookImage;

  protected ItemLookbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lookbookImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookbookImage = lookbookImage;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemLookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on R.layout.item_lookbook producing this binding type.
   */
  @Deprecated
  @NonNull
  public static ItemLookbookBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemLookbookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lookbook, root, attachToRoot, bindingComponent);
  }
}
