/*
 * Adapts the video-consult makeup source onto a VtoApplier, and reports each action to a
 * ProgressResultCallback as complete or error. The actions are applying a look by guid, applying a
 * single SKU, applying a list of effect ids and clearing one effect. The static helpers are what
 * the small Runnable, Callable, Consumer, Predicate and Function classes in this package call,
 * passing the arguments they captured. Other helpers turn feature type strings into effect names,
 * find a SKU among product infos, compare a value with a per-feature-type threshold and resolve a
 * pattern guid. The only instance state is the applier given at construction, which every apply
 * and clear path uses.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.videoconsultsdk.api.MakeupVideoSource;
import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressLint("RestrictedApi")
final class MakeupVideoSourceImpl implements MakeupVideoSource {
    /**
     * Every apply and clear path uses this applier, and access$20800 also needs it to be a
     * VtoApplier.MakeupCamApplier.
     */
    final VtoApplier applier;

    MakeupVideoSourceImpl(final VtoApplier applier) {
        this.applier = applier;
    }

    /**
     * Turns a feature type string into an Observable of PerfectEffect names, and an unrecognised
     * type (UNDEFINED) completes empty. toList gathers the matching sub types first, so an empty
     * match can be swapped for NONE before each one is looked up.
     */
    static ObservableSource access$6100(String featureType) throws Exception {
        BeautyMode mode = BeautyMode.valueOfSkuFeatureType(featureType);
        if (mode == BeautyMode.UNDEFINED) {
            return Observable.empty();
        }
        // Every sub type of the mode (or NONE when it has none) is mapped to its effect name.
        return Observable.fromArray(ItemSubType.values())
                .filter(type -> type.primaryType == mode)
                .toList()
                .flattenAsObservable(types -> types.isEmpty() ? Collections.singletonList(ItemSubType.NONE) : types)
                .flatMap(type -> Observable.fromCallable(() -> PerfectEffect.find(BeautyMode.valueOfSkuFeatureType(featureType), type).name())
                        .onErrorResumeNext(throwable -> {
                            // A failed lookup for one sub type is logged and dropped, so the other
                            // sub types still emit and the whole stream does not end in error.
                            Log.error("MakeupVideoSourceImpl", "Can't convert to PerfectEffect.", throwable);
                            return Observable.empty();
                        }));
    }

    /**
     * Clears one effect through the applier; the bitmap handed to onSuccess is not passed on, so
     * the caller only sees complete.
     */
    static void access$16900(MakeupVideoSourceImpl impl, PerfectEffect effect, ProgressResultCallback callback) {
        impl.applier.clearEffect(effect, new VtoApplier.ApplyCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                callback.complete();
            }

            @Override
            public void onFailure(final Throwable t) {
                callback.error(t);
            }
        });
    }

    /**
     * The palette guid arrives last and is moved ahead of the pattern guid for applySku; e.g. (P,
     * S, PAT, cb, PAL) becomes applySku(P, S, PAL, PAT, cb).
     */
    static void access$18300(MakeupVideoSourceImpl impl, String productGuid, String skuGuid, String patternGuid,
            ProgressResultCallback callback, String paletteGuid) throws Exception {
        impl.applySku(productGuid, skuGuid, paletteGuid, patternGuid, callback);
    }

    /**
     * The cast throws ClassCastException unless the applier is a VtoApplier.MakeupCamApplier. The
     * effect list goes to its internal applier with an empty second list, false and the NOP fun
     * sticker hint callback.
     */
    static void access$20800(MakeupVideoSourceImpl impl, List effects, ProgressResultCallback callback) {
        ((VtoApplier.MakeupCamApplier) impl.applier).internal.applyEffectIds(effects, Collections.emptyList(), false, new VtoApplier.ApplyCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                callback.complete();
            }

            @Override
            public void onFailure(final Throwable t) {
                callback.error(t);
            }
        }, VtoApplier.FunStickerActionHintCallback.NOP);
    }

    /**
     * Fails the callback at once with an IllegalStateException whose message says the SDK was
     * released.
     */
    static void access$21800(ProgressResultCallback callback) {
        callback.error(new IllegalStateException("SDK released."));
    }

    /**
     * Fails the callback with an IllegalArgumentException whose message names the rejected type,
     * e.g. "Unknown type=X".
     */
    static void access$23200(ProgressResultCallback callback, String type) {
        callback.error(new IllegalArgumentException("Unknown type=" + type));
    }

    /**
     * Unlike applySku, this uses a DownloadAndApplyCallback, so download progress reaches the
     * caller before completion; the double progress is narrowed to float for updateProgress.
     */
    final void doApplyLook(final String guid, final ProgressResultCallback<Void, Throwable> callback) {
        applier.apply(LookSetting.create(guid), new VtoApplier.DownloadAndApplyCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                callback.complete();
            }

            @Override
            public void onFailure(final Throwable t) {
                callback.error(t);
            }

            @Override
            public void downloadProgress(double progress) {
                callback.updateProgress((float) progress);
            }
        });
    }

    /**
     * The first product whose guid matches skuGuid ignoring case wins, and the callback gets a
     * two-element list of feature type string and sub type name. A null or empty list, or no
     * match, ends in SkuNotFoundException.
     */
    static void access$25000(String skuGuid, ProgressResultCallback callback, List list) {
        if (!MoreCollections.isCollectionNullOrEmpty(list)) {
            for (ProductInfo info : (List<ProductInfo>) list) {
                if (skuGuid.equalsIgnoreCase(info.getGuid())) {
                    PerfectEffect perfectEffect = info.getPerfectEffect();
                    callback.complete(Arrays.asList(new String[]{perfectEffect.beautyMode.getFeatureType().toString(),
                            perfectEffect.itemSubType.getName()}));
                    return;
                }
            }
        }
        callback.error(new SkuNotFoundException("Can't find SKU=" + skuGuid));
    }

    /**
     * Holds the per-feature-type threshold table; being a nested class, it is initialised on first
     * use of its members, not when the outer class loads.
     */
    private static final class ConstantHolder {
        static {
            // This map is built but not kept.
            ImmutableMap.<String, Integer>builder()
                    .put(SkuBeautyMode.FeatureType.EYE_SHADOW.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.EYE_CONTACT.toString(), 10)
                    .put(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.BLUSH.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.EYE_BROW.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.EYE_LASH.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.EYE_LINE.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.EYE_WEAR.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.HAIR_BAND.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.HAIR_DYE.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.LIP_LINER.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.LIPSTICK.toString(), 1)
                    .put(SkuBeautyMode.FeatureType.SKIN_TONE.toString(), 1)
                    .build();
        }

        /**
         * Keys are the FeatureType toString forms, so lookups must use that same form; a feature
         * type not listed has no threshold.
         */
        static final Map<String, Float> defaultValues = ImmutableMap.<String, Float>builder()
                .put(SkuBeautyMode.FeatureType.EYE_SHADOW.toString(), 37F)
                .put(SkuBeautyMode.FeatureType.EYE_CONTACT.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(), 36F)
                .put(SkuBeautyMode.FeatureType.BLUSH.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.EYE_BROW.toString(), 36F)
                .put(SkuBeautyMode.FeatureType.EYE_LASH.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.EYE_LINE.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.EYE_WEAR.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.HAIR_BAND.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.HAIR_DYE.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.LIP_LINER.toString(), 40F)
                .put(SkuBeautyMode.FeatureType.LIPSTICK.toString(), 1F)
                .put(SkuBeautyMode.FeatureType.SKIN_TONE.toString(), 1F)
                .build();
    }

    /**
     * Applies exactly one VtoSetting with EffectConfig.DEFAULT. SKU and palette guids pass through
     * Nulls.emptyIfNull, while product and pattern guids go in unchanged. The callback sees only
     * complete or error, never progress.
     */
    final void applySku(final String productGuid, final String skuGuid, final String paletteGuid, final String patternGuid, final ProgressResultCallback<Void, Throwable> callback) {
        final List<VtoSetting> items = Collections.singletonList(
                VtoSetting.builder()
                        .setProductGuid(productGuid)
                        .setSkuGuid(Nulls.emptyIfNull(skuGuid))
                        .setPaletteGuid(Nulls.emptyIfNull(paletteGuid))
                        .setPatternGuid(patternGuid)
                        .build()
        );

        final EffectConfig effectConfig = EffectConfig.DEFAULT;
        applier.apply(items, effectConfig, new VtoApplier.ApplyCallback() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                callback.complete();
            }

            @Override
            public void onFailure(final Throwable t) {
                callback.error(t);
            }
        });
    }

    // True when the feature type has a threshold that is not above the given value.
    static boolean access$30800(float value, String featureType) throws Exception {
        // Example: EYE_SHADOW maps to 37, so a value of 40 gives compare(37, 40) < 0 and true,
        // while 30 gives false. A feature type missing from the table gets null and false.
        Float threshold = ConstantHolder.defaultValues.get(featureType);
        return threshold != null && Float.compare(threshold, value) <= 0;
    }

    /**
     * Used as a filter that drops only SKIN_SMOOTH.
     */
    static boolean access$32400(PerfectEffect effect) throws Exception {
        return effect != PerfectEffect.SKIN_SMOOTH;
    }

    /**
     * patternGuid must be non-null, or startsWith throws NullPointerException. If the pattern is
     * prefixed by the product guid plus an underscore and PatternPaletteInfoDao finds a row for
     * this product and SKU, the result is productGuid + "_-1". E.g. product P with pattern P_7
     * becomes P_-1 when the row exists and stays P_7 otherwise. The database read runs on the
     * calling thread.
     */
    static String resolvePatternGuid(String productGuid, final String patternGuid, String skuGuid) {
        if (patternGuid.startsWith(productGuid + "_") && PatternPaletteInfoDao.getByKey(YMKDatabase.getReadableDatabase2(), productGuid, skuGuid, "") != null) {
            return productGuid + "_-1";
        }
        return patternGuid;
    }

    /**
     * Fails the callback with an IllegalArgumentException whose message says the guid is empty.
     */
    static void access$36400(ProgressResultCallback callback) {
        callback.error(new IllegalArgumentException("Empty guid."));
    }
}
