/*
 * Runs a hand-effect virtual try-on for concrete subclasses, which supply the load and
 * initialization checks, the building of a HandParameter, the conversion to an EffectId and the
 * rendering. Requests arrive on the main thread, are validated, and then run on one of two
 * single-thread schedulers, one for downloads and one for applying and rendering, with results
 * delivered to callbacks on the main thread. Apply-type requests increment serial counters, and
 * background steps compare the number they captured with the current one, throwing
 * SkipCallbackException when a newer request has started. Such stale tasks are logged quietly and
 * never reach the callback. A successfully rendered parameter is kept in lastHandParameter, which
 * the effect-id, product-id and capture-logging paths read and clearAllEffects resets.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.clflurry.CaptureEvent;
import com.renvivel.perfectlib.core.clflurry.ClflurryEvent;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

abstract class HandVtoApplierImpl {

    /**
     * Incremented only by downloadAndApplySkus and checked by downloadProducts before filtering
     * and before each product download, so a newer download request stops an older loop between
     * items.
     */
    private final AtomicInteger downloadTaskSN = new AtomicInteger();
    /**
     * Starts as NOP so the first downloadAndApplySkus can call cancel() without a null check, and
     * is replaced by each new download request.
     */
    private Cancelable downloadCancelable = DownloadTaskCancelable.NOP;

    /**
     * Incremented by applyEffectIds, clearAllEffects and both applySkus paths, but checked only at
     * the start of the apply step, so a render that has already begun still runs to completion.
     */
    private final AtomicInteger applyTaskSN = new AtomicInteger();

    final String logTag;
    /**
     * Every subscription is added here, so the owner can dispose all pending work for this
     * instance together.
     */
    private final CompositeDisposable disposables;

    final PerfectEffect perfectEffect;

    private final TryoutEvent.Page clflurryParams;

    /**
     * Each scheduler wraps a single-thread executor, so tasks on it run one at a time in
     * submission order, and downloads can proceed while an earlier render finishes on the apply
     * thread.
     */
    private final Scheduler downloadScheduler;

    private final Scheduler applyScheduler;

    /**
     * The field initializer reads the configured image source once, at construction, and passes it
     * to every SKU download.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    /**
     * Written and read on the apply thread by the background steps, and null when nothing has been
     * applied or after a clear.
     */
    HandParameter lastHandParameter;

    HandVtoApplierImpl(
            final String logTag,
            final CompositeDisposable disposables,
            final PerfectEffect perfectEffect,
            final TryoutEvent.Page clflurryParams) {

        this.logTag = logTag;
        this.disposables = disposables;
        this.perfectEffect = perfectEffect;
        this.clflurryParams = clflurryParams;

        // Thread names come from logTag, so a logTag of "X" gives a thread named
        // "X#downloadTaskExecutor".
        downloadScheduler = Schedulers.from(
                Executors.newSingleThreadExecutor(
                        NamedThreadFactory.newFixedNameFactory(logTag + "#downloadTaskExecutor")
                )
        );
        applyScheduler = Schedulers.from(
                Executors.newSingleThreadExecutor(
                        NamedThreadFactory.newFixedNameFactory(logTag + "#applyTaskExecutor")
                )
        );
    }

    /**
     * An IllegalStateException thrown here happens on a background thread and reaches the caller
     * through onFailure.
     */
    abstract HandParameter createHandParameter(List<VtoSetting> vtoSettings) throws IllegalStateException;

    abstract EffectId toEffectId(HandParameter handParameter);

    /**
     * For example, request A captures 1 and request B then increments the counter to 2, so A's
     * check sees 2 and throws, and A ends silently.
     */
    final void checkDownloadTaskSN(final int expectedDownloadTaskSN) {
        final int currentDownloadTaskSN = downloadTaskSN.get();
        if (currentDownloadTaskSN != expectedDownloadTaskSN) {
            throw new SkipCallbackException(
                    "currentDownloadTaskSN(" + currentDownloadTaskSN + ") != expectedDownloadTaskSN(" + expectedDownloadTaskSN + ")"
            );
        }
    }

    /**
     * Same rule as checkDownloadTaskSN, applied to the apply counter, which clear requests and
     * both apply paths share.
     */
    final void checkApplyTaskSN(final int expectedApplyTaskSN) {
        final int currentApplyTaskSN = applyTaskSN.get();
        if (currentApplyTaskSN != expectedApplyTaskSN) {
            throw new SkipCallbackException(
                    "currentApplyTaskSN(" + currentApplyTaskSN + ") != expectedApplyTaskSN(" + expectedApplyTaskSN + ")"
            );
        }
    }

    abstract void checkInitialized();

    abstract void checkLoaded();

    /**
     * Blocks the calling thread until the result is ready. It runs on the apply thread for the
     * cached path (isUnspecified false) and on the download thread for the download path
     * (isUnspecified true).
     */
    static List<VtoSetting> filterVtoSettings(final List<VtoSetting> vtoSettings, final boolean isUnspecified) {
        if (ProductMappingUtility.isEnabled()) {
            // Replace each setting's GUIDs with the mapped product and SKU GUIDs.
            return (List<VtoSetting>) Observable.fromIterable(vtoSettings)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(NailVtoApplierBase::mapSetting)
                    .toList().blockingGet();
        } else {
            // With mapping disabled, the settings go to handleNoProductIdSettings with a null
            // third argument, and the call waits for its result.
            return (List<VtoSetting>) ApplyEffectUtility.handleNoProductIdSettings(vtoSettings, isUnspecified, null).blockingGet();
        }
    }

    /**
     * checkLoaded and the null check throw straight to the caller, while a checkInitialized
     * failure is handed to the callback through PfCommons.post instead of being thrown.
     */
    void applyEffectIds(final List<EffectId> effectIds, final ApplyCallback callback) {
        PerfectLib.checkMainThread();

        checkLoaded();
        Objects.requireNonNullWithMessage(effectIds, "effectIds can't be null");

        final ApplyCallback safeCallback = Proxies.newLoggingProxy(ApplyCallback.class, callback);
        // The snapshot keeps later changes to the caller's list from affecting the background
        // task.
        final ImmutableList<EffectId> copiedEffectIds = ImmutableList.copyOf(effectIds);
        try {
            checkInitialized();
        } catch (final Throwable e) {
            PfCommons.post(() -> {
                Log.e(logTag, "[applyEffectIds] failed", e);
                safeCallback.onFailure(e);
            });
            return;
        }

        // Incrementing here supersedes any earlier apply or clear task still queued on the apply
        // scheduler.
        final int applyTaskSN = this.applyTaskSN.incrementAndGet();
        // The work runs on the apply thread and the result is observed on the main thread. An
        // empty Optional becomes onSuccess(null).
        final Disposable disposable = Single.fromCallable(() -> applyEffectIdList(applyTaskSN, copiedEffectIds)).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bitmapOpt -> {
                    Log.i(logTag, "[applyEffectIds] complete");
                    safeCallback.onSuccess(bitmapOpt.orNull());
                },
                (final Throwable e) -> {
                    // A newer request superseded this one, so the callback is never invoked for
                    // it.
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[applyEffectIds] task canceled", e);
                    } else {
                        Log.e(logTag, "[applyEffectIds] failed", e);
                        safeCallback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
    }

    /**
     * For example, given [an id for another effect, an id of this effect carrying a HandParameter,
     * a third id], the second is chosen. If none matches, IllegalArgumentException reaches
     * onFailure.
     */
    final Optional<Bitmap> applyEffectIdList(final int applyTaskSN, final List<EffectId> copiedEffectIds) throws Exception {
        checkApplyTaskSN(applyTaskSN);

        // Use the first effect id that carries a hand parameter of this effect.
        HandParameter handParameter = null;
        for (final EffectId effectId : copiedEffectIds) {
            final VtoSetting.Parameter parameter = effectId.parameter;
            // Both tests are needed: the parameter must be a HandParameter and the id must belong
            // to this instance's effect.
            if (parameter instanceof HandParameter && effectId.effect == perfectEffect) {
                handParameter = (HandParameter) parameter;
                break;
            }
        }
        if (handParameter == null) {
            throw new IllegalArgumentException("No valid " + perfectEffect + " effect id");
        }

        // The tryout event is sent before rendering, so it goes out even if the render then fails.
        logHandParameter(handParameter);
        return applyAndCacheBitmap(handParameter);
    }

    interface ProductIdCallback {
        void onSuccess(List<ProductId> productIds);

        void onFailure(Throwable cause);
    }

    /**
     * This does not touch applyTaskSN, so it neither cancels nor is cancelled by apply requests.
     * Because it queues on the apply thread, it sees lastHandParameter as left by tasks queued
     * before it.
     */
    void getProductIds(final ProductIdCallback callback) {
        PerfectLib.checkMainThread();

        checkLoaded();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        final ProductIdCallback safeCallback = Proxies.newLoggingProxy(ProductIdCallback.class, callback);
        try {
            checkInitialized();
        } catch (final Throwable e) {
            PfCommons.post(() -> {
                Log.e(logTag, "[getProductIds] failed", e);
                safeCallback.onFailure(e);
            });
            return;
        }

        // The mapping flag is read on the main thread when the request is made, not when the task
        // runs.
        final boolean useProductMapping = ProductMappingUtility.isEnabled();
        final Disposable disposable = Single.fromCallable(() -> collectProductIds(useProductMapping)).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                productIds -> {
                    Log.i(logTag, "[getProductIds] complete");
                    safeCallback.onSuccess(productIds);
                },
                (final Throwable e) -> {
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[getProductIds] task canceled", e);
                    } else {
                        Log.e(logTag, "[getProductIds] failed", e);
                        safeCallback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
    }

    /**
     * listEffectIds yields at most one raw id, from lastHandParameter, before any mapping. Each id
     * then either becomes a ProductId or is dropped.
     */
    final List<ProductId> collectProductIds(final boolean useProductMapping) throws Exception {
        final List<EffectId> effectIds = listEffectIds(useProductMapping, lastHandParameter);
        final ImmutableList.Builder<ProductId> productIds = ImmutableList.builder();
        for (final EffectId effectId : effectIds) {
            // Ids whose productGuid is "N/A" produce no ProductId.
            if (!"N/A".equals(effectId.productGuid)) {
                // For example, a product P whose mask lists [S1, S2] and an id with skuGuid S3 is
                // logged and skipped.
                if (!SkuHandler.getProductMaskSkuGuids(effectId.productGuid).contains(effectId.skuGuid)) {
                    Log.i(logTag,
                            "[getProductIds] Filter out SKU by product mask. productGuid=" + effectId.productGuid + ", skuGuid=" + effectId.skuGuid);
                    continue;
                }
                productIds.add(new ProductId(effectId));
            }
        }
        return productIds.build();
    }

    interface EffectIdCallback {
        void onSuccess(List<EffectId> effectIds);

        void onFailure(Throwable cause);
    }

    /**
     * This returns an empty list when nothing has been applied or after a clear.
     */
    void getEffectIds(final EffectIdCallback callback) {
        PerfectLib.checkMainThread();

        checkLoaded();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        final EffectIdCallback safeCallback = Proxies.newLoggingProxy(EffectIdCallback.class, callback);
        try {
            checkInitialized();
        } catch (final Throwable e) {
            PfCommons.post(() -> {
                Log.e(logTag, "[getEffectIds] failed", e);
                safeCallback.onFailure(e);
            });
            return;
        }

        final boolean useProductMapping = ProductMappingUtility.isEnabled();
        // lastHandParameter is read inside the lambda on the apply thread, not at call time, so it
        // reflects apply and clear tasks queued earlier.
        final Disposable disposable = Single.fromCallable(
                () -> listEffectIds(useProductMapping, lastHandParameter)
        ).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                effectIds -> {
                    Log.i(logTag, "[getEffectIds] complete");
                    safeCallback.onSuccess(effectIds);
                },
                (final Throwable e) -> {
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[getEffectIds] task canceled", e);
                    } else {
                        Log.e(logTag, "[getEffectIds] failed", e);
                        safeCallback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
    }

    interface ApplyCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable cause);
    }

    /**
     * This increments applyTaskSN, so pending apply tasks are skipped, then renders through
     * renderCurrent on the apply thread.
     */
    void clearAllEffects(final ApplyCallback callback) {
        PerfectLib.checkMainThread();

        checkLoaded();

        final ApplyCallback safeCallback = Proxies.newLoggingProxy(ApplyCallback.class, callback);
        try {
            checkInitialized();
        } catch (final Throwable e) {
            PfCommons.post(() -> {
                Log.e(logTag, "[clearAllEffects] failed", e);
                safeCallback.onFailure(e);
            });
            return;
        }

        final int applyTaskSN = this.applyTaskSN.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> {
            checkApplyTaskSN(applyTaskSN);

            final Bitmap bitmap = MoreFutures.getUnchecked(renderCurrent());
            // This is reached only after the render result is obtained, so a failed render keeps
            // the previous parameter. Afterwards getEffectIds returns an empty list and
            // onPictureTaken sends nothing.
            lastHandParameter = null;
            return Optional.fromNullable(bitmap);
        }).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bitmapOpt -> {
                    Log.i(logTag, "[clearAllEffects] complete");
                    safeCallback.onSuccess(bitmapOpt.orNull());
                },
                (final Throwable e) -> {
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[clearAllEffects] task canceled", e);
                    } else {
                        Log.e(logTag, "[clearAllEffects] failed", e);
                        safeCallback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
    }

    abstract ListenableFuture<Bitmap> renderBitmap(HandParameter handParameter);

    /**
     * Blocks the apply thread until the subclass render completes. lastHandParameter changes only
     * if waiting returns, so a throwing render leaves the previous parameter in place.
     */
    final Optional<Bitmap> applyAndCacheBitmap(final HandParameter handParameter) {
        final Bitmap bitmap = MoreFutures.getUnchecked(renderBitmap(handParameter));
        lastHandParameter = handParameter;
        return Optional.fromNullable(bitmap);
    }

    /**
     * The cache strategy is read once on the main thread. The returned Cancelable is NOP except on
     * the download path.
     */
    Cancelable applySkus(final List<VtoSetting> vtoSettings, final ApplyCallback callback) {
        PerfectLib.checkMainThread();

        checkLoaded();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");

        final ApplyCallback safeCallback = Proxies.newLoggingProxy(ApplyCallback.class, callback);
        // copy to avoid external change
        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
        try {
            checkInitialized();
        } catch (final Throwable e) {
            PfCommons.post(() -> {
                Log.e(logTag, "[apply] failed", e);
                safeCallback.onFailure(e);
            });
            // Nothing was started, so there is nothing to cancel.
            return DownloadTaskCancelable.NOP;
        }

        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.i(logTag, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);

        // CACHE_ONLY skips the download scheduler entirely; every other strategy downloads first.
        if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
            return applyCachedSkus(copiedVtoSettings, safeCallback);
        } else {
            return downloadAndApplySkus(copiedVtoSettings, cacheStrategy, safeCallback);
        }
    }

    /**
     * This neither increments downloadTaskSN nor cancels a running download, but the applyTaskSN
     * increment still makes an older download-path apply step skip itself.
     */
    private Cancelable applyCachedSkus(final List<VtoSetting> vtoSettings, final ApplyCallback callback) {
        final int applyTaskSN = this.applyTaskSN.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> applyCachedSettings(applyTaskSN, vtoSettings)).subscribeOn(applyScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bitmapOpt -> {
                    Log.i(logTag, "[applySkus] complete");
                    callback.onSuccess(bitmapOpt.orNull());
                },
                (final Throwable e) -> {
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[applySkus] task canceled", e);
                    } else {
                        Log.e(logTag, "[applySkus] failed", e);
                        callback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
        return DownloadTaskCancelable.NOP;
    }

    /**
     * The settings are filtered with isUnspecified false, then built, logged and rendered, all on
     * the apply thread.
     */
    final Optional<Bitmap> applyCachedSettings(final int applyTaskSN, final List<VtoSetting> vtoSettings) throws Exception {
        checkApplyTaskSN(applyTaskSN);

        final HandParameter handParameter = createHandParameter(filterVtoSettings(vtoSettings, false));
        logHandParameter(handParameter);

        return applyAndCacheBitmap(handParameter);
    }

    /**
     * Both counters are incremented, so older download loops stop at their next check and older
     * apply steps skip themselves.
     */
    private Cancelable downloadAndApplySkus(
            final List<VtoSetting> vtoSettings,
            final DownloadCacheStrategy cacheStrategy,
            final ApplyCallback callback) {

        final int downloadTaskSN = this.downloadTaskSN.incrementAndGet();
        final int applyTaskSN = this.applyTaskSN.incrementAndGet();
        // The previous download is cancelled before the field is replaced. The local
        // downloadCancelable below shadows the field and is also registered with
        // SkuHandler.cancelOnReleased.
        downloadCancelable.cancel();
        final DownloadTaskCancelable downloadCancelable = new DownloadTaskCancelable("downloadAndApplySkus");
        this.downloadCancelable = downloadCancelable;
        SkuHandler.cancelOnReleased(downloadCancelable);

        // The download runs on the download thread, the map step switches to the apply thread, and
        // the result is observed on the main thread. A download error skips the apply step and
        // goes straight to onFailure.
        final Disposable disposable = Single.fromCallable(() -> downloadProducts(downloadTaskSN, vtoSettings, cacheStrategy, downloadCancelable)).subscribeOn(downloadScheduler).observeOn(applyScheduler).map((final List<VtoSetting> downloadedVtoSettings) -> applyDownloadedSettings(applyTaskSN, downloadedVtoSettings)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bitmapOpt -> {
                    Log.i(logTag, "[applySkus] complete");
                    callback.onSuccess(bitmapOpt.orNull());
                },
                (final Throwable e) -> {
                    if (e instanceof SkipCallbackException) {
                        Log.d(logTag, "[applySkus] task canceled", e);
                    } else {
                        Log.e(logTag, "[applySkus] failed", e);
                        callback.onFailure(e);
                    }
                }
        );
        disposables.add(disposable);
        // Cancelling the returned object affects the cancelable handed to every SKU download of
        // this request.
        return downloadCancelable;
    }

    /**
     * The settings were already filtered by downloadProducts, so they go straight to
     * createHandParameter.
     */
    final Optional<Bitmap> applyDownloadedSettings(final int applyTaskSN, final List<VtoSetting> downloadedVtoSettings) throws Exception {
        checkApplyTaskSN(applyTaskSN);
        final HandParameter handParameter = createHandParameter(downloadedVtoSettings);
        logHandParameter(handParameter);
        return applyAndCacheBitmap(handParameter);
    }

    /**
     * Products download one after another, each awaited before the next. With three settings and a
     * newer request arriving during the second, the check before the third throws and the third is
     * never fetched. The filtered list, not the input, is returned.
     */
    final List<VtoSetting> downloadProducts(final int downloadTaskSN, final List<VtoSetting> vtoSettings, final DownloadCacheStrategy cacheStrategy, final DownloadTaskCancelable downloadCancelable) throws Exception {
        checkDownloadTaskSN(downloadTaskSN);
        final List<VtoSetting> filteredVtoSettings = filterVtoSettings(vtoSettings, true);
        // Download every setting's product before applying.
        for (final VtoSetting setting : filteredVtoSettings) {
            checkDownloadTaskSN(downloadTaskSN);
            MoreFutures.getUnchecked(ApplyEffectUtility.useSkuByCacheStrategy(setting.productGuid, cacheStrategy, imageSource,
                    downloadCancelable, NetworkTaskManager.TaskPriority.NORMAL, null).toFuture());
        }
        return filteredVtoSettings;
    }

    abstract ListenableFuture<Bitmap> renderCurrent();

    /**
     * The result holds no raw id when handParameter is null and one otherwise. Mapping may then
     * transform that list.
     */
    final List<EffectId> listEffectIds(final boolean useProductMapping, final HandParameter handParameter) {
        final ImmutableList.Builder<EffectId> effectIds = ImmutableList.builder();
        if (handParameter != null) {
            effectIds.add(toEffectId(handParameter));
        }

        final List<EffectId> rawEffectIds = effectIds.build();
        return useProductMapping ?
                ProductMappingUtility.mapEffectIds(rawEffectIds) :
                rawEffectIds;

    }

    /**
     * A null parameter is rejected before any tryout event is built.
     */
    final void logHandParameter(final HandParameter handParameter) {
        Objects.requireNonNullWithMessage(handParameter, "handParameter can't be null");
        final TryoutEvent tryoutEvent = new TryoutEvent(perfectEffect.eventFeature, clflurryParams);
        ClflurryEvent.putHandParameters(handParameter, tryoutEvent);
        tryoutEvent.send();
    }

    /**
     * Renders nothing: it only builds a CaptureEvent with a null argument, fills it through
     * sendUtilityEvent, then prepares and sends it.
     */
    final void applyParameter(final HandParameter handParameter) {
        final ClflurryEvent captureEvent = new CaptureEvent(null);
        CaptureEvent.sendUtilityEvent(perfectEffect.eventFeature, handParameter, captureEvent);
        captureEvent.prepare().send();
    }

    /**
     * Sends a capture event for the last applied parameter once a picture is taken.
     */
    void onPictureTaken() {
        // This runs on the apply thread, so it sees lastHandParameter after queued apply and clear
        // tasks. A failure is only logged.
        disposables.add(Completable.fromAction(() -> logCaptureEvent(this))
                .subscribeOn(applyScheduler)
                .subscribe(HandVtoApplierImpl::onCaptureEventLogged, e -> onCaptureEventFailed(this, e)));
    }

    /**
     * Nothing is sent when no parameter has been applied or after a clear.
     */
    static void logCaptureEvent(final HandVtoApplierImpl impl) {
        if (impl.lastHandParameter != null) {
            impl.applyParameter(impl.lastHandParameter);
        }
    }

    /**
     * Nothing happens on completion.
     */
    static void onCaptureEventLogged() {
    }

    static void onCaptureEventFailed(final HandVtoApplierImpl impl, final Throwable e) {
        Log.e(impl.logTag, "[onPictureTaken] failed", e);
    }

    /**
     * A superseded task ends quietly; any other error reaches the caller.
     */
    private static boolean shouldReport(final HandVtoApplierImpl impl, final Throwable e) {
        if (e instanceof SkipCallbackException) {
            Log.d(impl.logTag, "task canceled", e);
            return false;
        }
        Log.e(impl.logTag, "failed", e);
        return true;
    }

    /**
     * One overload exists per callback type, and all of them share shouldReport, which uses impl
     * only for its logTag.
     */
    static void onFailed(final HandVtoApplierImpl impl, final ApplyCallback callback, final Throwable e) {
        if (shouldReport(impl, e)) callback.onFailure(e);
    }

    static void onFailed(final HandVtoApplierImpl impl, final EffectIdCallback callback, final Throwable e) {
        if (shouldReport(impl, e)) callback.onFailure(e);
    }

    static void onFailed(final HandVtoApplierImpl impl, final ProductIdCallback callback, final Throwable e) {
        if (shouldReport(impl, e)) callback.onFailure(e);
    }

    /**
     * An empty Optional reaches the callback as a null bitmap.
     */
    static void onSucceeded(final HandVtoApplierImpl impl, final ApplyCallback callback, final Optional<Bitmap> result) {
        Log.i(impl.logTag, "complete");
        callback.onSuccess(result.orNull());
    }

    static void onSucceeded(final HandVtoApplierImpl impl, final EffectIdCallback callback, final List<EffectId> effectIds) {
        Log.i(impl.logTag, "complete");
        callback.onSuccess(effectIds);
    }

    static void onSucceeded(final HandVtoApplierImpl impl, final ProductIdCallback callback, final List<ProductId> productIds) {
        Log.i(impl.logTag, "complete");
        callback.onSuccess(productIds);
    }
}
