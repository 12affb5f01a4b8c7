/*
 * Drives the live-camera side of virtual try-on: main-thread entry points turn looks, SKU
 * settings, effect ids and reshape values into ApplyEffectCtrl configurations, submit them to the
 * camera and report results on the main thread. Most requests are RxJava chains that subscribe on
 * the io scheduler, build one ConfigureData per beauty mode, merge them into a single wrapper
 * configuration and submit it. Two atomic serial counters, one for apply requests and one for
 * downloads, are bumped by each new request. Pipeline stages compare the serial they captured and
 * throw SkipCallbackException once superseded, which the failure handlers here log without calling
 * back. Download requests also cancel the previous DownloadTaskCancelable before storing a new
 * one.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera side of VtoApplier: turns looks, SKUs and effect ids into configurations and applies
 * them to the live camera.
 */
final class MakeupCamInternal {
    final MakeupCam makeupCam;
    final com.renvivel.perfectlib.makeupcam.camera.MakeupCam camera;
    final ApplyEffectCtrl applyEffectCtrl;
    final LiveSettingCtrl liveSettingCtrl;
    /**
     * Shared by all requests; its set of already-logged keys lives until clearAllEffects or a
     * clear helper calls reset().
     */
    final Logger logger = new Logger();
    /**
     * Read once from the global configuration at construction, so later configuration changes do
     * not reach this instance.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;
    /**
     * Starts at 0, so the first download request captures 1; each newer download makes older
     * captured values fail checkDownloadTaskSn.
     */
    private final AtomicInteger downloadTaskSn = new AtomicInteger();
    /**
     * Bumped by every apply-type request (and by clearAllEffects without capturing), so any stage
     * still holding an older value fails checkApplyTaskSn.
     */
    private final AtomicInteger applyTaskSn = new AtomicInteger();
    /**
     * Volatile so a new request on the main thread publishes its cancelable to readers; starting
     * at NOP lets the first request call cancel() without a null check.
     */
    private volatile DownloadTaskCancelable currentCancelable = DownloadTaskCancelable.NOP;
    /**
     * Maps an old id to a new id; a second put for the same old id replaces the earlier target.
     */
    private final Map<Integer, Integer> lipstickTransition = new java.util.HashMap<>();

    /**
     * Caches the camera's effect and live-setting controllers so the rest of the class does not
     * look them up per call, and installs this instance's picture-taken listener on the MakeupCam.
     */
    MakeupCamInternal(MakeupCam makeupCam) {
        this.makeupCam = makeupCam;
        this.camera = makeupCam.camera;
        this.applyEffectCtrl = camera.getEffectCtrl();
        this.liveSettingCtrl = camera.getLiveCtrl().getLiveSettingCtrl();
        makeupCam.pictureTakenListener = MakeupCamInternalLambda1.create(this);
    }

    /** One beauty mode's configuration with the usage events it records once applied. */
    static final class ConfigureData {
        final BeautyMode beautyMode;
        final ApplyEffectCtrl.Configuration configuration;
        /**
         * Mutable and not synchronized; each instance is filled while it is built and then only
         * read.
         */
        final List<EventData> eventDataList = new ArrayList<>();

        ConfigureData(BeautyMode beautyMode, ApplyEffectCtrl.Configuration configuration) {
            this.beautyMode = beautyMode;
            this.configuration = configuration;
        }

        void addEventData(EventData eventData) {
            eventDataList.add(eventData);
        }

        void addEventDataList(Collection<EventData> eventDataList) {
            this.eventDataList.addAll(eventDataList);
        }

        /**
         * Records which effect and product guid an applied configuration came from; the beauty
         * mode is copied from the effect at construction.
         */
        static final class EventData {
            final PerfectEffect perfectEffect;
            final BeautyMode beautyMode;
            final String productGuid;

            EventData(PerfectEffect perfectEffect, String productGuid) {
                this.perfectEffect = perfectEffect;
                this.beautyMode = perfectEffect.beautyMode;
                this.productGuid = productGuid;
            }
        }
    }

    /** Logs each applied look and effect once until reset. */
    static final class Logger {
        private final Set<String> logged = new HashSet<>();

        synchronized void logLook(String lookGuid) {
            // Keys are prefixed with "look:" so a look guid cannot collide with an effect key such
            // as "EARRINGS:guid".
            if (logged.add("look:" + lookGuid)) {
                Log.info("MakeupCamInternal", "[log] look applied. lookGuid=" + lookGuid);
            }
        }

        synchronized void logEvent(ConfigureData.EventData eventData, LiveSettingCtrl liveSettingCtrl) {
            // Key is mode plus product guid, so the same product under two modes logs twice while
            // reapplying one product to one mode logs once until reset.
            if (logged.add(eventData.beautyMode + ":" + eventData.productGuid)) {
                Log.info("MakeupCamInternal", "[log] effect applied. mode=" + eventData.beautyMode
                        + ", productGuid=" + eventData.productGuid + ", active=" + liveSettingCtrl.isActive(eventData.beautyMode));
            }
        }

        /**
         * Clearing the set makes the next apply of any look or product log again.
         */
        synchronized void reset() {
            logged.clear();
        }
    }

    // ---- applying -------------------------------------------------------------------------

    final void checkApplyTaskSn(int applyTaskSN) {
        final int current = applyTaskSn.get();
        if (current != applyTaskSN) {
            throw new SkipCallbackException("currentApplyTaskSN(" + current + ") != expectedApplyTaskSN(" + applyTaskSN + ")");
        }
    }

