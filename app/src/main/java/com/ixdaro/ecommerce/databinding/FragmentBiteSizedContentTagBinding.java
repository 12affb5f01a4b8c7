/*
 * Gives typed access to the views of the bite-sized content tag layout: an included progress
 * binding, a Material TabLayout and an IxdaRoViewPager. Both static inflate methods go through
 * ViewDataBinding.inflateInternal with this layout's id and return the matching subclass.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.IxdaRoViewPager;

public abstract class FragmentBiteSizedContentTagBinding extends ViewDataBinding {
  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final TabLayout tagTabLayout;

  @NonNull
  public final IxdaRoViewPager tagViewPager;

  /**
   * Each reference is set once here from views a subclass has already located. The root view is
   * not among them, so callers reach it through getRoot.
   */
  protected FragmentBiteSizedContentTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressViewCenterBinding progressView, TabLayout tagTabLayout,
      IxdaRoViewPager tagViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.tagTabLayout = tagTabLayout;
    this.tagViewPager = tagViewPager;
  }

  @NonNull
  public static FragmentBiteSizedContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBiteSizedContentTagBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot and root behave as in LayoutInflater. The cast succeeds only if this layout id
    // resolves to a subclass of this type.
    return (FragmentBiteSizedContentTagBinding)ViewDataBinding.<FragmentBiteSizedContentTagBinding>inflateInternal(inflater, R.layout.fragment_bite_sized_content_tag, root, attachToRoot, component);
  }
}
