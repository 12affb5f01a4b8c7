/*
 * Supplies the palettes, patterns and wearing styles of one product SKU to a caller, always
 * through a VtoObject.Callback rather than a return value. The static create method picks one of
 * three subclasses from the product's beauty mode, and EMPTY answers every request with an empty
 * list. A result that needs no loading is handed to PfCommons.post instead of being given to the
 * callback inline. A result read from the database is built on the RxJava io scheduler and
 * delivered on the Android main thread, and its subscription is registered with
 * ApplyEffectUtility.trackSkuDisposable. When such a task ends with SkipCallbackException, it is
 * only logged and the callback gets neither onSuccess nor onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Each getter reports once, through onSuccess or onFailure, except that an asynchronous task
 * stopped by SkipCallbackException reports nothing.
 */
@Keep
@KeepPublicClassMembers
public abstract class VtoDetail
{
    /**
     * Built with the no-arg constructor, so both fields are null here. None of its overrides reads
     * them or checks the callback.
     */
    static final VtoDetail EMPTY = new VtoDetail()
    {
        @Override
        public void getWearingStyles(VtoObject.Callback<VtoWearingStyle> callback)
        {
            PfCommons.post(() -> callback.onSuccess(Collections.emptyList()));
        }

        @Override
        public void getPalettes(VtoObject.Callback<VtoPalette> callback)
        {
            PfCommons.post(() -> callback.onSuccess(Collections.emptyList()));
        }

        @Override
        public void getPatterns(VtoObject.Callback<VtoPattern> callback)
        {
            PfCommons.post(() -> callback.onSuccess(Collections.emptyList()));
        }
    };
    /**
     * Non-null in every instance made through create, because the two-argument constructor rejects
     * null. Only EMPTY holds null.
     */
    final ProductInfo productInfo;
    final SkuInfo skuInfo;

    VtoDetail(ProductInfo productInfo, SkuInfo skuInfo)
    {
        this.productInfo = Objects.requireNonNull(productInfo);
        this.skuInfo = Objects.requireNonNull(skuInfo);
    }

    /**
     * empty ctor, to create EMPTY object only
     */
    VtoDetail()
    {
        productInfo = null;
        skuInfo = null;
    }

    /**
     * EARRINGS is tested before isPatternMode, so an earrings product gets PatternEarrings even if
     * isPatternMode would also accept it. For example, EARRINGS gives PatternEarrings, a pattern
     * mode gives PatternMajor, and any other mode gives PaletteMajor. productInfo must be
     * non-null, since its beautyMode is read first. skuitem is passed on only in the earrings
     * case, and there it must be non-null.
     */
    static VtoDetail create(final ProductInfo productInfo, final SkuInfo skuInfo, final SkuItem skuitem)
    {
        BeautyMode beautyMode = productInfo.beautyMode;
        if (beautyMode == BeautyMode.EARRINGS) {
            return new PatternEarrings(productInfo, skuInfo, skuitem);
        } else if (BeautyModeChecks.isPatternMode(beautyMode)) {
            return new PatternMajor(productInfo, skuInfo);
        } else {
            return new PaletteMajor(productInfo, skuInfo);
        }
    }

    /**
     * Each implementation returns at once and delivers its list later through the callback.
     */
    public abstract void getPalettes(VtoObject.Callback<VtoPalette> callback);

    public abstract void getPatterns(VtoObject.Callback<VtoPattern> callback);

    public abstract void getWearingStyles(VtoObject.Callback<VtoWearingStyle> callback);

    /**
     * Models a pattern-mode SKU as exactly one pattern built from the SKU itself, with no wearing
     * styles.
     */
    static final class PatternMajor extends VtoDetail
    {

        PatternMajor(ProductInfo productInfo, SkuInfo skuInfo)
        {
            super(productInfo, skuInfo);
        }

