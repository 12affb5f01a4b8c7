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

public abstract class ItemScratchCardListingHiddenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageView ivScratchCard;

  @NonNull
  public final android.widget.TextView txtvwExpiryDate;

  @NonNull
  public final android.widget.TextView txtvwTapToScratch;

  @NonNull
  public final android.widget.TextView txtvwUnlocksDate;

  protected ItemScratchCardListingHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.ImageView ivScratchCard,
      android.widget.TextView txtvwExpiryDate,
      android.widget.TextView txtvwTapToScratch,
      android.widget.TextView txtvwUnlocksDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivScratchCard = ivScratchCard;
    this.txtvwExpiryDate = txtvwExpiryDate;
    this.txtvwTapToScratch = txtvwTapToScratch;
    this.txtvwUnlocksDate = txtvwUnlocksDate;
  }

  @NonNull
  public static ItemScratchCardListingHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_listing_hidden, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardListingHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardListingHiddenBinding>inflateInternal(inflater, R.layout.item_scratch_card_listing_hidden, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScratchCardListingHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_listing_hidden, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardListingHiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardListingHiddenBinding>inflateInternal(inflater, R.layout.item_scratch_card_listing_hidden, null, false, component);
  }

  public static ItemScratchCardListingHiddenBinding bind(@NonNull View view) {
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
  public static ItemScratchCardListingHiddenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScratchCardListingHiddenBinding)bind(component, view, R.layout.item_scratch_card_listing_hidden);
  }
}
