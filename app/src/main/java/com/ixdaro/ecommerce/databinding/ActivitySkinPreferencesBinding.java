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

public abstract class ActivitySkinPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.LinearLayout disableButtonLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.FrameLayout layoutBottomButton;

  @NonNull
  public final android.widget.LinearLayout mainSkinPrefLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager skinPrefViewpager;

  @NonNull
  public final android.widget.TextView txtNext;

  @NonNull
  public final android.widget.TextView txtSkip;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBinding layoutPrefSetSuccess;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressDialog;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator skinPrefIndicator;

  protected ActivitySkinPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.LinearLayout disableButtonLayout,
      android.widget.ImageView ivBack,
      android.widget.FrameLayout layoutBottomButton,
      android.widget.LinearLayout mainSkinPrefLayout,
      androidx.viewpager.widget.ViewPager skinPrefViewpager,
      android.widget.TextView txtNext,
      android.widget.TextView txtSkip,
      com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBinding layoutPrefSetSuccess,
      com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressDialog,
      com.ixdaro.ecommerce.common.utility.Indicator skinPrefIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinPrefIndicator = skinPrefIndicator;
    this.progressDialog = progressDialog;
    this.layoutPrefSetSuccess = layoutPrefSetSuccess;
    this.btnNext = btnNext;
    this.disableButtonLayout = disableButtonLayout;
    this.ivBack = ivBack;
    this.layoutBottomButton = layoutBottomButton;
    this.mainSkinPrefLayout = mainSkinPrefLayout;
    this.skinPrefViewpager = skinPrefViewpager;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
  }

  @NonNull
  public static ActivitySkinPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skin_preferences, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySkinPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinPreferencesBinding>inflateInternal(inflater, R.layout.activity_skin_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkinPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_skin_preferences, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySkinPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinPreferencesBinding>inflateInternal(inflater, R.layout.activity_skin_preferences, null, false, component);
  }

  public static ActivitySkinPreferencesBinding bind(@NonNull View view) {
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
  public static ActivitySkinPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkinPreferencesBinding)bind(component, view, R.layout.activity_skin_preferences);
  }
}
