/*
 * Exposes the root, phone and email views of a profile details item; a subclass finds these views
 * and passes them to the protected constructor, which keeps these three in final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMyProfileDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvEmail;

  protected ItemMyProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfile, LinearLayout rootLayout, TextView tvPhone, TextView tvEmail,
      TextView tvNameAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvPhone = tvPhone;
    this.tvEmail = tvEmail;
  }
}
