/*
 * Drives the SDK lifecycle as a static state machine. init and release run on the main thread,
 * each records a new future and chains its real work onto the future of the opposite operation, so
 * an init starts only after any pending release settles and a release only after any pending init
 * settles. Init work is one RxJava pipeline on the io scheduler: it loads configuration, checks
 * the license, fetches init settings and the preview watermark, copies feature switches from
 * preferences, refreshes content, starts the product handlers and then picks the licensed
 * Functionality values. Results return to the main thread to update state and complete initFuture,
 * and release runs a matching cleanup chain that resets the shared volatile fields. Product
 * handler classes are reached by reflection, and caller callbacks attach to whichever init or
 * release future is current.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.logger.LogController;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.rx.CompletableObservers;
import com.renvivel.common.rx.UnhandledErrorConsumer;
import com.renvivel.common.rx.SingleObservers;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.developermode.WatermarkBlender;
import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.exceptions.NoNetworkConnectionException;
import com.renvivel.perfectlib.internal.LogSettings;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.InternalManager;
import com.renvivel.perfectlib.internal.InternalSettings;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.ConfigFileLoader;
import com.renvivel.perfectlib.ymk.clflurry.CLFlurryAgentHelper;
import com.renvivel.perfectlib.ymk.clflurry.SdkInitEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.TestConfigHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.SdkNetworkTaskManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting.InitSettingWorker;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.perfectlib.ymk.utility.networkcache.Factory;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.CompletableSource;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.plugins.RxJavaPlugins;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;
import com.renvivel.uma.countly.CountlyConfig;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * <p>Provide the integration point of SDK main functions.
 * <p>These functions include
 * <ol>
 * <li>{@link #init(Context, Configuration, InitialCallback)} initialize SDK
 * <li>{@link #release(ReleaseCallback)} release SDK
 * <li>{@link #getVersion()} return SDK version
 * <li>{@link #getCountryCode()} return previously set country code
 * <li>{@link #getState()} return SDK's state
 * <li>{@link #setCountryCode(String)} set country code to SDK
 * <li>{@link #setLocaleCode(String)} set locale code to SDK
 * <li>{@link #setDownloadCacheStrategy(DownloadCacheStrategy)} set the download cache strategy of SDK
 * <li>{@link #setDebugMode(DebugMode)} set debug mode to SDK
 * <li>{@link #getMaxCacheSize()} get max cache size of SDK
 * <li>{@link #setMaxCacheSize(int)} set max cache size to SDK
 * </ol>
 */
@Keep
@KeepPublicClassMembers
public final class PerfectLib {

  /**
   * Serves as the log tag and is also the value set on completed release and preload futures.
   */
  private static final String TAG = "PerfectLib";

  /**
   * Set only on the main thread inside initSdk, so Globals, the application context and the Rx
   * error handler are installed on the first init alone; release never clears it, so later inits
   * skip that setup.
   */
  private static boolean globalsInitialized;

  /**
   * Lifecycle of the SDK: init and release read this value to decide whether to start new work or
   * only attach a callback to the in-flight future.
   */
  @Keep
  @KeepPublicClassMembers
  public enum State {
    /**
     * Set on the main thread by onInitSuccess once the pipeline has finished.
     */
    INITIALIZED,
    /**
     * Set by initSdk before the pipeline is scheduled, so a second init call only waits on the
     * same initFuture.
     */
    INITIALIZING,
    /**
     * Initial value, and the value restored after a release finishes (successfully or not) and
     * after an init fails.
     */
    RELEASED,
    /**
     * Set by release while cleanup runs; a second release call in this state only waits on
     * releaseFuture.
     */
    RELEASING,
  }

  /**
   * Camera effect switches: loadEffectParams fills them from stored preferences,
   * getAvailableFunctionalities turns off every feature that lacks a license, and release swaps in
   * a fresh instance.
   */
  static volatile ApplyEffectCtrl.Params effectParams = new ApplyEffectCtrl.Params();
  /**
   * Photo counterpart of effectParams with the same lifecycle, except that it has no fun sticker
   * switch set here.
   */
  static volatile ApplyEffectCtrl.Params photoMakeupParams = new ApplyEffectCtrl.Params();

  /**
   * Replaced with a preference-backed instance during init and with a default instance on release.
   */
  static volatile HandFunctionalities handFunctionalities = new HandFunctionalities();

  /**
   * Functionalities granted by the last successful init; empty before init and again after
   * release.
   */
  static volatile Set<Functionality> availableFunctionalities = Collections.emptySet();

  static volatile Set<String> enabledAiFaceConditions = Collections.emptySet();

  @Keep
  @KeepPublicClassMembers
  public static final class ModelPath {

    /**
     * Chooses whether path is read from the app's assets or from the file system.
     */
    final boolean isAssets;
    /**
     * Always ends with a slash because the constructor normalizes it, so callers can append file
     * names directly.
     */
    final String path;

    private ModelPath(boolean isAssets, String path) {
      this.isAssets = isAssets;
      // A null path fails here with a NullPointerException, which is how file(null) is rejected;
      // assets(null) is rejected one step earlier with its own message.
      this.path = IO.withTrailingSlash(Objects.requireNonNull(path));
    }

    public static ModelPath assets(String assetsPath) {
      // Rejects null with an explicit message before the constructor runs.
      return new ModelPath(true, Objects.requireNonNullWithMessage(assetsPath, "path can't be null"));
    }

    public static ModelPath file(String filePath) {
      return new ModelPath(false, filePath);
    }

    @Override
    public String toString() {
      // Prints both fields, which lets the configuration be logged when init starts.
      return MoreObjects.toStringHelper("ModelPath")
          .add("isAssets", isAssets)
          .add("path", path)
          .toString();
    }

  }

  /**
   * Replaced with the caller's configuration only after init succeeds, and set back to DEFAULT on
   * release, so during INITIALIZING it still holds the previous value.
   */
  static volatile Configuration configuration = Configuration.DEFAULT;

  /**
   * Settable at any time and not reset by release, so a chosen strategy survives
   * re-initialization.
   */
  static volatile DownloadCacheStrategy downloadCacheStrategy = DownloadCacheStrategy.CACHE_FIRST;

  /**
   * Only static members exist, so no instances are created.
   */
  private PerfectLib() {}

  /**
   * Starts already completed, so a release issued before any init has nothing to wait for; initSdk
   * replaces it with a fresh future on each real init.
   */
  private static ListenableFuture<Set<Functionality>> initFuture = Futures.immediateFuture(Collections.<Functionality>emptySet());
  /**
   * Starts completed, so the first init's wait on releaseFuture finishes at once and the pipeline
   * is scheduled immediately.
   */
  private static ListenableFuture<Object> releaseFuture = Futures.immediateFuture((Object) TAG);
  /**
   * Replaced inside createPreloadCompletable by the future handed to the cache cleaner; initSdk
   * cancels it without interrupting when a new init begins.
   */
  private static ListenableFuture<Object> preloadFuture = Futures.immediateFuture((Object) TAG);
  /**
   * Holds Rx subscriptions owned by the SDK; release disposes the instance that was current when
   * cleanup was built, and onInitSuccess installs a new one because a disposed CompositeDisposable
   * disposes anything added later.
   */
  static volatile CompositeDisposable taskDisposables = new CompositeDisposable();

  /**
   * Written only on the main thread (directly, or through handlers observed on the main thread);
   * volatile so worker threads see the current value.
   */
  static volatile State state = State.RELEASED;

  /**
   * Copied from preferences during init and cleared on release.
   */
  static volatile boolean makeupPreviewEnabled;
  /**
   * Copied from preferences during init and cleared on release.
   */
  static volatile boolean faceAnalysisEnabled;
  /**
   * Holds the preview watermark file found or downloaded during init, or null when none is
   * enabled, before init and after release.
   */
  static volatile File cacheFolder;

  /**
   * Called when the shade finder license exists without a makeup license: it grants MAKEUP in a
   * limited form and marks both parameter sets so the effect code can restrict makeup to
   * foundation.
   */
  private static void addMakeupForShadeFinder(Collection<Functionality> collection) {
    Log.d(TAG, "Add makeup functionality for shade finder. Only foundation can be used.");

    collection.add(Functionality.MAKEUP);

    // Both the camera and the photo flags are set so either path applies the restriction.
    effectParams.shadeFinder = true;
    photoMakeupParams.shadeFinder = true;
  }

