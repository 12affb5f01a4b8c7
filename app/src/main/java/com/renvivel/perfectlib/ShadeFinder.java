/*
 * Runs a native shade finder engine as a camera operator and delivers its per-frame results to a
 * callback on the main thread. create checks the license and the face-tracking module, gets a
 * detection mode from the cache or the network, then builds the instance on an IO thread, where
 * the native libraries and model files are loaded. sendCameraBuffer wraps each camera frame and
 * submits it to a background thread. That thread tracks the frame, reads the report and quality
 * check, copies them and posts them to the callback. A static flag shared by all instances limits
 * the detect-complete analytics event to once each time report_id rises to 6 or more.
 */
package com.renvivel.perfectlib;

import android.content.Context;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.PfCommonsJni;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.ToastUtils;
import com.renvivel.perfectlib.core2.VenusModel;
import com.renvivel.perfectlib.exceptions.ModuleLoadFailedException;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.jniproxy.CUIShadeFinder;
import com.renvivel.perfectlib.jniproxy.ShadeFinderMode;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.renvivel.perfectlib.makeupcam.camera.LivePreviewHelper;
import com.renvivel.perfectlib.makeupcam.camera.ShadeFinderReport;
import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKShadeFinderDetectCompleteEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder.ShadeFinderModeRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder.ShadeFinderModeResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;
import com.renvivel.thirdparty.com.getkeepsafe.relinker.ReLinker;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@Keep
@KeepPublicClassMembers
public final class ShadeFinder implements CameraOperator {
  /**
   * Static, so it is shared by every ShadeFinder. True means the next report with report_id >= 6
   * may send the detect-complete event. Starting true lets the first such report send it.
   */
  private static boolean detectCompleteSent = true;

  /**
   * Minimum gap between developer-mode toasts: 10 s, which is 10,000,000,000 ns.
   */
  private static final long toastIntervalNanos = TimeUnit.SECONDS.toNanos(10);
  /**
   * System.nanoTime() of the last developer-mode toast. A mirrored frame sets it to 0, so the next
   * elapsed check measures from zero instead of from the last toast.
   */
  private volatile long lastToastNanos;

  @FunctionalInterface
  @Keep
  @KeepPublicClassMembers
  public interface ShadeFinderCallback {
    /**
     * The quality check passed as the second argument is the same object that is wrapped inside
     * shadeFinderData. The call is posted through PfCommons.post, not made on the processing
     * thread.
     */
    void onAnalyze(ShadeFinderData shadeFinderData, ShadeFinderQualityCheck shadeFinderQualityCheck);
  }

  @Keep
  @KeepPublicClassMembers
  public interface CreateCallback {
    void onSuccess(ShadeFinder shadeFinder);

    void onFailure(Throwable error);
  }

  /**
   * report and skinCareResult are single buffers that the native engine overwrites on every frame.
   * dispatchReport therefore hands out copies, never these fields.
   */
  static final class ShadeFinderFrameProcessingThread extends FrameProcessingThread {
    private final CUIShadeFinder shadeFinder;
    private final ShadeFinderReport report = new ShadeFinderReport();
    private final SkinCare3.SkinCareCheckResult skinCareResult = new SkinCare3.SkinCareCheckResult();
    private final String detectionMode;
    private final LivePreviewHelper previewHelper;

    /**
     * Volatile so that a callback set from the main thread is seen by the processing thread. While
     * it is null, frames are still analyzed but their results are dropped.
     */
    private volatile ShadeFinderCallback callback;

    public ShadeFinderFrameProcessingThread(final CUIShadeFinder shadeFinder,
                                            final String detectionMode,
                                            final LivePreviewHelper previewHelper) {
      super("ShadeFinderFrameProcessingThread");
      this.shadeFinder = shadeFinder;
      this.detectionMode = detectionMode;
      this.previewHelper = previewHelper;
    }

    /**
     * Reads the callback into a local once, so a concurrent reset to null cannot happen between
     * the check and the posted call. The report and result are copied because the posted lambda
     * may run after the next frame has refilled the shared buffers.
     */
    private void dispatchReport() {
      final ShadeFinderCallback callback = this.callback;
      if (callback == null) {
        return;
      }
      final ShadeFinderReport shadeFinderReport = new ShadeFinderReport(report);
      final SkinCare3.SkinCareCheckResult skinCareCheckResult =
          new SkinCare3.SkinCareCheckResult(skinCareResult);
      final ShadeFinderQualityCheck shadeFinderQualityCheck = new ShadeFinderQualityCheck(skinCareCheckResult);
      PfCommons.post(() -> callback.onAnalyze(new ShadeFinderData(shadeFinderReport,shadeFinderQualityCheck), shadeFinderQualityCheck));
      // Example with the report_id sequence 3, 6, 7, 2, 6: the event is sent at the first 6,
      // skipped at 7 because the flag is now false, re-armed at 2, and sent again at the second 6.
      if (shadeFinderReport.report_id >= 6 && detectCompleteSent) {
        detectCompleteSent = false;
        new MCSDKShadeFinderDetectCompleteEvent().send();
      } else if (shadeFinderReport.report_id < 6) {
        detectCompleteSent = true;
      }
    }

