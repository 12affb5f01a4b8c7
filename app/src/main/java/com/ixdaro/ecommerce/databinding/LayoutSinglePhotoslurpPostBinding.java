/*
 * Exposes typed, non-null references to the fifteen views of the layout_single_photoslurp_post
 * layout, plus static entry points that produce an instance. An instance comes either from
 * inflating that layout or from binding a view already inflated from it. Every inflate and bind
 * overload passes the layout id into the data binding library, which builds the concrete subclass.
 * That subclass then passes each view into the protected constructor. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the
 * component-taking overload.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LayoutSinglePhotoslurpPostBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so it refers to the
   * same view for the life of this binding.
   */
  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.ImageView imgPost;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.TextView likeCountText;

  @NonNull
  public final android.widget.ImageView likeIcon;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.Button playButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView postDescriptionScroll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsRecyclerView;

  @NonNull
  public final android.widget.TextView taggedProductsTitle;

  @NonNull
  public final android.widget.TextView textOverlay;

  @NonNull
  public final android.widget.TextView txtPostDescription;

  @NonNull
  public final android.widget.TextView txtUserHandle;

  /**
   * The two player fields share the PlayerView type; only their view ids in the layout tell them
   * apart.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView videoPlayer;

  @NonNull
  public final androidx.media3.ui.PlayerView videoPlayerController;

  /**
   * The parameter order must match the order in which the subclass passes its mapped view slots.
   * Swapping two arguments of the same type, such as the two PlayerViews or any two TextViews,
   * still compiles but wires the fields to the wrong views.
   */
  protected LayoutSinglePhotoslurpPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button closeButton,
      android.widget.ImageView imgPost,
      android.widget.ImageView ivBackground,
      android.widget.TextView likeCountText,
      android.widget.ImageView likeIcon,
      android.widget.LinearLayout mainLayout,
      android.widget.Button playButton,
      androidx.core.widget.NestedScrollView postDescriptionScroll,
      androidx.recyclerview.widget.RecyclerView productsRecyclerView,
      android.widget.TextView taggedProductsTitle,
      android.widget.TextView textOverlay,
      android.widget.TextView txtPostDescription,
      android.widget.TextView txtUserHandle,
      androidx.media3.ui.PlayerView videoPlayer,
      androidx.media3.ui.PlayerView videoPlayerController) {
    // _localFieldCount sizes the base class's table of observed fields; the shown subclass passes
    // 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imgPost = imgPost;
    this.ivBackground = ivBackground;
    this.likeCountText = likeCountText;
    this.likeIcon = likeIcon;
    this.mainLayout = mainLayout;
    this.playButton = playButton;
    this.postDescriptionScroll = postDescriptionScroll;
    this.productsRecyclerView = productsRecyclerView;
    this.taggedProductsTitle = taggedProductsTitle;
    this.textOverlay = textOverlay;
    this.txtPostDescription = txtPostDescription;
    this.txtUserHandle = txtUserHandle;
    this.videoPlayer = videoPlayer;
    this.videoPlayerController = videoPlayerController;
  }

  /**
   * When attachToRoot is false, root is used only to produce layout params for the inflated root
   * view.
   */
  @NonNull
  public static LayoutSinglePhotoslurpPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_single_photoslurp_post, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSinglePhotoslurpPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout id and returns the binding it created for the resulting root
    // view.
    return ViewDataBinding.<LayoutSinglePhotoslurpPostBinding>inflateInternal(inflater, R.layout.layout_single_photoslurp_post, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSinglePhotoslurpPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until a caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_single_photoslurp_post, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSinglePhotoslurpPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSinglePhotoslurpPostBinding>inflateInternal(inflater, R.layout.layout_single_photoslurp_post, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, for example one inflated without data
   * binding; it applies the default component.
   */
  public static LayoutSinglePhotoslurpPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSinglePhotoslurpPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view keyed by the layout id; the cast assumes the
    // view was inflated from layout_single_photoslurp_post.
    return (LayoutSinglePhotoslurpPostBinding)bind(component, view, R.layout.layout_single_photoslurp_post);
  }
}
