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

public abstract class DrawerHeaderShareSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView inviteFriendLabel;

  @NonNull
  public final android.widget.ImageView navShareIcon;

  @NonNull
  public final android.widget.TextView referFriendLabel;

  @NonNull
  public final android.widget.ImageView rewardsDotIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView shareIcon;

  @NonNull
  public final android.widget.TextView shareMessageText;

  @NonNull
  public final android.widget.TextView shareOfferText;

  @NonNull
  public final android.widget.TextView tvNavShareIcon;

  @NonNull
  public final android.widget.TextView tvReferFriend;

  protected DrawerHeaderShareSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView inviteFriendLabel,
      android.widget.ImageView navShareIcon,
      android.widget.TextView referFriendLabel,
      android.widget.ImageView rewardsDotIcon,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView shareIcon,
      android.widget.TextView shareMessageText,
      android.widget.TextView shareOfferText,
      android.widget.TextView tvNavShareIcon,
      android.widget.TextView tvReferFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFriendLabel = inviteFriendLabel;
    this.navShareIcon = navShareIcon;
    this.referFriendLabel = referFriendLabel;
    this.rewardsDotIcon = rewardsDotIcon;
    this.rootLayout = rootLayout;
    this.shareIcon = shareIcon;
    this.shareMessageText = shareMessageText;
    this.shareOfferText = shareOfferText;
    this.tvNavShareIcon = tvNavShareIcon;
    this.tvReferFriend = tvReferFriend;
  }

  @NonNull
  public static DrawerHeaderShareSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_share_section, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderShareSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderShareSectionBinding>inflateInternal(inflater, R.layout.drawer_header_share_section, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderShareSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_share_section, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderShareSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderShareSectionBinding>inflateInternal(inflater, R.layout.drawer_header_share_section, null, false, component);
  }

  public static DrawerHeaderShareSectionBinding bind(@NonNull View view) {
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
  public static DrawerHeaderShareSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerHeaderShareSectionBinding)bind(component, view, R.layout.drawer_header_share_section);
  }
}
