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

public abstract class LayoutWhatsonmindSocialBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addPostImage;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civProfileImage;

  @NonNull
  public final android.widget.TextView greetUserText;

  @NonNull
  public final android.widget.TextView whatsOnMindPlaceholder;

  protected LayoutWhatsonmindSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addPostImage,
      de.hdodenhof.circleimageview.CircleImageView civProfileImage,
      android.widget.TextView greetUserText,
      android.widget.TextView whatsOnMindPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostImage = addPostImage;
    this.civProfileImage = civProfileImage;
    this.greetUserText = greetUserText;
    this.whatsOnMindPlaceholder = whatsOnMindPlaceholder;
  }

  @NonNull
  public static LayoutWhatsonmindSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_whatsonmind_social, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWhatsonmindSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWhatsonmindSocialBinding>inflateInternal(inflater, R.layout.layout_whatsonmind_social, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWhatsonmindSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_whatsonmind_social, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutWhatsonmindSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWhatsonmindSocialBinding>inflateInternal(inflater, R.layout.layout_whatsonmind_social, null, false, component);
  }

  public static LayoutWhatsonmindSocialBinding bind(@NonNull View view) {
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
  public static LayoutWhatsonmindSocialBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWhatsonmindSocialBinding)bind(component, view, R.layout.layout_whatsonmind_social);
  }
}