    /**
     * Same rule as checkApplyTaskSn but against the download counter, so a download superseded by
     * a newer download request stops at its next check, for example between two SKUs in
     * downloadSku.
     */
    final void checkDownloadTaskSn(int downloadTaskSN) {
        final int current = downloadTaskSn.get();
        if (current != downloadTaskSN) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + current + ") != expectedDownloadTaskSN(" + downloadTaskSN + ")");
        }
    }

    /**
     * camera.submitConfiguration runs as soon as this method is called, not on subscription; only
     * waiting for the returned future is wrapped. Callers wanting the submission off the main
     * thread must reach this inside a deferred step such as flatMap or Single.defer.
     */
    final Single<ApplyEffectCtrl.Configuration> applyConfiguration(ApplyEffectCtrl.Configuration configuration) {
        return Singles.toSingle(camera.submitConfiguration(configuration), CallingThread.ANY);
    }

    /**
     * The serial check runs before submission, so a superseded request never reaches the camera;
     * the usage log runs only after the camera's future completes successfully.
     */
    final SingleSource<ApplyEffectCtrl.Configuration> applyConfigureData(int applyTaskSN, ConfigureData configureData) {
        checkApplyTaskSn(applyTaskSN);
        return applyConfiguration(configureData.configuration).map(configuration -> recordUsage(configureData, configuration));
    }

    /**
     * Logs every event of the ConfigureData and passes the configuration through unchanged so it
     * can sit inside a map step.
     */
    static ApplyEffectCtrl.Configuration recordUsage(ConfigureData configureData, ApplyEffectCtrl.Configuration configuration) {
        for (ConfigureData.EventData eventData : configureData.eventDataList) {
            Log.info("MakeupCamInternal", "[recordUsage] mode=" + eventData.beautyMode + ", productGuid=" + eventData.productGuid);
        }
        return configuration;
    }

    /** Only the first configure data of each mode is applied; with clearOthers the other modes are cleared. */
    final ConfigureData mergeConfigureData(boolean clearOthers, List<ConfigureData> configureDataList) {
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        final List<ConfigureData.EventData> eventDataList = new ArrayList<>();
        final Set<BeautyMode> remainingModes = EnumSet.copyOf(ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES);
        final List<ApplyEffectCtrl.Configuration> newConfigurations = new ArrayList<>();
        for (ConfigureData configureData : configureDataList) {
            eventDataList.addAll(configureData.eventDataList);
            // remove() returns true only the first time a supported mode is seen; a mode not in
            // the supported set is dropped unless it is UNDEFINED.
            if (remainingModes.remove(configureData.beautyMode) || configureData.beautyMode == BeautyMode.UNDEFINED) {
                newConfigurations.add(configureData.configuration);
            }
        }
        if (clearOthers) {
            // Uses the same per-mode configuration that clearAllEffects submits for every
            // supported mode; these come before the new ones in the wrapper.
            for (BeautyMode beautyMode : remainingModes) {
                configurations.add(applyEffectCtrl.getConfiguration(beautyMode));
            }
        }
        configurations.addAll(newConfigurations);
        final ConfigureData merged = new ConfigureData(BeautyMode.UNDEFINED, new ApplyEffectCtrl.ConfigurationWrapper(configurations));
        merged.addEventDataList(eventDataList);
        return merged;
    }

    /**
     * Feeds the same guids and colors both to the payload creator and to the builder, so the
     * payload and the configuration fields describe one product. Only the first intensity is used;
     * a null or empty intensity list leaves the builder's intensity untouched.
     */
    final ConfigureData toConfigureData(EffectId effectId) {
        final BeautyMode beautyMode = effectId.effect.beautyMode;
        final ApplyEffectCtrl.PayloadCreatorParameters parameters = new ApplyEffectCtrl.PayloadCreatorParameters.Builder()
                .setBeautyMode(beautyMode)
                .setSkuSetGuid(effectId.skuSetGuid)
                .setProductGuid(effectId.productGuid)
                .setSkuGuid(effectId.skuGuid)
                .setPaletteGuid(effectId.getPaletteGuid())
                .setStyleGuid(effectId.getPatternGuid())
                .setColors(effectId.makeupColors)
                .build();
        final ApplyEffectCtrl.ConfigurationBuilder builder = applyEffectCtrl.newConfigurationBuilder(beautyMode)
                .setSkuSetGuid(effectId.skuSetGuid)
                .setProductGuid(effectId.productGuid)
                .setSkuGuid(effectId.skuGuid)
                .setPaletteGuid(effectId.getPaletteGuid())
                .setStyleGuid(effectId.getPatternGuid())
                .setColors(effectId.makeupColors)
                .setPayload(PanelDataCenter.createPayload(parameters));
        if (effectId.intensities != null && !effectId.intensities.isEmpty()) {
            builder.setIntensity(effectId.intensities.get(0));
        }
        final ConfigureData configureData = new ConfigureData(beautyMode, builder.build());
        // One event per effect id; the product guid here is the one before any product mapping in
        // this method.
        configureData.addEventData(new ConfigureData.EventData(effectId.effect, effectId.productGuid));
        return configureData;
    }

    /**
     * The reshape intensity is passed as the payload and no event is attached, so reshape changes
     * are never written by recordUsage.
     */
    final ConfigureData mapReshapeEffectId(ReshapeEffectId reshapeEffectId) {
        final BeautyMode beautyMode = reshapeEffectId.type.beautyMode;
        return new ConfigureData(beautyMode, applyEffectCtrl.newConfigurationBuilder(beautyMode)
                .setPayload(reshapeEffectId.intensity).build());
    }

    /**
     * Returns the controller's configuration for the effect's mode; clear paths wrap these to
     * reset modes.
     */
    final ApplyEffectCtrl.Configuration mapPerfectEffect(PerfectEffect perfectEffect) {
        return applyEffectCtrl.getConfiguration(perfectEffect.beautyMode);
    }

    /**
     * Converts every earring id and merges them without clearing other modes; the merged result
     * has mode UNDEFINED, so an outer mergeConfigureData always keeps it.
     */
    final ConfigureData createEarringsConfigureData(List<EffectId> effectIds) {
        final List<ConfigureData> configureDataList = new ArrayList<>();
        for (EffectId effectId : effectIds) {
            configureDataList.add(toConfigureData(effectId));
        }
        return mergeConfigureData(false, configureDataList);
    }

    /**
     * Each (setting, SKU) pair becomes an effect id first, so earrings from SKU settings follow
     * the same path as earrings from effect ids.
     */
    final ConfigureData toEarringsConfigureData(List<Pair<VtoSetting, SkuEntity>> pairs) {
        final List<EffectId> effectIds = new ArrayList<>();
        for (Pair<VtoSetting, SkuEntity> pair : pairs) {
            effectIds.add(PhotoMakeupInternal.createEffectId(pair.first, pair.second));
        }
        return createEarringsConfigureData(effectIds);
    }

    final ObservableSource<ConfigureData> toConfigureObservable(List<Pair<VtoSetting, SkuEntity>> pairs) {
        // Emits one ConfigureData per pair, in input order.
        return Observable.fromIterable(pairs).map(this::toConfigureData);
    }

    final ConfigureData toConfigureData(Pair<VtoSetting, SkuEntity> pair) {
        return toConfigureData(PhotoMakeupInternal.createEffectId(pair.first, pair.second));
    }

    /**
     * Earrings are collected into one list so all earrings of a request become a single
     * ConfigureData; every other mode yields one ConfigureData per setting and relies on the later
     * merge to keep the first per mode.
     */
    final ObservableSource<ConfigureData> configureGroup(GroupedObservable<BeautyMode, Pair<VtoSetting, SkuEntity>> group) {
        if (group.getKey() == BeautyMode.EARRINGS) {
            return group.toList().map(this::toEarringsConfigureData).toObservable();
        }
        return group.map(this::toConfigureData);
    }

    /**
     * Looks up each setting's SKU, groups by the SKU's feature type, configures each group,
     * collects everything and merges without clearing other modes. The apply serial is checked
     * only after all SKUs are looked up and configured, right before submission. An empty settings
     * list still reaches the camera, as an empty wrapper.
     */
    final Single<ApplyEffectCtrl.Configuration> applyVtoSettings(int applyTaskSN, List<VtoSetting> vtoSettings) {
        return Observable.fromIterable(vtoSettings)
                .map(vtoSetting -> Pair.create(vtoSetting, findSku(vtoSetting)))
                .groupBy(pair -> BeautyMode.valueOfSkuFeatureType(pair.second.getType()))
                .flatMap(this::configureGroup)
                .toList()
                .map(configureDataList -> mergeConfigureData(false, configureDataList))
                .flatMap(configureData -> applyConfigureData(applyTaskSN, configureData));
    }

    static SkuEntity findSku(VtoSetting vtoSetting) {
        // Reads the SKU by the setting's productGuid and calls get() on the result, so an absent
        // SKU surfaces as whatever get() throws and ends the chain in onError.
        return SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), vtoSetting.productGuid).get();
    }

    /**
     * Subscribes on io and delivers on the main thread; the subscription is kept in the camera's
     * disposable collection rather than returned to the caller.
     */
    final void subscribeApply(String name, Single<ApplyEffectCtrl.Configuration> single, VtoApplier.ApplyCallback callback) {
        final Disposable disposable = single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configuration -> notifyApplied(callback, configuration),
                        throwable -> notifyFailure(callback, throwable));
        makeupCam.disposables.add(disposable);
    }

    /**
     * Reports success with a null value; the applied configuration is only logged as success, not
     * passed on.
     */
    static void notifyApplied(VtoApplier.ApplyCallback callback, Object configuration) {
        Log.info("MakeupCamInternal", "[apply] success");
        callback.onSuccess(null);
    }

    static void notifySuccess(VtoApplier.ApplyCallback callback) {
        notifyApplied(callback, null);
    }

    /**
     * SkipCallbackException means a newer request superseded this one, so the caller gets neither
     * success nor failure in that case.
     */
    static void notifyFailure(VtoApplier.ApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.d("MakeupCamInternal", "[apply] task canceled.", throwable);
            return;
        }
        Log.error("MakeupCamInternal", "[apply] failed", throwable);
        callback.onFailure(throwable);
    }

    /**
     * Can be called from a background thread; the failure callback is posted to the main thread.
     */
    static void notifySettingsFailure(List<VtoSetting> vtoSettings, VtoApplier.ApplyCallback callback, Throwable throwable) {
        Log.error("MakeupCamInternal", "[applySkus] failed. vtoSettings=" + Iterables.toString(vtoSettings), throwable);
        PfCommons.runOnMainThread(() -> callback.onFailure(throwable));
    }

    static void notifyLookApplied(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, ApplyEffectCtrl.Configuration configuration) {
        Log.info("MakeupCamInternal", "[applyLook] Look applied. lookGuid=" + lookGuid);
        callback.onSuccess(null);
    }

    /**
     * Same cancellation rule as notifyFailure, logged with the look guid.
     */
    static void notifyLookFailure(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.d("MakeupCamInternal", "[applyLook] task canceled. lookGuid=" + lookGuid, throwable);
            return;
        }
        Log.error("MakeupCamInternal", "[applyLook] onFailure. lookGuid=" + lookGuid, throwable);
        callback.onFailure(throwable);
    }

    // ---- looks ----------------------------------------------------------------------------

    final ApplyEffectCtrl.Configuration buildLookConfiguration(YMKPrimitiveData.Look look, ApplyEffectCtrl ctrl,
            int downloadTaskSN, int applyTaskSN) {
        checkApplyTaskSn(applyTaskSN);
        PanelDataCenter.prepareEffectsOfLook(look, liveSettingCtrl);
        final Map<String, String> effectMap = PhotoMakeupInternal.buildLookEffectMap(look);
        return ctrl.newLookConfigurationBuilder(look,
                MakeupCamInternalLambda138.create(downloadTaskSN, applyTaskSN),
                MakeupCamInternalLambda139.create(effectMap)).build();
    }

    static Object createLookPayload(int downloadTaskSN, int applyTaskSN, ApplyEffectCtrl.PayloadCreatorParameters parameters) {
        // Both serials are accepted for the creator's signature; the payload comes from the
        // parameters alone.
        return PhotoMakeupInternal.getPayloadFromParameters(parameters);
    }

    /**
     * Builds the look configuration in a fromCallable, so building happens on the subscribing
     * thread, then submits it and logs the look once the camera completes.
     */
    final SingleSource<ApplyEffectCtrl.Configuration> applyLook(int applyTaskSN, String lookGuid, int downloadTaskSN,
            int unused, VtoApplier.FunStickerActionHintCallback hintCallback, YMKPrimitiveData.Look look) {
        return Single.fromCallable(MakeupCamInternalLambda6.create(this, look, applyEffectCtrl, downloadTaskSN, applyTaskSN))
                .flatMap(configuration -> applyConfiguration((ApplyEffectCtrl.Configuration) configuration))
                .map(configuration -> onLookApplied(lookGuid, (ApplyEffectCtrl.Configuration) configuration));
    }

    /**
     * Logs only the first application of each look guid until the logger is reset.
     */
    final ApplyEffectCtrl.Configuration onLookApplied(String lookGuid, ApplyEffectCtrl.Configuration configuration) {
        logger.logLook(lookGuid);
        return configuration;
    }

    final SingleSource<ApplyEffectCtrl.Configuration> lookApplyTransformer(int applyTaskSN, String lookGuid, int downloadTaskSN,
            int unused, VtoApplier.FunStickerActionHintCallback hintCallback, Single<YMKPrimitiveData.Look> lookSingle) {
        // Defers everything after the look is loaded to applyLook, keeping the serials for the
        // later checks.
        return lookSingle.flatMap(look -> applyLook(applyTaskSN, lookGuid, downloadTaskSN, unused, hintCallback, look));
    }

    static YMKPrimitiveData.Look findLook(String lookGuid) {
        return PhotoMakeupInternal.findLook(lookGuid);
    }

    void applyLookGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback,
            VtoApplier.FunStickerActionHintCallback hintCallback) {
        // Must be called on the main thread; nulls fail here before any work starts.
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(lookGuid, "lookGuid can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("MakeupCamInternal", "[applyLookGuid] lookGuid=" + lookGuid);
        // Only the apply counter moves; the composed step receives 0 as the download serial
        // because nothing is downloaded.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(MakeupCamInternalLambda2.create(lookGuid))
                .map(look -> (YMKPrimitiveData.Look) look)
                .subscribeOn(Schedulers.io())
                .compose(MakeupCamInternalLambda5.create(this, applyTaskSN, lookGuid, 0, 0, hintCallback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda13.create(lookGuid, callback), MakeupCamInternalLambda14.create(lookGuid, callback));
        makeupCam.disposables.add(disposable);
    }

    Cancelable downloadAndApplyLook(String lookGuid, DownloadCacheStrategy cacheStrategy,
            VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        // Must be called on the main thread; nulls fail here before any counter moves.
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(lookGuid, "lookGuid can't be null");
        Objects.requireNonNullWithMessage(cacheStrategy, "cacheStrategy can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("MakeupCamInternal", "[downloadAndApplyLook] lookGuid=" + lookGuid);
        // Both counters are bumped before cancelling, so stages of the previous request fail their
        // serial checks even if cancellation does not reach them.
        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // The old cancelable is cancelled before the new one replaces it, so at most one
        // cancelable is stored for the download requests shown here.
        currentCancelable.cancel();
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplyLook");
        currentCancelable = cancelable;
        final Disposable disposable = Single.fromCallable(MakeupCamInternalLambda12.create(this, taskSN, lookGuid, cacheStrategy, callback, cancelable))
                .map(look -> (YMKPrimitiveData.Look) look)
                .subscribeOn(Schedulers.io())
                .compose(MakeupCamInternalLambda5.create(this, applyTaskSN, lookGuid, taskSN, 0, hintCallback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda3.create(lookGuid, callback), MakeupCamInternalLambda4.create(lookGuid, callback));
        makeupCam.disposables.add(disposable);
        // The caller can cancel the download through the returned object; the Rx subscription
        // itself is kept in the camera's disposables.
        return cancelable;
    }

    final YMKPrimitiveData.Look downloadLook(int downloadTaskSN, String lookGuid, DownloadCacheStrategy cacheStrategy,
            VtoApplier.DownloadAndApplyCallback callback, DownloadTaskCancelable cancelable) {
        // Runs on the io thread of the look chain; the download serial is checked first, then the
        // thread blocks until the download Single succeeds or fails, and a failure is rethrown
        // into the chain.
        checkDownloadTaskSn(downloadTaskSN);
        return Single.wrap(ApplyEffectUtility.downloadLookByStrategy(lookGuid, MakeupCamInternalLambda137.create(callback),
                cacheStrategy, imageSource, cancelable)).blockingGet();
    }

    // ---- SKUs -----------------------------------------------------------------------------

    void applySkus(List<VtoSetting> vtoSettings, EffectConfig effectConfig, VtoApplier.ApplyCallback callback) {
        // Must be called on the main thread with non-null arguments.
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        // Copying with ImmutableList.copyOf throws on null elements and keeps later changes to the
        // caller's list out of the request.
        final ImmutableList<VtoSetting> copied = ImmutableList.copyOf(vtoSettings);
        Log.info("MakeupCamInternal", "[applySkus] vtoSettings=" + Iterables.toString(copied));
        // Bumping the apply counter makes any earlier apply still in flight stop at its next
        // serial check.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // Product mapping runs on io first; the mapped list then goes through applyVtoSettings
        // with the captured serial.
        final Disposable disposable = mappedSettings(copied)
                .subscribeOn(Schedulers.io())
                .flatMap(settings -> applyVtoSettings(applyTaskSN, settings))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda19.create(callback), MakeupCamInternalLambda20.create(callback));
        makeupCam.disposables.add(disposable);
    }

    Cancelable downloadAndApplySkus(List<VtoSetting> vtoSettings, EffectConfig effectConfig, DownloadCacheStrategy cacheStrategy,
            VtoApplier.ApplyCallback callback, ProgressCallback progressCallback) {
        // Must be called on the main thread with non-null arguments.
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");
        Objects.requireNonNullWithMessage(cacheStrategy, "cacheStrategy can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final ImmutableList<VtoSetting> copied = ImmutableList.copyOf(vtoSettings);
        Log.info("MakeupCamInternal", "[downloadAndApplySkus] vtoSettings=" + Iterables.toString(copied));
        // Both counters move so earlier downloads and earlier applies both become stale.
        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // Same replace-and-cancel order as downloadAndApplyLook.
        currentCancelable.cancel();
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplySkus");
        currentCancelable = cancelable;
        // The mapping subscription is stored in the returned cancelable, not in the camera's
        // disposables, so cancelling the request disposes it; the progress callback is wrapped for
        // the main thread first.
        cancelable.addDisposables(mappedSettings(copied)
                .subscribeOn(Schedulers.io())
                .subscribe(MakeupCamInternalLambda41.create(this, taskSN, applyTaskSN, effectConfig, cacheStrategy, callback, cancelable,
                        ApplyEffectUtility.wrapForMainThread(progressCallback)), MakeupCamInternalLambda42.create(copied, callback)));
        return cancelable;
    }

    final void downloadAndApplySkusInternal(int downloadTaskSN, int applyTaskSN, EffectConfig effectConfig,
            DownloadCacheStrategy cacheStrategy, VtoApplier.ApplyCallback callback, DownloadTaskCancelable cancelable,
            ProgressCallback progressCallback, List<VtoSetting> vtoSettings) {
        // Downloads each setting's SKU one after another in the map step, then applies the whole
        // list; the download results are only waited for, and application reads the SKUs again
        // through applyVtoSettings. No subscribeOn is set here, so the work starts on the thread
        // that calls this method.
        final Disposable disposable = Observable.fromIterable(vtoSettings)
                .map(vtoSetting -> downloadSku(downloadTaskSN, cacheStrategy, cancelable, progressCallback, vtoSetting))
                .toList()
                .flatMap(downloaded -> applyVtoSettings(applyTaskSN, vtoSettings))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda48.create(callback), MakeupCamInternalLambda49.create(vtoSettings, callback));
        makeupCam.disposables.add(disposable);
    }

    final Object downloadSku(int downloadTaskSN, DownloadCacheStrategy cacheStrategy, DownloadTaskCancelable cancelable,
            ProgressCallback progressCallback, VtoSetting vtoSetting) {
        // Checked before each SKU, so a newer download request stops the rest of the list between
        // SKUs; the download itself uses NORMAL priority and blocks until it finishes.
        checkDownloadTaskSn(downloadTaskSN);
        return ApplyEffectUtility.useSkuByCacheStrategy(vtoSetting.productGuid, cacheStrategy, imageSource, cancelable,
                com.renvivel.common.network.NetworkTaskManager.TaskPriority.NORMAL, progressCallback).blockingGet();
    }

    // ---- effect ids -----------------------------------------------------------------------

    void applyEffectIds(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, boolean applyImmediately,
            VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        // Must be called on the main thread with non-null lists and callback.
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(effectIds, "effectIds can't be null");
        Objects.requireNonNullWithMessage(reshapeEffectIds, "reshapeEffectIds can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("MakeupCamInternal", "[applyEffectIds] start");
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // Effect ids come before reshape ids, so when both name the same mode the effect id is the
        // one kept by the merge. With applyImmediately true, every supported mode not named in the
        // request is set to its clearing configuration in the same submission.
        subscribeApply("applyEffectIds", Observable.fromIterable(effectIds)
                .map(this::toConfigureData)
                .concatWith(Observable.fromIterable(reshapeEffectIds).map(this::mapReshapeEffectId))
                .toList()
                .map(configureDataList -> mergeConfigureData(applyImmediately, configureDataList))
                .flatMap(configureData -> applyConfigureData(applyTaskSN, configureData)), callback);
    }

    void clearAllEffects(VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("MakeupCamInternal", "[clearAllEffects] start");
        // The new value is not captured: the bump only makes any in-flight apply stale, and the
        // clear itself is never skipped.
        applyTaskSn.incrementAndGet();
        // Deferred so the logger reset and the list of per-mode configurations happen at
        // subscription on the io thread, not on the calling thread.
        subscribeApply("clearAllEffects", Single.defer(() -> {
            logger.reset();
            final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
            for (BeautyMode beautyMode : ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES) {
                configurations.add(applyEffectCtrl.getConfiguration(beautyMode));
            }
            return applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations));
        }), callback);
    }

    void clearEffect(PerfectEffect perfectEffect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(perfectEffect, "perfectEffect can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("MakeupCamInternal", "[clearEffect] perfectEffect=" + perfectEffect);
        // Fun stickers are filtered out, so clearing FUN_STICKER submits an empty wrapper and
        // still reports success. This path does not bump the apply counter.
        subscribeApply("clearEffect", Observable.just(perfectEffect)
                .filter(effect -> isClearable(effect))
                .map(this::mapPerfectEffect)
                .toList()
                .flatMap(configurations -> applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations))), callback);
    }

    static boolean isClearable(PerfectEffect perfectEffect) {
        return perfectEffect != PerfectEffect.FUN_STICKER;
    }

    /**
     * Walks every PerfectEffect, skipping those with mode UNDEFINED and those whose mode is not
     * active in the live settings, and gathers the ids built from the live settings.
     */
    final List<EffectId> collectEffectIds() {
        final List<EffectId> effectIds = new ArrayList<>();
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (perfectEffect.beautyMode != BeautyMode.UNDEFINED && liveSettingCtrl.isActive(perfectEffect.beautyMode)) {
                effectIds.addAll(PhotoMakeupInternal.createEffectIds(liveSettingCtrl, perfectEffect, perfectEffect.beautyMode));
            }
        }
        return effectIds;
    }

    final List<ReshapeEffectId> collectReshapeEffectIds() {
        final List<ReshapeEffectId> reshapeEffectIds = new ArrayList<>();
        // One reshape id per active reshape effect, in enum order because the map is an EnumMap.
        for (Map.Entry<ReshapeEffect, Integer> entry : collectReshapeIntensities().entrySet()) {
            reshapeEffectIds.add(new ReshapeEffectId(entry.getKey(), entry.getValue()));
        }
        return reshapeEffectIds;
    }

    /**
     * Reads current live intensities only for active modes; inactive reshape effects are absent
     * from the map rather than present with a zero.
     */
    final Map<ReshapeEffect, Integer> collectReshapeIntensities() {
        final Map<ReshapeEffect, Integer> intensities = new EnumMap<>(ReshapeEffect.class);
        for (ReshapeEffect reshapeEffect : ReshapeEffect.values()) {
            if (liveSettingCtrl.isActive(reshapeEffect.beautyMode)) {
                intensities.put(reshapeEffect, liveSettingCtrl.getModeIntensity(reshapeEffect.beautyMode));
            }
        }
        return intensities;
    }

    /**
     * Each active effect gets a one-element array holding the live intensity of its mode.
     */
    final Map<PerfectEffect, int[]> collectIntensities() {
        final Map<PerfectEffect, int[]> intensities = new EnumMap<>(PerfectEffect.class);
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (perfectEffect.beautyMode != BeautyMode.UNDEFINED && liveSettingCtrl.isActive(perfectEffect.beautyMode)) {
                intensities.put(perfectEffect, new int[]{liveSettingCtrl.getModeIntensity(perfectEffect.beautyMode)});
            }
        }
        return intensities;
    }

    /**
     * Collects on io and delivers on the main thread; the subscription is kept in the camera's
     * disposables.
     */
    void getEffectIds(VtoApplier.EffectIdCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "effectIdCallback can't be null");
        final Disposable disposable = Single.fromCallable(MakeupCamInternalLambda73.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda71.create(callback), MakeupCamInternalLambda72.create(callback));
        makeupCam.disposables.add(disposable);
    }

    void getReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "reshapeEffectIdCallback can't be null");
        final Disposable disposable = Single.fromCallable(MakeupCamInternalLambda77.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MakeupCamInternalLambda75.create(callback), MakeupCamInternalLambda76.create(callback));
        makeupCam.disposables.add(disposable);
    }

    void getIntensities(VtoApplier.IntensitiesCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "intensitiesCallback can't be null");
        // collectIntensities reads the live-setting controller on the io thread.
        final Disposable disposable = Single.fromCallable(this::collectIntensities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onFailure);
        makeupCam.disposables.add(disposable);
    }

    void getReshapeIntensities(VtoApplier.ReshapeIntensitiesCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "reshapeIntensitiesCallback can't be null");
        final Disposable disposable = Single.fromCallable(this::collectReshapeIntensities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onFailure);
        makeupCam.disposables.add(disposable);
    }

    /**
     * Builds on the calling main thread from the current live state: an entry is used only when
     * its mode is active and its array has at least one value, and only element 0 is read. The
     * mode's current colors are copied in, so only the intensity changes. An inactive mode or an
     * empty array is skipped without error.
     */
    void setIntensities(Map<PerfectEffect, int[]> intensities, VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(intensities, "intensities can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final List<ApplyEffectCtrl.ConfigurationBuilder> builders = new ArrayList<>();
        for (Map.Entry<PerfectEffect, int[]> entry : intensities.entrySet()) {
            if (liveSettingCtrl.isActive(entry.getKey().beautyMode) && entry.getValue().length > 0) {
                builders.add(applyEffectCtrl.newConfigurationBuilder(entry.getKey().beautyMode)
                        .setColors(liveSettingCtrl.getModeColors(entry.getKey().beautyMode))
                        .setIntensity(entry.getValue()[0]));
            }
        }
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        for (ApplyEffectCtrl.ConfigurationBuilder builder : builders) {
            configurations.add(build(builder));
        }
        // applyConfiguration is evaluated here, so the submission reaches the camera before
        // subscribeApply subscribes; this path does not bump the apply counter.
        subscribeApply("setIntensities", applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations)), callback);
    }

    static ApplyEffectCtrl.Configuration build(ApplyEffectCtrl.ConfigurationBuilder builder) {
        return builder.build();
    }

    /**
     * Every entry is validated by its ReshapeEffect's checkValue, whose result becomes the
     * intensity; the raw value is also the payload, matching how mapReshapeEffectId builds reshape
     * configurations. Entries are not filtered by whether the mode is active.
     */
    void setReshapeIntensities(Map<ReshapeEffect, Integer> intensities, VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(intensities, "intensities can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        for (Map.Entry<ReshapeEffect, Integer> entry : intensities.entrySet()) {
            configurations.add(applyEffectCtrl.newConfigurationBuilder(entry.getKey().beautyMode)
                    .setIntensity(entry.getKey().checkValue(entry.getValue(), "newIntensity of " + entry.getKey()))
                    .setPayload(entry.getValue()).build());
        }
        subscribeApply("setReshapeIntensities", applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations)), callback);
    }

    void getProductIds(VtoApplier.ProductIdCallback callback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(callback, "productIdCallback can't be null");
        // The collection is wrapped in a future task; runTask shows the pattern of running such a
        // task on the current thread and reading its result.
        final ListenableFutureTask<List<EffectId>> task = ListenableFutureTask.create(this::collectEffectIds);
        final Disposable disposable = Single.fromCallable(() -> (List<EffectId>) MakeupCamInternalLambda74.create(task).call())
                .map(MakeupCamInternal::toProductIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onFailure);
        makeupCam.disposables.add(disposable);
    }

    /**
     * Runs the task synchronously and then reads it, so get() returns at once or rethrows the
     * task's failure wrapped by the future.
     */
    static Object runTask(ListenableFutureTask<?> task) throws Exception {
        task.run();
        return task.get();
    }

    /**
     * With product mapping on, ids are mapped first and the ProductIds come from the mapped list;
     * otherwise each effect id becomes one ProductId.
     */
    static List<ProductId> toProductIds(List<EffectId> effectIds) {
        final List<EffectId> mapped = ProductMappingUtility.isEnabled() ? ProductMappingUtility.mapEffectIds(effectIds) : effectIds;
        final List<ProductId> productIds = new ArrayList<>();
        for (EffectId effectId : mapped) {
            productIds.add(new ProductId(effectId));
        }
        return productIds;
    }

    void setLipstickTransition(int oldId, int newId) {
        lipstickTransition.put(oldId, newId);
    }

    void onPictureTaken() {
        Log.info("MakeupCamInternal", "[onPictureTaken]");
    }

    /** With product mapping on, each setting's ids are first mapped to the catalogue's. */
    static Single<List<VtoSetting>> mappedSettings(List<VtoSetting> vtoSettings) {
        if (!ProductMappingUtility.isEnabled()) {
            return Single.just(vtoSettings);
        }
        return Observable.fromIterable(vtoSettings).flatMapSingle(MakeupCamInternal::mapVtoSetting).toList();
    }

    static SingleSource<VtoSetting> mapVtoSetting(VtoSetting vtoSetting) {
        return PhotoMakeupInternal.mapVtoSetting(vtoSetting);
    }

    static VtoSetting withMappedIds(VtoSetting vtoSetting, ProductMappingDatabase.ProductMappingRow row) {
        return PhotoMakeupInternal.getVtoSettingWithBuilder(vtoSetting, row);
    }

    static EffectId withMappedIds(EffectId effectId, ProductMappingDatabase.ProductMappingRow row) {
        // Keeps every field of the effect id except product and SKU guids, which come from the
        // mapping row.
        return EffectId.toBuilder(effectId).setProductGuid(row.getProductId()).setSkuGuid(row.getSkuGuid()).build();
    }

    static Object withSticker(ApplyEffectCtrl.Configuration configuration, FunStickerTemplate template) {
        return configuration;
    }

    /**
     * Groups events by beauty mode only, so events for different products of one mode share a key.
     */
    static Object eventKey(ConfigureData.EventData eventData) {
        return eventData.beautyMode;
    }

    static void recordEvent(ConfigureData.EventData eventData) {
        Log.info("MakeupCamInternal", "[recordEvent] mode=" + eventData.beautyMode + ", productGuid=" + eventData.productGuid);
    }

    static Integer colorIntensity(YMKPrimitiveData.MakeupColor color) {
        return PhotoMakeupInternal.getMakeupColorIntensity(color);
    }

    static YMKPrimitiveData.MakeupColor copyColor(YMKPrimitiveData.MakeupColor color) {
        // Copies the color through its copy constructor so later edits to the result do not change
        // the source color object.
        return new YMKPrimitiveData.MakeupColor(color);
    }

    static Object firstOf(Pair pair) {
        return pair.first;
    }

    static Object secondOf(Pair pair) {
        return pair.second;
    }

    /**
     * True only when the pair has a non-null second element, usable as a filter before secondOf.
     */
    static boolean hasSecond(Pair pair) {
        return pair.second != null;
    }

    static Object beautyModeOf(EffectId effectId) {
        return effectId.effect.beautyMode;
    }

    /**
     * The effect configuration is accepted for the call's shape; application goes through the
     * two-argument applyVtoSettings.
     */
    final Single<ApplyEffectCtrl.Configuration> applyVtoSettings(int applyTaskSN, EffectConfig effectConfig, List<VtoSetting> vtoSettings) {
        return applyVtoSettings(applyTaskSN, vtoSettings);
    }

    final Single<ApplyEffectCtrl.Configuration> applyVtoSettings(int applyTaskSN, List<VtoSetting> vtoSettings,
            EffectConfig effectConfig, List<?> downloaded) {
        return applyVtoSettings(applyTaskSN, vtoSettings);
    }

    final ObservableSource<ConfigureData> configureGroup(EffectConfig effectConfig,
            GroupedObservable<BeautyMode, Pair<VtoSetting, SkuEntity>> group) {
        return configureGroup(group);
    }

    final ObservableSource<ConfigureData> toConfigureObservable(EffectConfig effectConfig, List<Pair<VtoSetting, SkuEntity>> pairs) {
        return toConfigureObservable(pairs);
    }

    /**
     * The SKU arrives asynchronously; configureSku runs the apply-serial check once it does.
     */
    final SingleSource<ConfigureData> toConfigureTransformer(VtoSetting vtoSetting, int downloadTaskSN, int applyTaskSN,
            Single<SkuEntity> skuEntitySingle) {
        return skuEntitySingle.map(skuEntity -> configureSku(vtoSetting, downloadTaskSN, applyTaskSN, skuEntity));
    }

    /**
     * Checks the apply serial before building, so a superseded request stops here before any
     * configuration is built.
     */
    final ConfigureData configureSku(VtoSetting vtoSetting, int downloadTaskSN, int applyTaskSN, SkuEntity skuEntity) {
        checkApplyTaskSn(applyTaskSN);
        return toConfigureData(Pair.create(vtoSetting, skuEntity));
    }

    /**
     * Same merge-then-apply order as the public entry points, with clearOthers deciding whether
     * unmentioned modes are cleared.
     */
    final SingleSource<ApplyEffectCtrl.Configuration> applyTransformer(boolean clearOthers, int applyTaskSN,
            Single<List<ConfigureData>> configureDataSingle) {
        return configureDataSingle
                .map(configureDataList -> mergeConfigureData(clearOthers, configureDataList))
                .flatMap(configureData -> applyConfigureData(applyTaskSN, configureData));
    }

    final SingleSource<ApplyEffectCtrl.Configuration> applyConfigureDataTransformer(int applyTaskSN, Single<ConfigureData> configureDataSingle) {
        return configureDataSingle.flatMap(configureData -> applyConfigureData(applyTaskSN, configureData));
    }

    final SingleSource<ApplyEffectCtrl.Configuration> toConfigurationTransformer(Single<ConfigureData> configureDataSingle) {
        // Logs the usage events without submitting anything; the configuration is passed through
        // as built.
        return configureDataSingle.map(configureData -> recordUsage(configureData, configureData.configuration));
    }

    final SingleSource<ApplyEffectCtrl.Configuration> applyConfigureData(ConfigureData configureData) {
        // Reads the current serial at call time, so this call passes its own check and is skipped
        // only if another request bumps the counter before it is evaluated.
        return applyConfigureData(applyTaskSn.get(), configureData);
    }

    static EffectId createHairDyeEffectId(EffectConfig effectConfig, Pair<VtoSetting, SkuEntity> pair) {
        return PhotoMakeupInternal.createHairDyeEffectId(pair.first, pair.second, effectConfig);
    }

    static SingleSource<EffectId> skuSetEffectId(EffectId effectId) {
        return PhotoMakeupInternal.getSkuSetEffectId(effectId);
    }

    static boolean hasWearingStyleGuid(EffectId effectId) {
        return PhotoMakeupInternal.hasWearingStyleGuid(effectId);
    }

    static boolean isLeftEarrings(EffectId effectId) {
        return PhotoMakeupInternal.isLeftEarrings(effectId);
    }

    static boolean isRightEarrings(EffectId effectId) {
        return PhotoMakeupInternal.isRightEarrings(effectId);
    }

    /**
     * Compares the effect's mode directly with EARRINGS.
     */
    static boolean isEarrings(EffectId effectId) {
        return effectId.effect.beautyMode == BeautyMode.EARRINGS;
    }

    final SingleSource<List<Object>> downloadGroup(int downloadTaskSN, DownloadCacheStrategy cacheStrategy,
            DownloadTaskCancelable cancelable, ProgressCallback progressCallback, GroupedObservable<?, VtoSetting> group) {
        // Downloads the group's settings one by one with the same serial check per SKU and
        // collects the results in order.
        return group.map(vtoSetting -> downloadSku(downloadTaskSN, cacheStrategy, cancelable, progressCallback, vtoSetting)).toList();
    }

    /**
     * Optionally resets the logger and sends fun-sticker hints an empty list, then builds a
     * wrapper of clearing configurations for every listed effect except FUN_STICKER. Example:
     * [FUN_STICKER, E] with clearFunSticker true yields a hint reset and a wrapper holding only
     * E's configuration.
     */
    final ApplyEffectCtrl.Configuration clearEffectsConfiguration(boolean resetLogger, boolean clearFunSticker,
            List<PerfectEffect> perfectEffects, VtoApplier.FunStickerActionHintCallback hintCallback) {
        if (resetLogger) {
            logger.reset();
        }
        if (clearFunSticker) {
            resetActionHints(hintCallback);
        }
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        for (PerfectEffect perfectEffect : perfectEffects) {
            if (isClearable(perfectEffect)) {
                configurations.add(mapPerfectEffect(perfectEffect));
            }
        }
        return new ApplyEffectCtrl.ConfigurationWrapper(configurations);
    }

    final Object resetActionHints(VtoApplier.FunStickerActionHintCallback hintCallback) {
        // An empty list on the hint callback leaves no action hints shown; TRUE is returned so the
        // call can sit in a map step.
        hintCallback.onTrigger(Collections.emptyList());
        return Boolean.TRUE;
    }

    final Single<ApplyEffectCtrl.Configuration> applyEffectIdsSingle(int applyTaskSN, boolean applyImmediately,
            List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, int downloadTaskSN, int unused,
            VtoApplier.FunStickerActionHintCallback hintCallback) {
        // Same ordering and merge as applyEffectIds, returned as a Single instead of being
        // subscribed.
        return Observable.fromIterable(effectIds)
                .map(this::toConfigureData)
                .concatWith(Observable.fromIterable(reshapeEffectIds).map(this::mapReshapeEffectId))
                .toList()
                .map(configureDataList -> mergeConfigureData(applyImmediately, configureDataList))
                .flatMap(configureData -> applyConfigureData(applyTaskSN, configureData));
    }

    final Single<ApplyEffectCtrl.Configuration> applyEffectIdsSingle(int applyTaskSN, boolean applyImmediately,
            List<ReshapeEffectId> reshapeEffectIds, int downloadTaskSN, int unused,
            VtoApplier.FunStickerActionHintCallback hintCallback, Iterable<EffectId> effectIds) {
        // Copies the iterable into an immutable list so it can be iterated by fromIterable; null
        // elements throw during the copy.
        return applyEffectIdsSingle(applyTaskSN, applyImmediately, ImmutableList.copyOf(effectIds), reshapeEffectIds,
                downloadTaskSN, unused, hintCallback);
    }

    final ObservableSource<ConfigureData> configureEffectIdGroup(boolean clearOthers, int downloadTaskSN, int applyTaskSN,
            GroupedObservable<BeautyMode, EffectId> group) {
        // Earrings are gathered into one merged ConfigureData; other modes are configured one id
        // at a time with a serial check each.
        if (group.getKey() == BeautyMode.EARRINGS) {
            return group.toList().map(this::createEarringsConfigureData).toObservable();
        }
        return group.map(effectId -> configureEffectId(downloadTaskSN, applyTaskSN, effectId));
    }

    final ConfigureData configureEffectId(int downloadTaskSN, int applyTaskSN, EffectId effectId) {
        // The apply check comes before conversion so a stale request stops before building
        // payloads.
        checkApplyTaskSn(applyTaskSN);
        return toConfigureData(effectId);
    }

    /**
     * Covers every supported mode, the same list clearAllEffects submits.
     */
    final ApplyEffectCtrl.Configuration clearAllConfiguration(boolean resetLogger) {
        if (resetLogger) {
            logger.reset();
        }
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        for (BeautyMode beautyMode : ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES) {
            configurations.add(applyEffectCtrl.getConfiguration(beautyMode));
        }
        return new ApplyEffectCtrl.ConfigurationWrapper(configurations);
    }

    final ApplyEffectCtrl.Configuration clearConfiguration(BeautyMode beautyMode) {
        return applyEffectCtrl.getConfiguration(beautyMode);
    }

    final int compareEffectIds(EffectId first, EffectId second) {
        // Orders ids by their effect's declaration order in the enum, ascending.
        return Integer.compare(first.effect.ordinal(), second.effect.ordinal());
    }

    /**
     * Earring groups go through createEarringsConfigureData, which never clears other modes; other
     * groups are converted and merged with the given clearOthers.
     */
    final ConfigureData configureGroupList(GroupedObservable<?, ?> group, boolean clearOthers, List<EffectId> effectIds) {
        if (group.getKey() == BeautyMode.EARRINGS) {
            return createEarringsConfigureData(effectIds);
        }
        final List<ConfigureData> configureDataList = new ArrayList<>();
        for (EffectId effectId : effectIds) {
            configureDataList.add(toConfigureData(effectId));
        }
        return mergeConfigureData(clearOthers, configureDataList);
    }

    final ConfigureData configureGroupList(GroupedObservable<?, ?> group, List<EffectId> effectIds) {
        return configureGroupList(group, false, effectIds);
    }

    final void logEvents(List<ConfigureData.EventData> eventDataList) {
        // Only the first event is logged, and only once per mode-and-product key until reset; an
        // empty list logs nothing.
        if (!eventDataList.isEmpty()) {
            logger.logEvent(eventDataList.get(0), liveSettingCtrl);
        }
    }

    static ApplyEffectCtrl.SkuIdGetter.Ids getSkuIds(Map<String, String> effectMap, YMKPrimitiveData.Effect effect) {
        return PhotoMakeupInternal.getSkuIds(effectMap, effect);
    }

    static void notifyEffectIds(VtoApplier.EffectIdCallback callback, List<EffectId> effectIds) {
        callback.onSuccess(effectIds);
    }

    static void notifyEffectIdsFailure(VtoApplier.EffectIdCallback callback, Throwable throwable) {
        Log.error("MakeupCamInternal", "[getEffectIds] failed", throwable);
        callback.onFailure(throwable);
    }

    static void notifyReshapeEffectIds(VtoApplier.ReshapeEffectIdCallback callback, List<ReshapeEffectId> effectIds) {
        callback.onSuccess(effectIds);
    }

    static void notifyReshapeEffectIdsFailure(VtoApplier.ReshapeEffectIdCallback callback, Throwable throwable) {
        Log.error("MakeupCamInternal", "[getReshapeEffectIds] failed", throwable);
        callback.onFailure(throwable);
    }

    final Object downloadSkuSingle(int downloadTaskSN, DownloadCacheStrategy cacheStrategy, DownloadTaskCancelable cancelable,
            ProgressCallback progressCallback, VtoSetting vtoSetting) {
        return downloadSku(downloadTaskSN, cacheStrategy, cancelable, progressCallback, vtoSetting);
    }

    /**
     * Downloads sequentially on the calling thread without progress reporting; the serial check
     * before each SKU can stop the loop with SkipCallbackException, discarding the results
     * gathered so far.
     */
    final List<Object> downloadSkus(int downloadTaskSN, DownloadCacheStrategy cacheStrategy, DownloadTaskCancelable cancelable,
            List<VtoSetting> vtoSettings) {
        final List<Object> downloaded = new ArrayList<>();
        for (VtoSetting vtoSetting : vtoSettings) {
            downloaded.add(downloadSku(downloadTaskSN, cacheStrategy, cancelable, null, vtoSetting));
        }
        return downloaded;
    }
}
