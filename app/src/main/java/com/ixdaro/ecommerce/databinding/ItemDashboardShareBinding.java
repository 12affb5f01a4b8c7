/*
 * Exposes the views of the item_dashboard_share layout as public final fields. It also provides
 * static ways to inflate that layout or to attach to a view already inflated from it. A concrete
 * subclass looks the views up and passes them to the protected constructor, which stores each one
 * once, and callers then reach the views through the fields. The overloads without a component
 * fetch the default component from DataBindingUtil and forward to the overload that takes one.
 * Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id.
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

/**
 * Abstract: the static methods return whatever subclass the data binding library maps to this
 * layout id, so callers should hold this type.
 */
public abstract class ItemDashboardShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnShareLink;

  @NonNull
  public final android.widget.ImageView ivHeaderImage;

  @NonNull
  public final android.widget.TextView referalCodeText;

  @NonNull
  public final android.widget.TextView referalLink;

  /**
   * No adapter or layout manager is set on this list here, so the caller must attach them before
   * any items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShareApps;

  @NonNull
  public final android.widget.TextView shareMessageText;

  @NonNull
  public final android.widget.TextView uniqueText;

  @NonNull
  public final android.widget.TextView yourReferralCodeText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMainLayout;

  /**
   * Despite the name, this is not the binding root: the root handed to the constructor is the
   * layout's outer LinearLayout, and this field is one of its id-bearing descendants.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRootLayout;

  @NonNull
  public final android.widget.ImageView ivProductImage;

  @NonNull
  public final android.widget.ImageView ivProductImageCenter;

  @NonNull
  public final android.widget.TextView tvDefaultDescription;

  @NonNull
  public final android.widget.TextView tvDefaultDescriptionCenter;

  @NonNull
  public final android.widget.TextView tvMoreOptions;

  /**
   * _localFieldCount sizes the parent's table of observed fields, and the concrete subclass passes
   * 0. The assignments below run in a different order from the parameters, but each field takes
   * the argument of its own name.
   */
  protected ItemDashboardShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnShareLink,
      android.widget.ImageView ivHeaderImage,
      android.widget.TextView referalCodeText,
      android.widget.TextView referalLink,
      androidx.recyclerview.widget.RecyclerView rvShareApps,
      android.widget.TextView shareMessageText,
      android.widget.TextView uniqueText,
      android.widget.TextView yourReferralCodeText,
      androidx.constraintlayout.widget.ConstraintLayout clMainLayout,
      androidx.constraintlayout.widget.ConstraintLayout clRootLayout,
      android.widget.ImageView ivProductImage,
      android.widget.ImageView ivProductImageCenter,
      android.widget.TextView tvDefaultDescription,
      android.widget.TextView tvDefaultDescriptionCenter,
      android.widget.TextView tvMoreOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.clRootLayout = clRootLayout;
    this.ivProductImage = ivProductImage;
    this.ivProductImageCenter = ivProductImageCenter;
    this.tvDefaultDescription = tvDefaultDescription;
    this.tvDefaultDescriptionCenter = tvDefaultDescriptionCenter;
    this.tvMoreOptions = tvMoreOptions;
    this.btnShareLink = btnShareLink;
    this.ivHeaderImage = ivHeaderImage;
    this.referalCodeText = referalCodeText;
    this.referalLink = referalLink;
    this.rvShareApps = rvShareApps;
    this.shareMessageText = shareMessageText;
    this.uniqueText = uniqueText;
    this.yourReferralCodeText = yourReferralCodeText;
  }

  @NonNull
  public static ItemDashboardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dashboard_share, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDashboardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<ItemDashboardShareBinding>inflateInternal(inflater, R.layout.item_dashboard_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dashboard_share, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDashboardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the inflated root, which need a parent to
    // be read, are ignored.
    return ViewDataBinding.<ItemDashboardShareBinding>inflateInternal(inflater, R.layout.item_dashboard_share, null, false, component);
  }

  public static ItemDashboardShareBinding bind(@NonNull View view) {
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
  public static ItemDashboardShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only if view was inflated from
    // item_dashboard_share.
    return (ItemDashboardShareBinding)bind(component, view, R.layout.item_dashboard_share);
  }
}
