/*
 * Models a try-on palette, which is a list of color values plus its owning product, built from
 * either a SKU or a sub-item. Each of the three concrete kinds delivers its patterns
 * asynchronously through a Callback. PaletteMajor and SubPalette build their pattern list on the
 * io scheduler, wrap each entry as a VtoPattern and report the whole list on the Android main
 * thread, and their subscriptions are registered with ApplyEffectUtility.trackSkuDisposable.
 * PatternMajor does no lookup and returns a one-element list. A SkipCallbackException is only
 * logged, so in that case the callback receives neither success nor failure.
 */
package com.renvivel.perfectlib;

import static com.renvivel.common.java7.Objects.requireNonNull;
import static com.renvivel.common.java7.Objects.requireNonNullWithMessage;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

@Keep
@KeepPublicClassMembers
public abstract class VtoPalette extends VtoObject {
    /**
     * Holds the SKU's palette colors or the sub-item's indexes, depending on which constructor
     * built this object.
     */
    final List<Integer> colors;
    final ProductInfo product;

    public List<Integer> getColors() {
        return colors;
    }

    VtoPalette(ProductInfo product, SkuInfo sku) {
        super(sku.getGuid(), sku.getName(), sku.getThumbnailUrl());
        this.colors = SkuInfo.getPaletteColors(sku);
        this.product = product;
    }

    /**
     * Passes the sub-item's id, thumbnail and file path to VtoObject in that order, and takes the
     * colors from the sub-item's indexes.
     */
    VtoPalette(ProductInfo product, SubItemInfo subItemInfo) {
        super(subItemInfo.getId(), subItemInfo.getThumbnail(), subItemInfo.getFilePath());
        this.colors = subItemInfo.getIndexes();
        this.product = product;
    }

    /**
     * Implementations report the pattern list once through onSuccess, or report an error through
     * onFailure.
     */
    abstract public void getPatterns(Callback<VtoPattern> callback);

    static final class PaletteMajor extends VtoPalette {
        final SkuInfo sku;

        PaletteMajor(ProductInfo product, SkuInfo sku) {
            // The null checks run before super, so a null sku fails here instead of inside the
            // getGuid call.
            super(requireNonNull(product), requireNonNull(sku));
            this.sku = sku;
        }

