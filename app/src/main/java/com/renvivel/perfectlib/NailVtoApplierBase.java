/*
 * Turns nail try-on requests into rendered hand bitmaps and reports the result through callbacks.
 * Each public request checks initialization and session, copies its inputs, then runs its work as
 * an Rx pipeline: downloads on one single-thread scheduler, parameter building and rendering on a
 * second one, and callbacks on the Android main thread. Two atomic serial numbers, one for
 * downloads and one for apply work, let a newer request make older pipelines throw
 * SkipCallbackException, which is logged at debug level and never reaches the caller. Every render
 * passes through renderToOptional, which records the parameters in currentParameters. The getters,
 * intensity edits, merges and capture events all read that shared state. Nail slots 0 to 4 map
 * thumb, forefinger, middle, ring and little finger in that order throughout.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.torletro.clgpuimage.CLHandARFilter;
import com.torletro.clgpuimage.CLHandARFilter.HandARParameters;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.clflurry.CaptureEvent;
import com.renvivel.perfectlib.core.clflurry.ClflurryEvent;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate.LightingSettings.LightingSettingsBuilder;
import com.renvivel.perfectlib.ymk.model.YMKFeatures;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses must supply ensureInitialized and renderAsync and may override ensureSessionValid;
 * the request scheduling, serial checks and parameter building are shared here.
 */
abstract class NailVtoApplierBase extends NailVtoApplier {

    /**
     * Used as the tag for every log line and as the prefix of the two executor thread names, e.g.
     * "<tag>#applyTaskExecutor".
     */
    final String logTag;
    /**
     * Supplied by the caller; every subscription created here is added to it, so disposing the
     * composite stops any pending callback delivery.
     */
    private final CompositeDisposable disposables;
    /**
     * Backed by one thread, so download steps from successive requests run strictly one after
     * another.
     */
    private final Scheduler downloadScheduler;
    /**
     * Backed by one thread, so every build, render and read of currentParameters in these
     * pipelines runs in submission order and never overlaps another.
     */
    private final Scheduler applyScheduler;
    /**
     * Incremented once per downloading request; downloads compare their captured value against it
     * through checkDownloadTaskSn.
     */
    private final AtomicInteger downloadTaskSn = new AtomicInteger();
    /**
     * The most recent download task, cancelled when the next download request starts; NOP at first
     * so the first cancel has no effect.
     */
    private Cancelable currentTask = DownloadTaskCancelable.NOP;
    /**
     * Incremented by every request that renders; getters leave it alone, so reading state never
     * supersedes a pending render.
     */
    private final AtomicInteger applyTaskSn = new AtomicInteger();

    /**
     * Read once from the static configuration when the applier is built and then passed to every
     * look and SKU download.
     */
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    /**
     * Parameters of the last completed render; replaced only inside renderToOptional and read by
     * getters, merges, intensity edits and capture events.
     */
    CLHandARFilter.HandARParameters currentParameters = new CLHandARFilter.HandARParameters();

    /**
     * Page handed to every TryoutEvent this applier sends.
     */
    final TryoutEvent.Page eventTracker;

    NailVtoApplierBase(final String logTag,
                       final CompositeDisposable disposables,
                       TryoutEvent.Page eventTracker) {
        this.logTag = logTag;
        this.disposables = disposables;
        this.eventTracker = eventTracker;
        // Fixed thread names make the download and apply threads of this applier identifiable in
        // logs and thread dumps.
        this.downloadScheduler = Schedulers.from(Executors.newSingleThreadExecutor(
                NamedThreadFactory.newFixedNameFactory(logTag + "#downloadTaskExecutor")));
        this.applyScheduler = Schedulers.from(Executors.newSingleThreadExecutor(
                NamedThreadFactory.newFixedNameFactory(logTag + "#applyTaskExecutor")));
    }

    /**
     * Empty hook; any Throwable from an override makes each public method post onFailure to its
     * callback and return without queuing work or bumping a serial.
     */
    void ensureSessionValid() {

    }

    /**
     * Called at the start of each public method, right after PerfectLib.checkInitialized.
     */
    abstract void ensureInitialized();

    /**
     * Renders the given parameters; renderToOptional blocks on the returned future.
     */
    abstract ListenableFuture<Bitmap> renderAsync(HandARParameters parameters);

    /**
     * Emits one EffectId per enabled slot in finger order, so a hand with only thumb and ring
     * enabled yields [THUMB, RING_FINGER]. With mapToProducts the list is then passed through
     * ProductMappingUtility.mapEffectIds.
     */
    static List<EffectId> collectEffectIds(boolean mapToProducts, HandARParameters parameters) {
        final ImmutableList.Builder<EffectId> builder = ImmutableList.builder();

        if (parameters.nail_finish[0].is_enabled) {
            builder.add(toEffectId(NailPosition.THUMB, parameters.nail_finish[0]));
        }

        if (parameters.nail_finish[1].is_enabled) {
            builder.add(toEffectId(NailPosition.FOREFINGER, parameters.nail_finish[1]));
        }

        if (parameters.nail_finish[2].is_enabled) {
            builder.add(toEffectId(NailPosition.MIDDLE_FINGER, parameters.nail_finish[2]));
        }

        if (parameters.nail_finish[3].is_enabled) {
            builder.add(toEffectId(NailPosition.RING_FINGER, parameters.nail_finish[3]));
        }

        if (parameters.nail_finish[4].is_enabled) {
            builder.add(toEffectId(NailPosition.LITTLE_FINGER, parameters.nail_finish[4]));
        }

        final List<EffectId> effectIds = builder.build();
        // The unmapped list is immutable because it comes from ImmutableList.Builder.
        return mapToProducts ? ProductMappingUtility.mapEffectIds(effectIds) : effectIds;
    }

    // A newer download task makes older ones skip their callbacks.
    final void checkDownloadTaskSn(final int expectedSn) {
        // Throwing here routes the pipeline to its error handler, which recognizes
        // SkipCallbackException and only logs it at debug level, so the superseded caller gets
        // neither onSuccess nor onFailure.
        final int current = downloadTaskSn.get();
        if (current != expectedSn) {
            throw new SkipCallbackException("currentDownloadTaskSN(" + current + ") != expectedDownloadTaskSN(" + expectedSn + ")");
        }
    }

