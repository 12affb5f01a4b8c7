/*
 * Gives typed access to the views of the item_photoslurp_carousel layout: the root, a title
 * container, a description, and a product RecyclerView placed between two separator views. inflate
 * builds the layout through the data binding library and returns the concrete subclass. That
 * subclass fills the protected constructor with views taken from their slots. Every field is final
 * and set once, so callers can hold the references for as long as the binding lives.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public abstract class ItemPhotoslurpCarouselBinding extends ViewDataBinding {
  /**
   * Holds the root view of the layout itself, not one of its children.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Typed as plain View, so the layout may use any view class for the separators.
   */
  @NonNull
  public final View separatorAboveRv;

  @NonNull
  public final View separatorBelowRv;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as LinearLayout; the view at the mapped id must be of that class or construction throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount counts watched observable fields; the subclass passes 0.
   */
  protected ItemPhotoslurpCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost ns, ConstraintLayout rootLayout, RecyclerView productsRecyclerView,
      View separatorAboveRv, View separatorBelowRv, TextView descriptionText,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.separatorAboveRv = separatorAboveRv;
    this.separatorBelowRv = separatorBelowRv;
    this.descriptionText = descriptionText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemPhotoslurpCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null; the view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoslurpCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only while this layout maps to a subclass of this type.
    return (ItemPhotoslurpCarouselBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_photoslurp_carousel, root, attachToRoot, component);
  }
}
