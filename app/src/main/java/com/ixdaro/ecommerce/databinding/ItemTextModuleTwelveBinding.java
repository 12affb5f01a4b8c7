/*
 * Declares the binding type for item_text_module_twelve: a root ConstraintLayout, a background
 * image, a title container and a RecyclerView. All of them are final public fields, set once by a
 * subclass through the protected constructor. Both static inflate methods lead to
 * ViewDataBinding.inflateInternal with R.layout.item_text_module_twelve and cast the result to
 * this type. The three-argument method supplies DataBindingUtil.getDefaultComponent().
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleTwelveBinding extends ViewDataBinding {

  /**
   * The top-level ConstraintLayout of the layout. The concrete subclass clears its tag while it is
   * being constructed.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The background image view.
   */
  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * Recycler view with the skin analyser items.
   */
  @NonNull
  public final RecyclerView rvSkinAnalyser;

  /**
   * The layout which holds the widget title.
   */
  @NonNull
  public final LinearLayout titleLayout;

  protected ItemTextModuleTwelveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivBackground, RecyclerView rvSkinAnalyser,
      LinearLayout titleLayout) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBackground = ivBackground;
    this.rvSkinAnalyser = rvSkinAnalyser;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemTextModuleTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with a null root and false the inflated view
    // comes back unattached.
    return (ItemTextModuleTwelveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_twelve, root, attachToRoot, component);
  }
}
