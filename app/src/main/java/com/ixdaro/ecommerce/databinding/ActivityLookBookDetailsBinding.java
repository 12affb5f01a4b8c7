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

public abstract class ActivityLookBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View appBar;

  @NonNull
  public final android.view.View bagView;

  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.LinearLayout llAddToBag;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityLookBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View appBar,
      android.view.View bagView,
      android.widget.Button btnAddToBag,
      android.widget.LinearLayout llAddToBag,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bagView = bagView;
    this.btnAddToBag = btnAddToBag;
    this.llAddToBag = llAddToBag;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_look_book_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookBookDetailsBinding>inflateInternal(inflater, R.layout.activity_look_book_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_look_book_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookBookDetailsBinding>inflateInternal(inflater, R.layout.activity_look_book_details, null, false, component);
  }

  public static ActivityLookBookDetailsBinding bind(@NonNull View view) {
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
  public static ActivityLookBookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLookBookDetailsBinding)bind(component, view, R.layout.activity_look_book_details);
  }
}
