package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSavedCardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final Button btnPayNow;

  protected ItemSavedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCardName, TextView tvCardNumber, EditText etCvv, Button btnPayNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.etCvv = etCvv;
    this.btnPayNow = btnPayNow;
  }

  @NonNull
  public static ItemSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_saved_cards, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedCardsBinding>inflateInternal(inflater, R.layout.item_saved_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_saved_cards, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedCardsBinding>inflateInternal(inflater, R.layout.item_saved_cards, null, false, component);
  }

  public static ItemSavedCardsBinding bind(@NonNull View view) {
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
  public static ItemSavedCardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSavedCardsBinding)bind(component, view, R.layout.item_saved_cards);
  }
}