        @Override
        public void getWearingStyles(VtoObject.Callback<VtoWearingStyle> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetailPatternMajor", "[getWearingStyles] start");
            PfCommons.post(() -> {
                Log.info("VtoDetailPatternMajor", "[getWearingStyles] empty list");
                callback.onSuccess(Collections.emptyList());
            });
        }

        @Override
        public void getPalettes(VtoObject.Callback<VtoPalette> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Objects.requireNonNullWithMessage(skuInfo, "skuInfo can't be null");
            Log.info("VtoDetailPatternMajor", "[getPalettes] start");

            // Eye contacts have no palettes.
            if (skuInfo.beautyMode == BeautyMode.EYE_CONTACT) {
                PfCommons.post(() -> callback.onSuccess(Collections.emptyList()));
            } else {
                // Hands palette lookup, together with this callback, to a VtoPattern.PatternMajor
                // for the same product and SKU. Threading and the delivery of the result are
                // therefore decided by that class.
                new VtoPattern.PatternMajor(productInfo, skuInfo).getPalettes(callback);
            }
        }

        @Override
        public void getPatterns(VtoObject.Callback<VtoPattern> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetailPatternMajor", "[getPatterns] start");
            PfCommons.post(() -> {
                Log.info("VtoDetailPatternMajor", "[getPatterns] singleton list");
                // A new VtoPattern is built on every call, inside the posted task, so repeated
                // calls never share an instance.
                callback.onSuccess(Collections.singletonList(new VtoPattern.PatternMajor(productInfo, skuInfo)));
            });
        }

    }

    /**
     * Takes its patterns and wearing styles from the earrings section of the SKU's extra data.
     * Pattern details are read from the pattern database by ID.
     */
    static final class PatternEarrings extends VtoDetail
    {
        final SkuItem.ExtraData extraData;

        PatternEarrings(ProductInfo productInfo, SkuInfo skuInfo, SkuItem skuItem)
        {
            super(productInfo, skuInfo);
            // Fails here when the SKU item has no extra data, and the message names the item GUID.
            // Through create, an earrings SKU without extra data cannot produce a detail at all.
            this.extraData = Objects.requireNonNullWithMessage(skuItem.getExtraData(), "extra data is null for SKU '" + skuItem.getItemGuid() + "'");
        }

        /**
         * Looks up the pattern by ID; absent when it is not in the database.
         */
        Optional<VtoPattern> loadPattern(String patternId)
        {
            // A synchronous database read. It runs inside loadPatterns, which the getPatterns
            // chain subscribes on the io scheduler.
            PatternTemplate pattern = PatternInfoDao.getById(YMKDatabase.getReadableDatabase2(), patternId);
            if (pattern == null) {
                Log.warn("VtoDetailPatternEarrings", "[getPatterns] can not get pattern, ID=" + patternId);
                return Optional.absent();
            }
            // The stored thumbnail path is turned into a file URI before it goes into the pattern.
            String thumbnail = SubItemInfo.toFileUri(pattern.getThumbPath());
            return Optional.of(new VtoPattern.PatternEarrings(productInfo, patternId, thumbnail));
        }

        /**
         * Wraps each wearing style of the extra data in a VtoWearingStyle, in source order. An
         * empty source gives an empty list, not an error.
         */
        Single<List<VtoWearingStyle>> loadWearingStyles()
        {
            return Observable.fromIterable(extraData.earrings.getWearingStyles())
                    .map(VtoWearingStyle::new)
                    .toList();
        }

        /**
         * IDs with no database row are dropped instead of failing the whole list. For example,
         * three GUIDs where the second is missing give a two-item list of the first and third
         * patterns, in that order.
         */
        Single<List<VtoPattern>> loadPatterns()
        {
            return Observable.fromIterable(extraData.earrings.patternGuids)
                    .map(this::loadPattern)
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .toList();
        }

