/*
 * Declares typed access to a tab RecyclerView, a TabLayout and a ViewPager2 from one inflated
 * layout. Static inflate methods create the concrete binding for that layout through the data
 * binding library.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentCommunityXoHostBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views the subclass passes in, by position. The local field count goes on to
   * ViewDataBinding, which tracks that many observed fields.
   */
  protected FragmentCommunityXoHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTabs, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTabs = rvTabs;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCommunityXoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload fills in the default component from DataBindingUtil and then delegates to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityXoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_community_xo_host into root, attaches it only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentCommunityXoHostBinding>inflateInternal(inflater, R.layout.fragment_community_xo_host, root, attachToRoot, component);
  }
}
