/*
 * Models a virtual try-on pattern and loads the palettes that can go with it, with four variants
 * that choose palettes in different ways. Three variants read pattern and palette rows from the
 * database and build SKU lists on the io scheduler, turn each match into a VtoPalette, gather them
 * into one list and hand it to the caller's Callback on the main thread. Each of those
 * subscriptions is passed to ApplyEffectUtility.trackSkuDisposable. A SkipCallbackException is
 * only logged, so the callback never hears of it, while any other error reaches onFailure. The
 * earrings variant always reports an empty list.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.collect.Sets;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.List;
import java.util.Set;

@Keep
@KeepPublicClassMembers
public abstract class VtoPattern extends VtoObject {
    /**
     * Shared by every variant and passed into each VtoPalette it builds, so palettes carry the
     * same product as their pattern.
     */
    final ProductInfo productInfo;

    /**
     * Passes the SKU's guid, name and thumbnail URL to VtoObject, so the pattern's guid is the SKU
     * guid.
     */
    VtoPattern(final ProductInfo productInfo, final SkuInfo sup) {
        super(sup.getGuid(), sup.getName(), sup.getThumbnailUrl());
        this.productInfo = productInfo;
    }

    /**
     * Passes the item's id, thumbnail and file path as the three VtoObject arguments, in the
     * positions the SkuInfo constructor fills with guid, name and thumbnail URL.
     */
    VtoPattern(final ProductInfo productInfo, final SubItemInfo subItemInfo) {
        super(subItemInfo.getId(), subItemInfo.getThumbnail(), subItemInfo.getFilePath());
        this.productInfo = productInfo;
    }

    /**
     * The name is set to an empty string; only id and thumbnail come from the caller.
     */
    VtoPattern(final ProductInfo productInfo, final String id, final String thumbnail) {
        super(id, "", thumbnail);
        this.productInfo = productInfo;
    }

    /**
     * Results arrive later through the callback, never as a return value; implementations reject a
     * null callback at once on the calling thread.
     */
    public abstract void getPalettes(final Callback<VtoPalette> callback);

    /**
     * Pattern-first variant: palettes are the rows stored under this pattern's guid, and each one
     * is tied to the single SKU held here.
     */
    static final class PatternMajor extends VtoPattern {
        final SkuInfo sku;

        PatternMajor(final ProductInfo productInfo, final SkuInfo sku) {
            // A null SKU fails here, before the superclass constructor reads its fields.
            super(productInfo, Objects.requireNonNull(sku));
            this.sku = sku;
        }

        @Override
        public void getPalettes(final Callback<VtoPalette> callback) {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");

            Log.info("VtoPattern$PatternMajor", "[getPalettes] start");

            // The database read runs in fromCallable on the io scheduler, and flatMapIterable then
            // emits the returned rows one by one for the map step below.
            ApplyEffectUtility.trackSkuDisposable(Observable
                .fromCallable(
                    () -> PatternPaletteInfoDao.getByPatternId(YMKDatabase.getReadableDatabase2(), guid, false))
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(patternPaletteInfo -> {
                    // Converts the palette's colors to ARGB ints; a null color entry throws, which
                    // ends the chain in onFailure.
                    final ImmutableList<Integer> colors = ImmutableList.copyOf(
                        Lists.transform(
                            PanelDataCenter.getPaletteColors(
                                TemplateHelper.getPalette(patternPaletteInfo.getPaletteGuid())),
                            color -> Objects.requireNonNull(color).getArgb()));
                    // The palette guid becomes the item id and every palette color is kept, so a
                    // three-color palette gives three indexes.
                    final SubItemInfo subItemInfo =
                        new SubItemInfo.Builder()
                            .setId(patternPaletteInfo.getPaletteGuid())
                            .setIndexes(colors)
                            .build();

                    return new VtoPalette.PatternMajor(productInfo, sku, subItemInfo);
                })
                .ofType(VtoPalette.class)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vtoObjects -> {
                        Log.info("VtoPattern$PatternMajor", "[getPalettes] onSuccess. size=" + vtoObjects.size());
                        callback.onSuccess(vtoObjects);
                    },
                    throwable -> {
                        // Canceled work stays silent so a stale request does not call back the
                        // caller.
                        if (throwable instanceof SkipCallbackException) {
                            Log.debug("VtoPattern$PatternMajor", "[getPalettes] task canceled.", throwable);
                        } else {
                            Log.error("VtoPattern$PatternMajor", "[getPalettes] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }
    }

    /**
     * Palette-first variant: starts from all SKUs of the product and keeps those whose guid is a
     * palette id linked to this pattern.
     */
    static final class PaletteMajor extends VtoPattern {
        PaletteMajor(final ProductInfo productInfo, final SubItemInfo subItemInfo) {
            super(productInfo, Objects.requireNonNull(subItemInfo));
        }

        @Override
        public void getPalettes(final Callback<VtoPalette> callback) {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");

            Log.info("VtoPattern$PaletteMajor", "[getPalettes] start");

            // Read once on the calling thread before the work moves to the io scheduler, so every
            // SKU in one request is built with the same setting.
            final boolean mappingEnabled = ProductMappingUtility.isEnabled();
            // Filled inside the callable before it returns the SKU list, so the set is complete
            // before any SKU reaches the filter below.
            final Set<String> allPaletteIds = Sets.newHashSet();
            ApplyEffectUtility.trackSkuDisposable(Observable
                .fromCallable(
                    () -> {
                        allPaletteIds.addAll(PatternPaletteInfoDao.getPaletteIds(
                            YMKDatabase.getReadableDatabase2(), Collections.singletonList(guid), false));
                        return SkuHandler.createSkuInfos(productInfo, mappingEnabled);
                    })
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(skuInfo -> {
                    // A SKU qualifies when its guid is one of this pattern's palette ids; for
                    // example, with ids {p1, p2}, a SKU p3 is dropped unless the special case
                    // below applies.
                    final boolean relatedToPattern = allPaletteIds.contains(skuInfo.guid);
                    // The full one-color hair dye pattern also accepts palettes that have no pattern of their own.
                    final boolean fullPatternWithoutPalette = !relatedToPattern &&
                        (productInfo.beautyMode == BeautyMode.HAIR_DYE) &&
                        "hairdye_pattern_one_color_full".equalsIgnoreCase(guid) &&
                        PatternPaletteInfoDao.getByPaletteId(
                            YMKDatabase.getReadableDatabase2(),
                            skuInfo.guid,
                            "1")
                            .isEmpty();

                    // Non-matching SKUs become absent and are removed by the filter, so only
                    // matches turn into palettes, in the order createSkuInfos returned them.
                    return (relatedToPattern || fullPatternWithoutPalette) ? Optional.of(skuInfo)
                            : Optional.<SkuInfo>absent();
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(skuInfo -> new VtoPalette.PaletteMajor(productInfo, skuInfo))
                .ofType(VtoPalette.class)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vtoObjects -> {
                        Log.info("VtoPattern$PaletteMajor", "[getPalettes] onSuccess. size=" + vtoObjects.size());
                        callback.onSuccess(vtoObjects);
                    },
                    throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Log.debug("VtoPattern$PaletteMajor", "[getPalettes] task canceled.", throwable);
                        } else {
                            Log.error("VtoPattern$PaletteMajor", "[getPalettes] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }
    }

    /**
     * Sub-palette variant: each pattern row that has a matching SKU becomes a palette made of a
     * chosen subset of that palette's colors.
     */
    static final class SubPalette extends VtoPattern {
        SubPalette(final ProductInfo productInfo, final SubItemInfo subItemInfo) {
            super(productInfo, Objects.requireNonNull(subItemInfo));
        }

        /* package */
        static List<Pair<SkuInfo, SubItemInfo>> pairWithSubItems(
            final List<Pair<PatternPaletteInfo, SkuInfo>> pairList) {

            // One cache lives for the whole call, so a palette guid shared by several rows is
            // loaded through VtoPatternSubPaletteClosure only once; getUnchecked raises load
            // failures as unchecked exceptions.
            final LoadingCache<String, YMKPrimitiveData.Palette> paletteDataCache = CacheBuilder.newBuilder()
                .build(new VtoPatternSubPaletteClosure());
            final ImmutableList.Builder<Pair<SkuInfo, SubItemInfo>> subItemPairs = ImmutableList.builder();

            // Output keeps the input order, pairing each row's SKU with the item built from its
            // row.
            for (final Pair<PatternPaletteInfo, SkuInfo> pair : pairList) {
                final PatternPaletteInfo patternInfo = pair.first;
                final YMKPrimitiveData.Palette palette = paletteDataCache.getUnchecked(patternInfo.getPaletteGuid());
                final SubItemInfo subItemInfo = buildSubItemInfo(palette, patternInfo);

                subItemPairs.add(Pair.create(pair.second, subItemInfo));
            }

            return subItemPairs.build();
        }

        private static SubItemInfo buildSubItemInfo(final YMKPrimitiveData.Palette palette,
                                                    final PatternPaletteInfo patternInfo) {
            // All palette colors as ARGB ints, before the row's index text narrows them down.
            final ImmutableList<Integer> colors = ImmutableList.copyOf(
                Lists.transform(PanelDataCenter.getPaletteColors(palette),
                    color -> Objects.requireNonNull(color).getArgb()));
            // The same index text feeds both the item id and the color selection, so rows on one
            // palette with different selections get different ids.
            final String colorIndexText = patternInfo.getPaletteColorIndexText();
            return new SubItemInfo.Builder()
                .setId(ApplyEffectUtility.buildPaletteKeyWithColors(patternInfo.getPaletteGuid(), colorIndexText))
                .setIndexes(SubItemInfo.selectByIndexes(colors, PatternPaletteInfo.parseIntList(colorIndexText)))
                .build();
        }

        @Override
        public void getPalettes(final Callback<VtoPalette> callback) {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");

            Log.info("VtoPattern$SubPalette", "[getPalettes] start");

            final boolean mappingEnabled = ProductMappingUtility.isEnabled();
            // Filled on the io thread inside the callable and read by the later map step.
            final ConcurrentHashMap<String, SkuInfo> allSkuInfos = new ConcurrentHashMap<>();
            ApplyEffectUtility.trackSkuDisposable(Observable
                .fromCallable(
                    () -> {
                        // Keyed by SKU guid; if two SKUs share a guid, the later one replaces the
                        // earlier.
                        for (SkuInfo skuInfo : SkuHandler.createSkuInfos(productInfo, mappingEnabled)) {
                            allSkuInfos.put(skuInfo.guid, skuInfo);
                        }

                        // Returns the rows stored under this pattern's guid; these, not the SKUs,
                        // decide how many palettes come out.
                        return PatternPaletteInfoDao.getByPatternId(
                            YMKDatabase.getReadableDatabase2(), guid, false);
                    })
                .subscribeOn(Schedulers.io())
                .flatMapIterable(Functions.identity())
                .map(patternInfo -> {
                    // A row whose palette guid has no SKU is dropped. The kept pairs are then
                    // gathered into one list so pairWithSubItems sees every row at once and its
                    // cache is shared across them.
                    final SkuInfo skuInfo = allSkuInfos.get(patternInfo.getPaletteGuid());
                    return (skuInfo != null) ? Optional.of(Pair.create(patternInfo, skuInfo))
                            : Optional.<Pair<PatternPaletteInfo, SkuInfo>>absent();
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList()
                .map(SubPalette::pairWithSubItems)
                .flattenAsObservable(Functions.identity())
                .map(pair -> new VtoPalette.SubPalette(productInfo, pair.first, pair.second))
                .ofType(VtoPalette.class)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                        Log.info("VtoPattern$SubPalette", "[getPalettes] onSuccess. size=" + list.size());
                        callback.onSuccess(list);
                    },
                    throwable -> {
                        if (throwable instanceof SkipCallbackException) {
                            Log.debug("VtoPattern$SubPalette", "[getPalettes] task canceled.", throwable);
                        } else {
                            Log.error("VtoPattern$SubPalette", "[getPalettes] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }
    }

    /**
     * Earrings variant: has no palette lookup, so getPalettes succeeds with no palettes.
     */
    static final class PatternEarrings extends VtoPattern {
        PatternEarrings(final ProductInfo productInfo,
                        final String id,
                        final String thumbnail) {
            // Every argument is checked here, so a null id, thumbnail or product fails at
            // construction.
            super(Objects.requireNonNull(productInfo), Objects.requireNonNull(id), Objects.requireNonNull(thumbnail));
        }

        @Override
        public void getPalettes(final Callback<VtoPalette> callback) {
            Objects.requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoPatternPatternEarrings", "[getPalettes] start");
            // The empty result goes through PfCommons.post instead of calling the callback
            // directly, so it is not delivered inside getPalettes, as with the other variants.
            PfCommons.post(() -> {
                Log.info("VtoPatternPatternEarrings", "[getPalettes] empty list");
                callback.onSuccess(Collections.emptyList());
            });
        }
    }
}
