/*
 * Holds the views of a tab-strip-and-pager layout as final fields: a line view, a custom tab
 * layout and a ViewPager. The concrete binding's constructor sets them once for direct access.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdaro.ecommerce.common.customview.CustomTabLayout;

public abstract class TablayoutWithViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final View blueLine;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected TablayoutWithViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blueLine, FrameLayout fragmentCont, CustomTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueLine = blueLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
