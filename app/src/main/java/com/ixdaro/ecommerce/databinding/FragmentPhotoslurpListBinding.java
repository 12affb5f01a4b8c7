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

public abstract class FragmentPhotoslurpListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPhotoslurpList;

  protected FragmentPhotoslurpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomProgress,
      androidx.recyclerview.widget.RecyclerView rvPhotoslurpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgress = bottomProgress;
    this.rvPhotoslurpList = rvPhotoslurpList;
  }

  @NonNull
  public static FragmentPhotoslurpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photoslurp_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoslurpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoslurpListBinding>inflateInternal(inflater, R.layout.fragment_photoslurp_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoslurpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_photoslurp_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoslurpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoslurpListBinding>inflateInternal(inflater, R.layout.fragment_photoslurp_list, null, false, component);
  }

  public static FragmentPhotoslurpListBinding bind(@NonNull View view) {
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
  public static FragmentPhotoslurpListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoslurpListBinding)bind(component, view, R.layout.fragment_photoslurp_list);
  }
}