  /**
   * Registered at the end of initHandlers and unregistered in createCleanUpCompletable, so it is
   * active only between a successful handler setup and release.
   */
  static final InternalManager internalManager = InternalManager.create();

  // Releases the product handlers and the cache, then disposes the pending tasks.
  private static Completable createPreloadCompletable() {
    // Starting from an already completed Completable means that without product handler support
    // the result only disposes taskDisposables.
    Completable result = Completable.complete();

    // Each reflective step below is followed by its own onErrorResumeNext, so a failure is logged
    // and the chain goes on; one broken handler cannot stop the cache cleanup or the disposal.
    if (ModuleConfig.supportProductHandler) {
      Completable releaseHandlers = result
          .andThen(Completable.fromAction(() -> LookHandler.class.getDeclaredMethod("release").invoke(null)))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "lookHandler::release", e);
            return Completable.complete();
          })
          .andThen(Completable.fromAction(() -> SkuHandler.class.getDeclaredMethod("release").invoke(null)))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "skuHandler::release", e);
            return Completable.complete();
          });

      // A new future is created for each cleanup and published as preloadFuture before the cleaner
      // receives it, so initSdk can cancel the one in use.
      SettableFuture<Object> future = SettableFuture.create();
      preloadFuture = future;

      // The cache size limit is read inside defer, so the value used is the one stored when
      // cleanup actually runs, including any change made through setMaxCacheSize.
      result = releaseHandlers
          .andThen(Completable.defer(() -> (Completable) CacheCleaner.class
              .getDeclaredMethod("cleanUp", int.class, Future.class)
              .invoke(null, readMaxCacheSize(), future))
              .onErrorResumeNext(e -> {
                Log.e(TAG, "cleanUp", e);
                return Completable.complete();
              }))
          .andThen(Completable.fromAction(() -> ProductMappingUtility.class
              .getDeclaredMethod("setEnabled", boolean.class)
              .invoke(null, Boolean.FALSE))
              .onErrorResumeNext(e -> {
                Log.e(TAG, "ProductMappingUtility::clear", e);
                return Completable.complete();
              }));
    }

    // Captures the current instance now: if init succeeds later and replaces the field, this chain
    // still disposes the older set and leaves the new one alone.
    CompositeDisposable taskDisposables = PerfectLib.taskDisposables;
    // Disposal is the last step and its failure is swallowed, so the returned Completable
    // completes in every case and release can reach onReleaseSuccess.
    return result
        .andThen(Completable.fromAction(taskDisposables::dispose))
        .onErrorResumeNext(e -> {
          Log.e(TAG, "taskDisposables::dispose", e);
          return Completable.complete();
        });
  }

  static Completable fetchInitSetting(boolean isEnableFetchOnlineInitSetting) {

    // The last init-setting response saved by a previous run; a non-null parse result below means
    // a cached copy exists.
    String initSettingResponse = SdkPreferences.getInstance().getInitSettingResponse();
    InitSettingWorker cacheInitSettingResult = GsonBaseResponse.GSON.fromJson(initSettingResponse, InitSettingWorker.class);

    // Stays false when a cached copy is used, so the background refresh below saves the new
    // response but does not overwrite cacheFolder; set to true only when init has to wait for the
    // network.
    AtomicBoolean isEnableInitSettingNetwork = new AtomicBoolean();
    // Built once but subscribed either in the background (cache case) or as part of init (no cache
    // case).
    Completable fetchSdkInitSettingCompletable = new Factory.GetSdkInitSettingTaskBuilder()
        .build()
        .flatMapCompletable(response -> handleInitSettingResponse(cacheInitSettingResult, isEnableInitSettingNetwork, response));

    // With a cached copy, init does not wait for the network: the fetch is fired and forgotten
    // while the cached watermark setting is applied.
    if (cacheInitSettingResult != null) {
      fetchSdkInitSettingCompletable.subscribe(CompletableObservers.defaultObserver());

      // A cached response without a result body skips watermark handling entirely and leaves
      // cacheFolder unchanged.
      InitSettingWorker.SdkInitSettingResult result = cacheInitSettingResult.result;

      if (result == null) {
        return Completable.complete();
      }

      // defer turns exceptions thrown by preparePreviewWatermark into Rx errors, and useCachedOnly
      // is true, so only a watermark file already on disk is accepted.
      return Single.defer(() -> preparePreviewWatermark(true, result.makeupCamPreviewWatermark))
          .doOnSuccess(optional -> {
            cacheFolder = optional.orNull();
          })
          .ignoreElement();
    } else {
      // Without a cached copy, init waits for the fetch, and the watermark result from the network
      // does update cacheFolder.
      isEnableInitSettingNetwork.set(true);
      // Errors go through onFetchInitSettingError, which lets init continue offline only when the
      // flag passed in is true.
      return fetchSdkInitSettingCompletable.onErrorResumeNext(e -> onFetchInitSettingError(isEnableFetchOnlineInitSetting, e));
    }
  }

  static CompletableSource handleInitSettingResponse(InitSettingWorker cacheInitSettingResult,
      AtomicBoolean isEnableInitSettingNetwork, RequestTask.Response response) throws Exception {
    // The response body is required to be a non-null String; a null result fails the Completable.
    String responseString = (String) Objects.requireNonNull(response.getResult());
    // The new response is saved only after watermark preparation completes, so a failed download
    // keeps the previous cached response for the next run.
    return Completable.defer(() -> updatePreviewWatermark(responseString, cacheInitSettingResult, isEnableInitSettingNetwork))
        .doOnComplete(() -> SdkPreferences.getInstance().setInitSettingResponse(responseString));
  }

  static CompletableSource updatePreviewWatermark(String responseString,
      InitSettingWorker cacheInitSettingResult, AtomicBoolean isEnableInitSettingNetwork) throws Exception {
    // Parses the fresh response again; a missing result body ends the step without touching the
    // watermark or cacheFolder.
    InitSettingWorker.SdkInitSettingResult result =
        GsonBaseResponse.GSON.fromJson(responseString, InitSettingWorker.class).result;
    if (result == null) {
      return Completable.complete();
    }
    InitSettingWorker.SdkInitSettingResult cachedResult;
    boolean unchanged;
    // For example, cached lastModified 1700 and new lastModified 1700 give unchanged = true, so
    // only an existing watermark file is accepted; a new value such as 1800 allows a download.
    if (cacheInitSettingResult != null && (cachedResult = cacheInitSettingResult.result) != null
        && result.lastModified == cachedResult.lastModified) {
      unchanged = true;
    } else {
      unchanged = false;
    }
    return preparePreviewWatermark(unchanged, result.makeupCamPreviewWatermark)
        .doOnSuccess(optional -> {
          // Only the no-cache path sets this flag, so a background refresh cannot swap the
          // watermark used by the session that is already running.
          if (isEnableInitSettingNetwork.get()) {
            cacheFolder = optional.orNull();
          }
        })
        .ignoreElement();
  }

  static CompletableSource onFetchInitSettingError(boolean isEnableFetchOnlineInitSetting, Throwable e)
      throws Exception {
    // Offline with the flag true, the error is dropped and init continues; offline with the flag
    // false, it becomes NoNetworkConnectionException; with a network, the original error is passed
    // on.
    if (!NetworkManager.isNetworkAvailable()) {
      if (isEnableFetchOnlineInitSetting) {
        return Completable.complete();
      }
      return Completable.error(new NoNetworkConnectionException(e));
    }
    return Completable.error(e);
  }

  static Single<Optional<File>> preparePreviewWatermark(boolean useCachedOnly,
      InitSettingWorker.SdkInitSettingResult.PreviewWatermarkInfo previewWatermark) {
    // A missing or disabled watermark setting yields an absent Optional, which stores null into
    // cacheFolder.
    if (previewWatermark != null && previewWatermark.enable) {
      String url = previewWatermark.url;
      // An enabled watermark must carry a URL, otherwise an IllegalStateException is thrown.
      Preconditions.checkState(!TextUtils.isEmpty(url), "enable the preview watermark but no image url");
      // All watermark files live in one folder under the download directory, created on first use.
      File folder = new File(IO.withTrailingSlash(DownloadFolderHelper.getDownloadDir())
          + "makeupCamPreviewWatermark");
      if (!folder.exists()) {
        Preconditions.checkState(folder.mkdirs(), "can't create preview watermark folder");
      }
      Preconditions.checkState(folder.isDirectory(), "preview watermark folder path is not a folder");
      // The local file name is the last URL path segment, percent-decoded; for example, a URL
      // ending in wm%20a.png is stored as "wm a.png".
      String fileName = Uri.decode(new File(url).getName());
      File watermarkFile = new File(folder, fileName);
      // An existing file is reused whatever useCachedOnly says, so a given URL is downloaded at
      // most once while the file stays on disk.
      if (watermarkFile.exists()) {
        if (!watermarkFile.isFile()) {
          throw new IllegalArgumentException("preview watermark file path is not a file");
        }
        return Single.just(Optional.of(watermarkFile));
      }
      // Reached only when the file is absent, so with useCachedOnly set this branch ends in the
      // "doesn't exist" exception and no download is attempted.
      if (useCachedOnly) {
        if (!watermarkFile.exists()) {
          throw new IllegalArgumentException("preview watermark file path doesn't exist");
        }
        if (!watermarkFile.isFile()) {
          throw new IllegalArgumentException("preview watermark file path is not a file");
        }
        return Single.just(Optional.of(watermarkFile));
      }
      if (watermarkFile.exists()) {
        throw new IllegalArgumentException("preview watermark file already exist");
      }
      // Downloads at HIGH priority with no progress monitor; on success it emits the target file,
      // and an ExecutionException is unwrapped so callers see the underlying cause.
      return new DownloadTaskHelper.FileDownloader()
          .setUri(URI.create(url))
          .setStateMonitor(DownloadStateMonitors.noOpMonitor)
          .setPriority(NetworkTaskManager.TaskPriority.HIGH)
          .setFile(watermarkFile)
          .start(NetworkTaskManagerHolder.getNetworkTaskManager())
          .observe()
          .onErrorResumeNext(PerfectLib::unwrapExecutionException)
          .map(report -> Optional.of(watermarkFile));
    }
    return Single.just(Optional.<File>absent());
  }

  /**
   * Removes one layer of ExecutionException wrapping; any other error, or a wrapper without a
   * cause, is passed on unchanged.
   */
  static <T> SingleSource<T> unwrapExecutionException(Throwable e) throws Exception {
    if (e instanceof ExecutionException) {
      Throwable cause = e.getCause();
      if (cause != null) {
        return Single.error(cause);
      }
    }
    return Single.error(e);
  }

  @SuppressLint("CheckResult")
  static void runInitPipeline(final SettableFuture<Set<Functionality>> localInitFuture,
      final Configuration configuration,
      final InitialCallbackWrapper initialCallbackWrapper) {
    // subscribeOn below applies to everything upstream, so checkWorkerThread runs on an io thread
    // and passes; the steps then run strictly in order, each starting only after the previous one
    // succeeds.
    Completable.fromAction(PerfectLib::checkWorkerThread)
        .subscribeOn(Schedulers.io())
        .andThen(Completable.fromAction(PerfectLib::initDebugConfig)
            .onErrorResumeNext(e -> {
              Log.e(TAG, "DebugConfig::init.", e);
              return Completable.complete();
            }))
        .andThen(Single.fromCallable(() -> loadSdkConfig(configuration)))
        .flatMap(s -> prepareContents(configuration))
        .flatMap(b1 -> fetchInitSetting(b1).toSingleDefault(b1))
        .map(PerfectLib::loadEffectParams)
        .flatMap(b1 -> updateContents(configuration, initialCallbackWrapper, b1))
        .map(b1 -> initHandlers(configuration, b1))
        .flatMap(b1 -> setPreviewModeCompletable(configuration.isPreviewMode).toSingleDefault(b1))
        .map(b1 -> resolveFunctionalities(configuration, b1))
        .doOnSuccess(functionalities -> CLFlurryAgentHelper.onStart())
        .onErrorResumeNext(e -> Completable.fromAction(PerfectLib::clearQuickLaunchPreference).andThen(Single.error(e)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(functionalities -> onInitSuccess(configuration, localInitFuture, functionalities),
            e -> onInitFailure(localInitFuture, e));
  }

  /**
   * Loads internal settings first so that later setDebugMode calls can see its logcat and file
   * overrides.
   */
  static void initDebugConfig() throws Exception {
    InternalSettings.loadConfig();
    LogSettings.applyLogConfig(InternalSettings.INSTANCE);
  }

  static String loadSdkConfig(Configuration configuration) throws Exception {
    // Uses the explicit configuration file when one is given, otherwise reloads the default one.
    Path configFilePath = configuration.configurationFile;
    if (configFilePath != null) {
      ConfigFileLoader.reloadFrom(configFilePath.isAssets, configFilePath.path);
    } else {
      ConfigFileLoader.reload();
    }
    // An incomplete configuration aborts init with an IOException.
    if (!ConfigFileLoader.current.isComplete()) {
      throw new IOException("No valid configuration file.");
    }
    Log.d(TAG,
        MoreObjects.toStringHelper("SDK configurations").add("VERSION", getVersion())
            .add("COUNTLY_ID", ConfigFileLoader.current.countlyId)
            .add("COUNTLY_DOMAIN", ConfigFileLoader.current.countlyDomain)
            .add("API_KEY", TextUtils.isEmpty(ConfigFileLoader.current.apiKey) ? ConfigFileLoader.current.apiKey : "***")
            .add("PARAMETER_PLATFORM", ConfigFileLoader.current.platform)
            .add("PARAMETER_PRODUCT", ConfigFileLoader.current.product)
            .add("PARAMETER_VERSION", ConfigFileLoader.current.version)
            .add("PARAMETER_VERSION_TYPE", ConfigFileLoader.current.versionType)
            .add("DOMAINS", ConfigFileLoader.current.domains).toString());
    Log.d(TAG, "localeCode=" + SettingHelper.getLocaleCode());
    Log.d(TAG, "countryCode=" + SettingHelper.getCountryCode());
    // Analytics are set up here; onStart is called only after the whole pipeline succeeds, and
    // release calls onStop.
    CLFlurryAgentHelper.init(PfCommons.getContext());
    // The returned value is ignored by the next pipeline step.
    return TAG;
  }

  static Boolean loadEffectParams(Boolean result) throws Exception {
    // Every switch is re-read from preferences on each init, so values trimmed by a previous
    // license check are restored before being checked again.
    effectParams.sharpenOrReshape = SdkPreferences.getInstance().isSharpenOrReshapeEnabled();
    effectParams.enlargeEyeOrReshape = SdkPreferences.getInstance().isEnlargeEyeOrReshapeEnabled();
    effectParams.makeup = SdkPreferences.getInstance().isCameraMakeupEnabled();
    effectParams.hairColor = SdkPreferences.getInstance().isCameraHairColorEnabled();
    effectParams.funSticker = SdkPreferences.getInstance().isFunStickerEnabled();
    effectParams.reshape = SdkPreferences.getInstance().isCameraReshapeEnabled();
    effectParams.eyewear = SdkPreferences.getInstance().isCameraEyewearEnabled();
    effectParams.eyewear3D = SdkPreferences.getInstance().isCameraEyewear3DEnabled();
    effectParams.earring = SdkPreferences.getInstance().isCameraEarringEnabled();
    photoMakeupParams.sharpenOrReshape = SdkPreferences.getInstance().isSharpenOrReshapeEnabled();
    photoMakeupParams.enlargeEyeOrReshape = SdkPreferences.getInstance().isEnlargeEyeOrReshapeEnabled();
    photoMakeupParams.makeup = SdkPreferences.getInstance().isPhotoMakeupEnabled();
    photoMakeupParams.hairColor = SdkPreferences.getInstance().isPhotoHairColorEnabled();
    photoMakeupParams.reshape = SdkPreferences.getInstance().isPhotoReshapeEnabled();
    photoMakeupParams.eyewear = SdkPreferences.getInstance().isPhotoEyewearEnabled();
    photoMakeupParams.eyewear3D = SdkPreferences.getInstance().isPhotoEyewear3DEnabled();
    photoMakeupParams.earring = SdkPreferences.getInstance().isPhotoEarringEnabled();
    Log.d(TAG, "effectParams=" + effectParams);
    Log.d(TAG, "photoMakeupParams=" + photoMakeupParams);
    // A new instance built from current preferences replaces the default one.
    handFunctionalities = new HandFunctionalities(SdkPreferences.getInstance());
    Log.d(TAG, "handFunctionalities=" + handFunctionalities);
    makeupPreviewEnabled = SdkPreferences.getInstance().isMakeupPreviewEnabled();
    faceAnalysisEnabled = SdkPreferences.getInstance().isFaceAnalysisEnabled();
    // Event logging stays on unless a report setting exists whose collectData list lacks
    // "consoleReport"; for example, collectData ["crash"] or null turns it off, and no report
    // setting at all leaves it on.
    InitResponse.InitResponseServerInfo reportSetting = SdkPreferences.getInstance().getReportSetting();
    boolean needToLogEvents = true;
    if (reportSetting != null) {
      List<String> collectData = reportSetting.collectData;
      if (collectData == null || !collectData.contains("consoleReport")) {
        needToLogEvents = false;
      }
      Log.d(TAG, "countlyEventQueueSize=" + reportSetting.countlyEventQueueSize);
      // The queue size is applied only when a report setting exists.
      CountlyConfig.eventQueueSize = reportSetting.countlyEventQueueSize;
    }
    CLFlurryAgentHelper.needToLogEvents = needToLogEvents;
    Log.d(TAG, "needToLogEvents=" + needToLogEvents);
    return result;
  }

  static SingleSource<Boolean> updateContents(Configuration configuration,
      InitialCallbackWrapper initialCallbackWrapper, Boolean result) throws Exception {
    // Content work runs only when product handler support is compiled in; otherwise the license
    // verdict passes through unchanged.
    if (ModuleConfig.supportProductHandler) {
      // Only a warning: init continues without an installed HTTP response cache.
      if (HttpResponseCache.getInstalled() == null) {
        Log.w(TAG,
            "HttpResponseCache doesn't be installed. Please refer to the doc of android.net.http.HttpResponseCache.");
      }
      // A database init failure is logged and rethrown, which fails the whole init.
      try {
        YMKDatabase.class.getDeclaredMethod("initDbAndCleanUp").invoke(null);
      } catch (Throwable e) {
        Log.e(TAG, "[initDbAndCleanUp] failed.", e);
        throw e;
      }
      // Runs the cache-first content update, then the fun sticker quality check, then optional
      // preloading, in that order, and emits the unchanged license verdict.
      return updateContentCacheFirst(configuration.imageSource)
          .andThen(Completable.fromAction(() -> checkFunStickerQuality(configuration)))
          .andThen(Completable.defer(() -> preloadContents(configuration, initialCallbackWrapper)))
          .toSingle(() -> result);
    }
    return Single.just(result);
  }

  static void checkFunStickerQuality(Configuration configuration) throws Exception {
    // Compares the configured quality's enum name with the stored one; when they differ, the
    // existing looks are deleted and the new name is stored, so content matching the new quality
    // is used afterwards.
    if (!configuration.funStickerQuality.name().equals(SdkPreferences.getInstance().getFunStickerQuality())) {
      Log.d(TAG, "fun sticker quality changed");
      LookHandler.class.getDeclaredMethod("deleteLooksForFunStickerQualityChanged").invoke(null);
      SdkPreferences.getInstance().setFunStickerQuality(configuration.funStickerQuality.name());
    }
  }

  static CompletableSource preloadContents(Configuration configuration,
      InitialCallbackWrapper initialCallbackWrapper) throws Exception {
    Path preloadPath = configuration.preloadPath;
    // Preloading runs only when a preload path with a non-empty path string is configured.
    if (preloadPath != null && !TextUtils.isEmpty(preloadPath.path)) {
      // The preloader is built by reflection with the path, the callback wrapper (which collects
      // per-item preload errors), the image source and the fun sticker quality.
      Constructor<ContentPreloader> declaredConstructor = ContentPreloader.class
          .getDeclaredConstructor(Path.class, InitialCallbackWrapper.class, Configuration.ImageSource.class,
              Configuration.FunStickerQuality.class);
      // Only errors emitted by the returned Completable are swallowed; a reflection failure while
      // building it still fails init.
      return Objects.requireNonNull((Completable) ContentPreloader.class.getDeclaredMethod("preload")
          .invoke(declaredConstructor.newInstance(preloadPath, initialCallbackWrapper,
              configuration.imageSource, configuration.funStickerQuality)))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "preload failed.", e);
            return Completable.complete();
          });
    }
    Log.d(TAG, "preloadPath is empty, ignore preload step");
    return Completable.complete();
  }

  static Boolean initHandlers(Configuration configuration, Boolean result) throws Exception {
    // Clears the quick-launch preference before handlers start, so no earlier quick-launch data
    // carries over.
    clearQuickLaunchPreference();
    Globals.ensureInitialized();
    if (TestConfigHelper.getInstance().isEnabled()) {
      Log.d(TAG, "enable test config");
    }
    // Both handlers are initialized with the configured image source before stale looks are
    // deleted according to the server response, and mapping mode is applied last.
    if (ModuleConfig.supportProductHandler) {
      SkuHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class)
          .invoke(null, configuration.imageSource);
      LookHandler.class.getDeclaredMethod("init", Configuration.ImageSource.class)
          .invoke(null, configuration.imageSource);
      LookHandler.class.getDeclaredMethod("deleteLooksByServerResponse").invoke(null);
      ProductMappingUtility.class.getDeclaredMethod("setEnabled", boolean.class)
          .invoke(null, configuration.isMappingMode);
    }
    // Registered only after handler setup succeeds, which is the state that
    // createCleanUpCompletable undoes with unregister.
    internalManager.register();
    return result;
  }

  static Set<Functionality> resolveFunctionalities(Configuration configuration, Boolean result) throws Exception {
    // A false license verdict grants nothing; a true verdict uses stored license data when
    // present, otherwise falls back to the defaults, which need no license data.
    if (result) {
      InitResponse.InitResponseAppInfo initData = SdkPreferences.getInstance().getInitData();
      if (initData != null) {
        return getAvailableFunctionalities(initData, configuration.isDeveloperMode);
      }
      return getDefaultFunctionalities();
    }
    return Collections.emptySet();
  }

  static void onInitSuccess(Configuration initConfiguration, SettableFuture<Set<Functionality>> future,
      Set<Functionality> functionalities) throws Exception {
    // State changes before the future completes, so callbacks fired by future.set already see
    // INITIALIZED.
    state = State.INITIALIZED;
    effectParams.label = "";
    PerfectLib.configuration = initConfiguration;
    CLFlurryAgentHelper.trackingInfo = initConfiguration.userId;
    // The init event and renderer flags are applied only here, after the pipeline has fully
    // succeeded.
    SdkPreferences.getInstance().onSdkInitialized();
    new SdkInitEvent().send();
    GPUImageRenderer.debugEnabled = initConfiguration.isDeveloperMode;
    WatermarkBlender.enabled = initConfiguration.isDeveloperMode;
    // A fresh container replaces the one disposed by the previous release.
    taskDisposables = new CompositeDisposable();
    availableFunctionalities = functionalities;
    Log.d(TAG, "SDK initialized. availableFunctionalities=" + functionalities
        + "enabledAiFaceConditions=" + enabledAiFaceConditions);
    // Completing the future fires every InitialCallback attached through notifyInitCallback.
    future.set(functionalities);
  }

  static void onInitFailure(SettableFuture<Set<Functionality>> future, Throwable e) throws Exception {
    // Returning to RELEASED lets the next init call start a new attempt instead of waiting on the
    // failed future.
    state = State.RELEASED;
    Log.e(TAG, "SDK init failed.", e);
    future.setException(e);
  }

  static Single<Boolean> prepareContents(final Configuration configuration) {
    // defer keeps the license request from running until the pipeline subscribes, that is on the
    // io thread after the configuration has loaded.
    return Single.defer(() -> requestLicense(configuration));
  }

  static SingleSource<Boolean> requestLicense(Configuration configuration) throws Exception {
    // Developer mode forces a fresh init request from the server.
    SdkPreferences.getInstance().prepareLicenseCheck();
    boolean hasInitResponse = SdkPreferences.getInstance().hasInitResponse();
    NetworkTaskManagerHolder.getSdkInitHandler().setForceRefresh(configuration.isDeveloperMode);
    // Wraps the network init future; each response is saved and mapped to true unless the trial
    // period has expired.
    Single<Boolean> single = Singles.toSingle(
        FluentFuture.wrap(NetworkTaskManagerHolder.getNetworkTaskManager().initFuture()), CallingThread.ANY)
        .map(PerfectLib::saveInitResponse);
    // With a cached response that is not outdated, the request runs in the background to refresh
    // it and init proceeds at once as licensed.
    if (hasInitResponse && !SdkPreferences.getInstance().isInitResponseOutdated()) {
      single.subscribe(SingleObservers.ignoreSuccess());
      return Single.just(Boolean.TRUE);
    }
    // With no cached response, no network and a trial period not yet expired, init also proceeds
    // as licensed while the request is fired in the background.
    if (!hasInitResponse && !NetworkManager.isNetworkAvailable()
        && !SdkPreferences.getInstance().isTrialPeriodExpired()) {
      single.subscribe(SingleObservers.ignoreSuccess());
      Log.i(TAG, "Pass for the trial period because there's no network connection");
      return Single.just(Boolean.TRUE);
    }
    // Otherwise init waits for the request, and failures go through onLicenseRequestError.
    return single.onErrorResumeNext(e -> onLicenseRequestError(hasInitResponse, e));
  }

  static Boolean saveInitResponse(InitResponse response) throws Exception {
    // A null response fails with a NullPointerException instead of overwriting stored data.
    Objects.requireNonNull(response);
    SdkPreferences.getInstance().setInitResponse(response);
    // The trial check runs after the new response is stored, so it reflects the server's latest
    // data.
    return !SdkPreferences.getInstance().isTrialPeriodExpired();
  }

  static SingleSource<Boolean> onLicenseRequestError(boolean hasInitResponse, Throwable e) throws Exception {
    if (e instanceof AuthorizationFailedException) {
      // Status 603 resolves to false, giving init success with no functionalities; any other
      // authorization failure fails init.
      if (((AuthorizationFailedException) e).getStatusCode() == 603) {
        Log.e(TAG, "Authorization expired");
        return Single.just(Boolean.FALSE);
      }
      return Single.error(e);
    }
    // Other errors with an expired trial also resolve to false instead of failing.
    if (SdkPreferences.getInstance().isTrialPeriodExpired()) {
      Log.e(TAG, "Trail period expired", e);
      return Single.just(Boolean.FALSE);
    }
    // With no cached response, a failed request still lets init proceed as licensed.
    if (!hasInitResponse) {
      Log.i(TAG, "Pass for the trial period after request failure", e);
      return Single.just(Boolean.TRUE);
    }
    // With a cached response that needed refreshing, the network error is wrapped by
    // InternalErrorRetriever and fails init.
    try {
      throw InternalErrorRetriever.wrapNetworkError(e);
    } catch (Throwable e1) {
      Log.e(TAG, "Authorization failed");
      return Single.error(e1);
    }
  }

  static Completable updateContentCacheFirst(Configuration.ImageSource imageSource) throws Exception {
    // The updater is reached by reflection; a null return fails here rather than later in the
    // chain.
    return Objects.requireNonNull((Completable) CacheStrategyContentUpdater.class
        .getDeclaredMethod("updateCacheFirstThenUpdateContent", Configuration.ImageSource.class)
        .invoke(null, imageSource));
  }

  /**
   * Get the state of the SDK.
   */
  public static State getState() {
    return state;
  }

  /**
   * Release SDK.
   *
   * @param releaseCallback the callback of SDK call while been released
   */
  public static void release(ReleaseCallback releaseCallback) {
    // Must be called on the main thread, since state is read and written without locking.
    checkMainThread();

    Objects.requireNonNullWithMessage(releaseCallback, "releaseCallback can't be null");

    // Already released: the callback is handed to PfCommons.runOnMainThread and no cleanup runs.
    if (state == State.RELEASED) {
      Log.d(TAG, "SDK already released.");
      PfCommons.runOnMainThread(releaseCallback::onReleased);
    } else if (state == State.RELEASING) {
      // A release already running just adds this callback to the current releaseFuture.
      Log.d(TAG, "SDK is releasing.");
      notifyReleaseCallback(releaseCallback);
    } else {
      Log.d(TAG, "SDK start releasing.");

      // INITIALIZED and INITIALIZING both lead here; a release issued during init waits for
      // initFuture to settle before any cleanup starts.
      state = State.RELEASING;

      // Published as releaseFuture before the cleanup is scheduled, so an init called right after
      // waits for this cleanup.
      final SettableFuture<Object> localReleaseFuture = SettableFuture.create();

      releaseFuture = localReleaseFuture;

      // Cleanup is scheduled on both success and failure of the pending init, on the AsyncTask
      // pool rather than the main thread.
      MoreFutures.addCallbackOn(initFuture, new FutureCallback<Set<Functionality>>() {
        @Override
        public void onSuccess(Set<Functionality> result) {
          cleanUp(localReleaseFuture);
        }

        @Override
        public void onFailure(Throwable t) {
          cleanUp(localReleaseFuture);
        }
      }, AsyncTask.THREAD_POOL_EXECUTOR);

      // The callback is attached after releaseFuture has been replaced, so it waits for this
      // cleanup rather than an older one.
      notifyReleaseCallback(releaseCallback);
    }
  }

  static Completable setPreviewModeCompletable(boolean enable) {
    Log.d(TAG, "setPreviewMode start. isEnable=" + enable);

    // Nothing is cleared when the stored preview mode already matches the requested one.
    if (isPreviewMode() == enable) {

      Log.d(TAG, "setPreviewMode (unchanged) end. isEnable=" + enable);

      return Completable.complete();
    } else {

      // Switching mode clears SKU, then makeup looks, then nail looks, each obtained by
      // reflection; each step's error is logged and skipped so the next clear still runs.
      Completable s1 = Completable.defer(() -> (Completable) SkuHandler.class
          .getDeclaredMethod("clearAllCompletable").invoke(null))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "skuHandler::clearAllCompletable", e);
            return Completable.complete();
          });

      Completable s2 = s1
          .andThen(Completable.defer(() -> {
            Log.d(TAG, "clear sku finish");
            return (Completable) LookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
          }))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "LookHandler::clearAllCompletable", e);
            return Completable.complete();
          });

      Completable s3 = s2
          .andThen(Completable.defer(() -> {
            Log.d(TAG, "clear makeup look finish");
            return (Completable) NailLookHandler.class.getDeclaredMethod("clearAllCompletable").invoke(null);
          }))
          .onErrorResumeNext(e -> {
            Log.e(TAG, "NailLookHandler::clearAllCompletable", e);
            return Completable.complete();
          });

      // The domain switch has no error handler, so if it fails the init pipeline fails.
      Completable s4 = s3
          .andThen(Completable.fromAction(() -> {
            Log.d(TAG, "clear nail look finish");
            SdkNetworkTaskManager.updateDomain(enable);
          }));

      Completable s5 = s4
          .doOnComplete(() -> Log.d(TAG, "setPreviewMode end. isEnable=" + enable));

      return s5;
    }
  }

  /**
   * <p>Initialize SDK. This method is asynchronous.
   * <p><strong>Be sure to call {@link PerfectLib#release(ReleaseCallback)}
   * after SDK has been initialized
   * successful both while your activity finished or user logged out</strong>, in order to release resources
   * and clear sensitive data which were used by this SDK.
   *
   * @param applicationContext {@link Context}.
   *                           It is recommended to be the Application context,
   *                           which can prevent memory leak.
   * @param configuration {@link Configuration}.
   * @param initialCallback a {@link InitialCallback} triggered when SDK had been initialized
   *                        or failed.
   */
  public static void init(final Context applicationContext,
      final Configuration configuration,
      final InitialCallback initialCallback) {

    // The wrapper holds the caller's callback plus a shared map of preload errors filled during
    // init.
    final InitialCallbackWrapper initialCallbackWrapper = new InitialCallbackWrapper(initialCallback);

    initSdk(applicationContext, configuration, initialCallbackWrapper);
  }

  static Completable createCleanUpCompletable() {
    // The handler is fetched when the Completable is built, so the same instance is reset when the
    // chain runs.
    SdkNetworkTaskManager sdkNetworkTaskManager = NetworkTaskManagerHolder.getSdkInitHandler();
    // Order: reset the init state, release handlers and clean the cache, unregister the internal
    // manager, clear the quick-launch preference; all of it on the io scheduler.
    return Completable.fromAction(sdkNetworkTaskManager::resetInitState)
        .andThen(createPreloadCompletable())
        .andThen(Completable.fromAction(internalManager::unregister))
        .andThen(Completable.fromAction(PerfectLib::clearQuickLaunchPreference))
        .subscribeOn(Schedulers.io());
  }

  @SuppressLint("CheckResult")
  static void cleanUp(final SettableFuture<Object> localReleaseFuture) {
    // Analytics stop is appended with its own error handler, so only failures from the cleanup
    // steps before it can reach onReleaseFailure.
    createCleanUpCompletable().andThen(
        Completable.fromAction(CLFlurryAgentHelper::onStop).onErrorResumeNext(e -> {
          Log.e(TAG, "CLFlurryAgentHelper::onStop", e);
          return Completable.complete();
        }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> onReleaseSuccess(localReleaseFuture),
            e -> onReleaseFailure(localReleaseFuture, e));
  }

  static void onReleaseSuccess(SettableFuture<Object> future) throws Exception {
    // Every shared field is reset before the future completes, so release callbacks and a queued
    // init see a clean state.
    state = State.RELEASED;
    effectParams = new ApplyEffectCtrl.Params();
    photoMakeupParams = new ApplyEffectCtrl.Params();
    handFunctionalities = new HandFunctionalities();
    makeupPreviewEnabled = false;
    faceAnalysisEnabled = false;
    configuration = Configuration.DEFAULT;
    CLFlurryAgentHelper.trackingInfo = null;
    GPUImageRenderer.debugEnabled = false;
    WatermarkBlender.enabled = false;
    availableFunctionalities = Collections.emptySet();
    cacheFolder = null;
    Log.d(TAG, "SDK released.");
    // All loggers are switched off after release, so setDebugMode has to be called again to get
    // logs.
    LogController.disableAll();
    future.set(TAG);
  }

  static void onReleaseFailure(SettableFuture<Object> future, Throwable e) throws Exception {
    // Failure resets the same fields as success, so the SDK still ends up RELEASED and a new init
    // can start; release callbacks also fire the same way.
    state = State.RELEASED;
    effectParams = new ApplyEffectCtrl.Params();
    photoMakeupParams = new ApplyEffectCtrl.Params();
    handFunctionalities = new HandFunctionalities();
    makeupPreviewEnabled = false;
    faceAnalysisEnabled = false;
    configuration = Configuration.DEFAULT;
    CLFlurryAgentHelper.trackingInfo = null;
    GPUImageRenderer.debugEnabled = false;
    WatermarkBlender.enabled = false;
    availableFunctionalities = Collections.emptySet();
    cacheFolder = null;
    Log.e(TAG, "SDK release failed.", e);
    LogController.disableAll();
    future.setException(e);
  }

  private static void initSdk(Context context,
      final Configuration configuration,
      final InitialCallbackWrapper initialCallbackWrapper) {
    // Main-thread only, like release, because both change state without locking.
    checkMainThread();

    // Null context or configuration throws before state changes, so a bad call leaves the SDK
    // state untouched.
    Objects.requireNonNullWithMessage(context, "applicationContext can't be null");
    Objects.requireNonNullWithMessage(configuration, "configuration can't be null");

    Log.d(TAG, "SDK start init. configuration=" + configuration);

    // When already initialized or initializing, no new pipeline runs: the callback is attached to
    // the current initFuture, and the new configuration is not used.
    if (state == State.INITIALIZED) {
      Log.d(TAG, "SDK already initialized.");
      notifyInitCallback(initialCallbackWrapper);
    } else if (state == State.INITIALIZING) {
      Log.d(TAG, "SDK is initializing.");
      notifyInitCallback(initialCallbackWrapper);
    } else {
      Log.d(TAG, "SDK start initializing.");

      state = State.INITIALIZING;

      // Done once per process: Globals is built from the application context and a global RxJava
      // error handler is installed for errors that have no subscriber.
      if (!globalsInitialized) {
        context = context.getApplicationContext();

        new Globals(context).initialize();

        Log.d(TAG, "isDebug=" + PfCommons.isDebuggable());

        RxJavaPlugins.setErrorHandler(new UnhandledErrorConsumer());

        globalsInitialized = true;
      }

      // Cancels the future given to the last cache cleanup, without interrupting it, since a new
      // session is starting.
      preloadFuture.cancel(false);

      // Published as initFuture before the wait, so release and later init calls attach to this
      // attempt.
      final SettableFuture<Set<Functionality>> localInitFuture = SettableFuture.create();

      initFuture = localInitFuture;

      // The pipeline starts after the last release settles, whether it succeeded or failed; with
      // no earlier release the future is already done and it starts at once.
      MoreFutures.addCallbackOn(releaseFuture, new FutureCallback<Object>() {
        @Override
        public void onSuccess(Object releaseResult) {
          runInitPipeline(localInitFuture, configuration, initialCallbackWrapper);
        }

        @Override
        public void onFailure(Throwable t) {
          runInitPipeline(localInitFuture, configuration, initialCallbackWrapper);
        }
      }, AsyncTask.THREAD_POOL_EXECUTOR);

      // Attached here after initFuture is replaced, so this caller gets the result of this
      // attempt.
      notifyInitCallback(initialCallbackWrapper);

    }
  }

  /**
   * Guards public getters and setters: any state other than INITIALIZED, including INITIALIZING,
   * throws IllegalStateException.
   */
  static void checkInitialized() {
    if (isInitialized()) {
      // SDK has been initialized ...
    } else {
      // SDK has NOT been initialized ...
      throw new IllegalStateException("Use SDK without initialized.");
    }
  }

  /**
   * Throws UnsupportedOperationException off the main thread.
   */
  static void checkMainThread() {
    if (PfCommons.isMainThread()) {
      // on main thread
    } else {
      // not on main thread
      throw new UnsupportedOperationException("You must call this method on the main thread.");
    }
  }

  /**
   * Runs first in the init pipeline and throws UnsupportedOperationException if the pipeline ends
   * up on the main thread.
   */
  static void checkWorkerThread() {
    if (PfCommons.isMainThread()) {
      // on main thread
      throw new UnsupportedOperationException("You must call this method on the worker thread.");
    } else {
      // not on main thread
    }
  }

  static boolean isInitialized() {
    return state == State.INITIALIZED;
  }

  /**
   * Reads the stored preview mode, which is compared with the configured one to decide whether
   * content must be cleared.
   */
  private static boolean isPreviewMode() {
    return SdkPreferences.getInstance().isPreviewModeEnabled();
  }

  private static void addFunctionalityIfLicensed(InitResponse.InitResponseAppInfo.DatePeriod licenseInfo,
      Collection<Functionality> collection,
      Functionality functionality,
      boolean isDeveloperMode) {
    // A missing license entry grants nothing.
    if (licenseInfo == null) {
      // no permission
      Log.w(TAG, functionality + " has no license.");
      return;
    }

    // Dates are compared with the current time in epoch milliseconds.
    long now = System.currentTimeMillis();

    // The end date is inclusive: an end date equal to now is still valid.
    if (licenseInfo.endDate < now) {
      // has expired
      Log.w(TAG, functionality + " license has expired.");
      return;
    }

    // For example, start 1000, end 5000: now 3000 grants the feature, now 500 grants it only in
    // developer mode, now 6000 grants nothing.
    if (licenseInfo.startDate > now) {
      // has not begun
      if (isDeveloperMode) {
        Log.d(TAG, functionality + " license hasn't started yet but developer mode enabled.");
        collection.add(functionality);
      } else {
        Log.w(TAG, functionality + " license hasn't started yet.");
      }
    } else {
      Log.d(TAG, functionality + " license is valid.");
      collection.add(functionality);
    }
  }

  static Set<Functionality> getAvailableFunctionalities(InitResponse.InitResponseAppInfo initData, boolean isDeveloperMode) {
    // Starts empty; each block adds at most its own functionality, and the makeup block can also
    // switch effect flags off.
    Set<Functionality> functionalities = EnumSet.noneOf(Functionality.class);

    // Shade finder is evaluated first because the makeup block below reads it to decide on the
    // limited makeup grant.
    if (ModuleConfig.supportShadeFinder) {
      addFunctionalityIfLicensed(initData.shadeFinder, (functionalities), Functionality.SHADE_FINDER, isDeveloperMode);
    }

    if (ModuleConfig.supportSkinCare) {
      addFunctionalityIfLicensed(initData.skincare, (functionalities), Functionality.SKIN_CARE, isDeveloperMode);
    }

    if (ModuleConfig.supportMakeup) {
      // has make up like features
      if (effectParams.makeup || photoMakeupParams.makeup) {
        addFunctionalityIfLicensed(initData.makeup, functionalities, Functionality.MAKEUP, isDeveloperMode);
      }

      // Without MAKEUP, the makeup and related sharpen and enlarge-eye switches are turned off for
      // both modes; if SHADE_FINDER was granted, MAKEUP is then added in shade-finder form.
      if (!functionalities.contains(Functionality.MAKEUP)) {
        effectParams.sharpenOrReshape = false;
        effectParams.enlargeEyeOrReshape = false;
        effectParams.makeup = false;

        photoMakeupParams.sharpenOrReshape = false;
        photoMakeupParams.enlargeEyeOrReshape = false;
        photoMakeupParams.makeup = false;

        if (functionalities.contains(Functionality.SHADE_FINDER)) {
          addMakeupForShadeFinder(functionalities);
        }
      }

      // Each of the following features follows the same pattern: check its license only when its
      // preference is on, then turn its switches off if it was not granted.
      if (effectParams.hairColor || photoMakeupParams.hairColor) {
        addFunctionalityIfLicensed(initData.hairColor, functionalities, Functionality.HAIR_COLOR, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.HAIR_COLOR)) {
        effectParams.hairColor = false;
        photoMakeupParams.hairColor = false;
      }

      // Fun sticker depends only on the camera switch, and only that switch is cleared.
      if (effectParams.funSticker) {
        addFunctionalityIfLicensed(initData.funSticker, functionalities, Functionality.FUN_STICKER, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.FUN_STICKER)) {
        effectParams.funSticker = false;
      }

      if (effectParams.reshape) {
        addFunctionalityIfLicensed(initData.reshape, functionalities, Functionality.RESHAPE, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.RESHAPE)) {
        effectParams.reshape = false;
        photoMakeupParams.reshape = false;
      }

      if (effectParams.eyewear) {
        addFunctionalityIfLicensed(initData.eyewear, functionalities, Functionality.EYEWEAR, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.EYEWEAR)) {
        effectParams.eyewear = false;
        photoMakeupParams.eyewear = false;
      }

      if (effectParams.eyewear3D) {
        addFunctionalityIfLicensed(initData.eyewear3D, functionalities, Functionality.EYEWEAR_3D, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.EYEWEAR_3D)) {
        effectParams.eyewear3D = false;
        photoMakeupParams.eyewear3D = false;
      }

      if (effectParams.earring) {
        addFunctionalityIfLicensed(initData.earring, functionalities, Functionality.EARRINGS, isDeveloperMode);
      }

      if (!functionalities.contains(Functionality.EARRINGS)) {
        effectParams.earring = false;
        photoMakeupParams.earring = false;
      }
    }

    // Face attribute and the hand features below are checked against their licenses regardless of
    // any preference switch.
    if (ModuleConfig.supportFaceAttribute) {
      addFunctionalityIfLicensed(initData.aiFaceAnalyzer, (functionalities), Functionality.FACE_ATTRIBUTE, isDeveloperMode);
    }

    // hand section
    if (ModuleConfig.supportHand) {
      addFunctionalityIfLicensed(initData.nail, functionalities, Functionality.NAIL, isDeveloperMode);
      addFunctionalityIfLicensed(initData.ring, functionalities, Functionality.RING, isDeveloperMode);
      addFunctionalityIfLicensed(initData.watch, functionalities, Functionality.WATCH, isDeveloperMode);
      addFunctionalityIfLicensed(initData.bracelet, functionalities, Functionality.BRACELET, isDeveloperMode);
    }

    Log.d(TAG, "[getAvailableFunctionalities] effectParams=" + effectParams);
    Log.d(TAG, "[getAvailableFunctionalities] photoMakeupParams=" + photoMakeupParams);

    // Returns an immutable copy, so callers cannot alter the stored availableFunctionalities.
    return ImmutableSet.copyOf(functionalities);
  }

  /**
   * Size in MB as stored by setMaxCacheSize; also read by the release cleanup.
   */
  static int readMaxCacheSize() {
    return SdkPreferences.getInstance().getMaxCacheSizeInMb();
  }

  /**
   * Called when init fails, after handler setup begins, and during release cleanup.
   */
  static void clearQuickLaunchPreference() {
    QuickLaunchPreferenceHelper.clear();
  }

  static Set<Functionality> getDefaultFunctionalities() {
    // Used when the license passed but no license data is stored: every supported feature that
    // needs no preference switch is granted, with no date checks.
    EnumSet<Functionality> result = EnumSet.noneOf(Functionality.class);
    if (ModuleConfig.supportShadeFinder) {
      result.add(Functionality.SHADE_FINDER);
    }
    if (ModuleConfig.supportSkinCare) {
      result.add(Functionality.SKIN_CARE);
    }

    if (ModuleConfig.supportMakeup) {
      // Makeup follows the preference switches; if both are off and shade finder was granted,
      // makeup is added in shade-finder form, as in the licensed path.
      if (effectParams.makeup || photoMakeupParams.makeup) {
        result.add(Functionality.MAKEUP);
      } else if (result.contains(Functionality.SHADE_FINDER)) {
        addMakeupForShadeFinder(result);
      }

      // Unlike the licensed path, switches that are off are left as they are; nothing is turned
      // off here.
      if (effectParams.hairColor || photoMakeupParams.hairColor) {
        result.add(Functionality.HAIR_COLOR);
      }
    }

    // Immutable copy, as in the licensed path.
    return ImmutableSet.copyOf(result);
  }

  private static void notifyInitCallback(final InitialCallbackWrapper initialCallbackWrapper) {
    // Reads initFuture at call time, so the callback follows the attempt that was current then;
    // success and failure go to the wrapper, which adds the preload error map.
    MoreFutures.addCallback(initFuture, new FutureCallback<Set<Functionality>>() {
      @Override
      public void onSuccess(Set<Functionality> availableFunctionalities) {
        initialCallbackWrapper.notifyInitialized(availableFunctionalities);
      }

      @Override
      public void onFailure(Throwable t) {
        initialCallbackWrapper.notifyFailure(t);
      }
    });
  }

  private static void notifyReleaseCallback(final ReleaseCallback releaseCallback) {
    // Both outcomes call onReleased, so the caller is told about the release without any error
    // detail.
    MoreFutures.addCallback(releaseFuture, new FutureCallback<Object>() {
      @Override
      public void onSuccess(Object result) {
        releaseCallback.onReleased();
      }

      @Override
      public void onFailure(Throwable t) {
        releaseCallback.onReleased();
      }
    });
  }

  /**
   * Binds one InitialCallback to the preload errors gathered while the init it was created for is
   * running.
   */
  static class InitialCallbackWrapper {

    final InitialCallback initialCallback;

    /**
     * Concurrent, because preload steps can report errors from worker threads while the callback
     * may already be reading the map.
     */
    final Map<String, Throwable> preloadErrors = new ConcurrentHashMap<>();

    InitialCallbackWrapper(InitialCallback initialCallback) {
      // A null callback fails immediately, before initSdk changes any state.
      this.initialCallback = Objects.requireNonNullWithMessage(initialCallback, "initialCallback can't be null!");
    }

    void notifyFailure(Throwable initialError) {
      Log.e("InitialCallbackWrapper", "[onFailure] preloadError=" + preloadErrors);

      // The live map is handed over, not a snapshot.
      initialCallback.onFailure(initialError,
          preloadErrors);
    }

    void notifyInitialized(Set<Functionality> availableFunctionalities) {
      Log.d("InitialCallbackWrapper", "[onInitialized] preloadError=" + preloadErrors);

      initialCallback.onInitialized(availableFunctionalities, preloadErrors);
    }

    /**
     * The first error recorded for a name is kept; later errors with the same name are ignored.
     */
    void addPreloadError(String name, Throwable throwable) {
      if (!preloadErrors.containsKey(name)) {
        preloadErrors.put(name, throwable);
      }
    }

  }

  /**
   * Set the country code for SDK.
   *
   * @param countryCode {@link String}. The format should follow
   *                       <a href="https://www.iso.org/iso-3166-country-codes.html">ISO-3166-1</a> Alpha-2
   *                       country code.
   *
   * @return Return true if the input country code is valid and set to SDK successful, otherwise return false.
   */
  public static boolean setCountryCode(String countryCode) {

    // Throws unless initialized, so the code cannot be set during init.
    checkInitialized();

    // Null or empty input returns false and changes nothing.
    if (TextUtils.isEmpty(countryCode)) {
      Log.e(TAG, "countryCode is empty string or null.");
      return false;
    }
    // Exactly two ASCII letters of either case: "us" and "US" pass, "USA" or "u1" fail; the value
    // is stored as given, without case changes.
    if (!Pattern.compile("^[a-zA-Z]{2}$").matcher(countryCode).matches()) {
      Log.e(TAG, "countryCode doesn't match the pattern /" + "^[a-zA-Z]{2}$" + "/.");
      return false;
    } else {
      Log.i(TAG, "Set countryCode=\"" + countryCode + "\" to SDK.");
      SettingHelper.setCountryCode(countryCode);
      return true;
    }
  }

  /**
   * Set the locale code for SDK.
   *
   * @param localeCode {@link String}. The format should follow
   *                      <a href="https://www.unicode.org/reports/tr35/tr35.html#BCP_47_Conformance">BCP 47</a>
   *                      locale code.
   *
   * @return Return true if the input locale code is valid and set to SDK successful, otherwise return false.
   */
  public static boolean setLocaleCode(String localeCode) {

    // Throws unless initialized.
    checkInitialized();

    if (TextUtils.isEmpty(localeCode)) {
      Log.e(TAG, "localeCode is empty string or null.");
      return false;
    }
    // Two letters, an underscore, then two letters: "en_US" passes, "en-US" or "eng_US" fail.
    if (!Pattern.compile("^[a-zA-Z]{2}_[a-zA-Z]{2}$").matcher(localeCode).matches()) {
      Log.e(TAG, "localeCode doesn't match the pattern /" + "^[a-zA-Z]{2}_[a-zA-Z]{2}$" + ".");
      return false;
    } else {
      Log.i(TAG, "Set localeCode=\"" + localeCode + "\" to SDK.");
      SettingHelper.setLocaleCode(localeCode);
      return true;
    }
  }

  /**
   * Set the download cache strategy for SDK.
   *
   * You can invoke this method at any time, no matter SDK has been initialized or not.
   *
   * @param downloadCacheStrategy The {@link DownloadCacheStrategy} to be set into SDK.
   */
  public static void setDownloadCacheStrategy(DownloadCacheStrategy downloadCacheStrategy) {
    // The only null check is here, and no init state is required.
    PerfectLib.downloadCacheStrategy = Objects.requireNonNullWithMessage(downloadCacheStrategy, "downloadCacheStrategy can't be null");
  }

  /**
   * Get {@link DownloadCacheStrategy} of SDK.
   *
   * @return {@link DownloadCacheStrategy}
   */
  public static DownloadCacheStrategy getDownloadCacheStrategy() {
    return downloadCacheStrategy;
  }

  /**
   * Set the debug mode to SDK.
   *
   * @param debugMode {@link DebugMode}.
   */
  public static void setDebugMode(DebugMode debugMode) {

    // Null is rejected before any logger changes.
    Objects.requireNonNullWithMessage(debugMode, "debugMode can't be null");

    Log.d(TAG, "[setDebugMode] debugMode=" + debugMode);

    // An internal logcat flag overrides the caller's logcat choice.
    if (InternalSettings.INSTANCE.logcat) {
      Log.d(TAG, "[setDebugMode] logcat debug flag on, skip config");
    } else {
      boolean enabled = debugMode.logcatEnabled;

      if (enabled) {
        LogController.enableLogcat(true);
        LogController.setLogcatLevel(debugMode.logcatLevel);
      } else {
        LogController.enableLogcat(false);
      }
    }

    // The file logger is handled separately, so an internal file flag does not block the logcat
    // setting above.
    if (InternalSettings.INSTANCE.file) {
      Log.d(TAG, "[setDebugMode] file logger debug flag on, skip config");
    } else {

      boolean enabled = debugMode.fileLoggerEnabled;

      if (enabled) {
        // The folder is set before the level.
        LogController.enableFileLogger(debugMode.fileLoggerFolder);
        LogController.setFileLevel(debugMode.fileLoggerLevel);
      } else {
        LogController.disableFileLogger();
      }
    }
  }

  /**
   * Get previously set country code by {@link #setCountryCode(String)}.
   *
   * @return {@link String}.
   */
  public static String getCountryCode() {

    checkInitialized();

    return SettingHelper.getCountryCode();
  }

  /**
   * Get previously set locale code by {@link #setLocaleCode(String)}.
   *
   * @return {@link String}.
   */
  public static String getLocaleCode() {

    checkInitialized();

    return SettingHelper.getLocaleCode();
  }

  /**
   * Get the max cache size of File Manager.
   *
   * @return File manager max cache size in MB, may be zero.
   */
  public static int getMaxCacheSize() {

    // Throws unless initialized; the value comes from preferences and can be zero.
    checkInitialized();

    return readMaxCacheSize();
  }

  /**
   * Set max cache size in MB to SDK.
   *
   * @param maxCacheSizeInMb max cache size in MB, can't be less than zero.
   */
  public static void setMaxCacheSize(int maxCacheSizeInMb) {

    checkInitialized();

    // Zero is allowed; only negative sizes are rejected, with IllegalArgumentException.
    if (maxCacheSizeInMb < 0) {
      throw new IllegalArgumentException("maxCacheSizeInMb can't less than zero.");
    }

    // Stored in preferences, so the next release cleanup uses this limit.
    SdkPreferences.getInstance().setMaxCacheSizeInMb(maxCacheSizeInMb);

    Log.d(TAG, "setMaxCacheSize=" + maxCacheSizeInMb);
  }

  /**
   * Get version info of SDK.
   *
   * @return {@link String} version string of SDK.
   */
  public static String getVersion() {
    // Fixed string, also printed when the SDK configuration is logged during init.
    return "4.4.2.66161014";
  }

  /**
   * Callback of {@link #init(Context, Configuration, InitialCallback)}.
   */
  @Keep
  @KeepPublicClassMembers
  public interface InitialCallback {

    /**
     * Callback triggered when SDK had been initialized successful.
     *
     * @param availableFunctionalities the {@link Functionality}s that SDK supported now.
     * @param preloadErrors the {@link Map} contain the optional preloading data error.
     *                      The keys refer to this string which descripts the optional error feature.
     *                      The values refer to the exception which causing this error.
     */
    void onInitialized(Set<Functionality> availableFunctionalities,
                       Map<String, Throwable> preloadErrors);

    /**
     * Callback triggered when SDK initialization failed.
     *
     * @param initialError the {@link Throwable} refer to the reason why
     *                     this error caused.
     * @param preloadErrors the {@link Map} contain the optional preloading data error.
     *                      The keys refer to this string which descripts the optional error feature.
     *                      The values refer to the exception which causing this error.
     */
    void onFailure(Throwable initialError,
                   Map<String, Throwable> preloadErrors);

  }

  /**
   * Notified once release completes, whether cleanup succeeded or failed.
   */
  @Keep
  @KeepPublicClassMembers
  public interface ReleaseCallback {

    /**
     * Also called when release is requested while the SDK is already released.
     */
    void onReleased();

  }

}
