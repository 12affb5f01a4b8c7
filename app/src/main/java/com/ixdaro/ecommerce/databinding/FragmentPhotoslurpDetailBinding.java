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

public abstract class FragmentPhotoslurpDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.LinearLayout introLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPhotoslurpSwiper;

  @NonNull
  public final android.widget.TextView tvReadMore;

  protected FragmentPhotoslurpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgClose,
      android.widget.LinearLayout introLayout,
      androidx.recyclerview.widget.RecyclerView rvPhotoslurpSwiper,
      android.widget.TextView tvReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.introLayout = introLayout;
    this.rvPhotoslurpSwiper = rvPhotoslurpSwiper;
    this.tvReadMore = tvReadMore;
  }

  @NonNull
  public static FragmentPhotoslurpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photoslurp_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoslurpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoslurpDetailBinding>inflateInternal(inflater, R.layout.fragment_photoslurp_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoslurpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photoslurp_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoslurpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoslurpDetailBinding>inflateInternal(inflater, R.layout.fragment_photoslurp_detail, null, false, component);
  }

  public static FragmentPhotoslurpDetailBinding bind(@NonNull View view) {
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
  public static FragmentPhotoslurpDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoslurpDetailBinding)bind(component, view, R.layout.fragment_photoslurp_detail);
  }
}
