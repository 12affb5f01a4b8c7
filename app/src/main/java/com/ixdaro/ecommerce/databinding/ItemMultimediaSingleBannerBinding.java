/*
 * Gives typed access to the views of the single multimedia banner row: the constraint root, the
 * banner image, the play-video image, a Media3 PlayerView and a YouTube player view. Callers get
 * an instance from inflate, which passes the layout resource to ViewDataBinding.inflateInternal.
 * The concrete subclass finds the views in the inflated hierarchy and hands them to the protected
 * constructor, which keeps them in final fields for the caller to drive playback and images.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ItemMultimediaSingleBannerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView imgvwPlayVideo;

  @NonNull
  public final PlayerView mPlayerView;

  @NonNull
  public final YouTubePlayerView mYtPlayerView;

  /**
   * Runs after a subclass has located every view; the superclass call must come first, so the
   * fields become readable only once construction returns.
   */
  protected ItemMultimediaSingleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownTimerWithCustomLayout countDownCustomView, ConstraintLayout rootLayout,
      AppCompatImageView bannerImage, AppCompatImageView imgvwPlayVideo, PlayerView mPlayerView,
      YouTubePlayerView mYtPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bannerImage = bannerImage;
    this.imgvwPlayVideo = imgvwPlayVideo;
    this.mPlayerView = mPlayerView;
    this.mYtPlayerView = mYtPlayerView;
  }

  /**
   * Uses the process-wide default binding component, so callers that never set one still get a
   * working binding.
   */
  @NonNull
  public static ItemMultimediaSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated row is added to root; with a null root it is inflated
   * without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaSingleBannerBinding>inflateInternal(inflater, R.layout.item_multimedia_single_banner, root, attachToRoot, component);
  }
}