    /**
     * Writes into the NailFinish object already held in the slot rather than replacing it, enables
     * it, and stores color, lighting numbers, the three GUIDs and the lighting settings. Lighting
     * strings are parsed with 0 as the fallback, so transparency "30" gives 30, which toEffectId
     * and collectIntensities later report as intensity 70.
     */
    static void applyNailFinish(
            final HandARParameters targetParams,
            final NailPosition nailPosition,
            final YMKPrimitiveData.MakeupColor color,
            final PaletteTemplate.LightingSettings extra,
            final String defaultSkuGuid,
            final String defaultSkuItemGuid,
            final String defaultPaletteUid) {
        CLHandARFilter.NailFinish nailFinish;

        // Same position-to-index mapping as collectEffectIds, disableNailFinishes and
        // applyIntensities; a change here must be mirrored there.
        switch (nailPosition) {
            case THUMB:
                nailFinish = targetParams.nail_finish[0];
                break;
            case FOREFINGER:
                nailFinish = targetParams.nail_finish[1];
                break;
            case MIDDLE_FINGER:
                nailFinish = targetParams.nail_finish[2];
                break;
            case RING_FINGER:
                nailFinish = targetParams.nail_finish[3];
                break;
            case LITTLE_FINGER:
                nailFinish = targetParams.nail_finish[4];
                break;
            default:
                // Reached only if NailPosition gains a constant outside the five handled cases.
                throw new AssertionError();
        }

        nailFinish.is_enabled = true;
        // Color kept as an R, G, B int array; toEffectId rebuilds a single packed color from these
        // three entries with Color.rgb.
        nailFinish.color = new int[]{
                color.getRed(), color.getGreen(), color.getBlue()
        };
        // Transparency, light and diffuse each fall back to 0 through the default passed to
        // parseIntOr.
        nailFinish.transparency = TemplateConsts.parseIntOr(extra.transparency, 0);
        nailFinish.light_intensity = TemplateConsts.parseIntOr(extra.light, 0);
        nailFinish.diffuse = TemplateConsts.parseIntOr(extra.diffuse, 0);
        nailFinish.skuGuid = defaultSkuGuid;
        nailFinish.skuItemGuid = defaultSkuItemGuid;
        nailFinish.paletteGuid = defaultPaletteUid;
        // The lighting settings travel with the finish so toEffectId can cast them back into an
        // EffectId's template data.
        nailFinish.payload = extra;
    }

    /**
     * Looks the palette up through TemplateHelper, uses its first color and the lighting parsed
     * from the palette row's extra data. Any missing piece logs an error and returns, leaving the
     * slot as it was. Callers pass the setting's skuGuid as paletteGuid, so the finish stores
     * productGuid as its SKU GUID and the palette GUID as both SKU item and palette GUID.
     */
    private void applyPaletteColor(
            final HandARParameters targetParams,
            final NailPosition nailPosition,
            final String productGuid,
            final String paletteGuid) {
        final YMKPrimitiveData.Palette palette = TemplateHelper.getPalette(paletteGuid);

        // Compared by identity with the EMPTY sentinel, which signals an unknown GUID.
        if (palette == YMKPrimitiveData.Palette.EMPTY) {
            Log.error(logTag, "Invalid palette " + paletteGuid);
            return;
        }

        final List<YMKPrimitiveData.MakeupColor> colorList = PanelDataCenter.getPaletteColors(palette);

        if (MoreCollections.isCollectionNullOrEmpty(colorList)) {
            Log.error(logTag, "No color in palette " + paletteGuid);
            return;
        }

        // Gson returns null for null JSON input, which the next check turns into a logged error
        // and an early return.
        final PaletteTemplate.LightingSettings paletteExtra = GsonHelper.gson.fromJson(PaletteDao.getById(YMKDatabase.getReadableDatabase2(), paletteGuid).getExtraData(), PaletteTemplate.LightingSettings.class);

        if (paletteExtra == null) {
            Log.error(logTag, "No extra info in palette " + paletteGuid);
            return;
        }

        // Only the first color of the palette is applied, even when the palette holds several.
        applyNailFinish(targetParams, nailPosition, colorList.get(0), paletteExtra, productGuid, paletteGuid, paletteGuid);
    }

    /**
     * Same lookup as applyPaletteColor, but the palette comes from PanelDataCenter and the
     * palette's lighting is overridden per field by the look effect's extras.
     */
    private void applyEffectColor(
            final HandARParameters targetParams,
            final YMKPrimitiveData.Effect effect,
            final NailPosition nailPosition) {
        final String paletteGuid = effect.getGuid();
        final YMKPrimitiveData.Palette palette = PanelDataCenter.getPalette(paletteGuid);

        if (palette == YMKPrimitiveData.Palette.EMPTY) {
            Log.error(logTag, "Invalid palette " + paletteGuid);
            return;
        }

        final List<YMKPrimitiveData.MakeupColor> colorList = PanelDataCenter.getPaletteColors(palette);

        if (MoreCollections.isCollectionNullOrEmpty(colorList)) {
            Log.error(logTag, "No color in palette " + paletteGuid);
            return;
        }

        final PaletteTemplate.LightingSettings paletteExtra = GsonHelper.gson.fromJson(PaletteDao.getById(YMKDatabase.getReadableDatabase2(), paletteGuid).getExtraData(), PaletteTemplate.LightingSettings.class);

        if (paletteExtra == null) {
            Log.error(logTag, "No extra info in palette " + paletteGuid);
            return;
        }

        // Effect extras win field by field over the palette's own lighting settings.
        final PaletteTemplate.LightingSettings updatedPaletteExtra = mergeEffectExtra(effect, paletteExtra);

        final String skuGuid = palette.getSkuGuid();
        // The palette GUID doubles as SKU item GUID only when the palette has a SKU GUID; for a
        // null or empty SKU GUID the item GUID is null.
        final String skuItemGuid = !TextUtils.isEmpty(skuGuid) ? paletteGuid : null;
        applyNailFinish(targetParams, nailPosition, colorList.get(0), updatedPaletteExtra, skuGuid, skuItemGuid, paletteGuid);
    }

