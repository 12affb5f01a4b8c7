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

public abstract class DrawerHeaderProfileSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView navProfileEditIcon;

  @NonNull
  public final android.widget.ImageView navProfileImage;

  @NonNull
  public final android.widget.TextView navProfileName;

  @NonNull
  public final android.widget.TextView navProfilePoints;

  @NonNull
  public final android.widget.TextView navProfileWelcome;

  protected DrawerHeaderProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView navProfileEditIcon,
      android.widget.ImageView navProfileImage,
      android.widget.TextView navProfileName,
      android.widget.TextView navProfilePoints,
      android.widget.TextView navProfileWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navProfileEditIcon = navProfileEditIcon;
    this.navProfileImage = navProfileImage;
    this.navProfileName = navProfileName;
    this.navProfilePoints = navProfilePoints;
    this.navProfileWelcome = navProfileWelcome;
  }

  @NonNull
  public static DrawerHeaderProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_profile_section, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderProfileSectionBinding>inflateInternal(inflater, R.layout.drawer_header_profile_section, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_profile_section, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderProfileSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderProfileSectionBinding>inflateInternal(inflater, R.layout.drawer_header_profile_section, null, false, component);
  }

  public static DrawerHeaderProfileSectionBinding bind(@NonNull View view) {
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
  public static DrawerHeaderProfileSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerHeaderProfileSectionBinding)bind(component, view, R.layout.drawer_header_profile_section);
  }
}
