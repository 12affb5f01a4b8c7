/*
 * VtoApplier applies makeup looks, SKU settings, effect ids and intensities to a camera target or
 * a photo target. create builds the matching subclass on an io thread and delivers it through
 * CreateCallback on the Android main thread. Each subclass wraps its target in an internal object
 * and forwards most calls to it, passing callbacks through logging proxies. Null apply-type
 * callbacks are first replaced with NOP instances. The two apply methods read
 * PerfectLib.downloadCacheStrategy on every call, and the shared volatile actionHintCallback is
 * handed to the look, effect-id and clear operations.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Applies looks and effects to a {@link MakeupCam} or a {@link PhotoMakeup} target.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoApplier {
  /**
   * Receives the outcome of an apply, clear or intensity change; onSuccess carries a preview
   * bitmap.
   */
  @Keep
  @KeepPublicClassMembers
  public interface ApplyCallback {
    void onSuccess(Bitmap preview);

    void onFailure(Throwable throwable);

    /**
     * Empty implementation that orNopApplyCallback substitutes for a null argument, so the
     * callback forwarded to the internal object is never null.
     */
    ApplyCallback NOP = new ApplyCallback() {
      @Override
      public void onSuccess(Bitmap preview) {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    };
  }

  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {
    void onSuccess(VtoApplier instance);

    void onFailure(Throwable throwable);
  }

  /**
   * Used for applying a look, where a download may run first; downloadProgress reports that
   * download before onSuccess or onFailure.
   */
  @Keep
  @KeepPublicClassMembers
  public interface DownloadAndApplyCallback {
    void downloadProgress(double progress);

    void onSuccess(Bitmap preview);

    void onFailure(Throwable throwable);

    /**
     * Empty implementation that orNopDownloadAndApplyCallback substitutes when the caller passes
     * null.
     */
    DownloadAndApplyCallback NOP = new DownloadAndApplyCallback() {
      @Override
      public void downloadProgress(double progress) {
      }

      @Override
      public void onSuccess(Bitmap preview) {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    };
  }

  @Keep
  @KeepPublicClassMembers
  public interface EffectIdCallback {
    void onSuccess(List<EffectId> effectIds);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ReshapeEffectIdCallback {
    void onSuccess(List<ReshapeEffectId> effectIds);

    void onFailure(Throwable throwable);
  }

  @Keep
  @KeepPublicClassMembers
  public interface IntensitiesCallback {
    void onSuccess(Map<PerfectEffect, int[]> intensities);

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
  public interface ReshapeIntensitiesCallback {
    void onSuccess(Map<ReshapeEffect, Integer> intensities);

    void onFailure(Throwable throwable);
  }

  /**
   * Public mirror of the template's action hints, each constant wrapping one
   * FunStickerTemplate.ActionHint so template values do not leak into the public API.
   */
  @Keep
  @KeepPublicClassMembers
  public enum FunStickerActionHint {
    MOUTH_OPEN(FunStickerTemplate.ActionHint.MOUTH_OPEN),
    BLINK(FunStickerTemplate.ActionHint.BLINK);
    /**
     * Compared by identity in fromTemplateHint; each constant holds a distinct template hint.
     */
    final FunStickerTemplate.ActionHint templateHint;

    FunStickerActionHint(FunStickerTemplate.ActionHint ActionHint) {
      templateHint = ActionHint;
    }

    /**
     * Linear scan over values() returning the first constant whose wrapped hint matches. For
     * example, FunStickerTemplate.ActionHint.BLINK yields Optional.of(BLINK). A template hint no
     * constant wraps, including null, yields Optional.absent().
     */
    static Optional<FunStickerActionHint> fromTemplateHint(FunStickerTemplate.ActionHint templateHint) {
      for (FunStickerActionHint value : values()) {
        if (value.templateHint == templateHint) {
          return Optional.of(value);
        }
      }
      return Optional.absent();
    }
  }

  @FunctionalInterface
  @Keep
  @KeepPublicClassMembers
  public interface FunStickerActionHintCallback {
    void onTrigger(List<FunStickerActionHint> actionHints);

    /**
     * Default hint callback that ignores every trigger; it is also what
     * setFunStickerActionHintCallback stores for null.
     */
    FunStickerActionHintCallback NOP = (actionHints) -> {
    };
  }

  /*package*/ static final class MakeupCamApplier extends VtoApplier {
    /**
     * Target-specific worker that every operation of this applier, except getMakeupVideoSource, is
     * forwarded to.
     */
    final MakeupCamInternal internal;
    private final MakeupVideoSourceImpl videoSource;

    /*package*/ MakeupCamApplier(MakeupCam makeupCam) {
      this.internal = new MakeupCamInternal(makeupCam);
      // A video source is built only when the camera has a capture source; otherwise the field
      // stays null and getMakeupVideoSource returns null. The source receives this applier, not
      // the camera.
      if (makeupCam.getVideoCaptureSource() != null) {
        this.videoSource = new MakeupVideoSourceImpl(this);
      } else {
        this.videoSource = null;
      }
    }

    @Override
    public Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback downloadAndApplyCallback) {
      // The global strategy is read on each call, so changing PerfectLib.downloadCacheStrategy
      // affects only later applies, not one already running.
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.info("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);
      // With CACHE_ONLY the look is applied from what is already stored and nothing is downloaded.
      // The caller gets DownloadTaskCancelable.NOP because no download exists to cancel.
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        // Applied from cache only, so there is no download to cancel.
        internal.applyLookGuid(lookSetting.getLookGuid(),
                Proxies.newLoggingProxy(DownloadAndApplyCallback.class, orNopDownloadAndApplyCallback(downloadAndApplyCallback)),
                actionHintCallback);
        return DownloadTaskCancelable.NOP;
      } else {
        // Any other strategy downloads the look first and then applies it; the returned Cancelable
        // comes from the internal object, so cancelling stops that download.
        return internal.downloadAndApplyLook(lookSetting.getLookGuid(), cacheStrategy,
                Proxies.newLoggingProxy(DownloadAndApplyCallback.class, orNopDownloadAndApplyCallback(downloadAndApplyCallback)),
                actionHintCallback);
      }
    }

    @Override
    public Cancelable apply(List<VtoSetting> skuSettings, EffectConfig effectConfig, ApplyCallback applyCallback) {
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.info("VtoApplier", "[apply] vtoSettings=" + Iterables.toString(skuSettings) + ", cacheStrategy" + cacheStrategy + ", effectConfig=" + effectConfig);
      // Same split as the look apply: CACHE_ONLY applies the SKUs directly and returns a no-op
      // cancelable, while other strategies download first.
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        internal.applySkus(skuSettings, effectConfig, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
        return DownloadTaskCancelable.NOP;
      } else {
        // The trailing null is passed as-is to the internal downloadAndApplySkus. Unlike look
        // apply and applyEffectIds, the action hint callback is not forwarded here.
        return internal.downloadAndApplySkus(skuSettings, effectConfig, cacheStrategy, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), null);
      }
    }

    /**
     * Forwards both id lists, the duplication flag and the current action hint callback. Unlike
     * PhotoMakeupApplier, no null check on reshapeEffectIds is made before forwarding.
     */
    @Override
    public void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean bNoDuplication, ApplyCallback applyCallback) {
      internal.applyEffectIds(effectIds, reshapeEffectIds, bNoDuplication, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    @Override
    public void clearAllEffects(ApplyCallback applyCallback) {
      internal.clearAllEffects(Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    @Override
    public void clearEffect(PerfectEffect perfectEffect, ApplyCallback applyCallback) {
      internal.clearEffect(perfectEffect, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    /**
     * The query callbacks are wrapped in a logging proxy but, unlike apply callbacks, are not
     * passed through a NOP substitution; the given callback object is proxied as-is.
     */
    @Override
    public void getEffectIds(EffectIdCallback effectIdCallback) {
      internal.getEffectIds(Proxies.newLoggingProxy(EffectIdCallback.class, effectIdCallback));
    }

    @Override
    public void getReshapeEffectIds(ReshapeEffectIdCallback effectIdCallback) {
      internal.getReshapeEffectIds(Proxies.newLoggingProxy(ReshapeEffectIdCallback.class, effectIdCallback));
    }

    @Override
    public void getIntensities(IntensitiesCallback intensitiesCallback) {
      internal.getIntensities(Proxies.newLoggingProxy(IntensitiesCallback.class, intensitiesCallback));
    }

    @Override
    public void getReshapeIntensities(ReshapeIntensitiesCallback intensitiesCallback) {
      internal.getReshapeIntensities(Proxies.newLoggingProxy(ReshapeIntensitiesCallback.class, intensitiesCallback));
    }

    /**
     * Changes intensities without passing the action hint callback; a null applyCallback becomes
     * ApplyCallback.NOP.
     */
    @Override
    public void setIntensities(Map<PerfectEffect, int[]> intensities, ApplyCallback applyCallback) {
      internal.setIntensities(intensities, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
    }

    @Override
    public void setReshapeIntensities(Map<ReshapeEffect, Integer> intensities, ApplyCallback applyCallback) {
      internal.setReshapeIntensities(intensities, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
    }

    @Override
    public void getProductIds(ProductIdCallback productIdCallback) {
      internal.getProductIds(Proxies.newLoggingProxy(ProductIdCallback.class, productIdCallback));
    }

    /**
     * Returns the MakeupVideoSourceImpl built in the constructor, or null when the camera had no
     * video capture source. The Object return type leaves callers to cast it.
     */
    @Override
    public Object getMakeupVideoSource() {
      return videoSource;
    }

    /**
     * The two ids are handed unchanged to the internal camera object.
     */
    @Override
    public void setLipstickTransition(int oldId, int newId) {
      internal.setLipstickTransition(oldId, newId);
    }
  }

  /*package*/ static final class PhotoMakeupApplier extends VtoApplier {

    /**
     * Photo-side worker; every operation except setLipstickTransition and getMakeupVideoSource is
     * forwarded to it.
     */
    private final PhotoMakeupInternal internal;

    /*package*/ PhotoMakeupApplier(PhotoMakeup photoMakeup) {
      this.internal = new PhotoMakeupInternal(photoMakeup);
    }

    /**
     * Same cache-strategy branching as the camera applier, forwarding to the photo internal
     * object.
     */
    @Override
    public Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback downloadAndApplyCallback) {
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.info("VtoApplier", "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        internal.applyLookGuid(lookSetting.getLookGuid(),
                Proxies.newLoggingProxy(DownloadAndApplyCallback.class, orNopDownloadAndApplyCallback(downloadAndApplyCallback)),
                actionHintCallback);
        return DownloadTaskCancelable.NOP;
      } else {
        return internal.downloadAndApplyLook(lookSetting.getLookGuid(), cacheStrategy,
                Proxies.newLoggingProxy(DownloadAndApplyCallback.class, orNopDownloadAndApplyCallback(downloadAndApplyCallback)),
                actionHintCallback);
      }

    }

    /**
     * Mirrors the camera SKU apply: CACHE_ONLY applies directly with a no-op cancelable, other
     * strategies download first and pass a trailing null.
     */
    @Override
    public Cancelable apply(List<VtoSetting> skuSettings, EffectConfig effectConfig, ApplyCallback applyCallback) {
      DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
      Log.info("VtoApplier", "[apply] vtoSettings=" + Iterables.toString(skuSettings) + ", cacheStrategy" + cacheStrategy + ", effectConfig=" + effectConfig);
      if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
        internal.applySkus(skuSettings, effectConfig, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
        return DownloadTaskCancelable.NOP;
      } else {
        return internal.downloadAndApplySkus(skuSettings, effectConfig, cacheStrategy, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), null);
      }

    }

    @Override
    public void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean bNoDuplication, ApplyCallback applyCallback) {
      // On the photo path a null reshape list is rejected up front with this message, before any
      // proxy is built or work is forwarded.
      Objects.requireNonNullWithMessage(reshapeEffectIds, "reshapeEffectIds can't be null");
      internal.applyEffectIds(effectIds, reshapeEffectIds, bNoDuplication, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    @Override
    public void clearAllEffects(ApplyCallback applyCallback) {
      internal.clearAllEffects(Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    @Override
    public void clearEffect(PerfectEffect perfectEffect, ApplyCallback applyCallback) {
      internal.clearEffect(perfectEffect, Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)), actionHintCallback);
    }

    @Override
    public void getEffectIds(EffectIdCallback effectIdCallback) {
      internal.getEffectIds(Proxies.newLoggingProxy(EffectIdCallback.class, effectIdCallback));
    }

    @Override
    public void getReshapeEffectIds(ReshapeEffectIdCallback effectIdCallback) {
      internal.getReshapeEffectIds(Proxies.newLoggingProxy(ReshapeEffectIdCallback.class, effectIdCallback));
    }

    /**
     * As on the camera path, the query callback is proxied for logging without NOP substitution.
     */
    @Override
    public void getIntensities(IntensitiesCallback intensitiesCallback) {
      internal.getIntensities(Proxies.newLoggingProxy(IntensitiesCallback.class,
              intensitiesCallback));
    }

    @Override
    public void getReshapeIntensities(ReshapeIntensitiesCallback intensitiesCallback) {
      internal.getReshapeIntensities(Proxies.newLoggingProxy(ReshapeIntensitiesCallback.class,
              intensitiesCallback));
    }

    @Override
    public void setIntensities(Map<PerfectEffect, int[]> intensities, ApplyCallback applyCallback) {
      internal.setIntensities(intensities,
              Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
    }

    @Override
    public void setReshapeIntensities(Map<ReshapeEffect, Integer> intensities, ApplyCallback applyCallback) {
      internal.setReshapeIntensities(intensities,
              Proxies.newLoggingProxy(ApplyCallback.class, orNopApplyCallback(applyCallback)));
    }

    @Override
    public void getProductIds(ProductIdCallback productIdCallback) {
      internal.getProductIds(Proxies.newLoggingProxy(ProductIdCallback.class, productIdCallback));
    }

    /**
     * Photo targets do not support lipstick transitions; the call only logs a warning and leaves
     * the ids unused.
     */
    @Override
    public void setLipstickTransition(int oldId, int newId) {
      Log.warn("VtoApplier", "[setLipstickTransition] Unsupported usage.");
    }

    /**
     * Photo targets have no video source, so this always returns null.
     */
    @Override
    public Object getMakeupVideoSource() {
      return null;
    }
  }

  /**
   * Shared by both subclasses and read each time an operation forwards it. Volatile makes a
   * callback set on one thread visible to calls made on another. Each forwarded call captures the
   * value current at that moment, so a later change does not reach operations already started.
   */
  volatile FunStickerActionHintCallback actionHintCallback = FunStickerActionHintCallback.NOP;

  /**
   * Package-private, so only the two nested subclasses in this package can extend the class.
   */
  VtoApplier() {
  }

  public abstract Cancelable apply(LookSetting lookSetting, DownloadAndApplyCallback downloadAndApplyCallback);

  public abstract Cancelable apply(List<VtoSetting> skuSettings, EffectConfig effectConfig, ApplyCallback applyCallback);

  public abstract void setIntensities(Map<PerfectEffect, int[]> intensities, ApplyCallback applyCallback);

  public abstract void setReshapeIntensities(Map<ReshapeEffect, Integer> intensities, ApplyCallback applyCallback);

  public abstract void getProductIds(ProductIdCallback productIdCallback);

  public abstract void getEffectIds(EffectIdCallback effectIdCallback);

  public abstract void getReshapeEffectIds(ReshapeEffectIdCallback effectIdCallback);

  public abstract void getIntensities(IntensitiesCallback intensitiesCallback);

  public abstract void getReshapeIntensities(ReshapeIntensitiesCallback intensitiesCallback);

  public abstract void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean bNoDuplication, ApplyCallback applyCallback);

  /**
   * @param applyCallback If pass null, will ignore invoking the callback method(s).
   */
  public abstract void clearEffect(PerfectEffect perfectEffect, ApplyCallback applyCallback);

  /**
   * @param applyCallback If pass null, will ignore invoking the callback method(s).
   */
  public abstract void clearAllEffects(ApplyCallback applyCallback);

  /**
   * Null arguments fail immediately on the calling thread. Everything else is reported
   * asynchronously through createCallback.
   */
  public static void create(ApplierTarget target, CreateCallback createCallback) {
    Objects.requireNonNullWithMessage(target, "applierTarget can't be null");
    Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

    // Runs on Schedulers.io(). When makeup support is off, or the target is neither a MakeupCam
    // nor a PhotoMakeup, the callable throws IllegalArgumentException. ConsumerSingleObserver
    // routes that to createCallback.onFailure on the main thread, and a built applier goes to
    // onSuccess there.
    Single.fromCallable(() -> {
      if (ModuleConfig.supportMakeup) {
        if (target instanceof MakeupCam) {
          return new MakeupCamApplier((MakeupCam) target);
        } else if (target instanceof PhotoMakeup) {
          return new PhotoMakeupApplier((PhotoMakeup) target);
        }
      }
      throw new IllegalArgumentException("Unknown instance of applier target.");
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConsumerSingleObserver<>(createCallback::onSuccess, createCallback::onFailure));
  }

  /**
   * Null becomes ApplyCallback.NOP and any other callback is returned unchanged, so forwarded
   * apply, clear and intensity callbacks are never null.
   */
  static ApplyCallback orNopApplyCallback(ApplyCallback applyCallback) {
    return applyCallback == null ? ApplyCallback.NOP : applyCallback;
  }

  /**
   * Same null-to-NOP substitution for look-apply callbacks.
   */
  static DownloadAndApplyCallback orNopDownloadAndApplyCallback(DownloadAndApplyCallback downloadAndApplyCallback) {
    return downloadAndApplyCallback == null ? DownloadAndApplyCallback.NOP : downloadAndApplyCallback;
  }

  /**
   * Sets the callback notified of fun sticker action hints; null resets it to a no-op.
   *
   * @param actionHintCallback callback receiving the triggered action hints
   */
  public void setFunStickerActionHintCallback(FunStickerActionHintCallback actionHintCallback) {
    // Storing NOP instead of null keeps actionHintCallback non-null, so the forwarding methods can
    // pass it without a check.
    this.actionHintCallback = actionHintCallback != null ? actionHintCallback : FunStickerActionHintCallback.NOP;
  }

  /**
   * On the camera applier this forwards to the internal object; on the photo applier it only logs
   * a warning.
   */
  public abstract void setLipstickTransition(int oldId, int newId);

  /**
   * Non-null only for a camera applier whose target has a video capture source.
   */
  public abstract Object getMakeupVideoSource();

}