        @Override
        public void getPatterns(Callback<VtoPattern> callback) {
            requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoPalette$PaletteMajor", "[getPatterns] start");
            final Observable<VtoPattern> observable = Observable.fromCallable(() -> {
                // Hair dye products build their pattern infos through VtoDetail, while every other
                // beauty mode converts the SKU directly into sub-items.
                if (product.beautyMode == BeautyMode.HAIR_DYE) {
                    return VtoDetail.PaletteMajor.createPatternInfos(product, sku);
                } else {
                    return SubItemInfo.fromSkuInfo(sku);
                }
            }).subscribeOn(Schedulers.io()).flatMapIterable(Functions.identity())
                    .map(p -> new VtoPattern.PaletteMajor(product, p)).ofType(VtoPattern.class);
            // toList gathers every mapped pattern so the callback fires once with the full list.
            // The callback runs on the main thread, and the tracked disposable lets the pending
            // work be managed with the SKU.
            ApplyEffectUtility.trackSkuDisposable(observable.toList().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(p -> {
                        Log.info("VtoPalette$PaletteMajor",
                                "[getPatterns] onSuccess. size=" + p.size());
                        callback.onSuccess(p);
                    }, throwable -> {
                        // A SkipCallbackException marks a canceled task, so the caller is
                        // deliberately not notified.
                        if (throwable instanceof SkipCallbackException) {
                            Log.d("VtoPalette$PaletteMajor", "[getPatterns] task canceled.",
                                    throwable);
                        } else {
                            Log.error("VtoPalette$PaletteMajor",
                                    "[getPatterns] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }
    }

    static final class PatternMajor extends VtoPalette {
        final SkuInfo sku;

        PatternMajor(ProductInfo product, SkuInfo sku, SubItemInfo subItemInfo) {
            super(requireNonNull(product), requireNonNull(subItemInfo));
            this.sku = requireNonNull(sku);
        }

        @Override
        public void getPatterns(Callback<VtoPattern> callback) {
            requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoPalette$PatternMajor", "[getPatterns] start");
            // The one-element list is delivered through PfCommons.post instead of being passed to
            // the callback directly.
            PfCommons.post(() -> {
                Log.info("VtoPalette$PatternMajor", "[getPatterns] singleton list");
                callback.onSuccess(
                        Collections.singletonList(new VtoPattern.PatternMajor(product, sku)));
            });
        }
    }

    static final class SubPalette extends VtoPalette {
        final SkuInfo sku;

        final SubItemInfo subItem;

        SubPalette(ProductInfo product, SkuInfo sku, SubItemInfo subItem) {
            super(requireNonNull(product), requireNonNull(subItem));
            this.sku = requireNonNull(sku);
            this.subItem = subItem;
        }

        /**
         * Finds the palette color indexes for the SKU and color type, turns them into a keyword
         * string, queries the pattern ids and resolves each id to a sub-item. For example, indexes
         * [3, 5] give the keywords "3, 5".
         */
        static List<SubItemInfo> createPatternInfos(String skuId, String colorType) {
            final List<Integer> indexList =
                    ApplyEffectUtility.extractPaletteColorIndexes(skuId, colorType);
            // A null or empty index list returns an empty list without querying the database.
            if (MoreCollections.isCollectionNullOrEmpty(indexList)) {
                return Collections.emptyList();
            }

            final String keywords;
            // The single index -1 is treated specially and yields empty keywords instead of "-1".
            if (indexList.size() == 1 && indexList.get(0) == -1) {
                keywords = "";
            } else {
                keywords = Joiner.on(", ").join(indexList);
            }
            final List<String> patternIds = PatternPaletteInfoDao
                    .getPatternIds(YMKDatabase.getReadableDatabase2(), skuId, keywords, false);
            final ImmutableList.Builder<SubItemInfo> builder = ImmutableList.builder();
            for (String patternId : patternIds) {
                final YMKPrimitiveData.Pattern pattern =
                        TemplateHelper.getPattern(patternId);
                // Unresolvable ids and the DEFAULT pattern are logged and skipped, so the result
                // can be shorter than patternIds.
                if (pattern == null || pattern == YMKPrimitiveData.Pattern.DEFAULT) {
                    Log.e(
                            "VtoPalette$SubPalette",
                            "[createPatternInfos] can not get pattern, ID=" + patternId);
                    continue;
                }

                builder.add(SubItemInfo.fromPattern(pattern));
            }
            return builder.build();
        }

        @Override
        public void getPatterns(Callback<VtoPattern> callback) {
            requireNonNullWithMessage(callback, "callback can't be null");
            Log.info("VtoPalette$SubPalette", "[getPatterns] start");

            // The sub-item's id serves as the color type for the lookup, and the work runs on the
            // io scheduler because it reads the database.
            final Observable<VtoPattern> observable =
                    Observable.fromCallable(() -> createPatternInfos(this.sku.guid, this.subItem.getId()))
                            .subscribeOn(Schedulers.io()).flatMapIterable(Functions.identity())
                            .map(i -> new VtoPattern.SubPalette(product, i))
                            .ofType(VtoPattern.class);
            ApplyEffectUtility.trackSkuDisposable(observable.toList().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pattern -> {
                        Log.info("VtoPalette$SubPalette", "[getPatterns] onSuccess. size="
                                + pattern.size());
                        callback.onSuccess(pattern);
                    }, throwable -> {
                        // Cancellation is handled the same way as in PaletteMajor: it is logged at
                        // debug level and never forwarded to the callback.
                        if (throwable instanceof SkipCallbackException) {
                            Log.d("VtoPalette$SubPalette", "[getPatterns] task canceled.",
                                    throwable);
                        } else {
                            Log.error("VtoPalette$SubPalette", "[getPatterns] failed.", throwable);
                            callback.onFailure(throwable);
                        }
                    }));
        }
    }
}
