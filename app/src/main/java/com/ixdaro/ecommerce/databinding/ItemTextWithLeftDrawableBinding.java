/*
 * Holds three typed handles for a row with an icon and text. A subclass constructor sets them
 * once, passing the root layout first, then the icon, then the text view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextWithLeftDrawableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  protected ItemTextWithLeftDrawableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView ivIcon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.textView = textView;
  }
}
