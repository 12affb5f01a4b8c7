/*
 * Declares the typed holder for the fragment_my_activity_host layout, exposing the nested progress
 * binding, the tab strip and the pager as final fields that a subclass constructor sets once. The
 * static inflate methods lead into ViewDataBinding.inflateInternal, which builds the concrete
 * binding for R.layout.fragment_my_activity_host.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentMyActivityHostBinding extends ViewDataBinding {
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentMyActivityHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressViewCenterBinding progressViewCenter, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressViewCenter = progressViewCenter;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so callers without a custom DataBindingComponent can
    // use this three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules for the given parent, and the result is the
    // subclass built for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_activity_host, root, attachToRoot, component);
  }
}
