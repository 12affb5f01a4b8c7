/*
 * Gives callers typed references to the views of item_mystery_rewards so they need not look views
 * up by id. A subclass constructor hands every view in, and this constructor copies all but the
 * arrow icon into final fields, which never change afterwards. The static inflate methods are the
 * entry point: the three-argument form supplies DataBindingUtil's default component to the
 * four-argument form, which inflates the layout and returns its binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Binding for item_mystery_rewards exposing two recycler views, header texts and separators; the
 * arrow icon is accepted but not kept.
 */
public abstract class ItemMysteryRewardsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView firstlevelciRecyclerView;

  @NonNull
  public final RecyclerView secondlevelciRecyclerView;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textviewSubHeader;

  /**
   * Despite its name this reference is a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout textviewSubHeaderll;

  /**
   * Both separators are typed as plain View, so any view class in the layout fits.
   */
  @NonNull
  public final View topsep;

  @NonNull
  public final View bottomsep;

  /**
   * Arguments follow the slot casts of the implementing class; the arrow icon sits second and is
   * dropped.
   */
  protected ItemMysteryRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView arrowIcon,
      RecyclerView firstlevelciRecyclerView, RecyclerView secondlevelciRecyclerView,
      TextView textViewHeader, TextView textviewSubHeader, LinearLayout textviewSubHeaderll,
      View topsep, View bottomsep) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments of the same type, such as the two RecyclerViews or the two TextViews, are told
    // apart only by position, so swapping them still compiles but stores the wrong view.
    this.rootLayout = rootLayout;
    this.firstlevelciRecyclerView = firstlevelciRecyclerView;
    this.secondlevelciRecyclerView = secondlevelciRecyclerView;
    this.textViewHeader = textViewHeader;
    this.textviewSubHeader = textviewSubHeader;
    this.textviewSubHeaderll = textviewSubHeaderll;
    this.topsep = topsep;
    this.bottomsep = bottomsep;
  }

  @NonNull
  public static ItemMysteryRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root; with root
   * null, the top view's layout parameters are not applied.
   */
  @NonNull
  @Deprecated
  public static ItemMysteryRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be item_mystery_rewards for this binding type.
    return ViewDataBinding.<ItemMysteryRewardsBinding>inflateInternal(inflater, R.layout.item_mystery_rewards, root, attachToRoot, component);
  }
}
