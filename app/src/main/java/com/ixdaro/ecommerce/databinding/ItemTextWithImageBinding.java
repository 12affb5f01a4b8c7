/*
 * Exposes typed handles to six views of the item_text_with_image layout, plus two static inflate
 * entry points that create a binding from that layout. A subclass looks the views up and passes
 * them to the constructor, which only stores them. The three-argument inflate supplies the default
 * binding component and forwards to the four-argument form, which inflates the layout resource and
 * returns the binding created for it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextWithImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View linePink;

  @NonNull
  public final LinearLayout llInnerContainer;

  @NonNull
  public final LinearLayout llRvItem;

  @NonNull
  public final LinearLayout llTextItem;

  @NonNull
  public final TextView tvItem;

  /**
   * The parameter order (ivArrow, linePink, llInnerContainer, llRvItem, llTextItem, tvItem) is
   * what a subclass must match when it passes the views it found.
   */
  protected ItemTextWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, View linePink, LinearLayout llInnerContainer, LinearLayout llRvItem,
      LinearLayout llTextItem, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.linePink = linePink;
    this.llInnerContainer = llInnerContainer;
    this.llRvItem = llRvItem;
    this.llTextItem = llTextItem;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component was set through DataBindingUtil.setDefaultComponent, so callers
    // that never set one get the same result as passing that value themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_text_with_image, root, attachToRoot, component);
  }
}
