/*
 * Wraps a native skin-analysis engine. create() checks the license and the face-tracking module,
 * gets the feature list from a preference cache or a server query, and builds an instance that
 * loads native libraries and model files; it keeps only the features whose models were found. The
 * still-image flow starts with setImage, which stores the picture and runs face alignment.
 * getReports then scores the requested features and records them as analyzed, and getAnalyzedImage
 * and getOverallScore depend on that record. These public calls run one at a time on a
 * single-thread scheduler and report back on the main thread, sharing originalPicture,
 * faceAlignData and analyzedFeatures. Camera callbacks feed preview frames to a processing thread
 * that tracks the face and posts per-frame quality checks, and to a renderer that smooths the
 * preview when a camera view exists.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torletro.clgpuimage.GPUImageRenderer;
import com.torletro.clgpuimage.SkinSmoothFilter;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.PfCommonsJni;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.rx.Observables;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.Bitmaps;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.ToastUtils;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core2.ImageBufferBridge;
import com.renvivel.perfectlib.core2.VenusModel;
import com.renvivel.perfectlib.developermode.WatermarkBlender;
import com.renvivel.perfectlib.exceptions.ModuleLoadFailedException;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.jniproxy.CImageBuffer;
import com.renvivel.perfectlib.jniproxy.CUISkinCareAI;
import com.renvivel.perfectlib.jniproxy.SkinCareFaceAlignData;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.renvivel.perfectlib.makeupcam.camera.LivePreviewHelper;
import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKSkincareDetectCompleteEvent;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3.SkinCareQueryRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3.SkinCareQueryResponse;
import com.renvivel.thirdparty.com.getkeepsafe.relinker.ReLinker;
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.CallbackCompletableObserver;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements CameraOperator so the camera layer can drive the live preview through the lifecycle
 * and frame callbacks below. The still-image API works apart from those callbacks, through the
 * serial scheduler.
 */
@Keep
@KeepPublicClassMembers
public final class SkinCare implements CameraOperator {
    private static final String TAG = "SkinCare";

    /**
     * Runs the tasks of setImage, getReports, getAnalyzedImage, getOverallScore, both skin-type
     * calls and the picture release in onDestroyed on one worker thread. They run one after
     * another in submission order, so no two of these tasks touch the shared picture, alignment
     * data or analyzed set at once.
     */
    private static final Scheduler serialScheduler = Schedulers.from(createSerialExecutor());

    /**
     * The picture every analysis works on. It is set by setImage or applyImage and recycled and
     * cleared by onDestroyed or releasePicture. Reads go through checkBitmapValid, which rejects
     * it when Bitmaps.isValid fails.
     */
    Bitmap originalPicture;

    /**
     * Face alignment filled in by analyzeSkinCareImage for the current picture and passed to the
     * report and skin-type calls. It is set back to null whenever a new picture is set or that
     * picture's analysis fails.
     */
    SkinCareFaceAlignData faceAlignData;

    /**
     * Features for which a report call has succeeded on the current picture; cleared for each new
     * picture. getAnalyzedImage requires its features to be in here, and getOverallScore scores
     * exactly this set.
     */
    final Set<String> analyzedFeatures = new HashSet<>();

    /**
     * Single native engine shared by the still-image calls and the frame-processing thread.
     */
    final CUISkinCareAI engine;

    /**
     * Immutable list of features that the server or cache listed, that filterSupportedFeatures
     * knows, and whose model was found. Names follow initModels' fixed call order.
     */
    final List<String> availableFeatures;

    private final boolean developerMode;

    private final LivePreviewHelper livePreview;

    private final SkinCareFrameProcessingThread processingThread;

    private final SkinSmoothRenderer smoothRenderer;

    /**
     * Set from PerfectLib.makeupPreviewEnabled by create(). It gates getSkinTypes and, through
     * initModels, force-loads the moisture and oiliness models even when they were not requested.
     */
    final boolean skinTypeLicensed;

    /**
     * Set from PerfectLib.faceAnalysisEnabled by create(). It is forwarded to getSkinTypeReport
     * and force-loads the redness model in initModels.
     */
    final boolean strictFace;

    /**
     * When reached through create(), this runs on the io thread that delivers the feature info.
     * The three native libraries are loaded before CUISkinCareAI is built from the path of
     * libvenus_skincare.so in the library directory. skinTypeLicensed and strictFace must be
     * assigned before initModels, which reads them as force-enable flags. A model failure leaves
     * the constructor as ModuleLoadFailedException.
     */
    SkinCare(CameraView cameraView, FeatureInfo featureInfo, boolean developerMode, boolean skinTypeLicensed, boolean strictFace) {
        Context context = PfCommons.getContext();
        ReLinker.loadLibraryDefault(context, "tensorflowlite_pf");
        ReLinker.loadLibraryDefault(context, "venus_tracking");
        ReLinker.loadLibraryDefault(context, "venus_skincare");

        String jniLibDir = IO.withTrailingSlash(PfCommonsJni.getLibraryDirectory());
        String soPath = jniLibDir + "libvenus_skincare.so";

        engine = new CUISkinCareAI(soPath);
        this.developerMode = developerMode;
        this.skinTypeLicensed = skinTypeLicensed;
        this.strictFace = strictFace;
        availableFeatures = initModels(filterSupportedFeatures(featureInfo.features));
        // The sizes differ when the server lists names filterSupportedFeatures drops or whose
        // models are missing; for example [acne, foo] becomes [acne]. This only logs a warning,
        // and creation continues.
        if (availableFeatures.size() != featureInfo.features.size()) {
            Log.warn(TAG, "Some unsupported features are removed. before=" + featureInfo.features + "; after=" + availableFeatures);
        }

        livePreview = new LivePreviewHelper();
        processingThread = new SkinCareFrameProcessingThread(engine, livePreview);
        // create() always passes a null camera view, so that path gets the Nop renderer and no GPU
        // smoothing.
        smoothRenderer = cameraView != null ? new SkinSmoothRenderer.Impl(cameraView, livePreview) : new SkinSmoothRenderer.Nop();

        // Colours are applied after the models load. A rejected colour throws
        // IllegalStateException, which fails the whole creation.
        setFeatureColors(engine, featureInfo.featureColors);
    }

    /**
     * Applies each colour to the engine by feature key. An empty map, which is what FeatureInfo
     * holds for null colours, sets nothing.
     */
    private static void setFeatureColors(CUISkinCareAI engine, Map<String, String> featureColors) {
        for (Map.Entry<String, String> entry : featureColors.entrySet()) {
            boolean isSuccessfully = engine.setIndividualSkinCareAIFeatureColor(entry.getKey(), entry.getValue());
            Preconditions.checkState(isSuccessfully, "Set feature color failed. key=" + entry.getKey() + ", value=" + entry.getValue());
        }
    }

