/*
 * Declares the abstract base binding for the fragment_new_reward_level layout: a view pager with
 * its indicator, a spinner, a points list, the reward card and two included bindings for progress
 * and sharing. A subclass supplies all eleven views through the protected constructor, and the
 * base keeps seven as public final fields that fragment code reads after inflation. Inflation runs
 * through the two static inflate methods; the shorter one fills in the default binding component
 * and the longer one has ViewDataBinding inflate this layout and return its binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.WrapViewPager;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

import me.relex.circleindicator.CircleIndicator;

/**
 * Base binding for the new reward-level fragment; the count card, points layout, pager host and
 * main view are accepted but not stored.
 */
public abstract class FragmentNewRewardLevelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRewardLevel;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Holds the included share layout's binding, so its inner views are reached through this field
   * and not through this class.
   */
  @NonNull
  public final ItemDashboardShareBinding itemDashboardShare;

  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final RecyclerView rvGlammPoints;

  /**
   * The field name differs from the layout id the subclass maps it from, spViewOption, so searches
   * by id will not find this field.
   */
  @NonNull
  public final Spinner spinnerViewOption;

  @NonNull
  public final WrapViewPager viewPager;

  /**
   * The constructor takes eleven views while only seven become fields, so subclasses must pass all
   * of them in this exact order.
   */
  protected FragmentNewRewardLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardCount, CardView cardRewardLevel,
      CircleIndicator indicator, ItemDashboardShareBinding itemDashboardShare,
      RelativeLayout llRewardPoints, NestedScrollableHost llViewPager,
      ConstraintLayout mainView, ProgressViewCenterBinding progressViewCenter,
      RecyclerView rvGlammPoints, Spinner spinnerViewOption, WrapViewPager viewPager) {
    // The local field count sizes the set of observed fields in ViewDataBinding; the subclass
    // passes one per included binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRewardLevel = cardRewardLevel;
    this.indicator = indicator;
    this.itemDashboardShare = itemDashboardShare;
    this.progressViewCenter = progressViewCenter;
    this.rvGlammPoints = rvGlammPoints;
    this.spinnerViewOption = spinnerViewOption;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewRewardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; the component is handed on untyped to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentNewRewardLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for fragment_new_reward_level via the ViewDataBinding inflate helper.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_reward_level, root, attachToRoot, component);
  }
}