    @Override
    protected void processFrame(final Frame frame) {
      // front is the inverse of the helper's mirrored flag, so the !front passed to tracking is
      // the helper's mirrored state.
      final boolean front = !previewHelper.isMirrored();
      // A negative frame rotation falls back to the rotation the helper computed from the camera
      // info.
      final int orientation = frame.rotation < 0 ? previewHelper.getRotationDegrees() : frame.rotation;

      // A mirrored frame resets the engine before tracking. A failed reset is only logged, and the
      // frame is still processed.
      if (frame.mirrored && !shadeFinder.resetShadeFinder()) {
        Log.error("ShadeFinder", "ResetShadeFinder failed.");
      }
      // Process image with shade finder model
      shadeFinder.trackYUV420Biplanar(frame.data, frame.width, frame.height, orientation, !front, frame.mirrored);
      // If either read fails, the frame is dropped without a dispatch, and the callback gets
      // nothing for it.
      if (!shadeFinder.getShadeFinderData(detectionMode, report)) {
        Log.error("ShadeFinder", "GetShadeFinderData failed. detectionMode=" + detectionMode);
        return;
      }

      if (!shadeFinder.getShadeFinderCheckResult(skinCareResult)) {
        Log.error("ShadeFinder", "GetShadeFinderCheckResult failed.");
        return;
      }

      dispatchReport();
    }

    void setCallback(final ShadeFinderCallback callback) {
      this.callback = callback;
    }
  }

  /**
   * Owns the native engine; it is created in the constructor and stopped in onDestroyed.
   */
  private final ShadeFinderFrameProcessingThread frameProcessingThread;
  private final boolean developerMode;

  private final LivePreviewHelper livePreviewHelper;


  /**
   * The three libraries are loaded before CUIShadeFinder is built, and the engine gets the full
   * path of the loaded libvenus_shadefinder.so. The mode is fixed to
   * SHADE_FINDER_WITHOUT_CALIBRATION_V4. A ModuleLoadFailedException from initModels propagates
   * out of the constructor, and inside create it reaches onFailure.
   */
  ShadeFinder(final String detectionMode, final boolean developerMode) {
    final Context c = PfCommons.getContext();
    ReLinker.loadLibraryDefault(c, "tensorflowlite_pf");
    ReLinker.loadLibraryDefault(c, "venus_tracking");
    ReLinker.loadLibraryDefault(c, "venus_shadefinder");

    final CUIShadeFinder shadeFinder = new CUIShadeFinder(IO.withTrailingSlash(PfCommonsJni.getLibraryDirectory()) + "libvenus_shadefinder.so");
    initModels(shadeFinder, ShadeFinderMode.SHADE_FINDER_WITHOUT_CALIBRATION_V4);

    this.livePreviewHelper = new LivePreviewHelper();
    frameProcessingThread = new ShadeFinderFrameProcessingThread(shadeFinder, detectionMode, livePreviewHelper);
    this.developerMode = developerMode;
  }