        @Override
        public void getWearingStyles(VtoObject.Callback<VtoWearingStyle> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetailPatternEarrings", "[getWearingStyles] start");
            // Single.defer delays reading the extra data until subscription, so the work runs on
            // the io thread set by subscribeOn and not on the caller's thread. The list then
            // crosses to the main thread before the callback sees it.
            ApplyEffectUtility.trackSkuDisposable(Single.defer(this::loadWearingStyles)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                                Log.info("VtoDetailPatternEarrings", "[getWearingStyles] onSuccess. size=" + list.size());
                                callback.onSuccess(list);
                            }
                            , t -> {
                                // SkipCallbackException marks a task that was stopped on purpose.
                                // It is logged at debug level, and the callback is deliberately
                                // left without an answer.
                                if (t instanceof SkipCallbackException) {
                                    Log.debug("VtoDetailPatternEarrings", "[getWearingStyles] task canceled.", t);
                                } else {
                                    Log.error("VtoDetailPatternEarrings", "[getWearingStyles] failed.", t);
                                    callback.onFailure(t);
                                }
                            }));
        }

        @Override
        public void getPalettes(VtoObject.Callback<VtoPalette> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetailPatternEarrings", "[getPalettes] start");
            PfCommons.post(() -> {
                Log.info("VtoDetailPatternEarrings", "[getPalettes] empty list");
                callback.onSuccess(Collections.emptyList());
            });
        }

        @Override
        public void getPatterns(VtoObject.Callback<VtoPattern> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetailPatternEarrings", "[getPatterns] start");
            // Same loading and delivery shape as getWearingStyles. A lookup failure inside
            // loadPattern yields fewer items, while an exception thrown while reading fails the
            // whole list through onFailure.
            ApplyEffectUtility.trackSkuDisposable(
                    Single.defer(this::loadPatterns)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> {
                                        Log.info("VtoDetailPatternEarrings", "[getPatterns] onSuccess. size=" + list.size());
                                        callback.onSuccess(list);
                                    }
                                    , t -> {
                                        if (t instanceof SkipCallbackException) {
                                            Log.debug("VtoDetailPatternEarrings", "[getPatterns] task canceled.", t);
                                        } else {
                                            Log.error("VtoDetailPatternEarrings", "[getPatterns] failed.", t);
                                            callback.onFailure(t);
                                        }
                                    }));
        }

    }

    /**
     * Loads its pattern list from the database when it is requested.
     */
    static final class PaletteMajor extends VtoDetail
    {
        PaletteMajor(ProductInfo productInfo, SkuInfo skuInfo)
        {
            super(productInfo, skuInfo);
        }

        /**
         * Must run off the main thread, as the assertion enforces. It reads the pattern IDs linked
         * to the SKU GUID and resolves each one through TemplateHelper. It skips, with a warning,
         * any ID that resolves to null or DEFAULT, or whose texture mode SubItemInfo rejects for
         * the beauty mode. The result is immutable and keeps database order.
         */
        static List<SubItemInfo> createPatternInfos(final ProductInfo productInfo, final SkuInfo skuInfo)
        {
            Threads.assertWorkerThread();

            List<String> patternIds = PatternPaletteInfoDao.getPatternIds(YMKDatabase.getReadableDatabase2(), skuInfo.guid, null, false);

            ImmutableList.Builder<SubItemInfo> out = ImmutableList.builder();
            for (String id : patternIds) {
                YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(id);
                if (pattern == null || pattern == YMKPrimitiveData.Pattern.DEFAULT) {
                    Log.warn("VtoDetail$PaletteMajor", "[createPatternInfos] can not get pattern, ID=" + id);
                } else if (SubItemInfo.isUnsupportedTexture(productInfo.beautyMode, pattern.getTextureSupportedMode())) {
                    Log.warn("VtoDetail$PaletteMajor", "[createPatternInfos] unsupported 2D pattern, ID=" + id);
                } else {
                    out.add(SubItemInfo.fromPattern(pattern));
                }
            }

            // Hair dye without any stored pattern falls back to a single one-color pattern.
            if (productInfo.beautyMode == BeautyMode.HAIR_DYE && patternIds.isEmpty()) {
                // This synthetic entry has empty thumbnail and file path strings, because it
                // stands for no stored pattern file.
                out.add(new SubItemInfo.Builder()
                        .setId("hairdye_pattern_one_color_full")
                        .setThumbnail("")
                        .setFilePath("")
                        .build());
            }

            return out.build();
        }

        @Override
        public void getWearingStyles(VtoObject.Callback<VtoWearingStyle> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetail$PaletteMajor", "[getWearingStyles] start");
            PfCommons.post(() -> {
                Log.info("VtoDetail$PaletteMajor", "[getWearingStyles] empty list");
                callback.onSuccess(Collections.emptyList());
            });
        }

        @Override
        public void getPalettes(VtoObject.Callback<VtoPalette> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetail$PaletteMajor", "[getPalettes] start");

            // Contour modes yield one SubPalette for each sub-item that SubItemInfo derives from
            // the SKU. Every other mode yields a single PaletteMajor palette. ofType widens the
            // element type so that toList produces a List of VtoPalette.
            ApplyEffectUtility.trackSkuDisposable(Single.defer(() -> {
                if (SubItemInfo.isContourMode(skuInfo.beautyMode)) {
                    return Observable.fromIterable(SubItemInfo.fromSkuInfo(skuInfo))
                            .map(subItemInfo -> new VtoPalette.SubPalette(productInfo, skuInfo, subItemInfo))
                            .ofType(VtoPalette.class)
                            .toList();
                } else {
                    return Observable.fromArray(new VtoPalette.PaletteMajor(productInfo, skuInfo))
                            .ofType(VtoPalette.class)
                            .toList();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            list -> {
                                Log.info("VtoDetail$PaletteMajor", "[getPalettes] onSuccess. size=" + list.size());
                                callback.onSuccess(list);
                            }, t -> {
                                if (t instanceof SkipCallbackException) {
                                    Log.debug("VtoDetail$PaletteMajor", "[getPalettes] task canceled.", t);
                                } else {
                                    Log.error("VtoDetail$PaletteMajor", "[getPalettes] failed.", t);
                                    callback.onFailure(t);
                                }
                            })
            );
        }

        @Override
        public void getPatterns(VtoObject.Callback<VtoPattern> callback)
        {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoDetail$PaletteMajor", "[getPatterns] start");

            // fromCallable together with subscribeOn runs createPatternInfos on an io thread,
            // which satisfies its worker-thread assertion. Any exception it throws, including from
            // that assertion or the database, reaches onFailure. flatMapIterable emits the list
            // one element at a time, and each element becomes a contour SubPalette or a
            // PaletteMajor pattern. toList gathers them back in order before the switch to the
            // main thread.
            ApplyEffectUtility.trackSkuDisposable(Observable.fromCallable(() -> createPatternInfos(productInfo, skuInfo))
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(Functions.identity())
                    .map(subItemInfo -> {
                        if (SubItemInfo.isContourMode(skuInfo.beautyMode)) {
                            return new VtoPattern.SubPalette(productInfo, subItemInfo);
                        } else {
                            return new VtoPattern.PaletteMajor(productInfo, subItemInfo);
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(
                            list -> {
                                Log.info("VtoDetail$PaletteMajor", "[getPatterns] onSuccess. size=" + list.size());
                                callback.onSuccess(list);
                            }, t -> {
                                if (t instanceof SkipCallbackException) {
                                    Log.debug("VtoDetail$PaletteMajor", "[getPatterns] task canceled.", t);
                                } else {
                                    Log.error("VtoDetail$PaletteMajor", "[getPatterns] failed.", t);
                                    callback.onFailure(t);
                                }
                            })
            );
        }

    }

}