    /**
     * Public entry point. It must be called on the main thread after PerfectLib.init(), and only a
     * null callback or a missing init throws here. Everything else, including license problems,
     * reaches the callback asynchronously on the main thread.
     */
    public static void create(CreateCallback createCallback) {
        PerfectLib.checkMainThread();
        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }

        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");
        // requestFeatureInfo is lazy: no cache read or fetch happens until createInstance
        // subscribes.
        Single<FeatureInfo> queryFeatureSingle = requestFeatureInfo();
        createInstance(queryFeatureSingle,
                null,
                PerfectLib.configuration.isDeveloperMode,
                PerfectLib.makeupPreviewEnabled,
                PerfectLib.faceAnalysisEnabled,
                createCallback);
    }

    /**
     * Builds the creation pipeline. The license and face-tracking checks come first, so a missing
     * license fails before any network or native work. Then the feature info is obtained, the
     * instance is constructed, a creation event is sent and any failure is logged. observeOn
     * delivers exactly one of onSuccess or onFailure on the main thread.
     */
    private static void createInstance(SingleSource<FeatureInfo> queryFeatureSingle,
                                       CameraView cameraView,
                                       boolean developerMode,
                                       boolean skinTypeLicensed,
                                       boolean strictFace,
                                       CreateCallback callback) {
        CreateCallback proxiedCallback = Proxies.newLoggingProxy(CreateCallback.class, callback);
        Single<SkinCare> single = Completable.fromAction(() -> {
            if (!PerfectLib.availableFunctionalities.contains(Functionality.SKIN_CARE)) {
                throw new UnsupportedOperationException("Doesn't have a valid license.");
            }
            if (!ModuleConfig.supportFaceTracking) {
                throw new ModuleLoadFailedException("Module 'PerfectLibFaceTracking' is missing.");
            }
        }).andThen(queryFeatureSingle)
                .map(featureInfo -> new SkinCare(cameraView, featureInfo, developerMode, skinTypeLicensed, strictFace))
                .doOnSuccess(skinCare -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.SKINCARE).send())
                .doOnError(SkinCare::logCreateInstanceFailure)
                .onErrorResumeNext(Single::error)
                .doOnSuccess(skinCare -> Log.debug(TAG, "[createInstance] succeeded"))
                .observeOn(AndroidSchedulers.mainThread());

        Consumer<SkinCare> onSuccess = proxiedCallback::onSuccess;
        Consumer<Throwable> onFailure = proxiedCallback::onFailure;
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onFailure));
    }

    static void logQueryFailure(Throwable e) throws Exception {
        Log.failure(TAG, "[queryFeatureInfo] failed", e);
    }

    /**
     * Decides whether a feature's model is handed to the engine. The name goes into the available
     * list only when the feature was requested. Requested: adds the name and returns true if
     * modelPath is non-empty, else false. Not requested: returns true without adding only if at
     * least one flag is given, all flags are true and the path is non-empty. With no flags the
     * varargs array is empty and the result is false. For example, an unrequested moisture with
     * skinTypeLicensed true and its model found returns true.
     */
    private static boolean addFeatureIfModelReady(
            ImmutableList.Builder<String> modelSetBuilder,
            Collection<String> featureSet,
            String featureName,
            CharSequence modelPath,
            boolean... forceEnableFlags) {

        if (featureSet.contains(featureName)) {
            if (TextUtils.isEmpty(modelPath)) {
                Log.warn(TAG, featureName + " is enabled but the model file doesn't exist");
                return false;
            }
            modelSetBuilder.add(featureName);
        } else if (forceEnableFlags != null && forceEnableFlags.length > 0) {
            // A single false flag cancels the forced load.
            for (boolean b : forceEnableFlags) {
                if (!b) {
                    return false;
                }
            }
            if (TextUtils.isEmpty(modelPath)) {
                Log.warn(TAG, "flags are true but the model file doesn't exist");
                return false;
            }
            // Returns without adding the name, so a force-loaded model never appears in
            // getAvailableFeatures.
            return true;
        } else {
            return false;
        }
        return true;
    }

    /**
     * One core thread and a maximum of one, which times out after 5 s idle and is recreated on the
     * next task. The executor stays serial yet holds no thread while idle.
     */
    private static ExecutorService createSerialExecutor() {
        ScheduledThreadPoolExecutor newExecutor = new ScheduledThreadPoolExecutor(1, NamedThreadFactory.newFixedNameFactory("SkinCareSerialExecutor"));
        newExecutor.setKeepAliveTime(5, TimeUnit.SECONDS);
        newExecutor.setMaximumPoolSize(1);
        newExecutor.allowCoreThreadTimeOut(true);
        return newExecutor;
    }

    /**
     * Called before any use of originalPicture. It fails both before the first setImage and after
     * onDestroyed or releasePicture has recycled the picture.
     */
    final void checkBitmapValid() {
        if (!Bitmaps.isValid(originalPicture)) {
            throw new IllegalStateException("Cached bitmap is invalid. SkinCare is already released or never set a valid image.");
        }
    }

    static void logCreateInstanceFailure(Throwable e) throws Exception {
        Log.failure(TAG, "[createInstance] failed", e);
    }

    /**
     * Defers all work to subscription time on an io thread, so the preference reads and the fetch
     * happen off the caller's thread. With a cached list it starts a fetch whose only lasting
     * effect is refreshing the cache, and answers at once with the cached values. Newly fetched
     * features therefore take effect from the next creation. Without a cache it waits for the
     * fetch.
     */
    private static Single<FeatureInfo> requestFeatureInfo() {
        return Single.defer(() -> {
            Log.debug(TAG, "[queryFeatureInfo] start");
            Single<FeatureInfo> single = SkinCareQueryRequest.fetch().map(response -> {
                SkinCareQueryResponse.SkinCareQueryResult result = Objects.requireNonNullWithMessage(
                        ((SkinCareQueryResponse) Objects.requireNonNullWithMessage(response.getResult(), "No response from server.")).result,
                        "No result in response.");
                List<String> queriedFeatures = Objects.requireNonNullWithMessage(result.features, "No feature array in result.");
                // An empty list fails here, before saving, so an empty feature list is never
                // cached.
                Preconditions.checkState(!queriedFeatures.isEmpty(), "No available feature string.");
                Log.debug(TAG, "[queryFeatureInfo] queried feature list=" + queriedFeatures);
                Preferences.saveFeatureList(queriedFeatures);
                Map<String, String> featureColor = result.featureColor;
                Log.debug(TAG, "[queryFeatureInfo] queried color map=" + featureColor);
                // featureColor may be null; FeatureInfo turns a null map into an empty one.
                Preferences.saveFeatureColorMap(featureColor);
                return new FeatureInfo(queriedFeatures, featureColor);
            });
            List<String> cachedFeatures = Preferences.getFeatureList();
            Map<String, String> cachedColors = Preferences.getFeatureColorMap();
            // getFeatureList returns null when nothing was ever saved, which selects the
            // wait-for-network path.
            if (cachedFeatures != null) {
                // Refresh the cache in the background and answer with the cached values.
                single.subscribe(new ConsumerSingleObserver<FeatureInfo>(
                        info -> Log.debug(TAG, "[queryFeatureInfo] New skin care features updated."),
                        e -> Log.failure(TAG, "[queryFeatureInfo] Update skin care features failed.", e)));
                // The cached colour map may be null even when a list exists; FeatureInfo handles
                // that.
                Log.debug(TAG, "[queryFeatureInfo] use the cache");
                return Single.just(new FeatureInfo(cachedFeatures, cachedColors));
            }
            Log.debug(TAG, "[queryFeatureInfo] wait for request");
            return single;
        })
                .subscribeOn(Schedulers.io())
                .doOnSuccess(info -> Log.debug(TAG, "[queryFeatureInfo] succeeded. featureMode=" + info))
                .doOnError(SkinCare::logQueryFailure);
    }

    /**
     * Pairs a feature list with no colours, so the colour map ends up empty and setFeatureColors
     * does nothing.
     */
    static FeatureInfo featureInfoWithoutColors(List<String> features) {
        return new FeatureInfo(features, null);
    }

    /**
     * Immutable pair of the feature names and their colour strings used to build a SkinCare.
     */
    static final class FeatureInfo {
        final List<String> features;

        final Map<String, String> featureColors;

        FeatureInfo(List<String> features, Map<String, String> featureColors) {
            // features must not be null. The colour map may be null and is replaced by an empty
            // map.
            this.features = Objects.requireNonNull(features);
            this.featureColors = MoreCollections.nullToEmptyMap(featureColors);
        }
    }

    /**
     * The acne version string must hold at least four '|'-separated versions, used in the order of
     * the _blackhead, _whitehead, _inflammatory and exclude_hair asset names. Fewer entries make
     * the indexing throw, which initModels wraps as ModuleLoadFailedException. Each version is
     * resolved as an optional model and the four paths are joined. For example, paths pa, pb, pc,
     * pd give "pa|pb|pc|pd"; one missing path gives "" and acne is not enabled.
     */
    private static String buildAcneModelPaths(Context context, PerfectLib.ModelPath modelPath, String skinCareModels) {
        String[] acneModels = skinCareModels.split("\\|");
        String[] acnePaths = new String[4];
        acnePaths[0] = modelPath.isAssets ?
                VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("acne_", "_blackhead.bin", acneModels[0])) :
                VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(acneModels[0]));
        acnePaths[1] = modelPath.isAssets ?
                VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("acne_", "_whitehead.bin", acneModels[1])) :
                VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(acneModels[1]));
        acnePaths[2] = modelPath.isAssets ?
                VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("acne_", "_inflammatory.bin", acneModels[2])) :
                VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(acneModels[2]));
        acnePaths[3] = modelPath.isAssets ?
                VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("acne_exclude_hair_", ".bin", acneModels[3])) :
                VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(acneModels[3]));
        return joinModelPaths("acne", acnePaths);
    }

    /**
     * Joins paths with '|'; for example {"x", "y"} gives "x|y". A null or empty array, or any
     * empty entry, yields "". The caller then treats the feature's whole model as missing rather
     * than passing a partial set.
     */
    private static String joinModelPaths(String featureName, String... modelPaths) {
        if (MoreCollections.isArrayNullOrEmpty(modelPaths)) {
            Log.info(TAG, featureName + " modelPaths is empty");
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (String path : modelPaths) {
            if (TextUtils.isEmpty(path)) {
                Log.warn(TAG, "one of the " + featureName + " model file doesn't exist");
                return "";
            }
            builder.append(path).append('|');
        }
        // Drops the final '|'. Reaching this point means the array was non-empty and every path
        // was appended, so the length is at least 2.
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Keeps only the ten feature names this class loads models for, in input order and with
     * duplicates kept; for example [acne, skin_type, acne] becomes [acne, acne]. initModels tests
     * membership with contains, so each name still appears at most once in the result.
     */
    private static List<String> filterSupportedFeatures(Iterable<String> modelNames) {
        return FluentIterable.from(modelNames).filter(Predicates.or(
                "dark_circle"::equals,
                "moisture"::equals,
                "oiliness"::equals,
                "redness"::equals,
                "texture"::equals,
                "wrinkle"::equals,
                "age_spot"::equals,
                "acne"::equals,
                "eye_bag"::equals,
                "dark_circle_v2"::equals)).toList();
    }

    /**
     * Loads models in a fixed order: the live tracking pair, the still-image tracking pair, the
     * three lighting models, then the skin-care models. For each set it asks the engine for
     * version names, then resolves paths through VenusModel.Assets when modelPath.isAssets and
     * through VenusModel.Files otherwise. Tracking, lighting, skin map and skin age models are
     * required; per-feature models are optional. The result follows the call order, so a request
     * for [wrinkle, dark_circle] gives [dark_circle, wrinkle].
     */
    private List<String> initModels(Collection<String> features) {
        Context context = PfCommons.getContext();
        PerfectLib.ModelPath modelPath = PerfectLib.configuration.modelPath;

        final boolean enableAdvFaceTracking = PerfectLib.configuration.isAdvancedFaceTrackingMode;

        final ImmutableList.Builder<String> modelsWithModuleLoadSuccess = ImmutableList.builder();

        try {
            final String[] live_versions = new String[2];
            // The engine fills two version names: index 0 is used for the Davinci .tflite model,
            // index 1 for the Venus .regressor. A false return aborts loading.
            Preconditions.checkState(engine.getInternalModelVersionLive(live_versions));
            Log.debug(TAG, "internal model versions (live)=" + Arrays.toString(live_versions));
            String live_davinciModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Davinci_", ".tflite", live_versions[0])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(live_versions[0]));
            String live_venusModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Venus_", ".regressor", live_versions[1])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(live_versions[1]));

            final long t_live_model = System.nanoTime();
            Preconditions.checkState(engine.setInternalModelPathsLive(
                    live_davinciModel,
                    live_venusModel,
                    enableAdvFaceTracking));
            Log.debug(TAG, "SetInternalModelPathsLive in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t_live_model) + " ms");

            // Confirms the live pair loaded before the still-image pair is set up.
            Preconditions.checkState(engine.isModelLoadedLive());

            final String[] api_versions = new String[2];
            Preconditions.checkState(engine.getInternalModelVersion(api_versions));
            Log.debug(TAG, "internal model versions=" + Arrays.toString(api_versions));
            String davinciModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Davinci_", ".tflite", api_versions[0])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(api_versions[0]));
            String venusModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Venus_", ".regressor", api_versions[1])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(api_versions[1]));

            final long t_model = System.nanoTime();
            Preconditions.checkState(engine.setInternalModelPaths(
                    davinciModel,
                    venusModel,
                    enableAdvFaceTracking));
            Log.debug(TAG, "SetInternalModelPaths in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t_model) + " ms");

            // Same confirmation for the still-image tracking pair, before the lighting and
            // skin-care models are configured.
            Preconditions.checkState(engine.isModelLoaded());

            final String[] badLightingVersions = new String[3];
            // Three lighting versions, used by index as backlighting, exposure and uneven
            // lighting; all three are required.
            Preconditions.checkState(engine.getBadLightingModelVersion(badLightingVersions));
            Log.debug(TAG, "bad lighting model versions=" + Arrays.toString(badLightingVersions));
            String backLighting = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("backlighting_net_", ".bin", badLightingVersions[0])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(badLightingVersions[0]));
            String excLighting = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("exposure_net_", ".bin", badLightingVersions[1])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(badLightingVersions[1]));
            String uneLighting = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("uneven_lighting_", ".bin", badLightingVersions[2])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(badLightingVersions[2]));

            final long t_badLighting_model = System.nanoTime();
            Preconditions.checkState(engine.setBadLightingModelPath(backLighting, excLighting, uneLighting));
            Log.debug(TAG, "SetBadLightingModelPath in " +
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t_badLighting_model) +
                    " ms");

            // Twelve slots, used by index: 0 skin map, 1 skin age, 2 to 8 dark circle, moisture,
            // oiliness, redness, texture, wrinkle and age spot, 9 the '|'-joined acne versions, 10
            // eye bag and 11 dark circle v2.
            final String[] skinCareVersions = new String[12];
            Preconditions.checkState(engine.getSkinCareModelVersions(skinCareVersions));
            Log.debug(TAG, "skin care model versions=" + Arrays.toString(skinCareVersions));
            final String skinMapModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("skin_map_net_", ".bin", skinCareVersions[0])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[0]));
            final String skinAgeModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("skin_age_net_", ".bin", skinCareVersions[1])) :
                    VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[1]));
            final String darkCircleModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_dark_circle_net_", ".bin", skinCareVersions[2])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[2]));
            final String moistureModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_moisture_net_", ".bin", skinCareVersions[3])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[3]));
            final String oilNess = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_oiliness_net_", ".bin", skinCareVersions[4])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[4]));
            final String rednessModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_redness_net_", ".bin", skinCareVersions[5])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[5]));
            final String textureModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_texture_net_", ".bin", skinCareVersions[6])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[6]));
            final String wrinkleModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_wrinkle_net_", ".bin", skinCareVersions[7])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[7]));
            final String ageSpotModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_age_spot_net_", ".bin", skinCareVersions[8])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[8]));
            // Acne needs four files, so its versions are resolved and joined separately; any
            // missing file makes the result empty.
            final String acneModel = buildAcneModelPaths(context, modelPath, skinCareVersions[9]);

            final String eyeBagModel = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_eye_bag_net_", ".bin", skinCareVersions[10])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[10]));
            final String darkCircleModelV2 = modelPath.isAssets ?
                    VenusModel.Assets.getOrCopyModelIfAvailable(context, modelPath.path, new VenusModel.Assets("skin_dark_circle_v2_net_", ".bin", skinCareVersions[11])) :
                    VenusModel.Files.findModelPath(modelPath.path, new VenusModel.Files(skinCareVersions[11]));

            // Skin map and skin age belong to no feature switch and must exist; an empty path
            // aborts loading.
            Preconditions.checkState(!TextUtils.isEmpty(skinMapModel), "skin map model doesn't exist");
            Preconditions.checkState(!TextUtils.isEmpty(skinAgeModel), "skin age model doesn't exist");

            // Features without flags load only when requested. Moisture and oiliness also load
            // when skinTypeLicensed is true, and redness when strictFace is true.
            final boolean isDarkCircleModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "dark_circle", darkCircleModel);
            final boolean isMoistureModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "moisture", moistureModel, this.skinTypeLicensed);
            final boolean isOilnessModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "oiliness", oilNess, this.skinTypeLicensed);
            final boolean isRednessModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "redness", rednessModel, this.strictFace);
            final boolean isTextureModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "texture", textureModel);
            final boolean isWrinkleModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "wrinkle", wrinkleModel);
            final boolean isAgeSpotModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "age_spot", ageSpotModel);
            final boolean isAcneModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "acne", acneModel);
            final boolean isEyeBagModelOk = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "eye_bag", eyeBagModel);
            final boolean isDarkCircleModelOk_V2 = addFeatureIfModelReady(
                    modelsWithModuleLoadSuccess, features, "dark_circle_v2", darkCircleModelV2);

            final long t_skinCareModels = System.nanoTime();
            // A feature whose check failed is passed as null, so the engine never receives an
            // empty or partial path.
            Preconditions.checkState(engine.setSkinCareModelPaths(
                    skinMapModel,
                    skinAgeModel,
                    isDarkCircleModelOk ? darkCircleModel : null,
                    isMoistureModelOk ? moistureModel : null,
                    isOilnessModelOk ? oilNess : null,
                    isRednessModelOk ? rednessModel : null,
                    isTextureModelOk ? textureModel : null,
                    isWrinkleModelOk ? wrinkleModel : null,
                    isAgeSpotModelOk ? ageSpotModel : null,
                    isAcneModelOk ? acneModel : null,
                    isEyeBagModelOk ? eyeBagModel : null,
                    isDarkCircleModelOk_V2 ? darkCircleModelV2 : null),
                    "skin care model set failed");
            Log.debug(TAG,
                    "SetSkinCareModelPaths in " +
                            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t_skinCareModels) +
                            " ms");
        } catch (Throwable t) {
            // Every failure above, including false returns from the engine and index errors,
            // becomes one ModuleLoadFailedException for the caller.
            Log.failure(TAG, "Module load failed", t);
            throw new ModuleLoadFailedException(t);
        }

        // These run outside the try, so a false return here throws IllegalStateException, not
        // ModuleLoadFailedException. They turn on lighting detection and the face quality check
        // and limit tracking to one face.
        Preconditions.checkState(engine.setIsBadLightingDetectionEnabled(true));
        Preconditions.checkState(engine.enableSkinCareFaceQualityCheck(true));
        Preconditions.checkState(engine.setMaxDetectedFaceNumber(1));

        return modelsWithModuleLoadSuccess.build();
    }

    /**
     * Draws the overlay for features already scored by a report call onto the bitmap returned by
     * Bitmaps.copy(originalPicture). The stored picture itself is never drawn on, so repeated
     * calls start from the unmarked image. Validation runs inside the task: unsupported or
     * unanalyzed features reach onFailure, and only null arguments throw directly.
     */
    public void getAnalyzedImage(List<String> features, GetAnalyzedImageCallback callback) {
        Objects.requireNonNullWithMessage(features, "features can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        GetAnalyzedImageCallback proxiedCallback = Proxies.newLoggingProxy(GetAnalyzedImageCallback.class, callback);

        Log.debug(TAG, "[getAnalyzedImage] start");
        Single<Bitmap> future = Single.fromCallable(() -> {
            if (!availableFeatures.containsAll(features)) {
                throw new IllegalArgumentException("Contains unsupported features.");
            }
            if (!analyzedFeatures.containsAll(features)) {
                throw new IllegalArgumentException("Contains feature that didn't be analyzed yet.");
            }
            // Removes duplicates, keeping first-seen order, and caps the list at 50 names; for
            // example [acne, wrinkle, acne] becomes [acne, wrinkle].
            String[] featureArray = Observable.fromIterable(new LinkedHashSet<>(features)).take(50L).to(Observables.toArrayFunction(String[].class));
            checkBitmapValid();

            Bitmap analyzedImage = Bitmaps.copy(originalPicture);
            CImageBuffer buffer = ImageBufferBridge.createBuffer(analyzedImage);
            // The buffer is released in finally, so a failed engine call does not leave it
            // allocated.
            try {
                Preconditions.checkState(engine.showSkinAnalysisAIResult(buffer, featureArray), "get analyzed image failed");
            } finally {
                ImageBufferBridge.releaseBuffer(buffer);
            }
            // Called on the finished image after the engine overlay has been drawn.
            WatermarkBlender.drawDeveloperModeWatermark(analyzedImage);
            return analyzedImage;
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(image -> {
            Log.debug(TAG, "[getAnalyzedImage] succeeded");
            proxiedCallback.onSuccess(image);
        }, e -> {
            Log.failure(TAG, "[getAnalyzedImage] failed", e);
            proxiedCallback.onFailure(e);
        });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Returns the immutable list built by initModels.
     */
    public List<String> getAvailableFeatures() {
        return availableFeatures;
    }

    /**
     * Scores the whole analyzedFeatures set rather than a caller list. Before any successful
     * report it succeeds with score and skin age both -1 instead of failing. The order of names
     * sent to the engine follows HashSet iteration, and at most 50 are sent.
     */
    public void getOverallScore(GetOverallScoreCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        GetOverallScoreCallback proxiedCallback = Proxies.newLoggingProxy(GetOverallScoreCallback.class, callback);

        Log.debug(TAG, "[getOverallScore] start");
        Single<SkinCare3.OverallReport> future = Single.fromCallable(() -> {
            SkinCare3.OverallReport overallScore = new SkinCare3.OverallReport();
            if (analyzedFeatures.isEmpty()) {
                Log.error(TAG, "[getOverallScore] doesn't get a valid report yet");
                overallScore.overallScore = -1;
                overallScore.skinAge = -1;
            } else {
                String[] featureArray = Observable.fromIterable(analyzedFeatures).take(50L).to(Observables.toArrayFunction(String[].class));
                Preconditions.checkState(this.engine.getOverallScore(featureArray, overallScore), "get overall score failed");
            }
            return overallScore;
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(res -> {
            Log.debug(TAG, "[getOverallScore] succeeded");
            proxiedCallback.onSuccess(res.overallScore, res.skinAge);
        }, e -> {
            Log.failure(TAG, "[getOverallScore] failed", e);
            proxiedCallback.onFailure(e);
        });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Unlike getAnalyzedImage, this does not require the features to be analyzed already; it is
     * the call that marks them analyzed. Each report is prefilled with its feature name and the
     * engine fills uiScore. Results become SkinAnalysisData in deduplicated, 50-capped request
     * order.
     */
    public void getReports(List<String> features, GetReportsCallback callback) {
        Objects.requireNonNullWithMessage(features, "features can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        GetReportsCallback proxiedCallback = Proxies.newLoggingProxy(GetReportsCallback.class, callback);

        Log.debug(TAG, "[getReports] start");
        // defer is used because the task builds and returns a Single of its own, which is
        // subscribed on the serial thread.
        Single<List<SkinAnalysisData>> future = Single.defer(() -> {
            if (!availableFeatures.containsAll(features)) {
                throw new IllegalArgumentException("Contains unsupported features.");
            }
            checkBitmapValid();
            List<String> requestedFeatures = Observable.fromIterable(new LinkedHashSet<>(features)).take(50L).to(Observables.<String>toListFunction());
            int size = requestedFeatures.size();
            SkinCare3.SkinFeatureReport[] reports = new SkinCare3.SkinFeatureReport[size];
            for (int i = 0; i < size; i++) {
                reports[i] = new SkinCare3.SkinFeatureReport();
                reports[i].engineFeature = requestedFeatures.get(i);
            }
            CImageBuffer buffer = ImageBufferBridge.createBuffer(originalPicture);
            try {
                // Uses the alignment stored by the last setImage for this picture; after a failed
                // setImage that alignment is null.
                Preconditions.checkState(engine.getSkinAnalysisAIReport(buffer, this.faceAlignData, reports), "get skin analysis report failed");
            } finally {
                ImageBufferBridge.releaseBuffer(buffer);
            }
            // The completion event is sent once per successful engine call, before the result list
            // is built.
            new MCSDKSkincareDetectCompleteEvent(requestedFeatures).send();
            return Observable.fromArray(reports)
                    .map(report -> new SkinAnalysisData(report.engineFeature, report.uiScore))
                    .toList()
                    .doOnSuccess(rtv -> this.analyzedFeatures.addAll(requestedFeatures));
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(reports -> {
            Log.debug(TAG, "[getReports] succeeded");
            proxiedCallback.onSuccess(reports);
        }, e -> {
            Log.failure(TAG, "[getReports] failed", e);
            proxiedCallback.onFailure(e);
        });

        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Draws the fixed "skin_type" overlay the way getAnalyzedImage draws feature overlays, but
     * needs no earlier report call and no feature list.
     */
    public void getSkinTypeAnalyzedImage(GetSkinTypeAnalyzedImageCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        GetSkinTypeAnalyzedImageCallback proxied = Proxies.newLoggingProxy(GetSkinTypeAnalyzedImageCallback.class, callback);

        Log.debug(TAG, "[getSkinTypeAnalyzedImage] start");
        Single<Bitmap> future = Single.fromCallable(() -> {
            String[] featureArray = {"skin_type"};
            checkBitmapValid();

            Bitmap skinTypeAnalyzedImage = Bitmaps.copy(originalPicture);
            CImageBuffer buffer = ImageBufferBridge.createBuffer(skinTypeAnalyzedImage);
            try {
                Preconditions.checkState(engine.showSkinAnalysisAIResult(buffer, featureArray), "get analyzed image failed");
            } finally {
                ImageBufferBridge.releaseBuffer(buffer);
            }
            WatermarkBlender.drawDeveloperModeWatermark(skinTypeAnalyzedImage);
            return skinTypeAnalyzedImage;
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(image -> {
            Log.debug(TAG, "[getSkinTypeAnalyzedImage] succeeded");
            proxied.onSuccess(image);
        }, e -> {
            Log.failure(TAG, "[getSkinTypeAnalyzedImage] failed", e);
            proxied.onFailure(e);
        });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * When skinTypeLicensed is false it fails through onFailure with
     * UnsupportedOperationException. The engine writes three codes, which SkinType.fromValue maps
     * by index to FullFace, T-Zone and U-Zone. strictFace is forwarded to the engine.
     */
    public void getSkinTypes(GetSkinTypesCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        GetSkinTypesCallback proxied = Proxies.newLoggingProxy(GetSkinTypesCallback.class, callback);

        Log.debug(TAG, "[getSkinTypes] start");
        Single<List<SkinTypeAnalysisData>> future = Single.defer(() -> {
            if (!skinTypeLicensed) {
                throw new UnsupportedOperationException("Doesn't have a valid license.");
            }
            checkBitmapValid();

            CImageBuffer buffer = ImageBufferBridge.createBuffer(originalPicture);
            int[] skinTypes = new int[3];
            try {
                Preconditions.checkState(this.engine.getSkinTypeReport(buffer, this.faceAlignData, strictFace, skinTypes), "get skin type analysis report failed");
            } finally {
                ImageBufferBridge.releaseBuffer(buffer);
            }
            return Single.<List<SkinTypeAnalysisData>>just(ImmutableList.of(
                    new SkinTypeAnalysisData("FullFace", SkinType.fromValue(skinTypes[0])),
                    new SkinTypeAnalysisData("T-Zone", SkinType.fromValue(skinTypes[1])),
                    new SkinTypeAnalysisData("U-Zone", SkinType.fromValue(skinTypes[2]))));
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(rtv -> {
            Log.debug(TAG, "[getSkinTypes] succeeded");
            proxied.onSuccess(rtv);
        }, e -> {
            Log.failure(TAG, "[getSkinTypes] failed", e);
            proxied.onFailure(e);
        });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Must run on a worker thread. refreshRotation has to follow setCameraInfo and precede
     * updateViewport, because the Impl renderer ignores its arguments and reads rotation and flips
     * from livePreview.
     */
    @Override
    public void onCameraOpened(boolean frontCamera, int photoTakenFrontRotation, int previewWidth, int previewHeight) {
        PerfectLib.checkWorkerThread();
        livePreview.setCameraInfo(frontCamera, photoTakenFrontRotation, previewWidth, previewHeight);
        livePreview.refreshRotation();
        smoothRenderer.updateViewport(frontCamera, photoTakenFrontRotation);
    }

    @Override
    public void onCreated() {
        PerfectLib.checkMainThread();
    }

    /**
     * Stops frame processing, then recycles the picture on the serial scheduler so the release
     * runs after any image tasks already queued. Later calls then fail checkBitmapValid. A release
     * error is only logged.
     */
    @Override
    public void onDestroyed() {
        PerfectLib.checkMainThread();
        processingThread.quit();
        Completable.fromAction(() -> {
            Bitmap picture = originalPicture;
            if (picture != null) {
                picture.recycle();
                originalPicture = null;
            }
        }).subscribeOn(serialScheduler).subscribe(new CallbackCompletableObserver(e -> Log.error(TAG, "release originalPicture failed"), Functions.EMPTY_ACTION));
    }

    @Override
    public void onPaused() {
        PerfectLib.checkMainThread();
        // Pausing and resuming only stop and start the live preview helper; the stored picture and
        // analysis state are kept.
        livePreview.stop();
    }

    @Override
    public void onResumed() {
        PerfectLib.checkMainThread();
        livePreview.start();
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
     * Repackages a preview frame for the processing thread and the renderer. timestamp is set to
     * -1, and rotation is left at the Frame default; processFrame falls back to the preview
     * rotation whenever it is negative.
     */
    @Override
    public void sendCameraBuffer(CameraFrame previewFrame) {
        PerfectLib.checkWorkerThread();
        FrameProcessingThread.Frame frame = new FrameProcessingThread.Frame();
        frame.data = previewFrame.data;
        frame.width = previewFrame.width;
        frame.height = previewFrame.height;
        frame.timestamp = -1;
        frame.mirrored = previewFrame.mirrored;
        processingThread.submitFrame(frame);
        smoothRenderer.applyFrame(frame, developerMode);
    }

    /**
     * Replaces the picture and analysis state, then runs face alignment and the quality check. The
     * old picture is recycled, the new one stored, analyzedFeatures and faceAlignData cleared and
     * the engine reset before analysis. A failed analysis therefore leaves a valid picture with no
     * alignment and nothing analyzed. Errors, including quality failures, reach onFailure on the
     * main thread.
     */
    public void setImage(Bitmap image, SetImageCallback callback) {
        Objects.requireNonNullWithMessage(image, "image can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        SetImageCallback proxiedCallback = Proxies.newLoggingProxy(SetImageCallback.class, callback);

        Log.debug(TAG, "[setImage] start");
        Completable future = Completable.fromAction(() -> {
            Bitmap picture = this.originalPicture;
            // Recycles only a picture that is present and not already recycled, for example after
            // onDestroyed it is skipped.
            if (picture != null && !picture.isRecycled()) {
                this.originalPicture.recycle();
            }
            this.originalPicture = Bitmaps.copy(image);
            this.analyzedFeatures.clear();
            this.faceAlignData = null;
            Preconditions.checkState(this.engine.resetSkinAnalysis(), "reset skin analysis failed");

            CImageBuffer buffer = ImageBufferBridge.createBuffer(this.originalPicture);
            try {
                // The same object is stored in the field and filled by the engine, so on success
                // faceAlignData already holds the result.
                SkinCareFaceAlignData alignData = this.faceAlignData = new SkinCareFaceAlignData();
                // Slots for face area, frontal and lighting quality codes; they are read only when
                // the analysis returns false.
                int[] qualities = new int[3];
                if (!this.engine.analyzeSkinCareImage(buffer, alignData, qualities)) {
                    Collection<String> badItems = new ArrayList<>();
                    int faceAreaQuality = qualities[0];
                    // Only these codes pass: 3 for face area, 2 for frontal, and 2 or 3 for
                    // lighting. Every other code adds an item to the message.
                    if (faceAreaQuality != 3) {
                        Log.error(TAG, "bad face area quality=" + faceAreaQuality);
                        badItems.add(" face area");
                    }
                    int faceFrontalQuality = qualities[1];
                    if (faceFrontalQuality != 2) {
                        Log.error(TAG, "bad face frontal quality=" + faceFrontalQuality);
                        badItems.add(" face frontal");
                    }
                    int lightingQuality = qualities[2];
                    if (lightingQuality != 2 && lightingQuality != 3) {
                        Log.error(TAG, "bad lighting quality=" + lightingQuality);
                        badItems.add(" lighting");
                    }
                    // Each item has a leading space, so codes {2, 2, 1} give "Bad face area,
                    // lighting quality". If all three codes pass but the analysis still failed,
                    // the message is "Bad quality".
                    String reason = "Bad" + Joiner.on(',').join(badItems) + " quality";
                    throw new IllegalStateException("Analyze image failed. " + reason);
                }
            } catch (Throwable e) {
                // Clears the alignment so later reports never use a partly filled object; the
                // error is then rethrown as unchecked.
                this.faceAlignData = null;
                throw Unchecked.asRuntime(e);
            } finally {
                ImageBufferBridge.releaseBuffer(buffer);
            }
        }).subscribeOn(serialScheduler).observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = future.subscribe(() -> {
            Log.debug(TAG, "[setImage] succeeded");
            proxiedCallback.onSuccess();
        }, e -> {
            Log.failure(TAG, "[setImage] failed", e);
            proxiedCallback.onFailure(e);
        });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Main thread only. The processing thread reads the callback on each frame, and null stops
     * dispatch.
     */
    public void setSkinAnalysisCallback(SkinAnalysisCallback skinAnalysisCallback) {
        PerfectLib.checkMainThread();
        processingThread.setAnalysisCallback(skinAnalysisCallback);
    }


    /**
     * Called through PfCommons.post with copies of the frame's results, so an implementation may
     * keep the objects it receives.
     */
    @FunctionalInterface
    @Keep
    @KeepPublicClassMembers
    public interface SkinAnalysisCallback {

        /**
         * Receives the quality check result of a processed camera frame.
         *
         * @param qualityCheck the quality check result of the frame
         */
        void onAnalyze(SkinCareQualityCheck qualityCheck);
    }

    /**
     * Persists the last server feature list and colour map as JSON strings using commit(), so
     * later creations can answer from the cache.
     */
    static final class Preferences {

        static final SharedPreferences preferences = new BasicPreferences(DatabaseSharedPreferences.getInstance("SkinCare3Preferences"));

        private Preferences() {

        }

        /**
         * Returns null when the key was never written, because Gson parses a null string to null.
         */
        static List<String> getFeatureList() {
            String json = preferences.getString("FEATURE_LIST", null);
            return GsonHelper.gson.fromJson(json, new SkinCarePreferencesClosure().getType());
        }

        @SuppressLint("ApplySharedPref")
        static void saveFeatureList(List<String> featureList) {
            String json = GsonHelper.gson.toJson(featureList);
            // commit() blocks until the value is written; the lint warning about that is
            // suppressed.
            preferences.edit().putString("FEATURE_LIST", json).commit();
        }

        @SuppressLint("ApplySharedPref")
        static void saveFeatureColorMap(Map<String, String> featureColorMap) {
            String json = GsonHelper.gson.toJson(featureColorMap);
            preferences.edit().putString("FEATURE_COLOR_MAP", json).commit();
        }

        static Map<String, String> getFeatureColorMap() {
            String json = preferences.getString("FEATURE_COLOR_MAP", null);
            // The target type comes from SkinCarePreferencesClosure2; a missing key gives null,
            // which FeatureInfo turns into an empty map.
            return GsonHelper.gson.fromJson(json, new SkinCarePreferencesClosure2().getType());
        }
    }

    /**
     * Processes each submitted frame on its own thread. It tracks the face, reads the check and
     * lighting results into two reused objects, and posts copies of them to the callback.
     */
    static final class SkinCareFrameProcessingThread extends FrameProcessingThread {

        private final CUISkinCareAI engine;

        private final LivePreviewHelper livePreview;

        private final SkinCare3.SkinCareCheckResult checkResult = new SkinCare3.SkinCareCheckResult();

        private final SkinCare3.BadLightingReport lightingReport = new SkinCare3.BadLightingReport();

        /**
         * Written on the main thread and read for every frame here; volatile makes a newly set
         * callback visible to the next frame.
         */
        private volatile SkinAnalysisCallback analysisCallback;

        public SkinCareFrameProcessingThread(CUISkinCareAI engine, LivePreviewHelper livePreview) {
            super("SkinCareFrameProcessingThread");
            this.engine = engine;
            this.livePreview = livePreview;
        }

        @Override
        protected void processFrame(FrameProcessingThread.Frame frame) {
            // flipX is negated again in the engine call, so that argument ends up as
            // livePreview.isMirrored().
            boolean flipX = !livePreview.isMirrored();
            int photoTakenFrontRotation = frame.rotation;
            // A negative frame rotation falls back to the live preview's current rotation.
            if (photoTakenFrontRotation < 0) {
                photoTakenFrontRotation = livePreview.getRotationDegrees();
            }
            engine.trackYUV420Biplanar(
                    frame.data,
                    frame.width,
                    frame.height,
                    photoTakenFrontRotation,
                    !flipX,
                    frame.mirrored);

            // Results are read into the reused objects right after tracking and before dispatch,
            // so they describe this frame.
            engine.getSkinCareCheckResult(checkResult);
            engine.getBadLightingReport(lightingReport);

            dispatchQualityCheck();
        }

        private void dispatchQualityCheck() {
            // Reads the volatile field once, so the null check and the posted call use the same
            // callback even if it changes in between.
            final SkinAnalysisCallback callback = this.analysisCallback;
            if (callback == null) {
                return;
            }

            // Makes copies because the posted runnable runs later, while the next frame overwrites
            // checkResult and lightingReport.
            SkinCareQualityCheck qualityCheck = new SkinCareQualityCheck(
                    new SkinCare3.SkinCareCheckResult(checkResult),
                    new SkinCare3.BadLightingReport(lightingReport)
            );
            PfCommons.post(() -> callback.onAnalyze(qualityCheck));
        }

        void setAnalysisCallback(SkinAnalysisCallback analysisCallback) {
            this.analysisCallback = analysisCallback;
        }
    }

    /**
     * Preview output strategy: Impl draws through the camera view's GPU renderer, and Nop is used
     * when there is no view.
     */
    interface SkinSmoothRenderer {
        void applyFrame(FrameProcessingThread.Frame frame, boolean isDeveloperMode);

        void updateViewport(boolean frontCamera, int displayOrientation);

        final class Impl implements SkinSmoothRenderer {

            private final GPUImageRenderer renderer;

            private final LivePreviewHelper livePreview;

            /**
             * Installs SkinSmoothFilter(70) on the view's renderer once; from then on, frames go
             * straight to that renderer.
             */
            Impl(CameraView cameraView, LivePreviewHelper livePreview) {
                this.renderer = cameraView.getGPUImage().getRenderer();
                this.renderer.setFilter(new SkinSmoothFilter(70));
                this.livePreview = livePreview;
            }

            @Override
            public void applyFrame(FrameProcessingThread.Frame frame, boolean isDeveloperMode) {
                // Hands each frame to the renderer as a YUV buffer.
                renderer.setYuvFrame(frame.toYuvBuffer(), null);
            }

            @Override
            public void updateViewport(boolean frontCamera, int displayOrientation) {
                // Takes rotation and flips from livePreview, so onCameraOpened calls
                // refreshRotation before this.
                renderer.setRotationAndFlip(livePreview.getRotation(), livePreview.isFlipHorizontal(), livePreview.isFlipVertical());
            }
        }

        /**
         * Renders nothing. In developer mode it shows a "DEVELOPER MODE" toast at most once per
         * ten seconds of incoming frames.
         */
        final class Nop implements SkinSmoothRenderer {

            private static final long toastIntervalNanos = TimeUnit.SECONDS.toNanos(10);

            /**
             * volatile because frames arrive on a worker thread.
             */
            private volatile long lastToastNanos;

            @Override
            public void applyFrame(FrameProcessingThread.Frame frame, boolean isDeveloperMode) {
                if (isDeveloperMode) {
                    if (frame.mirrored) {
                        // A mirrored frame sets the timestamp to 0 before the interval test.
                        lastToastNanos = 0;
                    }
                    // For example, with a toast shown at time t, frames before t + 10 s stay
                    // silent and the first frame after that shows it again.
                    if ((System.nanoTime() - lastToastNanos) > toastIntervalNanos) {
                        ToastUtils.show("DEVELOPER MODE");
                        lastToastNanos = System.nanoTime();
                    }
                }
            }

            @Override
            public void updateViewport(boolean frontCamera, int displayOrientation) {

            }
        }
    }

    /**
     * Receives exactly one result per create() call, on the main thread.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(SkinCare instance);

        void onFailure(Throwable t);
    }

    /**
     * onFailure carries quality failures as IllegalStateException with the "Bad … quality" reason.
     */
    @Keep
    @KeepPublicClassMembers
    public interface SetImageCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    /**
     * Receives the drawn image on the main thread; unsupported or unanalyzed features arrive as
     * IllegalArgumentException.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetAnalyzedImageCallback {
        void onSuccess(Bitmap image);

        void onFailure(Throwable t);
    }

    /**
     * Reports arrive in the deduplicated, 50-capped order of the requested features.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetReportsCallback {
        void onSuccess(List<SkinAnalysisData> reports);

        void onFailure(Throwable t);
    }

    /**
     * Receives the image drawn with the "skin_type" overlay, on the main thread.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetSkinTypeAnalyzedImageCallback {
        void onSuccess(Bitmap image);

        void onFailure(Throwable t);
    }

    /**
     * Success always carries three entries, in the order FullFace, T-Zone, U-Zone.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetSkinTypesCallback {
        void onSuccess(List<SkinTypeAnalysisData> reports);

        void onFailure(Throwable t);
    }

    /**
     * score and skinAge are both -1 when no feature has been analyzed yet.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetOverallScoreCallback {
        void onSuccess(int score, int skinAge);

        void onFailure(Throwable t);
    }

    /**
     * Synchronous counterpart of getAnalyzedImage's task: it applies the same checks, but
     * violations throw directly on the caller's thread.
     */
    final Bitmap analyzeImage(List<String> features) {
        if (!availableFeatures.containsAll(features)) {
            throw new IllegalArgumentException("Contains unsupported features.");
        }
        if (!analyzedFeatures.containsAll(features)) {
            throw new IllegalArgumentException("Contains feature that didn't be analyzed yet.");
        }
        String[] featureArray = Observable.fromIterable(new LinkedHashSet<>(features)).take(50L).to(Observables.toArrayFunction(String[].class));
        return drawAnalyzedImage(featureArray);
    }

    /**
     * Needs a valid picture. It does not itself check the names against the available or analyzed
     * features; analyzeImage does that before calling it.
     */
    final Bitmap drawAnalyzedImage(String[] featureArray) {
        checkBitmapValid();
        Bitmap analyzedImage = Bitmaps.copy(originalPicture);
        CImageBuffer buffer = ImageBufferBridge.createBuffer(analyzedImage);
        try {
            Preconditions.checkState(engine.showSkinAnalysisAIResult(buffer, featureArray), "get analyzed image failed");
        } finally {
            ImageBufferBridge.releaseBuffer(buffer);
        }
        WatermarkBlender.drawDeveloperModeWatermark(analyzedImage);
        return analyzedImage;
    }

    /**
     * Same rule as getOverallScore, with -1 for both values when nothing is analyzed, but it runs
     * on the calling thread.
     */
    final SkinCare3.OverallReport overallScore() {
        SkinCare3.OverallReport overallScore = new SkinCare3.OverallReport();
        if (analyzedFeatures.isEmpty()) {
            Log.error(TAG, "[getOverallScore] doesn't get a valid report yet");
            overallScore.overallScore = -1;
            overallScore.skinAge = -1;
        } else {
            String[] featureArray = Observable.fromIterable(analyzedFeatures).take(50L).to(Observables.toArrayFunction(String[].class));
            Preconditions.checkState(this.engine.getOverallScore(featureArray, overallScore), "get overall score failed");
        }
        return overallScore;
    }

    /**
     * Runs the engine at once on the caller's thread and returns a Single holding the finished
     * list. analyzedFeatures is updated only when that Single is subscribed, so an unsubscribed
     * result marks nothing as analyzed.
     */
    final Single<List<SkinAnalysisData>> analyzeReports(List<String> features) {
        if (!availableFeatures.containsAll(features)) {
            throw new IllegalArgumentException("Contains unsupported features.");
        }
        checkBitmapValid();
        List<String> requestedFeatures = Observable.fromIterable(new LinkedHashSet<>(features)).take(50L).to(Observables.<String>toListFunction());
        int size = requestedFeatures.size();
        SkinCare3.SkinFeatureReport[] reports = new SkinCare3.SkinFeatureReport[size];
        for (int i = 0; i < size; i++) {
            reports[i] = new SkinCare3.SkinFeatureReport();
            reports[i].engineFeature = requestedFeatures.get(i);
        }
        CImageBuffer buffer = ImageBufferBridge.createBuffer(originalPicture);
        try {
            Preconditions.checkState(engine.getSkinAnalysisAIReport(buffer, this.faceAlignData, reports), "get skin analysis report failed");
        } finally {
            ImageBufferBridge.releaseBuffer(buffer);
        }
        new MCSDKSkincareDetectCompleteEvent(requestedFeatures).send();
        return Observable.fromArray(reports)
                .map(report -> new SkinAnalysisData(report.engineFeature, report.uiScore))
                .toList()
                .doOnSuccess(rtv -> this.analyzedFeatures.addAll(requestedFeatures));
    }

    /**
     * Throws directly when unlicensed. The engine call happens before the Single is returned,
     * which then just emits the three-entry list.
     */
    final Single<List<SkinTypeAnalysisData>> analyzeSkinTypes() {
        if (!skinTypeLicensed) {
            throw new UnsupportedOperationException("Doesn't have a valid license.");
        }
        checkBitmapValid();
        CImageBuffer buffer = ImageBufferBridge.createBuffer(originalPicture);
        int[] skinTypes = new int[3];
        try {
            Preconditions.checkState(this.engine.getSkinTypeReport(buffer, this.faceAlignData, strictFace, skinTypes), "get skin type analysis report failed");
        } finally {
            ImageBufferBridge.releaseBuffer(buffer);
        }
        return Single.<List<SkinTypeAnalysisData>>just(ImmutableList.of(
                new SkinTypeAnalysisData("FullFace", SkinType.fromValue(skinTypes[0])),
                new SkinTypeAnalysisData("T-Zone", SkinType.fromValue(skinTypes[1])),
                new SkinTypeAnalysisData("U-Zone", SkinType.fromValue(skinTypes[2]))));
    }

    /**
     * Recycles and clears the picture on the caller's thread; checkBitmapValid then fails until
     * applyImage sets a new one.
     */
    final void releasePicture() {
        Bitmap picture = originalPicture;
        if (picture != null) {
            picture.recycle();
            originalPicture = null;
        }
    }

    /**
     * Runs setImage's task steps synchronously, so a quality failure throws its "Bad … quality"
     * message to the caller directly.
     */
    final void applyImage(Bitmap image) {
        Bitmap picture = this.originalPicture;
        if (picture != null && !picture.isRecycled()) {
            this.originalPicture.recycle();
        }
        this.originalPicture = Bitmaps.copy(image);
        this.analyzedFeatures.clear();
        this.faceAlignData = null;
        Preconditions.checkState(this.engine.resetSkinAnalysis(), "reset skin analysis failed");

        CImageBuffer buffer = ImageBufferBridge.createBuffer(this.originalPicture);
        try {
            SkinCareFaceAlignData alignData = this.faceAlignData = new SkinCareFaceAlignData();
            int[] qualities = new int[3];
            if (!this.engine.analyzeSkinCareImage(buffer, alignData, qualities)) {
                Collection<String> badItems = new ArrayList<>();
                int faceAreaQuality = qualities[0];
                if (faceAreaQuality != 3) {
                    Log.error(TAG, "bad face area quality=" + faceAreaQuality);
                    badItems.add(" face area");
                }
                int faceFrontalQuality = qualities[1];
                if (faceFrontalQuality != 2) {
                    Log.error(TAG, "bad face frontal quality=" + faceFrontalQuality);
                    badItems.add(" face frontal");
                }
                int lightingQuality = qualities[2];
                if (lightingQuality != 2 && lightingQuality != 3) {
                    Log.error(TAG, "bad lighting quality=" + lightingQuality);
                    badItems.add(" lighting");
                }
                String reason = "Bad" + Joiner.on(',').join(badItems) + " quality";
                throw new IllegalStateException("Analyze image failed. " + reason);
            }
        } catch (Throwable e) {
            this.faceAlignData = null;
            throw Unchecked.asRuntime(e);
        } finally {
            ImageBufferBridge.releaseBuffer(buffer);
        }
    }

    /**
     * Unwraps the query response, failing with a named message at each missing level, and rejects
     * an empty list. It caches both values and builds the FeatureInfo, and it is also the mapper
     * used by queryFeatureInfo.
     */
    static FeatureInfo toFeatureInfo(RequestTask.Response response) {
        SkinCareQueryResponse.SkinCareQueryResult result = Objects.requireNonNullWithMessage(
                ((SkinCareQueryResponse) Objects.requireNonNullWithMessage(response.getResult(), "No response from server.")).result,
                "No result in response.");
        List<String> queriedFeatures = Objects.requireNonNullWithMessage(result.features, "No feature array in result.");
        Preconditions.checkState(!queriedFeatures.isEmpty(), "No available feature string.");
        Log.debug(TAG, "[queryFeatureInfo] queried feature list=" + queriedFeatures);
        Preferences.saveFeatureList(queriedFeatures);
        Map<String, String> featureColor = result.featureColor;
        Log.debug(TAG, "[queryFeatureInfo] queried color map=" + featureColor);
        Preferences.saveFeatureColorMap(featureColor);
        return new FeatureInfo(queriedFeatures, featureColor);
    }

    /**
     * Works like requestFeatureInfo but without defer or a scheduler. The cache is read, and with
     * a cache the background fetch subscribed, when this method is called rather than when the
     * result is subscribed.
     */
    static Single<FeatureInfo> queryFeatureInfo() {
        Log.debug(TAG, "[queryFeatureInfo] start");
        Single<FeatureInfo> single = SkinCareQueryRequest.fetch().map(SkinCare::toFeatureInfo);
        List<String> cachedFeatures = Preferences.getFeatureList();
        Map<String, String> cachedColors = Preferences.getFeatureColorMap();
        if (cachedFeatures != null) {
            // Refresh the cache in the background and answer with the cached values.
            single.subscribe(new ConsumerSingleObserver<FeatureInfo>(
                    info -> Log.debug(TAG, "[queryFeatureInfo] New skin care features updated."),
                    e -> Log.failure(TAG, "[queryFeatureInfo] Update skin care features failed.", e)));
            Log.debug(TAG, "[queryFeatureInfo] use the cache");
            return Single.just(new FeatureInfo(cachedFeatures, cachedColors));
        }
        Log.debug(TAG, "[queryFeatureInfo] wait for request");
        return single;
    }
}