  /**
   * Throws at once if called off the main thread, before PerfectLib.init(), or with a null
   * callback. The license and module checks run lazily on the IO scheduler, so their failures
   * reach onFailure instead of being thrown. Steps run in order: checks, mode query, construction.
   * Errors are logged, then mapped by InternalErrorRetriever. The creation analytics event is sent
   * only on success, and both callbacks run on the main thread.
   */
  public static void create(final CreateCallback createCallback) {
    PerfectLib.checkMainThread();

    if (!PerfectLib.isInitialized()) {
      throw new IllegalStateException("PerfectLib.init() must be called first.");
    }

    Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

    final CreateCallback callback = Proxies.newLoggingProxy(CreateCallback.class, createCallback);

    final boolean developerMode = PerfectLib.configuration.isDeveloperMode;

    Completable.fromAction(() -> {
         if (!PerfectLib.availableFunctionalities.contains(Functionality.SHADE_FINDER)) {
           throw new UnsupportedOperationException("Doesn't have a valid license.");
         }

         if (!ModuleConfig.supportFaceTracking) {
           throw new ModuleLoadFailedException("Module 'PerfectLibFaceTracking' is missing.");
         }
    })
          .andThen(queryDetectionMode())
          .map(detectionMode -> new ShadeFinder(detectionMode, developerMode))
          .subscribeOn(Schedulers.io())
          .doOnSuccess(shadeFinder -> {
            Log.info("ShadeFinder", "[createInstance] succeeded");
          })
          .doOnError(e -> logCreateFailure(e))
          .onErrorResumeNext(InternalErrorRetriever::toSingleError)
          .doOnSuccess((detector) -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.SHADE_FINER).send())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ConsumerSingleObserver<>(
              callback::onSuccess,
              callback::onFailure));
  }

  /**
   * Declared to throw Exception so it can serve as the doOnError consumer in create.
   */
  static void logCreateFailure(final Throwable e) throws Exception {
    Log.errorWithCause("ShadeFinder", "[createInstance] failed", e);
  }

  /**
   * Loads models in two stages. The first is the internal tracking models (Davinci tflite and
   * Venus regressor); the second is the shade finder init and mask nets for the given mode. For
   * each stage the engine reports the version strings it expects, and each file is resolved either
   * by copying from assets or by requiring it under a file path. A false native result becomes an
   * IllegalStateException via checkState. Every failure in the try block is logged and rethrown as
   * ModuleLoadFailedException.
   */
  static void initModels(final CUIShadeFinder shadeFinder, final ShadeFinderMode shadeFinderMode) {
    final Context context = PfCommons.getContext();
    final PerfectLib.ModelPath modelPath = PerfectLib.configuration.modelPath;
    final boolean isAdvancedTracking = PerfectLib.configuration.isAdvancedFaceTrackingMode;
    try {
      // internal model
      String[] internalModelVersions = new String[2];
      // The native call fills both slots. Index 0 selects the Davinci model and index 1 the Venus
      // model.
      Preconditions.checkState(shadeFinder.getInternalModelVersion(internalModelVersions));
      Log.info("ShadeFinder", "internal model versions=" + Arrays.toString(internalModelVersions));

      final String davinciNet = modelPath.isAssets ?
          VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Davinci_", ".tflite", internalModelVersions[0])) :
          VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(internalModelVersions[0]));

      final String venusNet = modelPath.isAssets ?
          VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Venus_", ".regressor", internalModelVersions[1])) :
          VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(internalModelVersions[1]));

      final long paramsNanoTime = System.nanoTime();
      Preconditions.checkState(shadeFinder.setInternalModelPaths(davinciNet, venusNet, isAdvancedTracking));
      Log.info("ShadeFinder", "SetInternalModelPaths in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - paramsNanoTime) + " ms");

      // The paths alone are not trusted; the engine must also confirm that the model actually
      // loaded.
      Preconditions.checkState(shadeFinder.isModelLoaded());

      // shade finder model
      String[] modelVersions = new String[2];
      // Versions depend on shadeFinderMode. Index 0 is the init net and index 1 is the mask init
      // net.
      Preconditions.checkState(shadeFinder.getShadeFinderModelVersion(modelVersions, shadeFinderMode));
      Log.info("ShadeFinder", "shade finder model versions=" + Arrays.toString(modelVersions));

      String initNet = modelPath.isAssets ?
          VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("shade_finder_init_net_", ".bin", modelVersions[0])) :
          VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelVersions[0]));

      String initNetMask = modelPath.isAssets ?
          VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("shade_finder_init_net_for_mask_", ".bin", modelVersions[1])) :
          VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelVersions[1]));

      final long setNanoTime = System.nanoTime();
      Preconditions.checkState(shadeFinder.setShadeFinderModelPath(initNet, initNetMask, shadeFinderMode));
      Log.info("ShadeFinder", "SetShadeFinderModelPath in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - setNanoTime) + " ms");

    } catch (Throwable e) {
      Log.errorWithCause("ShadeFinder", "Module load failed", e);
      throw new ModuleLoadFailedException(e);
    }

    // These calls are outside the try block, so a failure here throws IllegalStateException, not
    // ModuleLoadFailedException. Tracking is limited to one face.
    final int option = 1;
    Preconditions.checkState(shadeFinder.setMaxDetectedFaceNumber(option));

    Preconditions.checkState(shadeFinder.setShadeFinderMode(shadeFinderMode));
  }

  /**
   * Deferred so the cache is read at subscription time, not when the Single is built. With a
   * cached mode, the network request runs in the background only to refresh the cache, and the
   * cached value is returned at once. Without one, the caller waits for the request. Any failure
   * is wrapped as a network error.
   */
  static Single<String> queryDetectionMode() {
    return Single.defer(() -> {
      Log.info("ShadeFinder", "[queryDetectionMode] start");
      final Single<String> request =
          ShadeFinderModeRequest.fetch()
              .map(r -> {
                // A null response result throws NullPointerException. A null mode fails with the
                // given message, so an empty mode never reaches the cache.
                final String mode = ((ShadeFinderModeResponse) Objects.requireNonNull(((RequestTask.Response) r).getResult())).getResult().mode;
                Objects.requireNonNullWithMessage(mode, "shade finder detection mode should not be null");
                Log.info("ShadeFinder", "[queryDetectionMode] queried shade finder detect mode=" + mode);

                // update cache
                QuickLaunchPreferenceHelper.setShadeFinderDetectMode(mode);

                return mode;
              });

      final String cache = QuickLaunchPreferenceHelper.getShadeFinderDetectMode();
      if (cache != null) {
        request.subscribe(new ConsumerSingleObserver<>(newMode -> Log.info("ShadeFinder", "[queryDetectionMode] New shade finder detection mode updated."), e -> Log.errorWithCause("ShadeFinder", "[queryDetectionMode] Update shade finder detection mode failed.", e)));
        Log.info("ShadeFinder", "[queryDetectionMode] use the cache");
        return Single.just(cache);
      } else {
        Log.info("ShadeFinder", "[queryDetectionMode] wait for request");
        return request;
      }
    })
        .subscribeOn(Schedulers.io())
        .doOnSuccess(detectionMode -> Log.info("ShadeFinder", "[queryDetectionMode] succeeded. featureMode=" + detectionMode))
        .doOnError(e -> Log.errorWithCause("ShadeFinder", "[queryDetectionMode] failed", e))
        .onErrorResumeNext(e -> Single.error(InternalErrorRetriever.wrapNetworkError(e)));
  }

  /**
   * Must run on a worker thread. processFrame reads the camera info and the refreshed rotation
   * stored here for frames without their own rotation.
   */
  @Override
  public void onCameraOpened(final boolean isFrontCameraMirrored, final int captureWidth, final int captureHeight, final int captureOrientation) {
    PerfectLib.checkWorkerThread();
    livePreviewHelper.setCameraInfo(isFrontCameraMirrored, captureWidth, captureHeight, captureOrientation);
    livePreviewHelper.refreshRotation();
  }

  @Override
  public void onCreated() {
    PerfectLib.checkMainThread();
  }

  /**
   * Quitting the processing thread ends frame analysis for this instance.
   */
  @Override
  public void onDestroyed() {
    PerfectLib.checkMainThread();
    frameProcessingThread.quit();
  }

  /**
   * Pause and resume only stop and start the preview helper. The processing thread keeps running.
   */
  @Override
  public void onPaused() {
    PerfectLib.checkMainThread();
    livePreviewHelper.stop();
  }

  @Override
  public void onResumed() {
    PerfectLib.checkMainThread();
    livePreviewHelper.start();
  }

  @Override
  public void onStarted() {
    PerfectLib.checkMainThread();
  }

  @Override
  public void onStopped() {
    PerfectLib.checkMainThread();
  }

  /**
   * Must run on a worker thread. Copies the frame fields into a new Frame, with timestamp set to
   * -1. In developer mode the toast is throttled: after a toast at time t, frames before t+10 s
   * skip it, and a frame at t+10.1 s shows it again.
   */
  @Override
  public void sendCameraBuffer(final CameraFrame cameraFrame) {
    PerfectLib.checkWorkerThread();
    final FrameProcessingThread.Frame frame = new FrameProcessingThread.Frame();
    frame.data = cameraFrame.data;
    frame.width = cameraFrame.width;
    frame.height = cameraFrame.height;
    frame.timestamp = -1;
    frame.mirrored = cameraFrame.mirrored;
    frameProcessingThread.submitFrame(frame);
    if (developerMode) {
      if (cameraFrame.mirrored) {
        lastToastNanos = 0;
      }
      if (System.nanoTime() - lastToastNanos > toastIntervalNanos) {
        ToastUtils.show("DEVELOPER MODE");
        lastToastNanos = System.nanoTime();
      }
    }
  }

  /**
   * Main thread only. The new callback, or null, takes effect at the next dispatch, and results
   * already posted still go to the old callback.
   */
  public void setShadeFinderCallback(final ShadeFinderCallback callback) {
    PerfectLib.checkMainThread();
    frameProcessingThread.setCallback(callback);
  }
}
