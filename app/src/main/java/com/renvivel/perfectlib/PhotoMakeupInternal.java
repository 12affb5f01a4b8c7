/*
 * Runs virtual makeup on a still photo: looks, SKU settings, effect IDs and intensity maps are
 * turned into ApplyEffectCtrl configurations, applied through the frame thread, and the resulting
 * bitmap goes to a callback on the main thread. Each entry point first checks the main thread, the
 * release state, and that a frame and a face exist, and only then builds an RxJava pipeline. In
 * that pipeline, downloads run on a single-thread download scheduler, building and applying run on
 * a single-thread apply scheduler, and live settings are read by tasks posted with runOnGLThread.
 * Two atomic serial numbers let a newer request make older pipelines end with
 * SkipCallbackException instead of calling back. After each apply, the current effect IDs, the
 * reshape IDs and a half-size copy of the result are stored per face index, so the split-screen
 * view can replay a quadrant or return a 2x2 mosaic.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.rx.Observables;
import com.renvivel.common.rx.Observers;
import com.renvivel.common.rx.Singles;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.FaceContourSettingHelper;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.CubeEyewearPayload;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.EyeShadowPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.LipstickPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.Real3DEyewearPayload;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.Collections2;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Keep final class PhotoMakeupInternal
{

    /**
     * Static, so every instance and every caller shares the one worker: getLookConfigurationFuture
     * builds look configurations on it, and getEffectIdsSingle runs product mapping on it when
     * mapping is enabled.
     */
    static final ExecutorService sharedExecutor = createSharedExecutor();

    /**
     * configureEffectIdGroup uses this set to send lip liner IDs, one at a time, to
     * toLipLinerConfigureData instead of the general toConfigureData path.
     */
    static final Set<BeautyMode> lipLinerOnlyModes = ImmutableSet.of(BeautyMode.LIP_LINER);

    /**
     * The download and apply schedulers each have one thread per instance, so downloads run in
     * order and applies run in order.
     */
    final Scheduler downloadScheduler = Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("PhotoMakeupInternal#downloadTaskExecutor")));
    /**
     * Raised by downloadAndApplyLookInternal and downloadAndApplySkus. Pipelines capture the new
     * value, and checkDownloadTaskSn compares that captured value with this counter before each
     * download step.
     */
    private final AtomicInteger downloadTaskSn = new AtomicInteger();

    final Scheduler applyScheduler = Schedulers.from(Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("PhotoMakeupInternal#applyTaskExecutor")));
    /**
     * Raised by every apply entry point except the clear, reshape and intensity setters.
     * checkApplyTaskSn compares against it just before a configuration is handed to the frame
     * thread, so only the newest apply reaches the image.
     */
    private final AtomicInteger applyTaskSn = new AtomicInteger();

    /**
     * The owning PhotoMakeup supplies the frame, the face, faceIndex, the split-screen flag and
     * the disposable set that every pipeline here adds to.
     */
    final PhotoMakeup photoMakeup;

    /**
     * Read only for the skin smoothing intensity, which is kept apart from the per-mode live
     * settings.
     */
    private final PhotoMakeup.LiveMakeupCtrl liveMakeupCtrl;

    /**
     * The live settings that the collect methods read on the frame thread and that the create
     * methods update through PanelDataCenter.prepare* calls before they validate a configuration.
     */
    final LiveSettingCtrl liveSettingCtrl;

    /**
     * Builds per-mode configurations. getConfiguration(mode) gives the configuration that the
     * clear paths and mergeConfigureData use for a mode that is being reset.
     */
    final ApplyEffectCtrl applyEffectCtrl;

    /**
     * All applies and all reads of live settings go through this thread, either with
     * applyConfiguration, which returns a future bitmap, or by posting a task with runOnGLThread.
     */
    final PhotoMakeup.PhotoMakeupFrameProcessingThread frameThread;

    /**
     * Starts as the no-op cancelable, so the first download request can call cancel() without a
     * null check. Each download entry point replaces it on the main thread.
     */
    private Cancelable currentCancelable = DownloadTaskCancelable.NOP;

    /**
     * Read once from the global configuration when this object is created, and passed unchanged to
     * every download call.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    /**
     * Records look and SKU usage after successful applies. clearAllEffects resets it when a clear
     * actually runs.
     */
    final MakeupCamInternal.Logger logger = new MakeupCamInternal.Logger();

    /**
     * Keys 0 to 3 are filled by initInfoMap. applyReshapeToBitmap writes under faceIndex,
     * applyInfoAtIndex replays an entry, and combineQuadrantBitmaps reads all four.
     */
    final Map<Integer, ApplyEffectIdsInfo> infoMap = new HashMap<>();

    /**
     * One record per split-screen quadrant: the effect IDs and reshape IDs that were last applied
     * there, plus a half-size copy of the image they produced.
     */
    static class ApplyEffectIdsInfo
    {
        /**
         * Replayed by applyInfoAtIndex, and replaced after every apply with the IDs collected from
         * the live settings.
         */
        List<EffectId> effectIds;
        List<ReshapeEffectId> reshapeEffectIds;
        /**
         * Half the width and half the height of the full result, so that four of them tile back to
         * full size in combineQuadrantBitmaps.
         */
        Bitmap bitmap;

        ApplyEffectIdsInfo(List<EffectId> effectIds, List<ReshapeEffectId> reshapeEffectIds, Bitmap bitmap) {
            this.effectIds = effectIds;
            this.reshapeEffectIds = reshapeEffectIds;
            this.bitmap = bitmap;
        }
    }

    /**
     * Reads the controllers and the frame thread from photoMakeup, so those fields must already be
     * set on it; getLiveSettingCtrl is called on liveMakeupCtrl right away.
     */
    PhotoMakeupInternal(PhotoMakeup photoMakeup) {
        this.photoMakeup = photoMakeup;
        this.liveMakeupCtrl = photoMakeup.liveMakeupCtrl;
        this.liveSettingCtrl = liveMakeupCtrl.getLiveSettingCtrl();
        this.applyEffectCtrl = photoMakeup.applyEffectCtrl;
        this.frameThread = photoMakeup.frameThread;
        // The PhotoMakeup split-screen listeners are pointed at this instance, so split-screen
        // init and index switches made through PhotoMakeup run here.
        photoMakeup.infoInitListener = PhotoMakeupInternalLambda1.create(this);
        photoMakeup.indexSwitchListener = PhotoMakeupInternalLambda2.create(this);
    }

    private static ExecutorService createSharedExecutor() {
        // There is one worker thread at most, and it ends after a minute of idleness because core
        // threads are allowed to time out. It is shared by all instances, so look configurations
        // are built one after another.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());
        // With core time-out allowed, the single thread can end when idle and is recreated by the
        // next submission. The unbounded queue means a task is queued rather than rejected while
        // the thread is busy.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Builds the effect IDs that describe what the live settings currently apply for one effect.
     * The result is empty when the effect should not be reported, has one entry for most modes,
     * and can have several for hair dye (one per colour) or earrings (one per pattern).
     */
    static List<EffectId> createEffectIds(LiveSettingCtrl liveSettingCtrl, PerfectEffect perfectEffect, BeautyMode beautyMode) {
        final String skuSetId;
        final String effectId;
        final String subPaletteId;
        final String colorPaletteResId;
        final String extraInfo;
        // emptyToInvalid turns an empty GUID into the "N/A" marker that the checks in this method
        // and in collectProductEffectIds compare against.
        skuSetId = EffectId.emptyToInvalid(liveSettingCtrl.getSkuSetGuid(beautyMode));

        // Colours and intensities are read before branching, so that the SKU set branch and the
        // per-mode branches report the same values.
        final Pair<List<YMKPrimitiveData.MakeupColor>, List<Integer>> pair = getColorsAndIndexPairs(liveSettingCtrl, perfectEffect);
        final List<YMKPrimitiveData.MakeupColor> colors = pair.first;
        final List<Integer> intensities = pair.second;

        // A SKU set GUID takes precedence over every per-mode branch below, and only the set GUID,
        // colours, intensities and effect config are reported.
        if (SkuSetUnit.isValidSkuSetId(skuSetId)) {
            // The SKU set ID alone is enough to rebuild the effect, so the product and SKU slots
            // stay unset. getEffectConfig adds hair dye settings here and gives the default for
            // other modes.
            return Collections.singletonList(EffectId.builderFor(perfectEffect)
                                                 .setSkuSetGuid(skuSetId)
                                                 .setMakeupColors(colors)
                                                 .setIntensities(intensities)
                                                 .setEffectConfig(getEffectConfig(liveSettingCtrl, perfectEffect))
                                                 .build());
        }

        // Face contour values come per subtype, so highlight and contour each produce their own
        // ID. createFaceContourConfigureData later reads these four slots back under different
        // local names.
        if (beautyMode == BeautyMode.FACE_CONTOUR) {
            effectId = FaceContourSettingHelper.getSettingValue(liveSettingCtrl, perfectEffect.itemSubType);
            subPaletteId = FaceContourSettingHelper.getSettingSuffix(liveSettingCtrl, perfectEffect.itemSubType);
            colorPaletteResId = FaceContourSettingHelper.getSettingTitle(liveSettingCtrl, perfectEffect.itemSubType);
            extraInfo = FaceContourSettingHelper.getSettingExtra(liveSettingCtrl, perfectEffect.itemSubType);
        } else if (beautyMode == BeautyMode.EYE_SHADOW) {
            // The sub-palette comes from the first eye shadow setting. A null payload gives an
            // empty string, which becomes "N/A" below. A payload with no settings would throw on
            // get(0).
            final EyeShadowPayload payload = (EyeShadowPayload) liveSettingCtrl.getModePayload(beautyMode);
            effectId = liveSettingCtrl.getProductGuid(beautyMode);
            subPaletteId = liveSettingCtrl.getSkuGuid(beautyMode);
            // The same first-setting rule is used for lip liner below, so both modes report one
            // sub-palette even if their payload holds more settings.
            colorPaletteResId = payload != null
                    ? ((EyeShadowPayload.Setting) payload.getSettings().get(0)).getSubPaletteId() : "";
            extraInfo = liveSettingCtrl.getStyleGuid(beautyMode);
        } else if (beautyMode == BeautyMode.LIP_LINER) {
            final LipLinerPayload payload = (LipLinerPayload) liveSettingCtrl.getModePayload(beautyMode);
            effectId = liveSettingCtrl.getProductGuid(beautyMode);
            subPaletteId = liveSettingCtrl.getSkuGuid(beautyMode);
            colorPaletteResId = payload != null
                    ? ((LipLinerPayload.Setting) payload.getSettings().get(0)).getSubPaletteId() : "";
            extraInfo = liveSettingCtrl.getStyleGuid(beautyMode);
        } else if (beautyMode == BeautyMode.HAIR_DYE) {
            // Hair dye and earrings return here with their own builders, so they skip the "N/A"
            // fallback and the eyelash filter further down.
            return createHairDyeEffectIds(liveSettingCtrl, perfectEffect);
        } else if (beautyMode == BeautyMode.EARRINGS) {
            return createEarringsEffectIds(liveSettingCtrl, perfectEffect);
        } else {
            // In the general case the slot for subItemGuid holds the palette GUID for pattern
            // modes and the style GUID for colour modes, and the category slot is always "N/A".
            effectId = liveSettingCtrl.getProductGuid(beautyMode);
            subPaletteId = liveSettingCtrl.getSkuGuid(beautyMode);
            colorPaletteResId = BeautyModeChecks.isPatternMode(beautyMode) ? liveSettingCtrl.getPaletteGuid(beautyMode) : liveSettingCtrl.getStyleGuid(beautyMode);
            extraInfo = "N/A";
        }

        // After this point every slot is either a real GUID or "N/A", never empty. This lets the
        // checks below compare plain strings.
        final String styleId = EffectId.emptyToInvalid(effectId);
        final String colorId = EffectId.emptyToInvalid(subPaletteId);
        final String paletteResId = EffectId.emptyToInvalid(colorPaletteResId);
        final String categoryId = EffectId.emptyToInvalid(extraInfo);

        final String finalStyleId;
        final String looksOrTintGuid;

        // When neither a product nor a SKU is known, the palette GUID (or the style GUID in
        // pattern modes) is used as the SKU GUID, and the product slot is set to "N/A".
        if ("N/A".equals(styleId) && "N/A".equals(colorId)) {
            finalStyleId = colorId;
            final String looksOrTint;
            if (!BeautyModeChecks.isPatternMode(beautyMode)) {
                looksOrTint = liveSettingCtrl.getPaletteGuid(beautyMode);
            } else {
                looksOrTint = liveSettingCtrl.getStyleGuid(beautyMode);
            }
            // If the palette or style is also empty, the SKU slot becomes "N/A", so an ID with no
            // known source carries "N/A" in both product and SKU slots.
            looksOrTintGuid = !TextUtils.isEmpty(looksOrTint) ? looksOrTint : "N/A";
        } else {
            finalStyleId = styleId;
            looksOrTintGuid = colorId;
        }

        // An eyelash effect is only reported if its SKU's subtype matches this PerfectEffect. If
        // the SKU is not in the database, only MASCARA is reported. This keeps one enabled eyelash
        // mode from showing up once for every eyelash effect.
        if (beautyMode == BeautyMode.EYE_LASHES) {
            // The lookup uses the value that is about to go into the SKU slot, which is either the
            // real SKU GUID or the palette/style fallback chosen above.
            final Optional<SkuEntity> skuEntity = SkuDbHelper.findSkuByGuid(looksOrTintGuid);
            if (skuEntity.isPresent()) {
                final PerfectEffect foundEffect = PerfectEffect.find(beautyMode, ItemSubType.of(beautyMode, skuEntity.get().getSubType()));
                if (foundEffect != perfectEffect) {
                    return Collections.emptyList();
                }
            } else if (perfectEffect != PerfectEffect.MASCARA){
                return Collections.emptyList();
            }
        }

        // The slot mapping here is product to productGuid, SKU or fallback to skuGuid, palette or
        // style to subItemGuid, and category to subSubItemGuid. toConfigureData and
        // toLipLinerConfigureData read the slots back with this layout. No effect config is set on
        // this path.
        return Collections.singletonList(EffectId.builderFor(perfectEffect)
                                                 .setSkuSetGuid(skuSetId)
                                                 .setProductGuid(finalStyleId)
                                                 .setSkuGuid(looksOrTintGuid)
                                                 .setSubItemGuid(paletteResId)
                                                 .setSubSubItemGuid(categoryId)
                                                 .setMakeupColors(colors)
                                                 .setIntensities(intensities)
                                                 .build());
    }

    /**
     * Returns the configuration that clearEffects applies for one effect. For most modes this is
     * the mode's reset configuration from ApplyEffectCtrl. For face contour it can be a payload
     * that keeps the other subtype.
     */
    final ApplyEffectCtrl.Configuration buildConfiguration(PerfectEffect perfectEffect) {
        // Callers must be off the main thread. clearEffects meets this by building inside a Single
        // that is subscribed on the io scheduler.
        PerfectLib.checkWorkerThread();
        // When only one subtype of face contour is being cleared, the other subtype that is still
        // set has to be kept. Returning the plain mode configuration here would wipe both
        // highlight and contour.
        if (perfectEffect.beautyMode == BeautyMode.FACE_CONTOUR &&
                liveSettingCtrl.isActive(perfectEffect.beautyMode)) {
            // For example, if both highlight and contour are set and HIGHLIGHT is being cleared,
            // the highlight setting is nulled and the contour setting is rebuilt with the shared
            // face contour intensity.
            FaceContourPayload.Setting curOldPayload = FaceContourSettingHelper.getHighlightSetting(liveSettingCtrl);
            // The setting of the subtype being cleared is dropped, and the setting of the other
            // subtype is kept.
            if (curOldPayload != null && curOldPayload.getSubType() == perfectEffect.itemSubType) {
                curOldPayload = null;
            }
            FaceContourPayload.Setting newOldPayload = FaceContourSettingHelper.getContourSetting(liveSettingCtrl);
            if (newOldPayload != null && newOldPayload.getSubType() == perfectEffect.itemSubType) {
                newOldPayload = null;
            }
            // If neither subtype survives, the code falls through to the plain mode configuration
            // below, which clears face contour completely.
            if (curOldPayload != null || newOldPayload != null) {
                final FaceContourPayload payload = new FaceContourPayload.Builder()
                        .setHighlightSetting(curOldPayload)
                        .setContourSetting(newOldPayload)
                        .setIntensity(FaceContourSettingHelper.getIntensity(liveSettingCtrl))
                        .build();
                return applyEffectCtrl.newConfigurationBuilder(BeautyMode.FACE_CONTOUR).setPayload(payload).build();
            }
        }

        // Reached for every other mode, and for face contour when the mode is disabled or when
        // both subtypes were removed.
        return applyEffectCtrl.getConfiguration(perfectEffect.beautyMode);
    }

    /**
     * Picks the colours that a sub-palette uses from a palette. createEffectId uses it to turn a
     * SKU's full colour list into the colours actually applied.
     */
    private static List<YMKPrimitiveData.MakeupColor> filterSubPaletteColors(String guid,
            String subPaletteGuid,
            List<YMKPrimitiveData.MakeupColor> makeupColors) {
        // Either an unknown sub-palette (no indexes) or a SKU without colours is treated as
        // invalid input and fails the caller's pipeline.
        final List<Integer> colorIndexes = ApplyEffectUtility.extractPaletteColorIndexes(guid, subPaletteGuid);
        if (colorIndexes.isEmpty() || makeupColors.isEmpty()) {
            throw new IllegalArgumentException(
                    "Invalid sub-palette GUID. paletteGuid=" + guid +
                            ", subPaletteGuid=" + subPaletteGuid);
        }
        // A single index of -1 means "use every colour in the palette". In that case the whole
        // list is copied in its original order.
        if (colorIndexes.size() == 1 && colorIndexes.get(0) == -1) {
            return ImmutableList.copyOf(makeupColors);
        }

        // Otherwise each index selects a colour by position. For example, indexes [2, 0] over
        // colours [a, b, c] give [c, a]. An index outside the colour list throws.
        return FluentIterable
                .from(colorIndexes)
                .transform(makeupColors::get)
                .toList();
    }

    final ApplyEffectCtrl.Configuration toConfiguration(Iterable<PerfectEffect> perfectEffects) {
        // No scheduler is set and blockingGet waits, so the whole mapping runs synchronously on
        // the calling thread. That thread must satisfy the worker-thread check in
        // buildConfiguration.
        return (ApplyEffectCtrl.Configuration) Observable.fromIterable(perfectEffects)
                .map(this::buildConfiguration)
                .toList()
                .map(configurations -> {
                    // Exactly one configuration is used as it is. None is an error. Two or more
                    // are wrapped so that they are applied together.
                    if (configurations.size() == 1) {
                        return configurations.get(0);
                    }
                    if (configurations.size() <= 1) {
                        throw new IllegalArgumentException("No configuration can be applied.");
                    }
                    return new ApplyEffectCtrl.ConfigurationWrapper(configurations);
                })
                .blockingGet();
    }

    /**
     * Turns a per-effect intensity map into unbuilt configuration builders that keep each mode's
     * current GUIDs, colours and payload. setIntensities runs it on the frame thread and builds
     * the results later.
     */
    final List<ApplyEffectCtrl.ConfigurationBuilder> buildConfigurationBuilders(Map<PerfectEffect, int[]> perfectEffectIntensitiesMap) {
        final List<ApplyEffectCtrl.ConfigurationBuilder> configurationBuilders = new ArrayList<>();
        // Several PerfectEffects share the eyelash mode. This flag lets only the first eyelash
        // entry in the map's iteration order produce a builder, so the mode is not configured
        // twice.
        boolean hasEyeLash = false;
        for (Map.Entry<PerfectEffect, int[]> entry : perfectEffectIntensitiesMap.entrySet()) {
            final PerfectEffect perfectEffect = entry.getKey();
            final BeautyMode beautyMode = perfectEffect.beautyMode;

            // A mode is skipped if it is disabled and not exclusive, if it is a second eyelash
            // effect, or if it is face contour. Face contour is handled all at once after this
            // loop.
            if ((!liveSettingCtrl.isActive(beautyMode) &&
                    !ApplyEffectUtility.exclusiveBeautyModes.contains(beautyMode)) ||
                    (beautyMode == BeautyMode.EYE_LASHES && hasEyeLash) ||
                    beautyMode == BeautyMode.FACE_CONTOUR) {
                continue;
            }
            // A null array is allowed: exclusive modes add nothing for it, and other modes skip
            // the mode further down.
            final int[] intensities = entry.getValue();
            // Exclusive modes take a single value: the first intensity becomes the payload, and
            // any further values are ignored. A null or empty array adds nothing.
            if (ApplyEffectUtility.exclusiveBeautyModes.contains(beautyMode)) {
                if (intensities != null && intensities.length > 0) {
                    configurationBuilders.add(applyEffectCtrl
                                                      .newConfigurationBuilder(beautyMode)
                                                      .setPayload(intensities[0]));
                }
                continue;
            }
            final List<YMKPrimitiveData.MakeupColor> colors = liveSettingCtrl.getModeColors(beautyMode);
            final List<YMKPrimitiveData.MakeupColor> newColors = new ArrayList<>();
            if (colors != null && intensities != null) {
                // Only as many colours as there are intensities get new values. For example, 3
                // colours with [40, 60] become 40, 60 and the third colour's original intensity.
                // Copies are made so that the stored colours are not changed.
                final int colorNum = Math.min(colors.size(), intensities.length);
                for (int i = 0; i < colorNum; i++) {
                    final YMKPrimitiveData.MakeupColor color = new YMKPrimitiveData.MakeupColor(colors.get(i));
                    color.setIntensity(intensities[i]);
                    newColors.add(color);
                }
                for (int i = colorNum; i < colors.size(); i++) {
                    newColors.add(colors.get(i));
                }
            } else {
                // Without stored colours or without intensities there is nothing to scale, so the
                // mode gets no builder at all and stays as it is.
                continue;
            }
            Object payload = liveSettingCtrl.getModePayload(beautyMode);
            // Lipstick payloads get their offset set to zero before being attached. Hair dye
            // payloads are rebuilt from the new intensities, because they keep their own
            // per-colour values.
            if (payload instanceof LipstickPayload) {
                ((LipstickPayload) payload).setOffset(0, 0);
            } else if (payload instanceof HairDyePayload) {
                final HairDyePayload hairDyePayload = (HairDyePayload) payload;
                final HairDyePayload.Builder hairDyePayloadBuilder =
                        new HairDyePayload.Builder().copyFrom(hairDyePayload, intensities);
                payload = hairDyePayloadBuilder.build();
            }

            // Per-colour intensities travel in newColors. setIntensity receives the controller's
            // current intensity, which is a separate single value.
            configurationBuilders.add(applyEffectCtrl
                                              .newConfigurationBuilder(beautyMode)
                                              .setStyleGuid(liveSettingCtrl.getStyleGuid(beautyMode))
                                              .setPaletteGuid(liveSettingCtrl.getPaletteGuid(beautyMode))
                                              .setColors(newColors)
                                              .setPayload(payload)
                                              .setSkuSetGuid(liveSettingCtrl.getSkuSetGuid(beautyMode))
                                              .setProductGuid(liveSettingCtrl.getProductGuid(beautyMode))
                                              .setSkuGuid(liveSettingCtrl.getSkuGuid(beautyMode))
                                              .setIntensity(liveSettingCtrl.getCurrentIntensity()));
            // Set only after a builder was added, so an eyelash entry skipped for missing colours
            // or intensities does not block a later eyelash entry.
            if (beautyMode == BeautyMode.EYE_LASHES) {
                hasEyeLash = true;
            }
        }

        // Build the face contour configuration builder.
        final ImmutableMap.Builder<ItemSubType, int[]> intensitiesBuilder = new ImmutableMap.Builder<>();
        // Face contour entries are collected per subtype, and a single combined payload is built
        // from them. If the helper returns null, no face contour configuration is added.
        for (Map.Entry<PerfectEffect, int[]> entry : perfectEffectIntensitiesMap.entrySet()) {
            if (entry.getKey().beautyMode == BeautyMode.FACE_CONTOUR) {
                intensitiesBuilder.put(entry.getKey().itemSubType, entry.getValue());
            }
        }
        // The map passed in holds only the face contour entries, keyed by subtype (HIGHLIGHT,
        // CONTOUR and so on), with their intensity arrays.
        final FaceContourPayload.Builder faceContourPayloadBuilder =
                FaceContourSettingHelper.newPayloadBuilder(liveSettingCtrl, intensitiesBuilder.build());
        if (faceContourPayloadBuilder != null) {
            final FaceContourPayload payload = faceContourPayloadBuilder.build();
            configurationBuilders.add(applyEffectCtrl
                                              .newConfigurationBuilder(BeautyMode.FACE_CONTOUR)
                                              .setPayload(payload));
        }
        return configurationBuilders;
    }

    /**
     * Used by setReshapeIntensities. Each map entry becomes its own configuration with the
     * intensity as payload, and the wrapper applies them together. An empty map gives an empty
     * wrapper.
     */
    final ApplyEffectCtrl.Configuration buildReshapeConfiguration(Map<ReshapeEffect, Integer> reshapeEffectIntensityMap) {
        final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        for (Map.Entry<ReshapeEffect, Integer> entry : reshapeEffectIntensityMap.entrySet()) {
            final ReshapeEffect reshapeEffect = entry.getKey();
            final BeautyMode beautyMode = reshapeEffect.beautyMode;
            final Integer intensity = entry.getValue();
            // Every reshape effect in the map needs a non-null intensity that passes its own range
            // check. The first bad entry fails the whole call.
            Preconditions
                    .checkState(intensity != null, "effect " + reshapeEffect + " doesn't have intensity");
            reshapeEffect.checkValue(intensity, "newIntensity of " + reshapeEffect);

            // Unlike createReshapeConfigureData, this builds directly from the map, so no
            // ReshapeEffectId objects are involved.
            final ApplyEffectCtrl.ConfigurationBuilder builder = applyEffectCtrl
                    .newConfigurationBuilder(beautyMode)
                    .setPayload(intensity);
            configurations.add(builder.build());
        }
        return new ApplyEffectCtrl.ConfigurationWrapper(configurations);
    }

    /**
     * Runs at the end of most apply pipelines. Once a bitmap exists, it reads the current effect
     * IDs and reshape IDs back from the live settings and stores them with a scaled copy under
     * faceIndex. It then returns either the bitmap or the mosaic.
     */
    final Single<Bitmap> applyReshapeToBitmap(Bitmap bitmap) {
        // Both reads are started only when this method is called, which is after the apply
        // produced its bitmap. They therefore see the settings the apply just wrote.
        return Single.zip(
                getEffectIdsSingle(),
                getReshapeEffectIdsSingle(),
                (effectIds, reshapeEffectIds) -> {
                    // Stores the applied IDs and a half-size preview for the current quadrant.
                    final Matrix matrix = new Matrix();
                    // The preview is half size in each direction. For example, a 1000x800 result
                    // is stored as 500x400, so that four quadrants can later be tiled back into a
                    // 1000x800 image.
                    matrix.postScale(.5f, .5f);
                    // The final true asks for filtered scaling, which smooths the reduced preview.
                    final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // The entry for currentIndex must exist, which means initInfoMap must have run
                    // first. Otherwise this throws and the apply pipeline fails.
                    final ApplyEffectIdsInfo info = infoMap.get(photoMakeup.faceIndex);
                    Objects.requireNonNullWithMessage(info, "applyEffectIdsInfo can't be null");
                    info.bitmap = scaledBitmap;
                    info.effectIds = effectIds;
                    info.reshapeEffectIds = reshapeEffectIds;
                    // The object fetched above is mutated in place. Putting it back only matters
                    // if the map entry had been replaced in the meantime.
                    infoMap.put(photoMakeup.faceIndex, info);
                    // In merged mode the caller receives the 2x2 mosaic of all quadrants rather
                    // than the bitmap that was just rendered.
                    if (photoMakeup.splitScreenEnabled) {
                        return combineQuadrantBitmaps();
                    }
                    return bitmap;
                });
    }

    /**
     * Collects the effects of the three palette-based modes and lets fillIntensityKeys write map
     * entries for them. getSkuIds later reads this map by effect GUID and uses the value as the
     * sub-palette GUID; effects of other modes get an empty string there.
     */
    static Map<String, String> buildLookEffectMap(YMKPrimitiveData.Look look) {
        final HashMap<String, String> effectMap = new HashMap<>();
        final List<YMKPrimitiveData.Effect> faceContourEffects = new ArrayList<>();
        final List<YMKPrimitiveData.Effect> eyeShadowEffects = new ArrayList<>();
        final List<YMKPrimitiveData.Effect> lipLinerEffects = new ArrayList<>();
        // Effects are grouped by mode first, so each fillIntensityKeys call sees only the effects
        // of one mode.
        for (YMKPrimitiveData.Effect effect : look.getEffects()) {
            if (effect.getBeautyMode() == BeautyMode.FACE_CONTOUR) {
                faceContourEffects.add(effect);
            } else if (effect.getBeautyMode() == BeautyMode.EYE_SHADOW) {
                eyeShadowEffects.add(effect);
            } else if (effect.getBeautyMode() == BeautyMode.LIP_LINER) {
                lipLinerEffects.add(effect);
            }
        }
        ApplyEffectUtility.fillIntensityKeys(effectMap, faceContourEffects);
        ApplyEffectUtility.fillIntensityKeys(effectMap, eyeShadowEffects);
        ApplyEffectUtility.fillIntensityKeys(effectMap, lipLinerEffects);
        return effectMap;
    }

    /**
     * Describes the current earrings payload as effect IDs. A null payload gives an empty list
     * instead of failing, so earrings just drop out of collectEffectIds.
     */
    private static List<EffectId> createEarringsEffectIds(LiveSettingCtrl liveSettingCtrl,
            PerfectEffect perfectEffect) {
        final EarringsPayload payload = (EarringsPayload) liveSettingCtrl.getModePayload(perfectEffect.beautyMode);
        if (payload == null) {
            Log.e("PhotoMakeupInternal", "[createEarringsEffectId] payload is null.");
            return Collections.emptyList();
        }
        final String skuSetId;
        final String skuId;
        final String wsGuid;
        // A non-empty earringId is reported as the wearing style, with a single ID. Without one,
        // each pattern is reported separately.
        if (!TextUtils.isEmpty(payload.earringId)) {
            skuSetId = payload.earringId;
            // With a wearing style, the first pattern of the left side is used. If the left side
            // is empty, the right side is used instead, so at least one side must have a pattern.
            skuId = (!payload.primaryPatterns.isEmpty() ? payload.primaryPatterns : payload.secondaryPatterns).get(0).patternId;
            wsGuid = (!payload.primaryPatterns.isEmpty() ? payload.primaryPatterns : payload.secondaryPatterns).get(0).paletteId;
            return Collections.singletonList(EffectId.builderFor(perfectEffect)
                                                     .setProductGuid(skuId)
                                                     .setSkuGuid(wsGuid)
                                                     .setWearingStyleGuid(skuSetId)
                                                     .build());
        }

        // Each pattern ID carries its sub-palette in subItemGuid, which the wearing style form
        // above does not set.
        final List<EffectId> result = new ArrayList<>();
        // Without a wearing style, there is one ID per pattern, with left patterns first and then
        // right.
        for (EarringsPayload.Pattern pattern : Iterables.concat(payload.primaryPatterns, payload.secondaryPatterns)) {
            result.add(EffectId.builderFor(perfectEffect)
                               .setProductGuid(pattern.patternId)
                               .setSkuGuid(pattern.paletteId)
                               .setSubItemGuid(pattern.subPaletteId)
                               .build());
        }
        return result;
    }

    /**
     * Each new request raises the serial number, so a pipeline that captured an older number fails
     * here. SkipCallbackException is recognised by the subscribers, which log it and never call
     * onFailure. A superseded request therefore ends silently instead of reporting an error.
     */
    final void checkDownloadTaskSn(int downloadTaskSN) {
        final int currentDownloadTaskSN = this.downloadTaskSn.get();
        if (currentDownloadTaskSN != downloadTaskSN) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + currentDownloadTaskSN +
                                                    ") != expectedDownloadTaskSN(" +
                                                    downloadTaskSN + ")");
        }
    }

    /**
     * Rebuilds an earrings payload from the database record of one SKU: it picks a wearing style
     * and splits that style's pierced patterns into left and right lists.
     */
    private static EarringsPayload getEarringsPayload(
            String skuSetGuid, String earringsSkuGuid, String wearingStyleGuid) {
        final PerfectEffect perfectEffect = PerfectEffect.EARRINGS;

        // The SKU must already be in the local database, because the result is read without an
        // emptiness check.
        final SkuItem skuItem = (SkuItem) SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), earringsSkuGuid).get();
        final SkuItem.ExtraData extraData = skuItem.getExtraData();

        SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord wearingStyle;
        // A given wearing style GUID must match one of the SKU's styles exactly. For example, a
        // GUID that belongs to another SKU fails with IllegalArgumentException after the loop.
        if (!TextUtils.isEmpty(wearingStyleGuid)) {
            wearingStyle = null;
            for (SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord w : extraData.earrings
                    .getWearingStyles()) {
                if (wearingStyleGuid.equals(w.guid)) {
                    wearingStyle = w;
                    break;
                }
            }

            if (wearingStyle == null) {
                throw new IllegalArgumentException(
                        "Invalid wearingStyleGuid." +
                                " effect=" + perfectEffect +
                                ", productGuid=" + skuSetGuid +
                                ", skuGuid=" + earringsSkuGuid +
                                ", wearingStyleGuid=" + wearingStyleGuid);
            }
        } else {
            // With no wearing style given, the first style of the SKU is used.
            wearingStyle = (SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord) extraData.earrings.getWearingStyles().get(0);
        }
        Log.info("PhotoMakeupInternal",
              "[getEarringsPayload]" +
                      " Input IDs : effect=" + perfectEffect +
                      ", skuGuid=" + skuSetGuid +
                      ", skuItemGuid=" + earringsSkuGuid +
                      ", wearingStyleGuid=" + wearingStyleGuid +
                      ", matched wearingStyleGuid=" + wearingStyle.guid);

        // Order within each side follows the order of the patterns in the wearing style record.
        final List<EarringsPayload.Pattern> left = new ArrayList<>();
        final List<EarringsPayload.Pattern> right = new ArrayList<>();
        for (SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord.PiercedPattern pattern : wearingStyle.pattern) {
            // Each pattern keeps the product GUID, the SKU GUID, its pattern GUID and its pierced
            // position from the record.
            final EarringsPayload.Pattern newPattern = new EarringsPayload.Pattern(skuSetGuid,
                                                                                   earringsSkuGuid, pattern.patternGUID, pattern.piercedPosition);
            // Patterns whose side is neither "left" nor "right" are ignored. If that leaves both
            // sides empty, the call fails below.
            switch (pattern.side) {
                case "left":
                    left.add(newPattern);
                    break;
                case "right":
                    right.add(newPattern);
                    break;
            }
        }
        if (left.isEmpty() && right.isEmpty()) {
            throw new IllegalArgumentException(
                    "No pattern in wearing style. effect=" + perfectEffect +
                            ", productGuid=" + skuSetGuid +
                            ", skuGuid=" + earringsSkuGuid +
                            ", wearingStyleGuid=" + wearingStyle.guid);
        }
        // The payload records the matched style's GUID. When no style was given, this is the GUID
        // of the first style.
        return new EarringsPayload(wearingStyle.guid, left, right);
    }

    /**
     * Runs after the settings are mapped or resolved. It downloads everything the settings need,
     * applies the settings, and reports the bitmap on the main thread. The serial numbers come
     * from the caller, so a newer request can stop both phases.
     */
    final void downloadAndApplySkusInternal(final int downloadTaskSN,
            final int applyTaskSN,
            final List<VtoSetting> vtoSettings,
            final EffectConfig effectConfig,
            final DownloadCacheStrategy cacheStrategy,
            final VtoApplier.ApplyCallback callback,
            final DownloadTaskCancelable cancelable,
            final ProgressCallback progressCallback) {
        Log.info("PhotoMakeupInternal", "[downloadAndApplySkusInternal] Start download. vtoSettings=" +
                Iterables.toString(vtoSettings));

        // Settings are split into two groups: those with a valid SKU set and all the others. Both
        // groups must finish downloading before the apply starts. The downloaded values themselves
        // are discarded, and applyVtoSettings works from the settings again.
        final Disposable disposable = Observable
                .fromIterable(vtoSettings)
                .groupBy(vtoSetting -> SkuSetUnit.isValidSkuSetId(vtoSetting.skuSetGuid))
                .flatMapSingle(group -> downloadGroup(downloadTaskSN, cacheStrategy, cancelable, progressCallback, group))
                .toList()
                .observeOn(applyScheduler)
                .flatMap(downloaded -> applyVtoSettings(applyTaskSN, vtoSettings, effectConfig))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[downloadAndApplySkusInternal] Sku applied.");
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal",
                              "[downloadAndApplySkusInternal] task canceled. vtoSettings=" + Iterables.toString(vtoSettings), throwable);
                    } else {
                        Log.error("PhotoMakeupInternal",
                                  "[downloadAndApplySkusInternal] onFailure. vtoSettings=" + Iterables.toString(vtoSettings), throwable);
                        callback.onFailure(throwable);
                    }
                });
        // Adding the disposable to the PhotoMakeup set lets disposing that set stop a pipeline
        // that is still running.
        photoMakeup.disposables.add(disposable);
    }

    // Sku sets are downloaded together; other SKUs are downloaded one by one.
    SingleSource<?> downloadGroup(int downloadTaskSN,
            DownloadCacheStrategy cacheStrategy,
            DownloadTaskCancelable cancelable,
            ProgressCallback progressCallback,
            GroupedObservable<Boolean, VtoSetting> group) {
        // The check runs once when the group arrives and again on the download thread before each
        // network call, so a superseded request stops before starting more downloads.
        checkDownloadTaskSn(downloadTaskSN);
        if (group.getKey()) {
            // All SKU set GUIDs are downloaded in one call, and no progress callback is passed for
            // them. getUnchecked blocks the single download thread until the call finishes.
            return group
                    .map(vtoSetting -> vtoSetting.skuSetGuid)
                    .toList()
                    .observeOn(downloadScheduler)
                    .map(skuSetGuids -> {
                        checkDownloadTaskSn(downloadTaskSN);
                        return (List) MoreFutures.getUnchecked(ApplyEffectUtility.downloadSkuSets(skuSetGuids, cacheStrategy, imageSource, cancelable,
                                NetworkTaskManager.TaskPriority.NORMAL, false).toFuture());
                    });
        }
        // Plain SKUs are downloaded one after another by product GUID, each with the progress
        // callback. Downloads stay in order because the download scheduler has a single thread.
        return group
                .observeOn(downloadScheduler)
                .map(vtoSetting -> {
                    checkDownloadTaskSn(downloadTaskSN);
                    return MoreFutures.getUnchecked(ApplyEffectUtility.useSkuByCacheStrategy(vtoSetting.productGuid, cacheStrategy, imageSource, cancelable,
                            NetworkTaskManager.TaskPriority.NORMAL, progressCallback).toFuture());
                })
                .toList();
    }

    /**
     * Every index 0 to 3 starts out with empty ID lists and the same half-size bitmap instance.
     * All quadrants therefore show the untouched image until each one is applied.
     */
    final void initInfoMap(Bitmap bitmap) {
        // Calling this again replaces all four entries, which discards any IDs and previews stored
        // since the previous call.
        Matrix matrix = new Matrix();
        matrix.postScale(.5f, .5f);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        infoMap.put(0, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), scaledBitmap));
        infoMap.put(1, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), scaledBitmap));
        infoMap.put(2, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), scaledBitmap));
        infoMap.put(3, new ApplyEffectIdsInfo(new ArrayList<>(), new ArrayList<>(), scaledBitmap));
    }

    /**
     * Builds one earrings configuration from all earrings IDs. It writes the new payload into the
     * live settings before building the configuration, and it records one usage event per distinct
     * product.
     */
    final MakeupCamInternal.ConfigureData createEarringsConfigureData(List<EffectId> earringsEffectIds) {
        final PerfectEffect perfectEffect = PerfectEffect.EARRINGS;
        final EarringsPayload newPayload = buildEarringsPayloadFromEffectIds(earringsEffectIds);

        // The live settings get the payload before validation, so they already hold it if the
        // isValid check below throws.
        PanelDataCenter.prepareEarrings(liveSettingCtrl, perfectEffect.beautyMode, newPayload);

        final ApplyEffectCtrl.Configuration configuration = applyEffectCtrl
                .newConfigurationBuilder(perfectEffect.beautyMode)
                .setPayload(newPayload)
                .build();
        if (!configuration.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        final MakeupCamInternal.ConfigureData configureData =
                new MakeupCamInternal.ConfigureData(perfectEffect.beautyMode, configuration);
        // For example, three patterns from products A, A and B record events for A and B only.
        final Set<String> patternGuids = new HashSet<>();
        for (EarringsPayload.Pattern pattern : Iterables.concat(newPayload.primaryPatterns, newPayload.secondaryPatterns)) {
            // One event is recorded per product, even when several patterns come from the same
            // product.
            if (!patternGuids.contains(pattern.patternId)) {
                patternGuids.add(pattern.patternId);
                final MakeupCamInternal.ConfigureData.EventData eventData = new MakeupCamInternal.ConfigureData.EventData(
                        perfectEffect,
                        pattern.patternId);
                configureData.addEventData(eventData);
            }
        }
        return configureData;
    }

    /**
     * The task is posted when this method is called, not when the Single is subscribed. The Single
     * only waits for the result.
     */
    Single<Map<PerfectEffect, int[]>> getIntensitiesSingle() {
        final ListenableFutureTask<Map<PerfectEffect, int[]>> task = createIntensitiesTask();
        frameThread.runOnGLThread(task);
        return Singles.toSingle(task, CallingThread.ANY);
    }

    /**
     * Maps the eyewear payload class to its mode. createConfigureData uses this to pick the mode
     * of the configuration, because the payload type decides which eyewear renderer applies.
     */
    private static Optional<BeautyMode> findEyewearBeautyMode(Object info) {
        if (info instanceof CubeEyewearPayload) {
            return Optional.of(BeautyMode.CUBE_EYEWEAR);
        } else if (info instanceof Real3DEyewearPayload) {
            return Optional.of(BeautyMode.REAL_3D_EYEWEAR);
        } else {
            return Optional.absent();
        }
    }

    /**
     * Builds a look's configuration on the shared executor: the look's effects are loaded into the
     * live settings first, then the configuration builder receives a payload factory and a SKU ID
     * lookup for each effect.
     */
    final ListenableFuture<ApplyEffectCtrl.Configuration> getLookConfigurationFuture(
            final ApplyEffectCtrl applyEffectCtrl, final YMKPrimitiveData.Look look) {
        // prepareEffectsOfLook runs before buildLookEffectMap and the builder, so both see the
        // look's effects already written into the live settings.
        final ListenableFutureTask<ApplyEffectCtrl.Configuration> task = ListenableFutureTask.create(() -> {
            PanelDataCenter.prepareEffectsOfLook(look, liveSettingCtrl);
            final Map<String, String> effectMap = buildLookEffectMap(look);
            return applyEffectCtrl
                    .newLookConfigurationBuilder(look,
                                                 PhotoMakeupInternal::getPayloadFromParameters,
                                                 effect -> getSkuIds(effectMap, effect))
                    .build();
        });
        // The task is both submitted and returned. Callers chain on the future, and a failure
        // inside the builder shows up as a failed future.
        sharedExecutor.execute(task);
        return task;
    }

    /**
     * Resolves the IDs for one look effect from the SKU database. An effect whose SKU is not found
     * keeps its own GUID as the SKU GUID, gets an empty product GUID, and gets subtype NONE.
     */
    static ApplyEffectCtrl.SkuIdGetter.Ids getSkuIds(Map<String, String> effectMap, YMKPrimitiveData.Effect effect) {
        final BeautyMode beautyMode = effect.getBeautyMode();
        final String skuGuid;
        // Pattern modes are identified by their external pattern GUID, and other modes by the
        // effect's own GUID.
        if (BeautyModeChecks.isPatternMode(beautyMode)) {
            skuGuid = effect.getExternalPatternGuid();
        } else {
            skuGuid = effect.getGuid();
        }
        ItemSubType subType = ItemSubType.NONE;
        final Optional<SkuEntity> skuEntity = SkuDbHelper.findSkuByGuid(skuGuid);
        final String productGuid;
        if (skuEntity.isPresent()) {
            final SkuEntity entity = skuEntity.get();
            productGuid = entity.getSkuGuid();
            subType = ItemSubType.of(beautyMode, entity.getSubType());
        } else {
            productGuid = "";
        }
        // Only eye shadow, lip liner and face contour effects can have an entry here, because
        // buildLookEffectMap fills only those.
        final String subPaletteGuid = Nulls.emptyIfNull(effectMap.get(effect.getGuid()));
        return new ApplyEffectCtrl.SkuIdGetter.Ids(productGuid, skuGuid, subPaletteGuid, subType);
    }

    /**
     * Throws IllegalStateException if detectFace or setFace has not run yet.
     */
    private void checkApplying() {
        // The thread and release checks run first, so on a released instance or on a wrong thread
        // those errors win over the frame and face messages below.
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        final boolean hasFace = photoMakeup.face != null;
        Log.info("PhotoMakeupInternal", "[checkApplying] originalBuffer=" +
                photoMakeup.frame + ",hasFace=" + hasFace);
        // The frame is checked before the face, so when both are missing the message asks for
        // detectFace.
        if (photoMakeup.frame == null) {
            throw new IllegalStateException("Must call PhotoMakeup#detectFace first.");
        }
        if (!hasFace) {
            throw new IllegalStateException("Must call PhotoMakeup#setFace() first.");
        }
    }

    /**
     * Turns the settings of one beauty mode into configure data. Face contour and earrings merge
     * all their settings into one item, eye shadow uses only the first setting, hair dye can merge
     * colours, and every other mode gives one item per setting.
     */
    ObservableSource<MakeupCamInternal.ConfigureData> configureVtoSettingGroup(EffectConfig effectConfig,
            GroupedObservable<BeautyMode, Pair<VtoSetting, SkuEntity>> groupedObservable) {
        // All face contour settings go into one payload, with anyFit false because the SKU path
        // never asks for relaxed matching.
        if (groupedObservable.getKey() == BeautyMode.FACE_CONTOUR) {
            return groupedObservable
                    .map(pair -> createEffectId(pair.first, pair.second))
                    .toList()
                    .map(effectIds -> createFaceContourConfigureData(groupedObservable.getKey(), effectIds, false))
                    .toObservable();
        }
        // Only the first eye shadow setting is used, so the others of the same request are ignored
        // without an error.
        if (groupedObservable.getKey() == BeautyMode.EYE_SHADOW) {
            return groupedObservable
                    .take(1L)
                    .map(pair -> createEffectId(pair.first, pair.second))
                    .map(this::createEyeShadowConfigureDataFromId);
        }
        // Hair dye settings are collected first, because several colours must be merged into one
        // payload.
        if (groupedObservable.getKey() == BeautyMode.HAIR_DYE) {
            return groupedObservable
                    .toList()
                    .flatMapObservable(pairs -> createConfigureObservable(pairs, effectConfig));
        }
        if (groupedObservable.getKey() == BeautyMode.EARRINGS) {
            return groupedObservable
                    .toList()
                    .map(this::toEarringsConfigureData)
                    .toObservable();
        }
        // The default path sends each SKU through toConfigureTransformer, which dispatches on the
        // SKU's mode.
        return groupedObservable
                .flatMapSingle(pair -> Single.just(pair.second).compose(toConfigureTransformer(pair.first)));
    }

    /**
     * Same pattern as checkDownloadTaskSn. It runs right before the frame thread is asked to
     * apply, in the look transformer and in applyConfigureDataTransformer.
     */
    final void checkApplyTaskSn(int applyTaskSN) {
        final int currentApplyTaskSN = applyTaskSn.get();
        if (currentApplyTaskSN != applyTaskSN) {
            throw new SkipCallbackException("currentApplyTaskSN(" + currentApplyTaskSN +
                                                    ") != expectedApplyTaskSN(" +
                                                    applyTaskSN + ")");
        }
    }

    /**
     * The flag is the same value that applyEffects gives to createApplyTransformer. When it is
     * true, face contour IDs are built with anyFit, and mergeConfigureData also resets every other
     * mode.
     */
    ObservableSource<MakeupCamInternal.ConfigureData> configureEffectIdGroup(boolean clearOthers,
            GroupedObservable<BeautyMode, EffectId> groupedObservable) {
        // All face contour IDs are merged into a single payload, as on the settings path.
        if (groupedObservable.getKey() == BeautyMode.FACE_CONTOUR) {
            return groupedObservable
                    .toList()
                    .map(effectIds -> createFaceContourConfigureData(groupedObservable.getKey(), effectIds, clearOthers))
                    .toObservable();
        }
        if (groupedObservable.getKey() == BeautyMode.EYE_SHADOW) {
            return groupedObservable
                    .take(1L)
                    .map(this::createEyeShadowConfigureDataFromId);
        }
        // Lip liner IDs are converted one by one, and each reads its palette from the ID's SKU
        // slot.
        if (lipLinerOnlyModes.contains(groupedObservable.getKey())) {
            return groupedObservable
                    .map(this::toLipLinerConfigureData);
        }
        // Hair dye IDs are collected so hairDyeConfigureDataObservable can choose between a SKU
        // set, a single ID and a merged multi-colour configuration.
        if (groupedObservable.getKey() == BeautyMode.HAIR_DYE) {
            return groupedObservable
                    .toList()
                    .flatMapObservable(this::hairDyeConfigureDataObservable);
        }
        if (groupedObservable.getKey() == BeautyMode.EARRINGS) {
            return groupedObservable
                    .toList()
                    .map(this::createEarringsConfigureData)
                    .toObservable();
        }
        // Every other mode, including exclusive modes, is converted one ID at a time by
        // toConfigureData.
        return groupedObservable
                .map(this::toConfigureData);
    }

    /**
     * Chooses how hair dye settings become configure data: a SKU set setting wins, a single
     * setting goes through the default transformer, and several are merged.
     */
    final ObservableSource<MakeupCamInternal.ConfigureData> createConfigureObservable(List<Pair<VtoSetting, SkuEntity>> pairs, EffectConfig effectConfig) {
        final Optional<Pair<VtoSetting, SkuEntity>> skuSetPairOptional = Iterables.tryFind(pairs,
                pair -> SkuSetUnit.isValidSkuSetId(Objects.requireNonNull(pair).first.skuSetGuid));
        // If any pair carries a SKU set, that pair alone is used, and the others are ignored.
        if (skuSetPairOptional.isPresent()) {
            final Pair<VtoSetting, SkuEntity> skuSetPair = skuSetPairOptional.get();
            return Single.just(skuSetPair.second)
                    .compose(toConfigureTransformer(skuSetPair.first))
                    .toObservable();
        }

        final int size = pairs.size();

        // With no pairs nothing is emitted. A single pair is configured directly, and two or more
        // are merged into one multi-colour hair dye configuration.
        if (size <= 0) {
            return Observable.empty();
        } else if (size == 1) {
            final Pair<VtoSetting, SkuEntity> pair = pairs.get(0);
            return Single.just(pair.second).compose(toConfigureTransformer(pair.first)).toObservable();
        } else {
            // Every pair gets the same caller-supplied effectConfig, so the blend strength and
            // coverage that createHairDyeConfigureData reads from the first ID apply to all
            // colours.
            return Observable.just(createHairDyeConfigureData(
                    FluentIterable
                            .from(pairs)
                            .transform(pair -> createHairDyeEffectId(Objects.requireNonNull(pair).first, pair.second, effectConfig))
                            .toList()));
        }
    }

    /**
     * When product mapping is enabled, rewrites an ID's product and SKU to their mapped form.
     * Exclusive modes carry only an intensity and pass through unchanged. A failed lookup fails
     * the caller's pipeline.
     */
    static SingleSource<EffectId> getSkuSetEffectId(EffectId effectId) {
        if (ApplyEffectUtility.exclusiveBeautyModes.contains(effectId.effect.beautyMode)) {
            return Single.just(effectId);
        }
        // Non-exclusive IDs are rewritten with the mapped product and SKU GUIDs.
        return ProductMappingUtility.getMappedIdSingle(effectId.productGuid, effectId.skuGuid)
                .map(row -> EffectId.toBuilder(effectId)
                        .setProductGuid(row.getSkuGuid())
                        .setSkuGuid(row.getSkuItemGuid())
                        .build());
    }

    /**
     * Mirrors getSkuSetEffectId for settings. The row's SKU GUID becomes the product GUID and its
     * SKU item GUID becomes the SKU GUID, through getVtoSettingWithBuilder.
     */
    static SingleSource<VtoSetting> mapVtoSetting(VtoSetting vtoSetting) {
        // SKU set settings need no mapping.
        return SkuSetUnit.isValidSkuSetId(vtoSetting.skuSetGuid) ? Single.just(vtoSetting)
                : ProductMappingUtility.getMappedIdSingle(vtoSetting.productGuid, vtoSetting.skuGuid)
                        .map(row -> getVtoSettingWithBuilder(vtoSetting, row));
    }

    /**
     * Used to pick the ID that tells buildEarringsPayloadFromEffectIds to rebuild the payload from
     * a wearing style.
     */
    static boolean hasWearingStyleGuid(EffectId effectId) {
        Objects.requireNonNull(effectId);
        // "N/A" counts as no wearing style.
        return !TextUtils.isEmpty(EffectId.invalidToEmpty(effectId.getWearingStyleGuid()));
    }

    /**
     * An ID counts as left only if it has a pattern GUID and an EarringParameter with left set. An
     * ID with a pattern but no EarringParameter is neither left nor right.
     */
    static boolean isLeftEarrings(EffectId effectId) {
        Objects.requireNonNull(effectId);
        return !TextUtils.isEmpty(EffectId.invalidToEmpty(effectId.getPatternGuid()))
                && Objects.requireNonNull(effectId).parameter instanceof EarringParameter
                && ((EarringParameter) effectId.parameter).left;
    }

    /**
     * The mirror of isLeftEarrings: a pattern GUID plus an EarringParameter whose left flag is
     * false.
     */
    static boolean isRightEarrings(EffectId effectId) {
        Objects.requireNonNull(effectId);
        if (!TextUtils.isEmpty(EffectId.invalidToEmpty(effectId.getPatternGuid()))) {
            final VtoSetting.Parameter parameter = effectId.parameter;
            if (parameter instanceof EarringParameter && !((EarringParameter) parameter).left) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the earrings payload for createEarringsConfigureData, either from explicit left and
     * right pattern IDs or by reading a wearing style from the database.
     */
    private static EarringsPayload buildEarringsPayloadFromEffectIds(List<EffectId> earringsEffectIds) {
        final Optional<EffectId> skuSetEffectIdOpt =
                FluentIterable.from(earringsEffectIds).filter(PhotoMakeupInternal::hasWearingStyleGuid).first();
        // An ID can appear in the wearing style filter and a side filter at once. When a wearing
        // style ID exists, the side lists are not used.
        final List<EffectId> leftEffectIds =
                FluentIterable.from(earringsEffectIds).filter(PhotoMakeupInternal::isLeftEarrings).toList();
        final List<EffectId> rightEffectIds =
                FluentIterable.from(earringsEffectIds).filter(PhotoMakeupInternal::isRightEarrings).toList();

        // Patterns are built from separate left and right IDs only when no ID names a wearing
        // style and at least one side is present. Otherwise the payload is rebuilt from the
        // database using the wearing style ID or the first ID.
        final boolean useWsGuidStrategy =
                skuSetEffectIdOpt.isPresent() || (leftEffectIds.isEmpty() && rightEffectIds.isEmpty());

        final EarringsPayload newPayload;
        if (!useWsGuidStrategy) {
            final List<EarringsPayload.Pattern> leftPatterns = new ArrayList<>();
            final List<EarringsPayload.Pattern> rightPatterns = new ArrayList<>();
            for (EffectId effectId : leftEffectIds) {
                // Each pattern must belong to its SKU, or the whole payload is rejected. The
                // pierced position is fixed at 0 for IDs that are supplied directly.
                checkPatternGuid(effectId.productGuid,
                                 effectId.skuGuid, effectId.getPatternGuid());
                leftPatterns.add(new EarringsPayload.Pattern(
                        effectId.productGuid,
                        effectId.skuGuid,
                        effectId.getPatternGuid(), 0));
            }
            for (EffectId effectId : rightEffectIds) {
                checkPatternGuid(effectId.productGuid,
                                 effectId.skuGuid, effectId.getPatternGuid());
                rightPatterns.add(new EarringsPayload.Pattern(
                        effectId.productGuid,
                        effectId.skuGuid,
                        effectId.getPatternGuid(), 0));
            }
            // A null wearing style marks a payload assembled from separate pattern IDs.
            newPayload = new EarringsPayload(null, leftPatterns, rightPatterns);
        } else {
            final EffectId effectId;
            if (skuSetEffectIdOpt.isPresent()) {
                effectId = skuSetEffectIdOpt.get();
            } else {
                // With no wearing style ID and no side IDs, the first ID is used. An empty list
                // therefore throws here.
                effectId = earringsEffectIds.get(0);
            }
            // "N/A" is turned back into an empty string, which makes getEarringsPayload fall back
            // to the SKU's first wearing style.
            newPayload = getEarringsPayload(effectId.productGuid, effectId.skuGuid,
                                            EffectId.invalidToEmpty(effectId.getWearingStyleGuid()));
        }
        return newPayload;
    }

    /**
     * Rejects a pattern GUID that the SKU does not list among its earring patterns, so a
     * mismatched left or right ID fails the whole earrings configuration.
     */
    private static void checkPatternGuid(String productGuid, String skuGuid, String patternGuid) {
        final PerfectEffect perfectEffect = PerfectEffect.EARRINGS;
        // The SKU must exist in the database, and its earring pattern list must contain this
        // pattern.
        if (!((SkuItem) SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), skuGuid).get()).getExtraData().earrings.patternGuids.contains(patternGuid)) {
            throw new IllegalArgumentException("Invalid patternGuid. effect=" + perfectEffect + ", productGuid=" + productGuid
                    + ", skuGuid=" + skuGuid + ", patternGuid=" + patternGuid);
        }
    }

    /**
     * Converts effect IDs and reshape IDs into one merged configuration and applies it. The serial
     * number is checked just before the frame thread applies it.
     */
    private Single<Bitmap> applyEffects(int applyTaskSN,
            boolean bypassFaceCheck,
            Iterable<EffectId> effectIds,
            Iterable<ReshapeEffectId> reshapeEffectIds) {
        // Grouping by mode lets modes that combine several IDs (face contour, hair dye, earrings)
        // see all their IDs at once. concatWith appends the reshape entries only after every
        // makeup group has completed.
        return Observable
                .fromIterable(effectIds)
                .groupBy(effectId -> effectId.effect.beautyMode)
                .flatMap(group -> configureEffectIdGroup(bypassFaceCheck, group))
                .concatWith(Observable.fromIterable(reshapeEffectIds).map(this::createReshapeConfigureData))
                .toList()
                .compose(createApplyTransformer(applyTaskSN, bypassFaceCheck));
    }

    /**
     * The task is created here but runs only when someone posts it, as getIntensitiesSingle does
     * with the frame thread.
     */
    ListenableFutureTask<Map<PerfectEffect, int[]>> createIntensitiesTask() {
        return ListenableFutureTask.create(this::collectIntensities);
    }

    /**
     * Reads the per-colour intensities of every enabled effect from the live settings. It must run
     * on the frame thread, and it is posted there as a task.
     */
    Map<PerfectEffect, int[]> collectIntensities() {
        final Map<PerfectEffect, int[]> intensitiesMap = new EnumMap<>(PerfectEffect.class);
        boolean hasEyeLash = false;
        // Effects are visited in enum order, and only the first eyelash effect whose IDs resolve
        // is recorded. Its key is the effect resolved from the SKU, which may not be the one being
        // iterated.
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (liveSettingCtrl.isActive(perfectEffect.beautyMode)) {
                final BeautyMode beautyMode = perfectEffect.beautyMode;
                if (beautyMode != BeautyMode.EYE_LASHES || !hasEyeLash) {
                    EffectId eyeLashEffectId = null;
                    if (beautyMode == BeautyMode.EYE_LASHES) {
                        final List<EffectId> effectIds = createEffectIds(liveSettingCtrl, perfectEffect, beautyMode);
                        if (effectIds.isEmpty()) {
                            continue;
                        }
                        // The ID built for eyelashes tells which eyelash effect the SKU really is.
                        // That effect, not the loop's effect, becomes the map key.
                        eyeLashEffectId = effectIds.get(0);
                    }
                    final List<YMKPrimitiveData.MakeupColor> colors;
                    switch (perfectEffect.itemSubType) {
                        case HIGHLIGHT:
                            colors = FaceContourSettingHelper.toColorList(FaceContourSettingHelper.getHighlightSetting(liveSettingCtrl));
                            break;
                        case CONTOUR:
                            colors = FaceContourSettingHelper.toColorList(FaceContourSettingHelper.getContourSetting(liveSettingCtrl));
                            break;
                        case HIGHLIGHT_CONTOUR:
                            // The combined HIGHLIGHT_CONTOUR subtype has no separate intensities,
                            // and only HIGHLIGHT and CONTOUR are reported.
                            continue;
                        default:
                            colors = liveSettingCtrl.getModeColors(perfectEffect.beautyMode);
                            break;
                    }
                    // Modes that have no colours are left out of the map instead of being given an
                    // empty array.
                    if (!MoreCollections.isCollectionNullOrEmpty(colors)) {
                        // For example, two colours with intensities 30 and 70 give [30, 70] under
                        // that effect.
                        final int size = colors.size();
                        final int[] intensities = new int[size];
                        for (int i = 0; i < size; i++) {
                            intensities[i] = colors.get(i).getIntensity();
                        }
                        intensitiesMap.put(eyeLashEffectId != null ? eyeLashEffectId.effect : perfectEffect, intensities);
                        if (perfectEffect.beautyMode == BeautyMode.EYE_LASHES) {
                            Objects.requireNonNull(eyeLashEffectId);
                            intensitiesMap.put(eyeLashEffectId.effect, intensities);
                            hasEyeLash = true;
                        } else {
                            intensitiesMap.put(perfectEffect, intensities);
                        }
                    }
                }
            }
        }
        // Skin smoothing is always present in the result, and a negative value is clamped to 0.
        putSkinSmoothIntensity(intensitiesMap);
        return intensitiesMap;
    }

    /**
     * Entry point shared by applyEffectIds and applyInfoAtIndex. The IDs are split by whether
     * their effect is FUN_STICKER.
     */
    final Single<Bitmap> applyEffectIdsSingle(int applyTaskSN,
            boolean bypassFaceCheck,
            Iterable<EffectId> effectIds,
            Iterable<ReshapeEffectId> reshapeEffectIds,
            VtoApplier.FunStickerActionHintCallback hintCallback) {
        final Collection<EffectId> nonFunStickerEffectIds = new ArrayList<>();
        final List<EffectId> funStickerEffectIds = new ArrayList<>();
        for (EffectId effectId : effectIds) {
            if (effectId.effect == PerfectEffect.FUN_STICKER) {
                funStickerEffectIds.add(effectId);
            } else {
                nonFunStickerEffectIds.add(effectId);
            }
        }

        // Only the non-fun-sticker IDs are passed on to applyEffects, together with all the
        // reshape IDs.
        return applyEffects(applyTaskSN, bypassFaceCheck, nonFunStickerEffectIds, reshapeEffectIds);
    }

    /**
     * Applies a look that is already downloaded. findLook runs on an io thread, and the
     * configuration is built and applied with the apply serial number that was raised below.
     */
    private void applyLookByGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {

        Log.info("PhotoMakeupInternal", "[applyLookByGuid] Start apply. lookGuid=" + lookGuid);

        // Applying a look that is already local raises only the apply serial number. A download
        // still in progress keeps going, but its apply step will be skipped by checkApplyTaskSn.
        final int taskSN = applyTaskSn.incrementAndGet();
        // A look that is not local fails with LookNotFoundException and reaches onFailure, because
        // that exception is not a SkipCallbackException.
        final Disposable disposable = Single
                .fromCallable(() -> findLook(lookGuid))
                .subscribeOn(Schedulers.io())
                .observeOn(applyScheduler)
                .compose(createLookApplyTransformer(taskSN, lookGuid, hintCallback))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[applyLookByGuid] Look applied. lookGuid=" + lookGuid);
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[applyLookByGuid] task canceled. lookGuid=" + lookGuid, throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[applyLookByGuid] onFailure. lookGuid=" + lookGuid, throwable);
                        callback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * The checked exception thrown inside fromCallable becomes the Single's error, which is how a
     * missing look reaches the callback.
     */
    static YMKPrimitiveData.Look findLook(String lookGuid) throws LookNotFoundException {
        final Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
        if (!look.isPresent()) {
            throw new LookNotFoundException("Can't find look=" + lookGuid);
        }
        return look.get();
    }

    /**
     * Maps each SKU through createEyeShadowSingleFromSetting, which handles eye shadow itself and
     * sends every other mode to createConfigureData.
     */
    final SingleTransformer<SkuEntity, MakeupCamInternal.ConfigureData> toConfigureTransformer(VtoSetting vtoSetting) {
        return skuEntitySingle -> skuEntitySingle
                .map(skuEntity -> createEyeShadowSingleFromSetting(this, vtoSetting, skuEntity));
    }

    /**
     * Splits the live hair dye payload into one ID per colour. A missing payload, missing colours
     * or mismatched list lengths give an empty list, so hair dye is left out of the reported IDs
     * instead of failing.
     */
    private static List<EffectId> createHairDyeEffectIds(LiveSettingCtrl liveSettingCtrl,
            PerfectEffect perfectEffect) {
        final HairDyePayload payload = (HairDyePayload) liveSettingCtrl.getModePayload(perfectEffect.beautyMode);
        if (payload == null) {
            Log.e("PhotoMakeupInternal", "createHairDyeEffectId::payload is null.");
            return Collections.emptyList();
        }
        // The style GUID is stored in each ID's subItemGuid, and an empty style becomes "N/A".
        final String extraInfo = EffectId.emptyToInvalid(liveSettingCtrl.getStyleGuid(perfectEffect.beautyMode));
        final List<YMKPrimitiveData.MakeupColor> colors = liveSettingCtrl.getModeColors(perfectEffect.beautyMode);
        final List<HairDyePayload.Color> payloadColors = payload.getColors();
        if (MoreCollections.isCollectionNullOrEmpty(colors) || MoreCollections.isCollectionNullOrEmpty(payloadColors)) {
            Log.e("PhotoMakeupInternal", "createHairDyeEffectId::color list is empty.");
            return Collections.emptyList();
        }
        // Settings colours and payload colours are paired by index, so their lists must be the
        // same length. Otherwise no IDs are returned.
        if (MoreCollections.sizeOf(colors) != MoreCollections.sizeOf(payloadColors)) {
            Log.e("PhotoMakeupInternal", "createHairDyeEffectId::color list size is different.");
            return Collections.emptyList();
        }
        // Blend strength is stored as a whole percentage: 0.456 becomes 45 after truncation, and
        // createHairDyeConfigureData turns it back into 0.45.
        final EffectConfig effectConfig = EffectConfig.builder().setHairDye(
                HairDyeEffectConfig.builder()
                        .setBlendStrength((int) (payload.getBlendStrength() * 100f))
                        .setCoverageRatio(payload.getCoverageRatio())
                        .build()).build();
        // The expected size is only a capacity hint. The loop below adds exactly colors.size()
        // entries.
        final ImmutableList.Builder<EffectId> builder = ImmutableList.builderWithExpectedSize(colors.size());

        // Each hair dye colour becomes its own EffectId, with one colour and one intensity. They
        // all share the same effect config.
        for (int i = 0; i < colors.size(); i++) {
            final YMKPrimitiveData.MakeupColor color = colors.get(i);
            final HairDyePayload.Color payloadColor = payloadColors.get(i);
            builder.add(
                    EffectId.builderFor(perfectEffect)
                            .setProductGuid(payloadColor.getProductGuid())
                            .setSkuGuid(payloadColor.getSkuGuid())
                            .setSubItemGuid(extraInfo)
                            .setMakeupColors(Collections.singletonList(color))
                            .setIntensities(Collections.singletonList(color.getIntensity()))
                            .setEffectConfig(effectConfig)
                            .build());
        }
        return builder.build();
    }

    /**
     * Rebuilds an eye shadow configuration from an ID made by createEffectId or createEffectIds.
     * The ID's intensities override the palette colours, with the mode default for any missing
     * value.
     */
    final MakeupCamInternal.ConfigureData createEyeShadowConfigureDataFromId(EffectId effectId) {
        // Like face contour, eye shadow IDs keep the palette in skuGuid, the sub-palette in
        // subPaletteGuid and the colour palette in styleGuid.
        final String skuSetGuid = effectId.skuGuid;
        final String styleGuid = effectId.subItemGuid;
        final String colorPaletteGuid = effectId.subSubItemGuid;
        // The argument order is style, palette, sub-palette, the same order that
        // createFaceContourConfigureData uses for its own call.
        final List<YMKPrimitiveData.MakeupColor> colors = ApplyEffectUtility.buildSubPaletteColors(
                colorPaletteGuid,
                skuSetGuid,
                styleGuid,
                effectId.intensities,
                LiveSettingCtrl.defaultIntensityFor(BeautyMode.EYE_SHADOW));
        // The palette GUID is passed both as the SKU GUID and as the palette GUID.
        return createEyeShadowConfigureData(effectId.effect,
                                            effectId.skuSetGuid,
                                            effectId.productGuid,
                                            effectId.skuGuid,
                                            skuSetGuid,
                                            styleGuid,
                                            colorPaletteGuid,
                                            colors,
                                            effectId.intensities);
    }

    /**
     * Static, so the instance is passed in explicitly. The subtype stored on the SKU entity
     * selects the PerfectEffect.
     */
    static MakeupCamInternal.ConfigureData createEyeShadowSingleFromSetting(PhotoMakeupInternal photoMakeupInternal, VtoSetting vtoSetting, SkuEntity skuEntity) {
        final ApplyEffectUtility.ApplySkuInfo skuInfo =
                ApplyEffectUtility.buildApplySkuInfo(vtoSetting, skuEntity);
        final BeautyMode beautyMode = skuInfo.getBeautyMode();
        // The SKU info getters are spread across differently named locals. The argument order of
        // the two calls below depends on this mapping.
        final String productGuid = skuInfo.getSkuSetGuid();
        final String skuGuid = skuInfo.getProductGuid();
        final String styleGuid = skuInfo.getPaletteGuid();
        final String colorGuid = skuInfo.getStyleGuid();
        final String colorPaletteGuid = skuInfo.getSkuGuid();
        final String categoryGuid = skuInfo.getSubPaletteGuid();
        final List<YMKPrimitiveData.MakeupColor> colors = skuInfo.getMakeupColors();
        final PerfectEffect perfectEffect = PerfectEffect.find(beautyMode,
                                                               ItemSubType.of(beautyMode,
                                                                             skuEntity.getSubType()));
        final int intensity = skuInfo.getIntensity();
        // Eye shadow gets null intensities, so the SKU's colours keep their own values. Other
        // modes receive the single intensity from the SKU info.
        if (beautyMode == BeautyMode.EYE_SHADOW) {
            return photoMakeupInternal.createEyeShadowConfigureData(perfectEffect,
                                                                    productGuid,
                                                                    skuGuid,
                                                                    colorPaletteGuid,
                                                                    styleGuid,
                                                                    categoryGuid,
                                                                    colorGuid,
                                                                    colors, null);
        } else {
            // The argument positions follow createConfigureData's parameter list, not the local
            // names above.
            return photoMakeupInternal.createConfigureData(
                    perfectEffect,
                    productGuid,
                    skuGuid,
                    styleGuid,
                    colorGuid,
                    colorPaletteGuid,
                    categoryGuid,
                    colors,
                    intensity);
        }
    }

    /**
     * Each reshape ID becomes a configuration whose payload is its intensity. It carries no event
     * data, so recordUsage logs nothing for it.
     */
    final MakeupCamInternal.ConfigureData createReshapeConfigureData(ReshapeEffectId reshapeEffectId) {
        final BeautyMode beautyMode = reshapeEffectId.type.beautyMode;
        final ApplyEffectCtrl.ConfigurationBuilder builder = applyEffectCtrl
                .newConfigurationBuilder(beautyMode)
                .setPayload(reshapeEffectId.intensity);
        final MakeupCamInternal.ConfigureData configureData =
                new MakeupCamInternal.ConfigureData(beautyMode, builder.build());
        return configureData;
    }

    /**
     * Shared by applyLookByGuid and downloadAndApplyLookInternal: it checks the serial number,
     * builds the look configuration on the shared executor, applies it on the frame thread, and
     * records usage on an io thread.
     */
    SingleTransformer<YMKPrimitiveData.Look, Bitmap> createLookApplyTransformer(final int applyTaskSN,
            final String lookGuid,
            final VtoApplier.FunStickerActionHintCallback hintCallback) {
        return lookSingle -> lookSingle
                .flatMap(look -> {
                    // The check runs before the configuration is built, so a superseded look stops
                    // without touching the live settings.
                    checkApplyTaskSn(applyTaskSN);
                    Log.info("PhotoMakeupInternal", "[applyLookTransform] Start apply. lookGuid=" + lookGuid);
                    final ListenableFuture<ApplyEffectCtrl.Configuration> future = getLookConfigurationFuture(applyEffectCtrl, look);
                    // transformAsync starts the frame thread's apply only after the configuration
                    // future succeeds. A build failure skips the apply and fails the Single.
                    return Singles.toSingle(Futures.transformAsync(future, frameThread::applyConfiguration, CallingThread.ANY), CallingThread.ANY);
                })
                .observeOn(Schedulers.io())
                .doOnSuccess(bitmap -> {
                    // The last used time of the look is only updated after the bitmap has been
                    // produced, so failed applies are not recorded.
                    IdUsageDao.updateTimestamp(CacheCleaner.openDatabase(), lookGuid, System.currentTimeMillis());
                    logger.logLook(lookGuid);
                });
    }

    /**
     * Merges all face contour IDs into one payload. It records one event per ID, writes the merged
     * result into the live settings, and checks that the configuration is valid.
     */
    final MakeupCamInternal.ConfigureData createFaceContourConfigureData(final BeautyMode beautyMode,
            final List<EffectId> effectIds,
            final boolean anyFit) {
        final FaceContourPayload.Builder builder = new FaceContourPayload.Builder();

        // Events are collected for every ID, including IDs whose payload is skipped below.
        final Collection<MakeupCamInternal.ConfigureData.EventData> eventDataList = new ArrayList<>();
        for (EffectId effectId : effectIds) {
            // The EffectId fields are read under different local names. This mapping has to stay
            // in step with how createEffectIds fills in face contour IDs.
            final String intensityGuid = effectId.skuSetGuid;
            final String styleGuid = effectId.productGuid;
            final String categoryGuid = effectId.subItemGuid;
            final String subPaletteGuid = effectId.skuGuid;
            final String colorPaletteGuid = effectId.subSubItemGuid;

            // The extra GUID is set to an empty string, and fillFaceContourParameters fills in the
            // remaining face contour fields.
            final ApplyEffectCtrl.PayloadCreatorParameters.Builder payloadParameters =
                    new ApplyEffectCtrl.PayloadCreatorParameters.Builder()
                            .setBeautyMode(beautyMode)
                            .setSkuSetGuid(intensityGuid)
                            .setPaletteGuid(subPaletteGuid)
                            .setStyleGuid(colorPaletteGuid)
                            .setExtraGuid("");
            // 50 takes the place that the eye shadow path fills with defaultIntensityFor, for
            // colours with no intensity in the ID.
            final List<YMKPrimitiveData.MakeupColor> colors =
                    ApplyEffectUtility.buildSubPaletteColors(
                            colorPaletteGuid, subPaletteGuid, categoryGuid,
                            effectId.intensities, 50);
            ApplyEffectUtility.fillFaceContourParameters(
                    payloadParameters,
                    intensityGuid,
                    styleGuid,
                    colorPaletteGuid, subPaletteGuid, categoryGuid, colors,
                    effectId.effect.itemSubType,
                    anyFit,
                    effectId.intensities,
                    liveSettingCtrl);
            // stampIds runs on each payload before it is merged, so the merged builder receives
            // payloads that have already been stamped.
            final Object param = PanelDataCenter.createPayload(payloadParameters.build());
            // Only payloads of the face contour type are merged, and anything else is skipped
            // without an error.
            if (param instanceof FaceContourPayload) {
                final FaceContourPayload payload = (FaceContourPayload) param;
                payload.stampIds();
                builder.merge(payload);
            }

            final List<FaceContourPayload.Setting> faceContourPayloadSettings = new ArrayList<>();
            // The merged payload so far is built for each ID; the event itself carries only the
            // effect and its style GUID.
            final FaceContourPayload finalPayload = builder.build();
            final FaceContourPayload.Setting toneSetting = finalPayload.getHighlightSetting();
            if (toneSetting != null) {
                faceContourPayloadSettings.add(toneSetting);
            }
            final FaceContourPayload.Setting sfxSetting = finalPayload.getContourSetting();
            if (sfxSetting != null) {
                faceContourPayloadSettings.add(sfxSetting);
            }

            final MakeupCamInternal.ConfigureData.EventData eventData = new MakeupCamInternal.ConfigureData.EventData(effectId.effect,
                                                                                                                      styleGuid);
            eventDataList.add(eventData);
        }
        // The final payload combines every merged ID, so with a HIGHLIGHT ID and a CONTOUR ID it
        // holds both settings.
        final FaceContourPayload result = builder.build();

        final ApplyEffectCtrl.ConfigurationBuilder configurationBuilder = applyEffectCtrl
                .newConfigurationBuilder(beautyMode)
                .setPayload(result);
        // Live settings are updated before the validity check, so they keep the new payload even
        // if this method then throws.
        PanelDataCenter.prepareFaceContour(liveSettingCtrl, BeautyMode.FACE_CONTOUR, result);

        final ApplyEffectCtrl.Configuration configuration = configurationBuilder.build();
        if (!configuration.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        final MakeupCamInternal.ConfigureData configureData =
                new MakeupCamInternal.ConfigureData(beautyMode, configuration);
        configureData.addEventDataList(eventDataList);
        return configureData;
    }

    /**
     * Merges the configure data on whatever thread emits the list, then moves to the single apply
     * thread before the serial check and the apply.
     */
    SingleTransformer<List<MakeupCamInternal.ConfigureData>, Bitmap> createApplyTransformer(final int applyTaskSN,
            final boolean applyImmediately) {
        // The flag arrives as applyImmediately and is passed on as clearOthers, so true resets
        // every mode that the list does not configure.
        return configureDataSingle -> configureDataSingle
                .map(configureDataList -> mergeConfigureData(applyImmediately, configureDataList))
                .observeOn(applyScheduler)
                .compose(applyConfigureDataTransformer(applyTaskSN));
    }

    // When clearOthers is set, every supported mode without new data gets its clearing configuration.
    MakeupCamInternal.ConfigureData mergeConfigureData(boolean clearOthers, List<MakeupCamInternal.ConfigureData> configureDataList) {
        // For example, [lipstick A, lipstick B, blush C] keeps the configurations of A and C,
        // while the events of A, B and C are all kept.
        final Collection<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
        final List<ApplyEffectCtrl.Configuration> allConfigurations = new ArrayList<>();
        final Collection<MakeupCamInternal.ConfigureData.EventData> eventDataList = new ArrayList<>();
        // Modes are removed from this set as they are configured, so what remains are the modes to
        // reset when clearOthers is true.
        final Set<BeautyMode> remainingModes = EnumSet.copyOf(ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES);
        for (MakeupCamInternal.ConfigureData configureData : configureDataList) {
            eventDataList.addAll(configureData.eventDataList);
            // Only the first ConfigureData for each beauty mode keeps its configuration. Later
            // entries for the same mode are dropped here, but their event data was still added on
            // the line above. So usage is recorded for them even though they are not applied.
            if (remainingModes.remove(configureData.beautyMode)) {
                configurations.add(configureData.configuration);
            }
        }
        if (clearOthers) {
            allConfigurations.addAll(Collections2.transform(remainingModes,
                    beautyMode -> applyEffectCtrl.getConfiguration(Objects.requireNonNull(beautyMode))));
        }
        // Order matters here. The configurations of untouched modes go in first and the new ones
        // last, so the new data is applied after the reset of the other modes. Swapping these two
        // steps would change what the wrapper applies last.
        allConfigurations.addAll(configurations);
        final ApplyEffectCtrl.ConfigurationWrapper wrapper = new ApplyEffectCtrl.ConfigurationWrapper(allConfigurations);
        // The merged item is tagged UNDEFINED because it covers many modes. Its configuration is a
        // wrapper that the frame thread applies as one.
        final MakeupCamInternal.ConfigureData configureData = new MakeupCamInternal.ConfigureData(BeautyMode.UNDEFINED, wrapper);
        configureData.addEventDataList(eventDataList);
        return configureData;
    }

    /**
     * Applies one merged configure data on the frame thread, then records usage on an io thread
     * and passes the bitmap on unchanged.
     */
    final SingleTransformer<MakeupCamInternal.ConfigureData, Bitmap> applyConfigureDataTransformer(int applyTaskSN) {
        return configureDataSingle -> configureDataSingle
                .flatMap(configureData -> {
                    // Runs on the apply scheduler, so a newer request that raised the counter
                    // stops this one before it reaches the frame thread.
                    checkApplyTaskSn(applyTaskSN);
                    // Usage is recorded only after the frame thread returned a bitmap, so a failed
                    // apply records nothing.
                    return Singles.toSingle(frameThread.applyConfiguration(configureData.configuration), CallingThread.ANY)
                            .observeOn(Schedulers.io())
                            .flatMap(bitmap -> Single.just(configureData)
                                    .compose(toConfigurationTransformer())
                                    .map(configuration -> bitmap));
                });
    }

    /**
     * Kept as a transformer so it can be composed into the apply chain. It only records usage and
     * passes the configuration on.
     */
    final SingleTransformer<MakeupCamInternal.ConfigureData, ApplyEffectCtrl.Configuration> toConfigurationTransformer() {
        return configureDataSingle -> configureDataSingle.map(this::recordUsage);
    }

    ApplyEffectCtrl.Configuration recordUsage(MakeupCamInternal.ConfigureData configureData) {
        // Every event updates the last used time. Logging happens once per beauty mode with that
        // mode's first event. Errors are swallowed by the empty observer.
        Observable.fromIterable(configureData.eventDataList)
                .doOnNext(eventData -> IdUsageDao.updateTimestamp(CacheCleaner.openDatabase(), eventData.productGuid, System.currentTimeMillis()))
                .groupBy(eventData -> eventData.beautyMode)
                .flatMapSingle(group -> group.toList().doOnSuccess(eventDataList -> logger.logEvent(eventDataList.get(0), liveSettingCtrl)))
                .subscribe(Observers.defaultObserver());
        // No scheduler is set, so the chain above runs to completion on the calling thread before
        // the configuration is returned.
        return configureData.configuration;
    }

    /**
     * Returns the colours of an effect together with their intensities, for createEffectIds. Both
     * lists are empty unless isFaceContourMatching accepts the effect's mode and subtype.
     */
    private static Pair<List<YMKPrimitiveData.MakeupColor>, List<Integer>> getColorsAndIndexPairs(LiveSettingCtrl liveSettingCtrl,
            PerfectEffect perfectEffect) {
        // The second list holds each colour's intensity, in the same order as the colours.
        if (liveSettingCtrl.isFaceContourMatching(perfectEffect.beautyMode, perfectEffect.itemSubType)) {
            final List<YMKPrimitiveData.MakeupColor> colors;
            if (perfectEffect.beautyMode == BeautyMode.FACE_CONTOUR) {
                colors = FaceContourSettingHelper
                        .getColors(liveSettingCtrl, perfectEffect.itemSubType);
            } else {
                colors = liveSettingCtrl.getModeColors(perfectEffect.beautyMode);
            }
            // A mode with no effect, or with no colours, gives two empty lists instead of null.
            if (MoreCollections.isCollectionNullOrEmpty(colors)) {
                return Pair.create(Collections.emptyList(), Collections.emptyList());
            } else {
                final List<Integer> indexes = new ArrayList<>();
                for (int i = 0; i < colors.size(); i++) {
                    indexes.add(colors.get(i).getIntensity());
                }
                return Pair.create(colors, indexes);
            }
        } else {
            return Pair.create(Collections.emptyList(), Collections.emptyList());
        }
    }

    /**
     * Turns earrings settings into IDs that carry the setting's parameter, so isLeftEarrings and
     * isRightEarrings can sort patterns by side, and then reuses the ID path.
     */
    final MakeupCamInternal.ConfigureData toEarringsConfigureData(Iterable<Pair<VtoSetting, SkuEntity>> vtoSettingSkuEntityPairs) {
        // The observable is built from a list with no scheduler, so blockingGet returns at once
        // with the converted IDs.
        return createEarringsConfigureData((List<EffectId>) Observable
                                                   .fromIterable(vtoSettingSkuEntityPairs)
                                                   .map(vtoSettingSkuEntityPair -> {
                                                       final VtoSetting vtoSetting = vtoSettingSkuEntityPair.first;
                                                       // The pattern GUID goes into subItemGuid, which is
                                                       // the slot that getPatternGuid is expected to read
                                                       // on the ID path.
                                                       return EffectId.builderFor(PerfectEffect.find(BeautyMode.EARRINGS, ItemSubType.NONE))
                                                               .setProductGuid(vtoSetting.productGuid)
                                                               .setSkuGuid(vtoSetting.skuGuid)
                                                               .setSubItemGuid(vtoSetting.patternGuid)
                                                               .setWearingStyleGuid(vtoSetting.wearingStyleGuid)
                                                               .setParameter(vtoSetting.parameter)
                                                               .build();
                                                   })
                                                   .toList().blockingGet()
        );
    }

    static Integer getMakeupColorIntensity(YMKPrimitiveData.MakeupColor color) {
        return Objects.requireNonNull(color).getIntensity();
    }

    /**
     * Downloads a look if the cache strategy needs it and then applies it. Both serial numbers are
     * raised, so older downloads and applies stop at their next check.
     */
    private Cancelable downloadAndApplyLookInternal(final String lookGuid,
            final DownloadCacheStrategy cacheStrategy,
            final VtoApplier.DownloadAndApplyCallback callback,
            final VtoApplier.FunStickerActionHintCallback hintCallback) {

        Log.info("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Start checking. lookGuid=" +
                lookGuid);

        // Both serial numbers are raised before the previous cancelable is cancelled. Any step of
        // an older download or apply that is still running then fails its check instead of
        // finishing with stale data.
        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        // Cancelling the old task and storing the new one happen on the main thread, because
        // checkMainThread is called first. This keeps currentCancelable as a single owner of the
        // one in-flight download.
        currentCancelable.cancel();

        // Created after the old one was cancelled, so the cancel call cannot reach the new
        // request.
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplyLook");
        currentCancelable = cancelable;

        LookHandler.trackCancelable(cancelable);

        // The download blocks the single download thread until it finishes, so look downloads
        // never overlap. Progress is forwarded through the callback's downloadProgress.
        final Disposable disposable = Single
                .fromCallable(() -> {
                    checkDownloadTaskSn(taskSN);
                    return MoreFutures.getUnchecked(Single.wrap(ApplyEffectUtility.downloadLookByStrategy(lookGuid, callback::downloadProgress,
                            cacheStrategy, imageSource, cancelable)).toFuture());
                })
                .subscribeOn(downloadScheduler)
                .observeOn(applyScheduler)
                .compose(createLookApplyTransformer(applyTaskSN, lookGuid, hintCallback))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[downloadAndApplyLookInternal] Look applied. lookGuid=" + lookGuid);
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[downloadAndApplyLookInternal] task canceled. lookGuid=" + lookGuid, throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[downloadAndApplyLookInternal] onFailure. lookGuid=" + lookGuid, throwable);
                        callback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);

        // Cancelling the returned object stops the download. The serial checks still guard each
        // step in case the pipeline was already past it.
        return cancelable;
    }

    /**
     * Copies every field of the setting except the product and SKU GUIDs, which come from the
     * mapping row.
     */
    static VtoSetting getVtoSettingWithBuilder(VtoSetting vtoSetting, ProductMappingDatabase.ProductMappingRow record) {
        return VtoSetting.builder(vtoSetting)
                .setProductGuid(record.getSkuGuid())
                .setSkuGuid(record.getSkuItemGuid()).build();
    }

    /**
     * Used as the payload factory for look configurations. The parameters are rebuilt through a
     * new builder before PanelDataCenter creates the payload.
     */
    static Object getPayloadFromParameters(ApplyEffectCtrl.PayloadCreatorParameters parameters) {
        return PanelDataCenter.createPayload(new ApplyEffectCtrl.PayloadCreatorParameters.Builder(
                parameters).build());
    }

    /**
     * Merges several hair dye IDs into one multi-colour payload, with one colour per ID, and
     * records a usage event for each ID's product.
     */
    private MakeupCamInternal.ConfigureData createHairDyeConfigureData(List<EffectId> effectIds) {
        // Blend strength and coverage are taken from the first ID only. The list must be
        // non-empty, and every ID must have at least one colour.
        final HairDyeEffectConfig hairDyeEffectConfig = effectIds.get(0).effectConfig.getHairDye();
        // The SKU GUIDs and the first colour of each ID are read in list order, so colour i
        // belongs to ID i.
        final List<String> skuGuids = Lists.transform(effectIds, effectId -> Objects.requireNonNull(effectId).skuGuid);
        final List<YMKPrimitiveData.MakeupColor> makeupColors = Lists.transform(effectIds, effectId -> Objects.requireNonNull(effectId).makeupColors.get(0));
        final List<HairDyePayload.Color> colors = HairDyePayload.buildColors(skuGuids, makeupColors);
        // Product and SKU GUIDs are written back by index, which assumes createColors returns one
        // colour per SKU in the same order.
        for (int i = 0; i < effectIds.size() ; i++) {
            final HairDyePayload.Color color = colors.get(i);
            final EffectId effectId = effectIds.get(i);
            color.setProductGuid(effectId.productGuid);
            color.setSkuGuid(effectId.skuGuid);
        }
        final HairDyePayload result = new HairDyePayload.Builder()
                .setColors(colors)
                .setBlendStrength(hairDyeEffectConfig.getBlendStrength() / 100f)
                .setCoverageRatio(hairDyeEffectConfig.getCoverageRatio())
                .build();
        // All GUID fields are set to empty strings, so the configuration is described only by its
        // colours and its payload.
        final ApplyEffectCtrl.Configuration configuration = applyEffectCtrl
                .newConfigurationBuilder(BeautyMode.HAIR_DYE)
                .setSkuSetGuid("").setProductGuid("").setSkuGuid("").setPaletteGuid("").setStyleGuid("")
                .setColors(makeupColors).setPayload(result).build();

        if (!configuration.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        final MakeupCamInternal.ConfigureData configureData =
                new MakeupCamInternal.ConfigureData(BeautyMode.HAIR_DYE, configuration);
        // One event per ID, all under the hair dye effect without subtype, so every product in the
        // mix is recorded.
        for (EffectId effectId : effectIds) {
            final MakeupCamInternal.ConfigureData.EventData eventData =
                    new MakeupCamInternal.ConfigureData.EventData(
                            PerfectEffect.find(BeautyMode.HAIR_DYE, ItemSubType.NONE), effectId.productGuid);
            configureData.addEventData(eventData);
        }
        return configureData;
    }

    /**
     * Builds the Single that reads the current effect IDs on the frame thread, mapping them to SKU
     * set form first when product mapping is enabled.
     */
    Single<List<EffectId>> getEffectIdsSingle() {
        // The mapping flag is read when this method is called, not when the Single is subscribed.
        final boolean shouldMap = ProductMappingUtility.isEnabled();
        // defer creates and posts a new task for each subscription, so a resubscription reads the
        // settings again.
        return Single.defer(() -> {
            final ListenableFutureTask<List<EffectId>> task = ListenableFutureTask.create(this::collectEffectIds);
            final ListenableFuture<List<EffectId>> future = shouldMap
                    ? Futures.transform(task, ProductMappingUtility::mapEffectIds, sharedExecutor) : task;
            // The mapping transform is attached before the task is posted, so it runs on the
            // shared executor once the frame thread finishes.
            frameThread.runOnGLThread(task);
            return Singles.toSingle(future, CallingThread.ANY);
        });
    }

    /**
     * Reads every supported, non-exclusive effect from the live settings on the frame thread. Skin
     * smoothing is added at the end.
     */
    List<EffectId> collectEffectIds() {
        final ImmutableList.Builder<EffectId> builder = ImmutableList.builder();
        final List<EffectId> faceContourEffectIds = new LinkedList<>();
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES.contains(perfectEffect.beautyMode)
                    && !ApplyEffectUtility.exclusiveBeautyModes.contains(perfectEffect.beautyMode)) {
                // The generic eyewear effects are reported under the specific eyewear mode that is
                // actually enabled, which is cube or real 3D.
                if (perfectEffect.beautyMode == BeautyMode.EYE_WEAR) {
                    // If the specific eyewear mode is not enabled, the effect falls through to the
                    // generic check below with its own mode.
                    if (perfectEffect == PerfectEffect.EYEWEAR && liveSettingCtrl.isActive(BeautyMode.CUBE_EYEWEAR)) {
                        builder.addAll(createEffectIds(liveSettingCtrl, perfectEffect, BeautyMode.CUBE_EYEWEAR));
                        continue;
                    }
                    if (perfectEffect == PerfectEffect.EYEWEAR_3D && liveSettingCtrl.isActive(BeautyMode.REAL_3D_EYEWEAR)) {
                        builder.addAll(createEffectIds(liveSettingCtrl, perfectEffect, BeautyMode.REAL_3D_EYEWEAR));
                        continue;
                    }
                }
                // Face contour IDs are held back so they can be sorted by the order of the face
                // contour settings before they are added.
                if (liveSettingCtrl.isFaceContourMatching(perfectEffect.beautyMode, perfectEffect.itemSubType)) {
                    final BeautyMode beautyMode = perfectEffect.beautyMode;
                    if (beautyMode == BeautyMode.FACE_CONTOUR) {
                        faceContourEffectIds.addAll(createEffectIds(liveSettingCtrl, perfectEffect, beautyMode));
                    } else {
                        builder.addAll(createEffectIds(liveSettingCtrl, perfectEffect, beautyMode));
                    }
                }
            }
        }
        // The Collections.sort used here is stable, so effects with equal order keep their enum
        // order. Subtracting the order values assumes they are small enough not to overflow.
        if (!faceContourEffectIds.isEmpty()) {
            // Face contour effect IDs follow the order kept by the face contour settings.
            Collections.sort(faceContourEffectIds, (effectId, other) ->
                    FaceContourSettingHelper.getSettingIndex(liveSettingCtrl, effectId.effect.itemSubType)
                            - FaceContourSettingHelper.getSettingIndex(liveSettingCtrl, other.effect.itemSubType));
            builder.addAll(faceContourEffectIds);
        }
        // Skin smoothing is added last, and only when its intensity is above 0.
        addSkinSmoothEffectId(builder);
        // The list is immutable, and its order is enum order, then face contour by setting index,
        // then skin smoothing.
        return builder.build();
    }

    /**
     * Replays the IDs stored for one quadrant. The flag is passed as true, so every mode without
     * stored data is reset and the quadrant shows exactly its stored state.
     */
    final Single<Bitmap> applyInfoAtIndex(int index) {
        // Precondition failures are returned as a failed Single rather than thrown, so callers
        // always get their error through the stream.
        try {
            checkApplying();
        } catch (Throwable throwable) {
            return Single.error(throwable);
        }
        // The index is stored before the pipeline runs because applyReshapeToBitmap reads
        // currentIndex later. A second call made before this one finishes redirects where its
        // result is stored.
        photoMakeup.faceIndex = index;
        ApplyEffectIdsInfo applyEffectIdsInfo = infoMap.get(index);
        Objects.requireNonNullWithMessage(applyEffectIdsInfo, "applyEffectIdsInfo can't be null");

        // Raising the counter makes this replay supersede any apply still in progress.
        final int taskSn = applyTaskSn.incrementAndGet();

        Single<Bitmap> bitmap;
        // With product mapping on, each stored ID is first resolved to its SKU set form before
        // being applied.
        if (ProductMappingUtility.isEnabled()) {
            // With product mapping on, the stored IDs are mapped on an io thread first, which is
            // the same step applyEffectIds uses.
            bitmap = Observable.fromIterable(applyEffectIdsInfo.effectIds)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(PhotoMakeupInternal::getSkuSetEffectId)
                    .toList()
                    .flatMap(effectIds -> applyEffectIdsSingle(taskSn, true, effectIds, applyEffectIdsInfo.reshapeEffectIds,
                            VtoApplier.FunStickerActionHintCallback.NOP));
        } else {
            bitmap = Single.defer(() -> applyEffectIdsSingle(taskSn, true, applyEffectIdsInfo.effectIds, applyEffectIdsInfo.reshapeEffectIds,
                    VtoApplier.FunStickerActionHintCallback.NOP)).subscribeOn(Schedulers.io());
        }

        // The result goes through applyReshapeToBitmap, which stores the newly collected IDs back
        // under faceIndex.
        return bitmap
                .flatMap(this::applyReshapeToBitmap);
    }

    /**
     * Quadrants are indexed 0 = top left, 1 = top right, 2 = bottom left and 3 = bottom right. The
     * canvas size comes from quadrant 0 alone, so all four bitmaps are expected to share its size.
     * For example, 500x400 quadrants give a 1000x800 result.
     */
    final Bitmap combineQuadrantBitmaps() {
        final ApplyEffectIdsInfo leftTop = infoMap.get(0);
        final ApplyEffectIdsInfo rightTop = infoMap.get(1);
        final ApplyEffectIdsInfo leftDown = infoMap.get(2);
        final ApplyEffectIdsInfo rightDown = infoMap.get(3);
        Objects.requireNonNullWithMessage(leftTop, "leftTop can't be null");
        Objects.requireNonNullWithMessage(rightTop, "rightTop can't be null");
        Objects.requireNonNullWithMessage(leftDown, "leftDown can't be null");
        Objects.requireNonNullWithMessage(rightDown, "rightDown can't be null");
        final int width = leftTop.bitmap.getWidth();
        final int height = leftTop.bitmap.getHeight();
        // ARGB_4444 stores 16 bits per pixel, so the mosaic carries less colour depth than the
        // quadrants drawn onto it.
        final Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);
        // A null Paint draws each quadrant unscaled at its offset, so the pieces meet edge to
        // edge.
        canvas.drawBitmap(leftTop.bitmap, 0.0F, 0.0F, null);
        final float left = width;
        canvas.drawBitmap(rightTop.bitmap, left, 0.0F, null);
        final float top = height;
        canvas.drawBitmap(leftDown.bitmap, 0.0F, top, null);
        canvas.drawBitmap(rightDown.bitmap, left, top, null);
        return bitmap;
    }

    /**
     * Converts hair dye IDs into configure data. The rules match createConfigureObservable for
     * settings, except that a single plain ID is handled like a SKU set ID.
     */
    final Observable<MakeupCamInternal.ConfigureData> hairDyeConfigureDataObservable(List<EffectId> effectIds) {
        final Optional<EffectId> skuSetEffectId = Iterables.tryFind(effectIds,
                effectId -> SkuSetUnit.isValidSkuSetId(Objects.requireNonNull(effectId).skuSetGuid));
        // A SKU set ID wins over the others here too. A single plain ID goes through the same path
        // as a SKU set.
        if (skuSetEffectId.isPresent()) {
            return Observable.just(createSkuSetConfigureData(skuSetEffectId.get()));
        }
        final int size = effectIds.size();
        if (size <= 0) {
            return Observable.empty();
        }
        if (size == 1) {
            return Observable.just(createSkuSetConfigureData(effectIds.get(0)));
        }
        return Observable.just(createHairDyeConfigureData(effectIds));
    }

    /**
     * The skin smoothing ID is built from the mode and its intensity only, and it has no product
     * or SKU GUIDs.
     */
    final void addSkinSmoothEffectId(ImmutableList.Builder<EffectId> builder) {
        final int intensity = liveMakeupCtrl.getSkinSmoothIntensity();
        // Zero or negative values add nothing, so skin smoothing only shows up when it is active.
        if (intensity > 0) {
            builder.add(new EffectId(BeautyMode.SKIN_SMOOTHER, Collections.singletonList(intensity)));
        }
    }

    /**
     * Only hair dye carries a non-default effect config. For example, a blend strength of 0.8
     * becomes 80 and the coverage ratio is copied. A missing payload gives the default.
     */
    private static EffectConfig getEffectConfig(LiveSettingCtrl liveSettingCtrl, PerfectEffect perfectEffect) {
        Log.info("PhotoMakeupInternal", "getEffectConfig::perfectEffect=" + perfectEffect);
        final BeautyMode beautyMode = perfectEffect.beautyMode;
        if (beautyMode == BeautyMode.HAIR_DYE) {
            final HairDyePayload payload = (HairDyePayload) liveSettingCtrl.getModePayload(beautyMode);
            if (payload == null) {
                Log.e("PhotoMakeupInternal", "getEffectConfig::payload is null.");
                return EffectConfig.DEFAULT;
            }
            return EffectConfig.builder()
                    .setHairDye(HairDyeEffectConfig.builder()
                            .setBlendStrength((int) (payload.getBlendStrength() * 100.0F))
                            .setCoverageRatio(payload.getCoverageRatio())
                            .build())
                    .build();
        }
        return EffectConfig.DEFAULT;
    }

    /**
     * Builds an effect ID for one SKU setting. The palette goes into skuGuid, the sub-palette into
     * subItemGuid and the style into subSubItemGuid.
     */
    static EffectId createEffectId(VtoSetting vtoSetting, SkuEntity skuEntity) {
        final ApplyEffectUtility.ApplySkuInfo skuInfo = ApplyEffectUtility.buildApplySkuInfo(vtoSetting, skuEntity);
        final BeautyMode beautyMode = skuInfo.getBeautyMode();
        final PerfectEffect perfectEffect = PerfectEffect.find(beautyMode, ItemSubType.of(beautyMode, skuEntity.getSubType()));
        final String skuSetGuid = skuInfo.getSkuSetGuid();
        final String productGuid = skuInfo.getProductGuid();
        final String paletteGuid = skuInfo.getPaletteGuid();
        final String subPaletteGuid = skuInfo.getSubPaletteGuid();
        final String styleGuid = skuInfo.getStyleGuid();
        // Only the sub-palette's colours are kept, and an invalid sub-palette throws from
        // filterSubPaletteColors.
        final List<YMKPrimitiveData.MakeupColor> colors = filterSubPaletteColors(paletteGuid, subPaletteGuid, skuInfo.getMakeupColors());
        // The intensities follow the filtered colours in order. For example, colours with
        // intensities 40 and 60 give [40, 60].
        final ImmutableList<Integer> intensities = FluentIterable.from(colors).transform(PhotoMakeupInternal::getMakeupColorIntensity).toList();
        // createFaceContourConfigureData and createEyeShadowConfigureDataFromId read these slots
        // back, and both end up calling buildSubPaletteColors with style, palette and sub-palette.
        return EffectId.builderFor(perfectEffect)
                .setSkuSetGuid(skuSetGuid)
                .setProductGuid(productGuid)
                .setSkuGuid(paletteGuid)
                .setSubItemGuid(subPaletteGuid)
                .setSubSubItemGuid(styleGuid)
                .setIntensities(intensities)
                .setMakeupColors(colors)
                .build();
    }

    /**
     * Unlike createEffectId, no sub-palette filtering is done. Every colour of the SKU is kept,
     * and the style goes into subItemGuid.
     */
    static EffectId createHairDyeEffectId(VtoSetting vtoSetting, SkuEntity skuEntity, EffectConfig effectConfig) {
        final ApplyEffectUtility.ApplySkuInfo skuInfo = ApplyEffectUtility.buildApplySkuInfo(vtoSetting, skuEntity);
        final BeautyMode beautyMode = skuInfo.getBeautyMode();
        final PerfectEffect perfectEffect = PerfectEffect.find(beautyMode, ItemSubType.of(beautyMode, skuEntity.getSubType()));
        final String skuSetGuid = skuInfo.getSkuSetGuid();
        final String productGuid = skuInfo.getProductGuid();
        final String paletteGuid = skuInfo.getPaletteGuid();
        final String styleGuid = skuInfo.getStyleGuid();
        final List<YMKPrimitiveData.MakeupColor> colors = skuInfo.getMakeupColors();
        // The intensities list is derived from the colours in the same order, so intensity i
        // belongs to colour i.
        final List<Integer> intensities = Lists.transform(colors, PhotoMakeupInternal::getMakeupColorIntensity);
        return EffectId.builderFor(perfectEffect)
                .setSkuSetGuid(skuSetGuid)
                .setProductGuid(productGuid)
                .setSkuGuid(paletteGuid)
                .setSubItemGuid(styleGuid)
                .setIntensities(intensities)
                .setMakeupColors(colors)
                .setEffectConfig(effectConfig)
                .build();
    }

    /**
     * Builds one configuration for a single effect. It fills mode-specific payload parameters,
     * creates the payload, writes it to the live settings, checks validity and records one event
     * with the product GUID.
     */
    final MakeupCamInternal.ConfigureData createConfigureData(PerfectEffect perfectEffect,
            String skuSetGuid,
            String productGuid,
            String paletteGuid,
            String styleGuid,
            String skuGuid,
            String subPaletteGuid,
            List<YMKPrimitiveData.MakeupColor> colors,
            int intensity) {
        BeautyMode beautyMode = perfectEffect.beautyMode;
        final ApplyEffectCtrl.PayloadCreatorParameters.Builder parametersBuilder = new ApplyEffectCtrl.PayloadCreatorParameters.Builder()
                .setBeautyMode(beautyMode)
                .setSkuSetGuid(skuSetGuid)
                .setProductGuid(productGuid)
                .setSkuGuid(skuGuid)
                .setPaletteGuid(paletteGuid)
                .setStyleGuid(styleGuid)
                .setExtraGuid("");
        // Only the modes listed here get extra parameters. Other modes rely on the GUIDs set
        // above.
        if (beautyMode == BeautyMode.EYE_BROW) {
            ApplyEffectUtility.fillMaskParameters(parametersBuilder, styleGuid, paletteGuid);
        } else if (beautyMode == BeautyMode.FACE_CONTOUR) {
            ApplyEffectUtility.fillFaceContourParameters(parametersBuilder, skuSetGuid, productGuid, styleGuid, paletteGuid,
                    subPaletteGuid, colors, perfectEffect.itemSubType, false, Collections.emptyList(), liveSettingCtrl);
        } else if (beautyMode == BeautyMode.LIP_LINER) {
            ApplyEffectUtility.fillLipLinerParameters(parametersBuilder, styleGuid, paletteGuid, subPaletteGuid, colors);
        } else if (beautyMode == BeautyMode.HAIR_DYE) {
            ApplyEffectUtility.fillHairDyeParameters(parametersBuilder, skuSetGuid, styleGuid, paletteGuid, colors);
        } else if (beautyMode == BeautyMode.SKIN_TONER) {
            ApplyEffectUtility.fillFoundationParameters(parametersBuilder, colors);
        } else if (beautyMode == BeautyMode.REAL_3D_EYEWEAR) {
            // Real 3D eyewear uses the style stored on the SKU item, so that SKU must be in the
            // database.
            parametersBuilder.setStyleGuid(((SkuItem) SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), skuGuid).get()).getPatternGuid());
        } else if (beautyMode == BeautyMode.BLUSH) {
            ApplyEffectUtility.fillBlushParameters(parametersBuilder, paletteGuid);
        }
        // The payload type is what the branches below check, not only the requested mode.
        final Object payload = PanelDataCenter.createPayload(parametersBuilder.build());
        final ApplyEffectCtrl.ConfigurationBuilder configurationBuilder;
        // Face contour payloads are stored with prepareFaceContour. No colours, intensity or other
        // GUIDs are put on this configuration.
        if (beautyMode == BeautyMode.FACE_CONTOUR && payload instanceof FaceContourPayload) {
            configurationBuilder = applyEffectCtrl.newConfigurationBuilder(beautyMode).setSkuSetGuid(skuSetGuid).setPayload(payload);
            PanelDataCenter.prepareFaceContour(liveSettingCtrl, BeautyMode.FACE_CONTOUR, (FaceContourPayload) payload);
        } else {
            // The eyewear mode is taken from the payload type, and the requested mode is the
            // fallback when the type matches neither.
            if (beautyMode == BeautyMode.CUBE_EYEWEAR || beautyMode == BeautyMode.REAL_3D_EYEWEAR) {
                beautyMode = (BeautyMode) findEyewearBeautyMode(payload).or(beautyMode);
            }
            configurationBuilder = applyEffectCtrl.newConfigurationBuilder(beautyMode)
                    .setStyleGuid(styleGuid)
                    .setPaletteGuid(paletteGuid)
                    .setColors(colors)
                    .setPayload(payload)
                    .setIntensity(intensity)
                    .setSkuSetGuid(skuSetGuid)
                    .setProductGuid(productGuid)
                    .setSkuGuid(skuGuid);
            // Live settings are written before validation, so a configuration that then fails to
            // validate has already updated them.
            PanelDataCenter.prepareMakeupCam(liveSettingCtrl, beautyMode, configurationBuilder.toSetting(0));
        }
        // build happens after the live settings were updated, so an invalid configuration still
        // leaves them changed.
        final ApplyEffectCtrl.Configuration configuration = configurationBuilder.build();
        if (!configuration.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        // The mode in the result is the one after the eyewear correction, so mergeConfigureData
        // keys it under the mode that was actually configured.
        final MakeupCamInternal.ConfigureData configureData = new MakeupCamInternal.ConfigureData(beautyMode, configuration);
        configureData.addEventData(new MakeupCamInternal.ConfigureData.EventData(perfectEffect, productGuid));
        return configureData;
    }

    /**
     * Builds an eye shadow configuration from a palette and a sub-palette. Each selected colour
     * becomes one eye shadow setting in the payload.
     */
    final MakeupCamInternal.ConfigureData createEyeShadowConfigureData(PerfectEffect perfectEffect,
            String skuSetGuid,
            String productGuid,
            String skuGuid,
            String paletteGuid,
            String subPaletteGuid,
            String styleGuid,
            List<YMKPrimitiveData.MakeupColor> colors,
            List<Integer> intensities) {
        final BeautyMode beautyMode = perfectEffect.beautyMode;
        // Both an unknown sub-palette and an empty colour list are rejected before any setting is
        // built.
        final List<Integer> colorIndexes = ApplyEffectUtility.extractPaletteColorIndexes(paletteGuid, subPaletteGuid);
        if (colorIndexes.isEmpty() || colors.isEmpty()) {
            throw new IllegalArgumentException("Invalid sub-palette GUID. paletteGuid=" + paletteGuid + ", subPaletteGuid=" + subPaletteGuid);
        }
        final List<YMKPrimitiveData.MakeupColor> appliedColors = new ArrayList<>();
        final List<EyeShadowPayload.Setting> settings = new ArrayList<>();
        // This follows the same -1 rule as filterSubPaletteColors. Every colour is used, and the
        // colour index and the slot index are both equal to its position.
        if (colorIndexes.size() == 1 && colorIndexes.get(0) == -1) {
            for (int i = 0; i < colors.size(); i++) {
                appliedColors.add(new YMKPrimitiveData.MakeupColor(colors.get(i)));
                settings.add(new EyeShadowPayload.Setting(styleGuid, paletteGuid, subPaletteGuid, i, i, colors));
            }
        } else {
            // For example, 3 colours and indexes [5, 1, 7, 9] choose colours 0, 1, 2 and 0: 5
            // falls back to its position 0, 7 to position 2, and 9 to 0 because position 3 is out
            // of range.
            for (int i = 0; i < colorIndexes.size(); i++) {
                int colorIndex = colorIndexes.get(i);
                // Out-of-range indexes fall back to the position, or to the first color.
                if (colorIndex < 0 || colorIndex >= colors.size()) {
                    colorIndex = i < colors.size() ? i : 0;
                }
                appliedColors.add(new YMKPrimitiveData.MakeupColor(colors.get(colorIndex)));
                settings.add(new EyeShadowPayload.Setting(styleGuid, paletteGuid, subPaletteGuid, colorIndex, i, colors));
            }
        }
        // When intensities is null, the colours keep their own intensities.
        // createEyeShadowSingleFromSetting passes null for this reason.
        if (intensities != null) {
            TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(appliedColors, intensities, LiveSettingCtrl.defaultIntensityFor(BeautyMode.EYE_SHADOW));
        }
        // The settings list tells PanelDataCenter which palette colour goes into each eye shadow
        // slot.
        final Object payload = PanelDataCenter.createPayload(new ApplyEffectCtrl.PayloadCreatorParameters.Builder()
                .setBeautyMode(beautyMode)
                .setSkuSetGuid(skuSetGuid)
                .setProductGuid(productGuid)
                .setSkuGuid(skuGuid)
                .setPaletteGuid(paletteGuid)
                .setStyleGuid(styleGuid)
                .setBeautyMode(beautyMode)
                .setEyeShadowSettings(settings)
                .build());
        final ApplyEffectCtrl.ConfigurationBuilder builder = applyEffectCtrl.newConfigurationBuilder(beautyMode)
                .setStyleGuid(styleGuid)
                .setPaletteGuid(paletteGuid)
                .setColors(appliedColors)
                .setPayload(payload)
                .setProductGuid(productGuid)
                .setSkuGuid(skuGuid);
        // The live settings take the first setting of the builder before validation, as in
        // createConfigureData.
        PanelDataCenter.prepareMakeupCam(liveSettingCtrl, beautyMode, builder.toSetting(0));
        final ApplyEffectCtrl.Configuration configuration = builder.build();
        if (!configuration.isValid()) {
            throw new IllegalStateException("configuration is not valid");
        }
        final MakeupCamInternal.ConfigureData configureData = new MakeupCamInternal.ConfigureData(beautyMode, configuration);
        configureData.addEventData(new MakeupCamInternal.ConfigureData.EventData(perfectEffect, productGuid));
        return configureData;
    }

    /**
     * Rebuilds a configuration from an ID's own colours. The SKU GUID is passed as the palette and
     * the sub-item GUID as the style, with intensity 0.
     */
    private MakeupCamInternal.ConfigureData createSkuSetConfigureData(EffectId effectId) {
        final PerfectEffect perfectEffect = effectId.effect;
        final String skuSetGuid = effectId.skuSetGuid;
        final String productGuid = effectId.productGuid;
        final String skuGuid = effectId.skuGuid;
        final String subPaletteGuid = effectId.subItemGuid;
        return createConfigureData(perfectEffect, skuSetGuid, productGuid, skuGuid, subPaletteGuid, skuGuid, subPaletteGuid, effectId.makeupColors, 0);
    }

    /**
     * Converts one effect ID back into configure data. Exclusive modes become intensity-only
     * configurations, and other modes have their palette colours reloaded and their intensities
     * reapplied.
     */
    MakeupCamInternal.ConfigureData toConfigureData(EffectId effectId) {
        final BeautyMode beautyMode = effectId.effect.beautyMode;
        if (ApplyEffectUtility.exclusiveBeautyModes.contains(beautyMode)) {
            return createExclusiveConfigureData(effectId);
        }
        final String skuSetGuid = effectId.skuSetGuid;
        // Pattern modes keep the palette in subPaletteGuid and the style in skuGuid. Colour modes
        // store them the other way round.
        final boolean patternMode = BeautyModeChecks.isPatternMode(beautyMode);
        final String paletteGuid = patternMode ? effectId.subItemGuid : effectId.skuGuid;
        String styleGuid;
        if (patternMode) {
            styleGuid = effectId.skuGuid;
            final PerfectEffect perfectEffect = effectId.effect;
            if (perfectEffect == PerfectEffect.EYEWEAR || perfectEffect == PerfectEffect.EYEWEAR_3D) {
                final String eyewearStyleGuid = ((SkuItem) SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), effectId.skuGuid).get()).getPatternGuid();
                // The eyewear SKU's own style replaces the ID's style only when it is not empty.
                if (!TextUtils.isEmpty(eyewearStyleGuid)) {
                    styleGuid = eyewearStyleGuid;
                }
            }
        } else {
            styleGuid = effectId.subItemGuid;
        }
        // The palette is looked up even when a SKU set is present. In that case only the SKU set's
        // colours are used.
        final YMKPrimitiveData.Palette palette = TemplateHelper.getPalette(paletteGuid);
        // A valid SKU set takes its colours from the set; otherwise the palette's colours are
        // used. The ID's intensities then override them, with the mode default for any missing
        // value.
        final List<YMKPrimitiveData.MakeupColor> colors = SkuSetUnit.isValidSkuSetId(skuSetGuid)
                ? ApplyEffectUtility.getSkuSetMakeupColors(beautyMode, skuSetGuid) : PanelDataCenter.getPaletteColors(palette);
        final int defaultIntensity = LiveSettingCtrl.defaultIntensityFor(beautyMode);
        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, effectId.intensities, defaultIntensity);
        // For example, a template intensity of 75 is used as it is, while 120 or -1 becomes 0.
        final int templateIntensity = TemplateHelper.getIntensity(styleGuid, paletteGuid);
        // A template intensity outside 0 to 100 is treated as 0. This includes negative values,
        // which likely mean "not found".
        final int intensity = templateIntensity >= 0 && templateIntensity <= 100 ? templateIntensity : 0;
        // The ID's subItemGuid is also passed as the sub-palette GUID, which the lip liner and
        // face contour parameter fills read.
        return createConfigureData(effectId.effect, skuSetGuid, effectId.productGuid, paletteGuid, styleGuid,
                effectId.skuGuid, effectId.subItemGuid, colors, intensity);
    }

    /**
     * Converts one lip liner ID. The palette is found through the ID's SKU GUID, the style comes
     * from subSubItemGuid, and the intensity is 0.
     */
    MakeupCamInternal.ConfigureData toLipLinerConfigureData(EffectId effectId) {
        final BeautyMode beautyMode = effectId.effect.beautyMode;
        if (BeautyModeChecks.isPatternMode(beautyMode)) {
            // Lip liner is expected to be a colour mode, and this guard stops a pattern mode from
            // being sent down this path.
            throw new IllegalArgumentException("Pattern major feature unsupported. Maybe use the wrong condition? beautyMode="
                    + beautyMode);
        }
        final String skuGuid = effectId.skuGuid;
        final String styleGuid = effectId.subSubItemGuid;
        // The ID's intensities override the palette colours, and the mode default is used for any
        // colour without a value.
        final List<YMKPrimitiveData.MakeupColor> colors = PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(skuGuid));
        final int defaultIntensity = LiveSettingCtrl.defaultIntensityFor(beautyMode);
        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, effectId.intensities, defaultIntensity);
        return createConfigureData(effectId.effect, effectId.skuSetGuid, effectId.productGuid, skuGuid, styleGuid,
                effectId.skuGuid, effectId.subItemGuid, colors, 0);
    }

    final MakeupCamInternal.ConfigureData createExclusiveConfigureData(EffectId effectId) {
        final BeautyMode beautyMode = effectId.effect.beautyMode;
        // Only these three exclusive modes are supported, and their first intensity is used as the
        // payload. Any other mode throws.
        switch (beautyMode) {
            case SKIN_SMOOTHER:
            case FACE_RESHAPE:
            case EYE_SIZE:
                return new MakeupCamInternal.ConfigureData(beautyMode,
                        applyEffectCtrl.newConfigurationBuilder(beautyMode).setPayload(effectId.intensities.get(0)).build());
            default:
                throw new UnsupportedOperationException("Unsupported feature=" + beautyMode);
        }
    }

    final void putSkinSmoothIntensity(Map<PerfectEffect, int[]> intensitiesMap) {
        // A negative intensity is reported as 0.
        final int intensity = Math.max(liveMakeupCtrl.getSkinSmoothIntensity(), 0);
        intensitiesMap.put(PerfectEffect.SKIN_SMOOTH, new int[]{intensity});
    }

    /**
     * Like collectEffectIds, but for product reporting: eyewear whose specific mode is not enabled
     * is skipped, face contour IDs are not sorted, and skin smoothing is not added.
     */
    List<EffectId> collectProductEffectIds() {
        final ImmutableList.Builder<EffectId> builder = ImmutableList.builder();
        for (PerfectEffect perfectEffect : PerfectEffect.values()) {
            if (ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES.contains(perfectEffect.beautyMode)
                    && !ApplyEffectUtility.exclusiveBeautyModes.contains(perfectEffect.beautyMode)) {
                final BeautyMode beautyMode = perfectEffect.beautyMode;
                final List<EffectId> effectIds;
                // Generic eyewear is reported only under the eyewear mode that is actually
                // enabled.
                if (beautyMode == BeautyMode.EYE_WEAR) {
                    if (perfectEffect == PerfectEffect.EYEWEAR && liveSettingCtrl.isActive(BeautyMode.CUBE_EYEWEAR)) {
                        effectIds = createEffectIds(liveSettingCtrl, perfectEffect, BeautyMode.CUBE_EYEWEAR);
                    } else if (perfectEffect == PerfectEffect.EYEWEAR_3D && liveSettingCtrl.isActive(BeautyMode.REAL_3D_EYEWEAR)) {
                        effectIds = createEffectIds(liveSettingCtrl, perfectEffect, BeautyMode.REAL_3D_EYEWEAR);
                    } else {
                        continue;
                    }
                } else {
                    // The same isFaceContourMatching gate as in collectEffectIds decides whether
                    // an effect is reported at all.
                    if (!liveSettingCtrl.isFaceContourMatching(beautyMode, perfectEffect.itemSubType)) {
                        continue;
                    }
                    effectIds = createEffectIds(liveSettingCtrl, perfectEffect, perfectEffect.beautyMode);
                }
                for (EffectId effectId : effectIds) {
                    // A SKU set ID is always kept. Without one, an ID needs a real product GUID,
                    // and its SKU must belong to that product. Entries where both are "N/A" are
                    // dropped.
                    if (!"N/A".equals(effectId.skuSetGuid)) {
                        builder.add(effectId);
                        continue;
                    }
                    if (!"N/A".equals(effectId.productGuid)) {
                        if (!SkuHandler.getProductMaskSkuGuids(effectId.productGuid).contains(effectId.skuGuid)) {
                            Log.info("PhotoMakeupInternal",
                                    "[getProductIds] Filter out SKU by product mask. productGuid=" + effectId.productGuid + ", skuGuid="
                                    + effectId.skuGuid);
                            continue;
                        }
                        builder.add(effectId);
                    }
                }
            }
        }
        return builder.build();
    }

    static List<ProductId> collectProductIds(List<EffectId> effectIds) {
        final ImmutableList.Builder<ProductId> builder = ImmutableList.builder();
        for (EffectId effectId : Objects.requireNonNull(effectIds)) {
            // A SKU set entry expands into several product IDs, while any other entry gives
            // exactly one.
            if (!"N/A".equals(effectId.skuSetGuid)) {
                builder.addAll(ApplyEffectUtility.buildProductIdList(effectId));
                continue;
            }
            builder.add(new ProductId(effectId));
        }
        return builder.build();
    }

    /**
     * Runs on the frame thread. Each enabled reshape mode is read through checkIntensitySafely
     * before the zero check.
     */
    List<ReshapeEffectId> collectReshapeEffectIds() {
        final ImmutableList.Builder<ReshapeEffectId> builder = ImmutableList.builder();
        for (ReshapeEffect reshapeEffect : ReshapeEffect.values()) {
            final BeautyMode beautyMode = reshapeEffect.beautyMode;
            if (liveSettingCtrl.isActive(beautyMode)) {
                final int intensity = reshapeEffect.checkIntensitySafely(liveSettingCtrl.getReshapeIntensity(beautyMode));
                // Zero means "no reshape", so it is left out. collectReshapeIntensities below
                // keeps zeros, because it reports every enabled mode.
                if (intensity != 0) {
                    builder.add(new ReshapeEffectId(reshapeEffect, intensity));
                }
            }
        }
        return builder.build();
    }

    /**
     * Unlike collectReshapeEffectIds, every enabled reshape mode is reported, including modes at
     * zero intensity.
     */
    Map<ReshapeEffect, Integer> collectReshapeIntensities() {
        final ImmutableMap.Builder<ReshapeEffect, Integer> builder = ImmutableMap.builder();
        for (ReshapeEffect reshapeEffect : ReshapeEffect.values()) {
            final BeautyMode beautyMode = reshapeEffect.beautyMode;
            if (liveSettingCtrl.isActive(beautyMode)) {
                builder.put(reshapeEffect, reshapeEffect.checkIntensitySafely(liveSettingCtrl.getReshapeIntensity(beautyMode)));
            }
        }
        return builder.build();
    }

    final Single<Bitmap> applyVtoSettings(int applyTaskSN, List<VtoSetting> vtoSettings, EffectConfig effectConfig) {
        // Each setting is resolved to its SKU on an io thread and grouped by the mode of the SKU's
        // type. The apply uses clearOthers false, so modes not in the request keep their current
        // state.
        return Observable.fromIterable(vtoSettings)
                .subscribeOn(Schedulers.io())
                .map(vtoSetting -> new Pair<VtoSetting, SkuEntity>(vtoSetting, ApplyEffectUtility.findSkuForSetting(vtoSetting)))
                .groupBy(pair -> BeautyModeChecks.beautyModeOf(pair.second.getType()))
                .flatMap(group -> configureVtoSettingGroup(effectConfig, group))
                .toList()
                .compose(createApplyTransformer(applyTaskSN, false));
    }

    /**
     * A single effect goes through clearEffects, so it gets the same checks and callbacks.
     */
    void clearEffect(PerfectEffect perfectEffect, VtoApplier.ApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        clearEffects(Collections.singletonList(perfectEffect), callback, hintCallback);
    }

    /**
     * Resets every supported mode in one apply. It neither raises nor checks applyTaskSn, so it
     * does not cancel a pending apply, and a later apply does not cancel it.
     */
    void clearAllEffects(final VtoApplier.ApplyCallback callback,
                         final VtoApplier.FunStickerActionHintCallback hintCallback) {
        // Callers must be on the main thread and the instance must not be released. After that, a
        // detected face and an original buffer are required.
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            // The failure is posted instead of being called directly, so callbacks always arrive
            // after this method has returned.
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[clearAllEffects] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[clearAllEffects] start");
        // The configuration is built inside defer, so nothing reads the controller until the io
        // subscription starts.
        final Disposable disposable = Single
                .defer(() -> {
                    // The logger is reset inside the Single, so this only happens when the clear
                    // actually runs.
                    logger.reset();
                    final List<ApplyEffectCtrl.Configuration> configurations = new ArrayList<>();
                    // Every supported mode gets its default configuration, so all effects are
                    // cleared in one apply.
                    for (BeautyMode beautyMode : ApplyEffectCtrl.SUPPORTED_BEAUTY_MODES) {
                        configurations.add(applyEffectCtrl.getConfiguration(beautyMode));
                    }
                    return Singles.toSingle(frameThread.applyConfiguration(new ApplyEffectCtrl.ConfigurationWrapper(configurations)), CallingThread.ANY);
                })
                .flatMap(this::applyReshapeToBitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[clearAllEffects] success");
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    Log.error("PhotoMakeupInternal", "[clearAllEffects] failed", throwable);
                    callback.onFailure(throwable);
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Reports the effect IDs currently applied, mapped to SKU set form when product mapping is
     * enabled. The callback runs on the main thread.
     */
    void getEffectIds(final VtoApplier.EffectIdCallback effectIdCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(effectIdCallback, "effectIdCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[getEffectIds] failed", throwable);
                effectIdCallback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[getEffectIds] start");
        // No serial number is involved, so this read is not cancelled by later applies.
        final Disposable disposable = getEffectIdsSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(effectIds -> {
                    Log.info("PhotoMakeupInternal", "[getEffectIds] success");
                    effectIdCallback.onSuccess(effectIds);
                }, throwable -> {
                    Log.error("PhotoMakeupInternal", "[getEffectIds] failed", throwable);
                    effectIdCallback.onFailure(throwable);
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * The task is posted at call time. defer only delays wrapping the future, so a resubscription
     * does not post the task again.
     */
    Single<List<ReshapeEffectId>> getReshapeEffectIdsSingle() {
        final ListenableFutureTask<List<ReshapeEffectId>> task = ListenableFutureTask.create(this::collectReshapeEffectIds);
        frameThread.runOnGLThread(task);
        return Single.defer(() -> Singles.toSingle(task, CallingThread.ANY));
    }

    /**
     * Reads per-effect intensities on the frame thread and reports them on the main thread. The
     * same map can be passed back to setIntensities.
     */
    void getIntensities(final VtoApplier.IntensitiesCallback intensitiesCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(intensitiesCallback, "intensitiesCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[getIntensities] failed", throwable);
                intensitiesCallback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[getIntensities] start");
        final Disposable disposable = getIntensitiesSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intensities -> {
                    Log.info("PhotoMakeupInternal", "[getIntensities] complete");
                    intensitiesCallback.onSuccess(intensities);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[getIntensities] task canceled.", throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[getIntensities] failed", throwable);
                        intensitiesCallback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Reports product IDs built from collectProductEffectIds, mapped when enabled, and then
     * expanded by collectProductIds.
     */
    void getProductIds(final VtoApplier.ProductIdCallback productIdCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(productIdCallback, "productIdCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[getProductIds] failed", throwable);
                productIdCallback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[getProductIds] start");

        final boolean shouldMap = ProductMappingUtility.isEnabled();
        // The futures are chained before the task is posted, so the transforms run as soon as the
        // frame thread finishes.
        final ListenableFutureTask<List<EffectId>> task = ListenableFutureTask.create(this::collectProductEffectIds);
        final ListenableFuture<List<ProductId>> productIdsFuture = Futures.transform(
                shouldMap ? Futures.transform(task, ProductMappingUtility::mapEffectIds, AsyncTask.THREAD_POOL_EXECUTOR) : task,
                PhotoMakeupInternal::collectProductIds,
                AsyncTask.THREAD_POOL_EXECUTOR);

        final Disposable disposable = Single
                .defer(() -> {
                    // The task is posted at subscription time, and the mapping and conversion run
                    // on the AsyncTask pool.
                    frameThread.runOnGLThread(task);
                    return Singles.toSingle(productIdsFuture, CallingThread.ANY);
                })
                .subscribe(productIds -> {
                    Log.info("PhotoMakeupInternal", "[getProductIds] success");
                    productIdCallback.onSuccess(productIds);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[getProductIds] task canceled.", throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[getProductIds] failed", throwable);
                        productIdCallback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Unlike the other getters, this one does not call checkApplying, so it works before
     * detectFace and setFace.
     */
    void getReshapeEffectIds(final VtoApplier.ReshapeEffectIdCallback reshapeEffectIdCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(reshapeEffectIdCallback, "reshapeEffectIdCallback can't be null");
        Log.info("PhotoMakeupInternal", "[getReshapeEffectIds] start");

        final ListenableFutureTask<List<ReshapeEffectId>> task =
                ListenableFutureTask.create(this::collectReshapeEffectIds);
        frameThread.runOnGLThread(task);

        final Disposable disposable = Single
                .defer(() -> Singles.toSingle(task, CallingThread.ANY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reshapeEffectIds -> {
                    Log.info("PhotoMakeupInternal", "[getReshapeEffectIds] complete");
                    reshapeEffectIdCallback.onSuccess(reshapeEffectIds);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[getReshapeEffectIds] task canceled.", throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[getReshapeEffectIds] failed", throwable);
                        reshapeEffectIdCallback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Applies reshape intensities only. It does not raise applyTaskSn and does not go through
     * applyReshapeToBitmap, so the quadrant records and the mosaic are not updated.
     */
    void setReshapeIntensities(Map<ReshapeEffect, Integer> reshapeEffectIntensityMap, final VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(reshapeEffectIntensityMap, "intensities can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[setReshapeIntensities] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[setReshapeIntensities] start");

        // Reshape configurations are built on the apply scheduler, so they stay in order with
        // other applies.
        final Disposable disposable = Single
                .fromCallable(() -> buildReshapeConfiguration(reshapeEffectIntensityMap))
                .subscribeOn(applyScheduler)
                .flatMap(configuration -> Singles.toSingle(frameThread.applyConfiguration(configuration), CallingThread.ANY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[setReshapeIntensities] complete");
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[setReshapeIntensities] task canceled.", throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[setReshapeIntensities] failed", throwable);
                        callback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Reports the intensity of every enabled reshape mode, zeros included, on the main thread.
     */
    void getReshapeIntensities(final VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(reshapeIntensitiesCallback, "reshapeIntensitiesCallback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[getReshapeIntensities] failed", throwable);
                reshapeIntensitiesCallback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[getReshapeIntensities] start");

        final ListenableFutureTask<Map<ReshapeEffect, Integer>> task =
                ListenableFutureTask.create(this::collectReshapeIntensities);
        frameThread.runOnGLThread(task);

        final Disposable disposable = Single
                .defer(() -> Singles.toSingle(task, CallingThread.ANY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intensities -> {
                    Log.info("PhotoMakeupInternal", "[getReshapeIntensities] complete");
                    reshapeIntensitiesCallback.onSuccess(intensities);
                }, throwable -> {
                    if (throwable instanceof SkipCallbackException) {
                        Log.d("PhotoMakeupInternal", "[getReshapeIntensities] task canceled.", throwable);
                    } else {
                        Log.error("PhotoMakeupInternal", "[getReshapeIntensities] failed", throwable);
                        reshapeIntensitiesCallback.onFailure(throwable);
                    }
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Validates arguments and state on the main thread, then hands over to
     * downloadAndApplyLookInternal, which returns the live cancelable.
     */
    Cancelable downloadAndApplyLook(String lookGuid,
            DownloadCacheStrategy cacheStrategy,
            VtoApplier.DownloadAndApplyCallback callback,
            VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(lookGuid, "lookGuid can't be null");
        Objects.requireNonNullWithMessage(cacheStrategy, "cacheStrategy can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[downloadAndApplyLook] failed", throwable);
                callback.onFailure(throwable);
            });
            // When preconditions fail, a no-op cancelable is returned, and the error is delivered
            // asynchronously on the main thread.
            return DownloadTaskCancelable.NOP;
        }
        Log.info("PhotoMakeupInternal", "downloadAndApplyLook::lookGuid=" + lookGuid);

        return downloadAndApplyLookInternal(lookGuid, cacheStrategy, callback, hintCallback);
    }

    /**
     * Maps or resolves the settings first, then downloads and applies them through
     * downloadAndApplySkusInternal. The returned cancelable covers both the resolve step and the
     * downloads.
     */
    Cancelable downloadAndApplySkus(final List<VtoSetting> vtoSettings,
                                    final EffectConfig effectConfig,
                                    final DownloadCacheStrategy cacheStrategy,
                                    final VtoApplier.ApplyCallback callback,
                                    final ProgressCallback progressCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");
        Objects.requireNonNullWithMessage(effectConfig, "effectConfig can't be null");
        Objects.requireNonNullWithMessage(cacheStrategy, "cacheStrategy can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[downloadAndApplySkus] failed", throwable);
                callback.onFailure(throwable);
            });
            return DownloadTaskCancelable.NOP;
        }
        // Progress updates are wrapped so that they reach the caller on the main thread.
        final ProgressCallback mainThreadCallback = ApplyEffectUtility.wrapForMainThread(progressCallback);
        // The list is copied so that changes the caller makes afterwards cannot affect this
        // request.
        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
        Log.info("PhotoMakeupInternal",
              "[downloadAndApplySkus] copiedVtoSettings=" + Iterables.toString(copiedVtoSettings));

        // The counters are raised only after the preconditions pass, so a rejected call leaves the
        // request in progress untouched.
        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        // The previous download is cancelled before the new one is stored, which matches
        // downloadAndApplyLookInternal.
        this.currentCancelable.cancel();

        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadAndApplySkus");
        this.currentCancelable = cancelable;

        // The cancelable is also registered for release, so releasing the SDK stops this download.
        SkuHandler.cancelOnReleased(cancelable);

        // The resolve step's disposable goes into the cancelable, so cancelling before the
        // downloads begin also stops the mapping.
        if (ProductMappingUtility.isEnabled()) {
            cancelable.addDisposables(Collections.singletonList(Observable.fromIterable(copiedVtoSettings)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(PhotoMakeupInternal::mapVtoSetting)
                    .toList()
                    .subscribe(mappedVtoSettings -> {
                        Log.info("PhotoMakeupInternal",
                                "[downloadAndApplySkus] vtoSettings are mapped. mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));
                        downloadAndApplySkusInternal(taskSN, applyTaskSN, mappedVtoSettings, effectConfig, cacheStrategy, callback,
                                cancelable, mainThreadCallback);
                    }, throwable -> {
                        Log.error("PhotoMakeupInternal",
                                "[downloadAndApplySkus] mapping SKUs failed. vtoSettings=" + Iterables.toString(copiedVtoSettings), throwable);
                        // Mapping failures are sent to the main thread before the callback runs.
                        PfCommons.runOnMainThread(() -> callback.onFailure(throwable));
                    })));
        } else {
            // Passing true here and false in applySkus is the only difference between the two
            // lookups.
            cancelable.addDisposables(Collections.singletonList(ApplyEffectUtility.handleNoProductIdSettings(copiedVtoSettings, true)
                    .subscribe(mappedVtoSettings -> {
                        Log.info("PhotoMakeupInternal",
                                "[downloadAndApplySkus] product GUIDs are found. mappedVtoSettings=" + Iterables.toString(mappedVtoSettings));
                        downloadAndApplySkusInternal(taskSN, applyTaskSN, mappedVtoSettings, effectConfig, cacheStrategy, callback,
                                cancelable, mainThreadCallback);
                    }, throwable -> {
                        Log.error("PhotoMakeupInternal",
                                "[downloadAndApplySkus] find product GUIDs failed. copiedVtoSettings=" + Iterables.toString(copiedVtoSettings), throwable);
                        PfCommons.runOnMainThread(() -> callback.onFailure(throwable));
                    })));
        }
        // The cancelable is returned before any work completes, and the callback arrives later on
        // the main thread.
        return cancelable;
    }

    /**
     * Applies a look that is already downloaded, without downloading. Only the apply serial number
     * changes.
     */
    void applyLookGuid(String lookGuid, VtoApplier.DownloadAndApplyCallback callback, VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(lookGuid, "lookGuid can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[applyLookGuid] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "applyLookGuid::lookGuid=" + lookGuid);
        // The checks have passed here, so applyLookByGuid starts the pipeline right away.
        applyLookByGuid(lookGuid, callback, hintCallback);

    }

    /**
     * Applies settings whose SKUs are already local. Only applyTaskSn is raised, so a download in
     * progress keeps going, but its apply step is skipped.
     */
    void applySkus(final List<VtoSetting> vtoSettings,
            final EffectConfig effectConfig,
            final VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");
        Objects.requireNonNullWithMessage(effectConfig, "effectConfig can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[applySkus] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
        Log.info("PhotoMakeupInternal",
              "[applySkus] copiedVtoSettings=" + Iterables.toString(copiedVtoSettings));
        // Raised after the settings are copied, so any earlier apply still running stops at its
        // next serial check.
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        // Both branches end in applyVtoSettings with clearOthers false. Only the way settings are
        // resolved differs: product mapping, or handleNoProductIdSettings with false.
        final Disposable disposable = (ProductMappingUtility.isEnabled() ?
                Observable.fromIterable(copiedVtoSettings).subscribeOn(Schedulers.io()).flatMapSingle(PhotoMakeupInternal::mapVtoSetting).toList()
                        .flatMap(mappedVtoSettings -> applyVtoSettings(applyTaskSN, mappedVtoSettings, effectConfig)) :
                ApplyEffectUtility.handleNoProductIdSettings(copiedVtoSettings, false)
                        .flatMap(mappedVtoSettings -> applyVtoSettings(applyTaskSN, mappedVtoSettings, effectConfig)))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            Log.info("PhotoMakeupInternal", "[applySkus] succeed.");
                            callback.onSuccess(bitmap);
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d("PhotoMakeupInternal", "[applySkus] task canceled.", throwable);
                            } else {
                                Log.error("PhotoMakeupInternal", "[applySkus] failed.", throwable);
                                callback.onFailure(throwable);
                            }
                        });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Clears the given effects in one apply. It does not raise applyTaskSn, so it is not cancelled
     * by other applies and does not cancel them.
     */
    void clearEffects(final List<PerfectEffect> perfectEffects, final VtoApplier.ApplyCallback callback,
            final VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(perfectEffects, "perfectEffects can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[clearEffects] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[clearEffects] perfectEffects=" + perfectEffects);
        // Fun sticker effects are removed before the configuration is built. An empty list, or one
        // holding only fun stickers, makes toConfiguration throw, and the callback receives that
        // error.
        final List<PerfectEffect> clearableEffects = FluentIterable
                .from(perfectEffects)
                .filter(perfectEffect -> perfectEffect != PerfectEffect.FUN_STICKER)
                .toList();
        // defer puts the configuration building on the io subscription thread, which satisfies the
        // worker-thread check in buildConfiguration.
        final Disposable disposable = Single
                .defer(() -> Singles.toSingle(frameThread.applyConfiguration(toConfiguration(clearableEffects)), CallingThread.ANY))
                .flatMap(this::applyReshapeToBitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    Log.info("PhotoMakeupInternal", "[clearEffects] success");
                    callback.onSuccess(bitmap);
                }, throwable -> {
                    Log.error("PhotoMakeupInternal", "[clearEffects] failed", throwable);
                    callback.onFailure(throwable);
                });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Applies caller-provided IDs. applyImmediately is passed on as the flag that both resets
     * other modes and turns on anyFit for face contour.
     */
    void applyEffectIds(
            final List<EffectId> effectIds,
            final List<ReshapeEffectId> reshapeEffectIds,
            final boolean applyImmediately, final VtoApplier.ApplyCallback callback,
            final VtoApplier.FunStickerActionHintCallback hintCallback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(effectIds, "effectIds can't be null");
        Objects.requireNonNullWithMessage(reshapeEffectIds, "reshapeEffectIds can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[applyEffectIds] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[applyEffectIds] start");
        // Raised before any mapping, so a later apply supersedes this one even while its IDs are
        // still being mapped.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // With product mapping on, each ID is mapped on an io thread first. Otherwise the IDs are
        // used as given, and the pipeline is deferred onto an io thread.
        Disposable disposable = (ProductMappingUtility.isEnabled() ?
                Observable.fromIterable(effectIds).subscribeOn(Schedulers.io()).flatMapSingle(PhotoMakeupInternal::getSkuSetEffectId).toList()
                        .flatMap(newEffectIds -> applyEffectIdsSingle(applyTaskSN, applyImmediately, newEffectIds, reshapeEffectIds, hintCallback)) :
                Single.defer(() -> applyEffectIdsSingle(applyTaskSN, applyImmediately, effectIds, reshapeEffectIds, hintCallback)).subscribeOn(Schedulers.io()))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            Log.info("PhotoMakeupInternal", "[applyEffectIds] success");
                            callback.onSuccess(bitmap);
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d("PhotoMakeupInternal", "[applyEffectIds] task canceled.", throwable);
                            } else {
                                Log.error("PhotoMakeupInternal", "[applyEffectIds] failed", throwable);
                                callback.onFailure(throwable);
                            }
                        });
        photoMakeup.disposables.add(disposable);
    }

    /**
     * Changes intensities of effects already set while keeping their GUIDs and payloads. It does
     * not use applyTaskSn, so other applies neither cancel it nor are cancelled by it.
     */
    void setIntensities(final Map<PerfectEffect, int[]> intensities, final VtoApplier.ApplyCallback callback) {
        PerfectLib.checkMainThread();
        photoMakeup.checkNotReleased();
        Objects.requireNonNullWithMessage(intensities, "intensities can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        try {
            checkApplying();
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> {
                Log.error("PhotoMakeupInternal", "[setIntensities] failed", throwable);
                callback.onFailure(throwable);
            });
            return;
        }
        Log.info("PhotoMakeupInternal", "[setIntensities] start. intensities=" + intensities);

        final ListenableFutureTask<List<ApplyEffectCtrl.ConfigurationBuilder>> task =
                ListenableFutureTask.create(() -> buildConfigurationBuilders(intensities));
        // The builders are created on the frame thread, because they read live settings there.
        // They are built and applied afterwards on a computation thread.
        frameThread.runOnGLThread(task);

        // An empty builder list gives an empty wrapper, which is still sent to the frame thread
        // and produces a bitmap.
        Disposable disposable = Single
                .defer(() -> Singles.toSingle(task, CallingThread.ANY))
                .observeOn(Schedulers.io())
                .map(builders -> new ApplyEffectCtrl.ConfigurationWrapper(
                        Collections2.transform(builders, builder -> Objects.requireNonNull(builder).build())))
                .flatMap(wrapper -> Singles.toSingle(frameThread.applyConfiguration(wrapper), CallingThread.ANY))
                .flatMap(this::applyReshapeToBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            Log.info("PhotoMakeupInternal", "[setIntensities] complete");
                            callback.onSuccess(bitmap);
                        },
                        throwable -> {
                            if (throwable instanceof SkipCallbackException) {
                                Log.d("PhotoMakeupInternal", "[setIntensities] task canceled.", throwable);
                            } else {
                                Log.error("PhotoMakeupInternal", "[setIntensities] failed", throwable);
                                callback.onFailure(throwable);
                            }
                        });
        photoMakeup.disposables.add(disposable);
    }

}
