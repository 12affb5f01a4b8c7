/*
 * Holds typed references to the views of the item_layout_photoslurp_community layout and offers
 * static entry points that inflate it. inflate supplies the default binding component from
 * DataBindingUtil and delegates to inflateWithComponent. That method passes the layout resource to
 * ViewDataBinding.inflateInternal and casts the result to this type. The concrete subclass hands
 * views to the protected constructor, which keeps them in final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLayoutPhotoslurpCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView ivAction;

  /**
   * CircleImageView from the de.hdodenhof library, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView playButton;

  /**
   * The list of tagged products shown under txtTaggedProducts; it needs an adapter and layout
   * manager set by callers before it shows items.
   */
  @NonNull
  public final RecyclerView rvTaggedProducts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTaggedProducts;

  /**
   * Only subclasses call this. Each stored view goes to the field of the same name, and
   * _localFieldCount sizes the base class's listener storage.
   */
  protected ItemLayoutPhotoslurpCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNameIconLayout, ImageView imgPost,
      ImageView ivAction, CircleImageView ivImage, ImageView playButton,
      RecyclerView rvTaggedProducts, TextView tvTitle, TextView txtTaggedProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPost = imgPost;
    this.ivAction = ivAction;
    this.ivImage = ivImage;
    this.playButton = playButton;
    this.rvTaggedProducts = rvTaggedProducts;
    this.tvTitle = tvTitle;
    this.txtTaggedProducts = txtTaggedProducts;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the new view stays detached.
   */
  @NonNull
  public static ItemLayoutPhotoslurpCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if R.layout.item_layout_photoslurp_community produces this binding type.
   */
  @Deprecated
  @NonNull
  public static ItemLayoutPhotoslurpCommunityBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemLayoutPhotoslurpCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_photoslurp_community, root, attachToRoot, bindingComponent);
  }
}
