/*
 * Abstract data binding for the item_text_module_two layout that exposes seven of its views as
 * final public fields. Callers get an instance through the static inflate methods, which pass the
 * layout id to ViewDataBinding.inflateInternal and cast the result to this type. The concrete
 * ItemTextModuleTwoBindingImpl resolves view ids to slots in a bindings array and passes those
 * views to this constructor in its parameter order, so each field is set once and never
 * reassigned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Binding for item_text_module_two, with a title area, an action area and a product list.
 */
public abstract class ItemTextModuleTwoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView textView1;

  /**
   * Filled from the view registered under the tvWidgetTitle id, so that view must be a
   * LinearLayout or the Impl's cast fails during construction.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Filled from the view registered under the widgetAction id, not an id named after this field.
   */
  @NonNull
  public final LinearLayout widgetActionLayout;

  /**
   * titleBarrier is accepted but not stored.
   */
  protected ItemTextModuleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatImageView ivBackground, ConstraintLayout rootLayout,
      RecyclerView rvProduct, TextView textView1, Barrier titleBarrier,
      LinearLayout titleLayout, LinearLayout widgetActionLayout) {
    // _localFieldCount tells the base class how many observed fields to track; the Impl passes 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivBackground = ivBackground;
    this.rootLayout = rootLayout;
    this.rvProduct = rvProduct;
    this.textView1 = textView1;
    this.titleLayout = titleLayout;
    this.widgetActionLayout = widgetActionLayout;
  }

  @NonNull
  public static ItemTextModuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated overload with DataBindingUtil's default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the generated Impl for item_text_module_two.
    return (ItemTextModuleTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_two, root, attachToRoot, component);
  }
}
