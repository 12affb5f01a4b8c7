/*
 * Public entry point for nail virtual try-on. The static create method picks a concrete applier
 * for a hand target off the main thread, and the abstract methods form the API that applier
 * exposes. Results are reported through the nested callback interfaces, each pairing a success
 * method with onFailure.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
@KeepPublicClassMembers
public abstract class NailVtoApplier {
  /**
   * Package-private, so only classes in this package, such as the two concrete appliers, can
   * subclass it.
   */
  NailVtoApplier() {}

  public static void create(final HandApplierTarget target, final CreateCallback createCallback) {
    Objects.requireNonNullWithMessage(target, "handApplierTarget can't be null");
    Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");
    // The callable runs on an io thread. Anything it throws, including the license and
    // unknown-target exceptions, reaches createCallback.onFailure on the main thread. A returned
    // applier goes to onSuccess, also on the main thread.
    Single.fromCallable(() -> {
      // When hand support is off in the module config, both branches are skipped and control falls
      // to the IllegalArgumentException below, so even a valid target fails.
      if (ModuleConfig.supportHand) {
        if (target instanceof HandCam) {

          // The camera target needs the live nail license; the photo branch below checks the
          // separate photo license.
          if (!PerfectLib.handFunctionalities.nailLiveEnabled) {
            throw new UnsupportedOperationException("Doesn't have a valid license.");
          }

          final HandCam handCam = (HandCam) target;
          // Enabled only after the license check, so a failed check leaves the camera untouched.
          handCam.enableFunctionality(Functionality.NAIL);

          final HandCamNailApplier handCamNailApplier =
              new HandCamNailApplier("NailVtoApplierHandCam", handCam.taskDisposables, TryoutEvent.Page.LIVE_CAM, handCam);

          // Forward pictures taken by the camera to the applier.
          handCam.onPictureTakenListener = handCamNailApplier::onPictureTaken;

          return handCamNailApplier;
        } else if (target instanceof PhotoHandAr) {

          if (!PerfectLib.handFunctionalities.nailPhotoEnabled) {
            throw new UnsupportedOperationException("Doesn't have a valid license.");
          }

          final PhotoHandAr handAr = (PhotoHandAr) target;
          handAr.enableFunctionality(Functionality.NAIL);

          // Photo targets get no picture-taken hook, and their events are tagged with the
          // photo-editing page.
          return new PhotoHandNailApplier("NailVtoApplierPhotoHandAr", handAr.taskDisposables, TryoutEvent.Page.PHOTO_EDITING, handAr);
        }
      }

      // Reached for any other target type. The analytics event in the chain below is sent only on
      // success, still on the io thread, before results switch to the main thread.
      throw new IllegalArgumentException("Unknown instance of nail applier target.");
    }).subscribeOn(Schedulers.io())
        .doOnSuccess(v -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.NAILS).send())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ConsumerSingleObserver<>(createCallback::onSuccess, createCallback::onFailure));
  }

  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {
    void onSuccess(NailVtoApplier applier);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ProductIdCallback {
    void onSuccess(List<ProductId> productIds);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface EffectIdCallback {
    void onSuccess(List<EffectId> effectIds);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ApplyCallback {
    /**
     * No-op callback for callers that ignore the result.
     */
    ApplyCallback NOP = new ApplyCallback() {
      @Override
      public void onFailure(Throwable throwable) {
      }

      @Override
      public void onSuccess(Bitmap bitmap) {
      }
    };

    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface DownloadAndApplyCallback {
    /**
     * No-op callback: progress updates and the outcome are both discarded.
     */
    DownloadAndApplyCallback NOP = new DownloadAndApplyCallback() {
      @Override
      public void downloadProgress(double progress) {
      }

      @Override
      public void onSuccess(Bitmap bitmap) {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    };

    void downloadProgress(double progress);

    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface IntensitiesCallback {
    void onSuccess(Map<NailPosition, Integer> nailPositionIntensityMap);

    void onFailure(Throwable throwable);
  }

  public abstract void getProductIds(ProductIdCallback callback);

  public abstract void getEffectIds(EffectIdCallback callback);

  public abstract void clearEffects(Set<NailPosition> hand, ApplyCallback applyCallback);

  public abstract void clearAllEffects(ApplyCallback applyCallback);

  /**
   * One apply overload takes a look and reports download progress; the other takes explicit
   * settings with a plain apply callback. Both return a Cancelable.
   */
  public abstract Cancelable apply(final LookSetting lookSetting, final DownloadAndApplyCallback downloadAndApplyCallback);

  public abstract void getIntensities(IntensitiesCallback intensitiesCallback);

  public abstract void setIntensities(Map<NailPosition, Integer> nailPositionIntensityMap, ApplyCallback applyCallback);

  public abstract void applyEffectIds(List<EffectId> effectIds, final boolean clearOthers, ApplyCallback applyCallback);

  public abstract Cancelable apply(final List<VtoSetting> vtoSettings, final ApplyCallback applyCallback);
}
