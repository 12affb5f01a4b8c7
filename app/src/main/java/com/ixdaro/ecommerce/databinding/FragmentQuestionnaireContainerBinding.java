/*
 * Holds typed references to the views of the questionnaire container layout: a toolbar, a
 * ViewPager2 and a TabLayout, a skip row with an icon and text, a continue button, and a loading
 * overlay with a Lottie animation and a text view. Callers get an instance from one of the static
 * inflate methods, which inflate R.layout.fragment_questionnaire_container. A concrete subclass
 * resolves each view and hands it to the protected constructor, which stores it in a public final
 * field. The included progress layout is exposed as its own binding rather than as a view, so its
 * inner views are reached through progressView.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentQuestionnaireContainerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clCalculationLoading;

  @NonNull
  public final Group groupViewPager;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final LinearLayoutCompat llSkip;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * This field holds the binding object for the included progress_view_center layout, not a view,
   * so callers reach that layout's views through the binding's own fields.
   */
  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarContainer;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvSkipQuestion;

  @NonNull
  public final ViewPager2 viewPager2;

  protected FragmentQuestionnaireContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ConstraintLayout clCalculationLoading,
      Group groupViewPager, ImageView ivSkip, LinearLayoutCompat llSkip,
      LottieAnimationView lottieLoading, ProgressViewCenterBinding progressView, TabLayout tabLayout,
      Toolbar toolbarContainer, TextView tvLoadingText, TextView tvSkipQuestion,
      TextView tvToolbarTitle, ViewPager2 viewPager2) {
    // The local field count tells the base class how many observable fields it tracks. The
    // subclass passes 1 here so that changes in the included progress binding reach it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clCalculationLoading = clCalculationLoading;
    this.groupViewPager = groupViewPager;
    this.ivSkip = ivSkip;
    this.llSkip = llSkip;
    this.lottieLoading = lottieLoading;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvLoadingText = tvLoadingText;
    this.tvSkipQuestion = tvSkipQuestion;
    this.viewPager2 = viewPager2;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and passes it to the four-argument overload.
   */
  @NonNull
  public static FragmentQuestionnaireContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionnaireContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_questionnaire_container through the base class and casts the returned
    // ViewDataBinding to this type. The component is passed through unchanged, and a null root
    // with attachToRoot false gives a detached view tree, as with LayoutInflater.
    return (FragmentQuestionnaireContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_questionnaire_container, root, attachToRoot, component);
  }
}