    /**
     * Starts a download and apply of a look and returns the download task so the caller can cancel
     * it.
     */
    private Cancelable downloadAndApplyLook(
            final String lookGuid,
            final DownloadCacheStrategy cacheStrategy,
            final NailVtoApplier.DownloadAndApplyCallback callback) {

        // Both serials are bumped before any work is queued, so earlier look or SKU pipelines fail
        // their next check and stay silent.
        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        // The previous download is cancelled before the new task becomes current, so at most one
        // download task is live per applier.
        currentTask.cancel();
        final DownloadTaskCancelable task = new DownloadTaskCancelable("downloadAndApplyLook");
        currentTask = task;
        // Registers the task with the look handler's disposables so it is cancelled when those are
        // disposed.
        bindCancelable(task);

        // The download runs on the download thread, building and rendering switch to the apply
        // thread, and the callback runs on the main thread.
        final Disposable disposable = Single.fromCallable(() -> downloadLook(taskSN, lookGuid, cacheStrategy, callback, task))
                .subscribeOn(downloadScheduler)
                .observeOn(applyScheduler)
                .map(look -> applyLook(applyTaskSN, lookGuid, look))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[downloadAndApplyLook] complete. lookGuid=" + lookGuid);
                    // The render may produce no bitmap, in which case onSuccess receives null.
                    callback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[downloadAndApplyLook] task canceled. lookGuid=" + lookGuid, e);
                    } else {
                        Log.error(logTag, "[downloadAndApplyLook] failed. lookGuid=" + lookGuid, e);
                        callback.onFailure(e);
                    }
                });
        // Tracking the subscription lets disposal of the composite stop a late callback.
        disposables.add(disposable);

        return task;
    }

    /**
     * Used for CACHE_ONLY: applies a look that is already in the database. It bumps only the apply
     * serial and does not cancel currentTask, since nothing is downloaded.
     */
    private Cancelable applyCachedLook(
            final String lookGuid,
            final NailVtoApplier.DownloadAndApplyCallback callback) {
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        final Disposable disposable = Single.fromCallable(() -> applyLookFromDatabase(applyTaskSN, lookGuid))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[applyLookGuid] complete. lookGuid=" + lookGuid);
                    callback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[applyLookGuid] task canceled. lookGuid=" + lookGuid, e);
                    } else {
                        Log.error(logTag, "[applyLookGuid] failed. lookGuid=" + lookGuid, e);
                        callback.onFailure(e);
                    }
                });
        disposables.add(disposable);

        // There is no download to cancel, so the caller gets the NOP cancelable.
        return DownloadTaskCancelable.NOP;
    }

    /**
     * Applies each NailParameter setting to its position; other parameter types are skipped. A
     * later setting for the same position overwrites an earlier one, because each call rewrites
     * that slot.
     */
    final void applySettings(final List<VtoSetting> settings, final HandARParameters targetParams) {

        for (final VtoSetting setting : settings) {
            final VtoSetting.Parameter parameter = setting.parameter;

            if (parameter instanceof NailParameter) {
                final NailParameter nailParameter = (NailParameter) parameter;

                // The setting's skuGuid is passed in the paletteGuid position, so it names the
                // palette looked up.
                applyPaletteColor(targetParams, nailParameter.nailPosition, setting.productGuid, setting.skuGuid);
            }
        }
    }

    /**
     * Same flow as downloadAndApplyLook, but the task is registered through
     * SkuHandler.cancelOnReleased instead of bindCancelable.
     */
    private Cancelable downloadAndApplySkus(
            final List<VtoSetting> initials,
            final DownloadCacheStrategy cacheStrategy,
            final NailVtoApplier.ApplyCallback callback) {

        final int taskSN = downloadTaskSn.incrementAndGet();
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        currentTask.cancel();
        final DownloadTaskCancelable task = new DownloadTaskCancelable("downloadAndApplySkus");
        currentTask = task;
        SkuHandler.cancelOnReleased(task);

        // Resolving and downloading SKUs runs on the download thread; building and rendering run
        // on the apply thread.
        final Disposable disposable = Single.fromCallable(() -> downloadSkus(taskSN, initials, cacheStrategy, task))
                .subscribeOn(downloadScheduler)
                .observeOn(applyScheduler)
                .map(settings -> applyDownloadedSkus(applyTaskSN, settings))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[applySkus] complete");
                    callback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[applySkus] task canceled", e);
                    } else {
                        Log.error(logTag, "[applySkus] failed", e);
                        callback.onFailure(e);
                    }
                });
        disposables.add(disposable);

        return task;
    }

    /**
     * Used for CACHE_ONLY: resolves and applies the SKUs without downloading, bumps only the apply
     * serial and leaves currentTask untouched.
     */
    private Cancelable applyCachedSkus(final List<VtoSetting> initials,
                                       final NailVtoApplier.ApplyCallback callback) {
        final int applyTaskSN = applyTaskSn.incrementAndGet();

        // The whole step, including resolving settings, runs on the apply thread.
        final Disposable disposable = Single.fromCallable(() -> loadAndApplySkus(applyTaskSN, initials))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[applySkus] complete");
                    callback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[applySkus] task canceled", e);
                    } else {
                        Log.error(logTag, "[applySkus] failed", e);
                        callback.onFailure(e);
                    }
                });
        disposables.add(disposable);

        return DownloadTaskCancelable.NOP;
    }

    /**
     * Without a LookHandler instance the cancelable is cancelled at once, so the download task it
     * belongs to starts out cancelled.
     */
    private void bindCancelable(Cancelable cancelable) {
        final LookHandler lookHandler = LookHandler.getInstance();

        if (lookHandler != null) {
            Log.info(logTag, "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
            lookHandler.nailLookHandler.disposables.add(Disposables.fromAction(cancelable::cancel));
        } else {
            Log.info(logTag, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
            cancelable.cancel();
        }
    }

    /**
     * Only clears is_enabled, leaving color and lighting in place; collectEffectIds and
     * collectIntensities skip disabled slots. Positions without a case are ignored because the
     * switch has no default.
     */
    static void disableNailFinishes(final Set<NailPosition> nailPositions,
                                    final HandARParameters parameters) {
        for (final NailPosition nailPosition : nailPositions) {
            switch (nailPosition) {
                case THUMB:
                    parameters.nail_finish[0].is_enabled = false;
                    break;
                case FOREFINGER:
                    parameters.nail_finish[1].is_enabled = false;
                    break;
                case MIDDLE_FINGER:
                    parameters.nail_finish[2].is_enabled = false;
                    break;
                case RING_FINGER:
                    parameters.nail_finish[3].is_enabled = false;
                    break;
                case LITTLE_FINGER:
                    parameters.nail_finish[4].is_enabled = false;
                    break;
            }
        }
    }

    /**
     * Blocks the apply thread until renderAsync's future yields. The parameters become current
     * even when the bitmap is null, but if getUnchecked throws, the assignment is skipped and
     * currentParameters keeps its old value.
     */
    final Optional<Bitmap> renderToOptional(final HandARParameters parameters) {
        final Bitmap result = MoreFutures.getUnchecked(renderAsync(parameters));
        currentParameters = parameters;
        return Optional.fromNullable(result);
    }

    /**
     * Starts from a duplicate of target, copies the two skin-smoothing values and lookGuid from
     * source, then takes each slot that is enabled in source. With target thumb red and ring blue
     * and source only ring green, the result is thumb red and ring green. The slot holds source's
     * own NailFinish object, and lookGuid is overwritten even when source was freshly built.
     */
    static HandARParameters mergeParameters(final HandARParameters source,
                                            final HandARParameters target) {
        final HandARParameters result = target.duplicate();
        result.skin_smooth_intensity = source.skin_smooth_intensity;
        result.skin_smooth_color_intensity = source.skin_smooth_color_intensity;
        result.lookGuid = source.lookGuid;

        // Five is the fixed slot count used by every nail_finish access in this class.
        for (int i = 0; i < 5; ++i) {
            if (source.nail_finish[i].is_enabled) {
                result.nail_finish[i] = source.nail_finish[i];
            }
        }

        return result;
    }

    /**
     * Each effect is matched to the first position whose lookString equals the effect's nail
     * position string. Effects with no match are ignored, and a later effect for the same position
     * overwrites an earlier one.
     */
    final HandARParameters parametersFromLook(final YMKPrimitiveData.Look look) {
        final HandARParameters result = new HandARParameters();

        for (final YMKPrimitiveData.Effect effect : PanelDataCenter.getEffectsOfLook(look)) {
            for (final NailPosition pos : NailPosition.values()) {
                if (pos.lookString.equals(effect.getExtras().getNailPosition())) {
                    applyEffectColor(result, effect, pos);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Field names shift on the way out: the finish's skuGuid becomes the product GUID, skuItemGuid
     * the SKU GUID and paletteGuid the sub-item GUID. Intensity is 100 minus transparency, so
     * transparency 25 is reported as 75.
     */
    private static EffectId toEffectId(final NailPosition nailPosition,
                                       final CLHandARFilter.NailFinish nailFinish) {
        return EffectId.builderFor(PerfectEffect.NAIL)
                .setNailPosition(nailPosition)
                .setTemplateData((PaletteTemplate.LightingSettings) nailFinish.payload)
                .setProductGuid(nailFinish.skuGuid)
                .setSkuGuid(nailFinish.skuItemGuid)
                .setSubItemGuid(nailFinish.paletteGuid)
                .setIntensities(Collections.singletonList(100 - nailFinish.transparency))
                .setMakeupColors(
                        Collections.singletonList(
                                new YMKPrimitiveData.MakeupColor(Color.rgb(nailFinish.color[0], nailFinish.color[1], nailFinish.color[2]))
                        )
                )
                .build();
    }

    // A newer apply task makes older ones skip their callbacks.
    final void checkApplyTaskSn(final int expectedSn) {
        // Called at the start of apply-thread steps, so a request queued behind a newer one stops
        // before touching currentParameters.
        final int current = applyTaskSn.get();
        if (current != expectedSn) {
            throw new SkipCallbackException("currentApplyTaskSN(" + current + ") != expectedApplyTaskSN(" + expectedSn + ")");
        }
    }

    /**
     * Substituting NOP lets the pipelines call the callback without null checks.
     */
    private static ApplyCallback orNopApplyCallback(final ApplyCallback callback) {
        return callback != null ? callback : ApplyCallback.NOP;
    }

    /**
     * Same substitution for download-and-apply callbacks.
     */
    private static DownloadAndApplyCallback orNopDownloadAndApplyCallback
            (final DownloadAndApplyCallback callback) {
        return callback != null ? callback : DownloadAndApplyCallback.NOP;
    }

    /**
     * For each of transparency, light and diffuse, a non-empty effect value wins and otherwise the
     * base value is kept. An effect with transparency "20" and an empty light gives transparency
     * "20" with the base light and diffuse.
     */
    private static PaletteTemplate.LightingSettings mergeEffectExtra(
            final YMKPrimitiveData.Effect effect,
            final PaletteTemplate.LightingSettings base) {
        final LightingSettingsBuilder builder = new LightingSettingsBuilder(base);

        if (!TextUtils.isEmpty(effect.getExtras().getTransparency())) {
            builder.setTransparency(effect.getExtras().getTransparency());
        } else {
            builder.setTransparency(base.transparency);
        }

        if (!TextUtils.isEmpty(effect.getExtras().getLight())) {
            builder.setLight(effect.getExtras().getLight());
        } else {
            builder.setLight(base.light);
        }

        if (!TextUtils.isEmpty(effect.getExtras().getDiffuse())) {
            builder.setDiffuse(effect.getExtras().getDiffuse());
        } else {
            builder.setDiffuse(base.diffuse);
        }

        return builder.build();
    }

    /**
     * When product mapping is on, each setting is mapped on io threads through mapSetting.
     * flatMapSingle does not keep input order, so the output order can differ from the input.
     * Otherwise the settings go to handleNoProductIdSettings with the download flag. Both paths
     * block the calling thread with blockingGet.
     */
    static List<VtoSetting> resolveVtoSettings(final List<VtoSetting> settings, final boolean download) {
        if (ProductMappingUtility.isEnabled()) {
            return (List) Observable.fromIterable(settings)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(NailVtoApplierBase::mapSetting)
                    .toList()
                    .blockingGet();
        }
        return (List) ApplyEffectUtility.handleNoProductIdSettings(settings, download, null).blockingGet();
    }

    /**
     * Checks the download serial before starting, forwards progress to callback.downloadProgress,
     * blocks until the look is downloaded, then requires its database row to be in the NAIL
     * category. A non-nail look fails with IllegalStateException, which reaches onFailure.
     */
    YMKPrimitiveData.Look downloadLook(
            final int taskSN,
            final String lookGuid,
            final DownloadCacheStrategy cacheStrategy,
            final NailVtoApplier.DownloadAndApplyCallback callback,
            final DownloadTaskCancelable task) throws Exception {
        checkDownloadTaskSn(taskSN);
        final Configuration.ImageSource source = imageSource;
        final YMKPrimitiveData.Look look = MoreFutures.getUnchecked(ApplyEffectUtility.getDownloadAndApplyLookSingle(lookGuid, cacheStrategy, source,
                callback::downloadProgress, task).toFuture());
        Preconditions.checkState(LookInfo.LookCategory.from(LookDao.findByGuid(YMKDatabase.getReadableDatabase2(), look.getGuid()).getType()) == LookInfo.LookCategory.NAIL, "This is not a nail look.");
        return look;
    }

    /**
     * Builds parameters from the look, tags them with the requested look GUID, sends a tryout
     * event and renders. The result replaces all nail slots, because no merge with
     * currentParameters takes place.
     */
    Optional<Bitmap> applyLook(final int applyTaskSN, final String lookGuid,
                                       final YMKPrimitiveData.Look look) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final HandARParameters parameters = parametersFromLook(look);
        parameters.lookGuid = lookGuid;
        final TryoutEvent event = new TryoutEvent(YMKFeatures.EventFeature.Nails, eventTracker);
        ClflurryEvent.putHandArParameters(parameters, event);
        event.send();
        return renderToOptional(parameters);
    }

    /**
     * A look absent from the database fails with LookNotFoundException; otherwise this follows the
     * same nail check, build, event and render as the download path.
     */
    Optional<Bitmap> applyLookFromDatabase(final int applyTaskSN, final String lookGuid) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final Optional<YMKPrimitiveData.Look> storedLook = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
        if (!storedLook.isPresent()) {
            throw new LookNotFoundException("Look guid=" + lookGuid + " is not in database.");
        }
        final YMKPrimitiveData.Look look = storedLook.get();
        Preconditions.checkState(LookInfo.LookCategory.from(LookDao.findByGuid(YMKDatabase.getReadableDatabase2(), look.getGuid()).getType()) == LookInfo.LookCategory.NAIL, "This is not a nail look.");
        final HandARParameters parameters = parametersFromLook(look);
        parameters.lookGuid = lookGuid;
        final TryoutEvent event = new TryoutEvent(YMKFeatures.EventFeature.Nails, eventTracker);
        ClflurryEvent.putHandArParameters(parameters, event);
        event.send();
        return renderToOptional(parameters);
    }

    /**
     * Resolves settings with downloading enabled, then downloads each SKU by its product GUID in
     * turn. The serial is rechecked before each SKU, so a newer request stops the loop between two
     * downloads.
     */
    List<VtoSetting> downloadSkus(
            final int taskSN,
            final List<VtoSetting> initials,
            final DownloadCacheStrategy cacheStrategy,
            final DownloadTaskCancelable task) throws Exception {
        checkDownloadTaskSn(taskSN);
        final List<VtoSetting> settings = resolveVtoSettings(initials, true);
        for (final VtoSetting setting : settings) {
            checkDownloadTaskSn(taskSN);
            MoreFutures.getUnchecked(ApplyEffectUtility.useSkuByCacheStrategy(setting.productGuid, cacheStrategy, imageSource, task,
                    NetworkTaskManager.TaskPriority.NORMAL, null).toFuture());
        }
        return settings;
    }

    /**
     * Builds fresh parameters from the settings only, so the tryout event describes just the newly
     * applied nails. The render merges them into currentParameters, so positions the settings do
     * not touch keep their finish.
     */
    Optional<Bitmap> applyDownloadedSkus(final int applyTaskSN, final List<VtoSetting> settings) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final HandARParameters parameters = new HandARParameters();
        applySettings(settings, parameters);
        final TryoutEvent event = new TryoutEvent(YMKFeatures.EventFeature.Nails, eventTracker);
        ClflurryEvent.putHandArParameters(parameters, event);
        event.send();
        return renderToOptional(mergeParameters(parameters, currentParameters));
    }

    /**
     * Same as applyDownloadedSkus, but settings are resolved without downloading, and that
     * resolution blocks the apply thread.
     */
    Optional<Bitmap> loadAndApplySkus(final int applyTaskSN, final List<VtoSetting> initials) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final List<VtoSetting> settings = resolveVtoSettings(initials, false);
        final HandARParameters parameters = new HandARParameters();
        applySettings(settings, parameters);
        final TryoutEvent event = new TryoutEvent(YMKFeatures.EventFeature.Nails, eventTracker);
        ClflurryEvent.putHandArParameters(parameters, event);
        event.send();
        return renderToOptional(mergeParameters(parameters, currentParameters));
    }

    /**
     * Ids without a nail position are skipped. The first intensity sets transparency, so intensity
     * 80 becomes "20". A missing templateData throws NullPointerException from requireNonNull.
     * With replace, the new parameters stand alone; otherwise they are merged over
     * currentParameters.
     */
    Optional<Bitmap> applyEffectIdList(final int applyTaskSN, final List<EffectId> effectIds,
                                               final boolean replace) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final HandARParameters parameters = new HandARParameters();
        for (final EffectId id : effectIds) {
            if (id.nailPosition == null) {
                continue;
            }
            // Transparency is stored as the inverse of the intensity.
            final PaletteTemplate.LightingSettings extra = new LightingSettingsBuilder(Objects.requireNonNull(id.templateData))
                    .setTransparency(String.valueOf(100 - id.intensities.get(0).intValue()))
                    .build();
            applyNailFinish(parameters, id.nailPosition, id.makeupColors.get(0), extra, id.productGuid, id.skuGuid, id.getPaletteGuid());
        }
        final TryoutEvent event = new TryoutEvent(YMKFeatures.EventFeature.Nails, eventTracker);
        ClflurryEvent.putHandArParameters(parameters, event);
        event.send();
        return renderToOptional(!replace ? mergeParameters(parameters, currentParameters) : parameters);
    }

    /**
     * Edits a duplicate of currentParameters and touches only positions present in the map;
     * enabled flags are not changed. Intensity 65 gives transparency 35, and values are used as
     * given, so 120 gives -20.
     */
    Optional<Bitmap> applyIntensities(final int applyTaskSN, final Map<NailPosition, Integer> intensities) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final HandARParameters parameters = currentParameters.duplicate();
        if (intensities.containsKey(NailPosition.THUMB)) {
            parameters.nail_finish[0].transparency = 100 - intensities.get(NailPosition.THUMB).intValue();
        }
        if (intensities.containsKey(NailPosition.FOREFINGER)) {
            parameters.nail_finish[1].transparency = 100 - intensities.get(NailPosition.FOREFINGER).intValue();
        }
        if (intensities.containsKey(NailPosition.MIDDLE_FINGER)) {
            parameters.nail_finish[2].transparency = 100 - intensities.get(NailPosition.MIDDLE_FINGER).intValue();
        }
        if (intensities.containsKey(NailPosition.RING_FINGER)) {
            parameters.nail_finish[3].transparency = 100 - intensities.get(NailPosition.RING_FINGER).intValue();
        }
        if (intensities.containsKey(NailPosition.LITTLE_FINGER)) {
            parameters.nail_finish[4].transparency = 100 - intensities.get(NailPosition.LITTLE_FINGER).intValue();
        }
        return renderToOptional(parameters);
    }

    /**
     * Reads currentParameters without a serial check; on the apply thread it sees the state left
     * by the renders queued before it. An intensity is reported only for enabled slots.
     */
    ImmutableMap<NailPosition, Integer> collectIntensities() throws Exception {
        final HandARParameters parameters = currentParameters;
        final ImmutableMap.Builder<NailPosition, Integer> builder = ImmutableMap.builder();
        if (parameters.nail_finish[0].is_enabled) {
            builder.put(NailPosition.THUMB, 100 - parameters.nail_finish[0].transparency);
        }
        if (parameters.nail_finish[1].is_enabled) {
            builder.put(NailPosition.FOREFINGER, 100 - parameters.nail_finish[1].transparency);
        }
        if (parameters.nail_finish[2].is_enabled) {
            builder.put(NailPosition.MIDDLE_FINGER, 100 - parameters.nail_finish[2].transparency);
        }
        if (parameters.nail_finish[3].is_enabled) {
            builder.put(NailPosition.RING_FINGER, 100 - parameters.nail_finish[3].transparency);
        }
        if (parameters.nail_finish[4].is_enabled) {
            builder.put(NailPosition.LITTLE_FINGER, 100 - parameters.nail_finish[4].transparency);
        }
        return builder.build();
    }

    /**
     * Drops ids whose product GUID is "N/A" and ids whose SKU GUID is absent from the product's
     * mask set; the rest become ProductIds in slot order.
     */
    ImmutableList<ProductId> collectProductIds(final boolean mapToProducts) throws Exception {
        final List<EffectId> effectIds = collectEffectIds(mapToProducts, currentParameters);
        final ImmutableList.Builder<ProductId> builder = ImmutableList.builder();
        for (final EffectId id : effectIds) {
            if (!"N/A".equals(id.productGuid)) {
                if (!SkuHandler.getProductMaskSkuGuids(id.productGuid).contains(id.skuGuid)) {
                    Log.info(logTag,
                            "[getProductIds] Filter out SKU by product mask. productGuid=" + id.productGuid + ", skuGuid=" + id.skuGuid);
                    continue;
                }
                builder.add(new ProductId(id));
            }
        }
        return builder.build();
    }

    /**
     * Sends a capture event describing the nails of the last completed render.
     */
    static void logCaptureEvent(final NailVtoApplierBase applier) throws Exception {
        final CaptureEvent builder = new CaptureEvent(null);
        CaptureEvent.sendNailsEvent(applier.currentParameters, builder);
        builder.prepare().send();
    }

    /**
     * Capture-event failures are only logged; no caller callback is involved.
     */
    static void onLogCaptureEventFailed(final NailVtoApplierBase applier, final Throwable e) throws Exception {
        Log.error(applier.logTag, "[logCaptureEvent] failed", e);
    }

    /**
     * Completion handler for the capture event; nothing is needed on success.
     */
    static void onLogCaptureEventComplete() throws Exception {}

    /**
     * Sends a capture event for the current nails once a picture is taken.
     */
    void onPictureTaken() {
        // Runs on the apply thread so the event sees parameters from renders queued before the
        // picture.
        disposables.add(Completable.fromAction(() -> logCaptureEvent(this))
                .subscribeOn(applyScheduler)
                .subscribe(NailVtoApplierBase::onLogCaptureEventComplete, e -> onLogCaptureEventFailed(this, e)));
    }

    /**
     * Replaces the setting's product GUID with the mapping's SKU GUID and its SKU GUID with the
     * mapping's SKU item GUID; other fields are copied by the builder.
     */
    static VtoSetting applyMapping(final VtoSetting setting, final ProductMappingDatabase.ProductMappingRow mapping) {
        return VtoSetting.builder(setting)
                .setProductGuid(mapping.getSkuGuid())
                .setSkuGuid(mapping.getSkuItemGuid())
                .build();
    }

    /**
     * Looks the mapping up asynchronously and rewrites the setting once it arrives.
     */
    static Single<VtoSetting> mapSetting(final VtoSetting setting) {
        return ProductMappingUtility.getMappedIdSingle(setting.productGuid, setting.skuGuid)
                .map(mapping -> applyMapping(setting, mapping));
    }

    /**
     * Renders default parameters, which then become currentParameters.
     */
    final Optional<Bitmap> renderCleared(final int applyTaskSN) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        return renderToOptional(new HandARParameters());
    }

    /**
     * Renders a duplicate of currentParameters with the given positions disabled; the other
     * positions keep their finish.
     */
    final Optional<Bitmap> renderWithout(final int applyTaskSN, final Set<NailPosition> positions) throws Exception {
        checkApplyTaskSn(applyTaskSN);
        final HandARParameters parameters = currentParameters.duplicate();
        disableNailFinishes(positions, parameters);
        return renderToOptional(parameters);
    }

    /**
     * A superseded task ends quietly; any other error reaches the caller.
     */
    private static boolean shouldReport(final NailVtoApplierBase applier, final Throwable e) {
        // A superseded request is logged at debug level only.
        if (e instanceof SkipCallbackException) {
            Log.debug(applier.logTag, "task canceled", e);
            return false;
        }
        Log.error(applier.logTag, "failed", e);
        return true;
    }

    /**
     * Each callback type has its own overload, and all of them use shouldReport, so the
     * skip-or-report rule is the same for every callback type.
     */
    static void onFailed(final NailVtoApplierBase applier, final NailVtoApplier.ApplyCallback callback, final Throwable e) {
        if (shouldReport(applier, e)) callback.onFailure(e);
    }

    static void onFailed(final NailVtoApplierBase applier, final NailVtoApplier.DownloadAndApplyCallback callback, final Throwable e) {
        if (shouldReport(applier, e)) callback.onFailure(e);
    }

    static void onFailed(final NailVtoApplierBase applier, final NailVtoApplier.EffectIdCallback callback, final Throwable e) {
        if (shouldReport(applier, e)) callback.onFailure(e);
    }

    static void onFailed(final NailVtoApplierBase applier, final NailVtoApplier.ProductIdCallback callback, final Throwable e) {
        if (shouldReport(applier, e)) callback.onFailure(e);
    }

    static void onFailed(final NailVtoApplierBase applier, final NailVtoApplier.IntensitiesCallback callback, final Throwable e) {
        if (shouldReport(applier, e)) callback.onFailure(e);
    }

    /**
     * Unwraps the Optional so callers receive a Bitmap or null.
     */
    static void onSucceeded(final NailVtoApplierBase applier, final NailVtoApplier.ApplyCallback callback, final Optional<Bitmap> result) {
        Log.info(applier.logTag, "complete");
        callback.onSuccess(result.orNull());
    }

    static void onSucceeded(final NailVtoApplierBase applier, final NailVtoApplier.DownloadAndApplyCallback callback, final Optional<Bitmap> result) {
        Log.info(applier.logTag, "complete");
        callback.onSuccess(result.orNull());
    }

    static void onSucceeded(final NailVtoApplierBase applier, final NailVtoApplier.EffectIdCallback callback, final List<EffectId> effectIds) {
        Log.info(applier.logTag, "complete");
        callback.onSuccess(effectIds);
    }

    static void onSucceeded(final NailVtoApplierBase applier, final NailVtoApplier.ProductIdCallback callback, final List<ProductId> productIds) {
        Log.info(applier.logTag, "complete");
        callback.onSuccess(productIds);
    }

    static void onSucceeded(final NailVtoApplierBase applier, final NailVtoApplier.IntensitiesCallback callback, final Map<NailPosition, Integer> intensities) {
        Log.info(applier.logTag, "complete");
        callback.onSuccess(intensities);
    }

    /**
     * Order matters: initialization and null checks throw synchronously, a session failure is
     * delivered to the callback, and only then does the cache strategy pick the database-only or
     * the download path.
     */
    @Override
    public Cancelable apply(LookSetting lookSetting, NailVtoApplier.DownloadAndApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(lookSetting, "lookSetting can't be null");
        // The callback, or NOP when null, is wrapped in a logging proxy before any path can call
        // it.
        final NailVtoApplier.DownloadAndApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.DownloadAndApplyCallback.class,
                orNopDownloadAndApplyCallback(callback));
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            // Session failure is delivered through PfCommons.post instead of synchronously inside
            // apply, and the NOP cancelable is returned.
            PfCommons.post(() -> {
                Log.error(logTag, "[apply] failed", e);
                proxyCallback.onFailure(e);
            });
            return DownloadTaskCancelable.NOP;
        }
        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.info(logTag, "[apply] lookSetting=" + lookSetting + ", cacheStrategy=" + cacheStrategy);
        // CACHE_ONLY never downloads; a look missing from the database fails with
        // LookNotFoundException.
        if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
            return applyCachedLook(lookSetting.getLookGuid(), proxyCallback);
        }
        return downloadAndApplyLook(lookSetting.getLookGuid(), cacheStrategy, proxyCallback);
    }

    /**
     * Applies explicit effect ids, replacing or merging with the current nails depending on
     * replace.
     */
    @Override
    public void applyEffectIds(List<EffectId> effectIds, boolean replace, NailVtoApplier.ApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(effectIds, "effectIds can't be null");
        final NailVtoApplier.ApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ApplyCallback.class, orNopApplyCallback(callback));
        // The copy freezes the ids, so later changes to the caller's list cannot affect the queued
        // work.
        final ImmutableList<EffectId> copiedEffectIds = ImmutableList.copyOf(effectIds);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[applyEffectIds] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // The serial is bumped only after the session check passes, so a rejected call does not
        // supersede earlier pending requests.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> applyEffectIdList(applyTaskSN, copiedEffectIds, replace))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[applyEffectIds] complete");
                    proxyCallback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[applyEffectIds] task canceled", e);
                    } else {
                        Log.error(logTag, "[applyEffectIds] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Renders with every nail cleared; a newer request started before it runs makes it skip.
     */
    @Override
    public void clearAllEffects(NailVtoApplier.ApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        final NailVtoApplier.ApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ApplyCallback.class, orNopApplyCallback(callback));
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[clearAllEffects] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Bumping the serial here supersedes pending look, SKU and effect applies as well.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> renderCleared(applyTaskSN))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[clearAllEffects] complete");
                    proxyCallback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[clearAllEffects] task canceled", e);
                    } else {
                        Log.error(logTag, "[clearAllEffects] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Disables only the listed positions on top of the current nails.
     */
    @Override
    public void clearEffects(Set<NailPosition> nailPositions, NailVtoApplier.ApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(nailPositions, "nailPositions can't be null");
        final NailVtoApplier.ApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ApplyCallback.class, orNopApplyCallback(callback));
        // The positions are copied so the caller may reuse its set right away.
        final ImmutableSet<NailPosition> copiedPositions = ImmutableSet.copyOf(nailPositions);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[clearEffects] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Supersedes earlier apply requests just as a render request does.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> renderWithout(applyTaskSN, copiedPositions))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[clearEffects] complete");
                    proxyCallback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[clearEffects] task canceled", e);
                    } else {
                        Log.error(logTag, "[clearEffects] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The callback is required here; unlike the render methods, null is rejected instead of
     * replaced by NOP.
     */
    @Override
    public void getEffectIds(NailVtoApplier.EffectIdCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final NailVtoApplier.EffectIdCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.EffectIdCallback.class, callback);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[getEffectIds] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Whether mapping is enabled is read on the calling thread when the request is made.
        final boolean mapToProducts = ProductMappingUtility.isEnabled();
        // currentParameters is read when the callable runs on the apply thread, after the renders
        // queued before it, not at call time.
        final Disposable disposable = Single.fromCallable(() -> collectEffectIds(mapToProducts, currentParameters))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(effectIds -> {
                    Log.info(logTag, "[getEffectIds] complete");
                    proxyCallback.onSuccess(effectIds);
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[getEffectIds] task canceled", e);
                    } else {
                        Log.error(logTag, "[getEffectIds] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Reports the intensity of each enabled nail; no serial is bumped, so pending renders are not
     * superseded.
     */
    @Override
    public void getIntensities(NailVtoApplier.IntensitiesCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final NailVtoApplier.IntensitiesCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.IntensitiesCallback.class, callback);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[getIntensities] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Queued on the apply thread so the reported intensities reflect renders requested
        // earlier.
        final Disposable disposable = Single.fromCallable(() -> collectIntensities())
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intensities -> {
                    Log.info(logTag, "[getIntensities] complete");
                    proxyCallback.onSuccess(intensities);
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[getIntensities] task canceled", e);
                    } else {
                        Log.error(logTag, "[getIntensities] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Reports product ids for the enabled nails after the "N/A" and product-mask filtering in
     * collectProductIds.
     */
    @Override
    public void getProductIds(NailVtoApplier.ProductIdCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final NailVtoApplier.ProductIdCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ProductIdCallback.class, callback);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[getProductIds] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Read at call time, like in getEffectIds, and passed into the queued work.
        final boolean mapToProducts = ProductMappingUtility.isEnabled();
        final Disposable disposable = Single.fromCallable(() -> collectProductIds(mapToProducts))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productIds -> {
                    Log.info(logTag, "[getProductIds] complete");
                    proxyCallback.onSuccess(productIds);
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[getProductIds] task canceled", e);
                    } else {
                        Log.error(logTag, "[getProductIds] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Changes the intensity of listed positions on the current nails and renders the result.
     */
    @Override
    public void setIntensities(Map<NailPosition, Integer> intensities, NailVtoApplier.ApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(intensities, "intensities can't be null");
        final NailVtoApplier.ApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ApplyCallback.class, orNopApplyCallback(callback));
        // The copy is immutable, so a later change to the caller's map cannot alter the queued
        // edit; null keys or values make copyOf throw.
        final ImmutableMap<NailPosition, Integer> copiedIntensities = ImmutableMap.copyOf(intensities);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[setIntensities] failed", e);
                proxyCallback.onFailure(e);
            });
            return;
        }
        // Serial bumped after validation so that only accepted requests supersede older ones.
        final int applyTaskSN = applyTaskSn.incrementAndGet();
        final Disposable disposable = Single.fromCallable(() -> applyIntensities(applyTaskSN, copiedIntensities))
                .subscribeOn(applyScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Log.info(logTag, "[setIntensities] complete");
                    proxyCallback.onSuccess(optional.orNull());
                }, e -> {
                    if (e instanceof SkipCallbackException) {
                        Log.debug(logTag, "[setIntensities] task canceled", e);
                    } else {
                        Log.error(logTag, "[setIntensities] failed", e);
                        proxyCallback.onFailure(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Applies VTO settings, from the database under CACHE_ONLY and otherwise through a download;
     * the download path's task is returned for cancellation.
     */
    @Override
    public Cancelable apply(List<VtoSetting> vtoSettings, NailVtoApplier.ApplyCallback callback) {
        PerfectLib.checkInitialized();
        ensureInitialized();
        Objects.requireNonNullWithMessage(vtoSettings, "vtoSettings can't be null");
        final NailVtoApplier.ApplyCallback proxyCallback = Proxies.newLoggingProxy(NailVtoApplier.ApplyCallback.class, orNopApplyCallback(callback));
        // Settings are copied before any thread switch so later edits to the caller's list do not
        // reach the pipeline.
        final ImmutableList<VtoSetting> copiedVtoSettings = ImmutableList.copyOf(vtoSettings);
        try {
            ensureSessionValid();
        } catch (Throwable e) {
            PfCommons.post(() -> {
                Log.error(logTag, "[apply] failed", e);
                proxyCallback.onFailure(e);
            });
            return DownloadTaskCancelable.NOP;
        }
        final DownloadCacheStrategy cacheStrategy = PerfectLib.downloadCacheStrategy;
        Log.info(logTag, "[apply] copiedVtoSettings=" + copiedVtoSettings + ", cacheStrategy=" + cacheStrategy);
        // CACHE_ONLY returns the NOP cancelable because nothing is downloaded.
        if (cacheStrategy == DownloadCacheStrategy.CACHE_ONLY) {
            return applyCachedSkus(copiedVtoSettings, proxyCallback);
        }
        return downloadAndApplySkus(copiedVtoSettings, cacheStrategy, proxyCallback);
    }
}
