/*
 * Keeps a local table that maps catalog SKU and SKU-item GUIDs to product and shade ids, and
 * answers lookups against it in both directions. updateProductMappings fetches mapping lists for
 * each type over the network, and once every request succeeds, productMappingConsumer flattens
 * them into rows and rewrites the table. The lookup callables, mapEffectIds, getMappedIdsMap and
 * SkuToProductMapper all read that table and call PerfectLib.checkWorkerThread, so they must run
 * off the main thread. Failed lookups are signalled either by a ProductMappingFailedException from
 * the callables or by the NOT_AVAILABLE sentinel from SkuToProductMapper.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.ProductMappingFailedException;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase.ProductMappingRow;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse.ProductItemRef;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse.ProductMapping;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@Keep
final class ProductMappingUtility {

    private static final String TAG = "ProductMappingUtility";
    /**
     * Sentinel returned by SkuToProductMapper when a SKU or item has no mapping; callers test for
     * it with isNotAvailable.
     */
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * Volatile so that a value written by setEnabled on one thread is seen by isEnabled on any
     * other thread without locking.
     */
    private static volatile boolean enabled;

    private ProductMappingUtility() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @Keep
    static void setEnabled(boolean isEnabled) {
        Log.info(TAG, "set isEnabled=" + isEnabled);
        enabled = isEnabled;
    }

    /**
     * Uses equals on the argument, so a null id throws NullPointerException instead of returning
     * false.
     */
    static boolean isNotAvailable(String id) {
        return id.equals(NOT_AVAILABLE);
    }

    /**
     * The lookup strategy is chosen now from which ids are empty, but the database query runs only
     * on subscription. A missing row reaches the subscriber as an error.
     */
    static Single<ProductMappingRow> getMappedIdSingle(String productId, String shadeId) {
        return Single.fromCallable(createMappedIdCallable(productId, shadeId));
    }

    /**
     * flatMapSingle may merge responses in completion order rather than in the order of types.
     * toList emits only after every request succeeds, so one failed request ends the stream with
     * an error, the consumer never runs and the table keeps its old rows. An empty types list
     * still emits an empty list, which makes the consumer clear the table.
     */
    static Completable updateProductMappings(Iterable<String> types) {
        return Observable.fromIterable(types)
                .flatMapSingle(type -> new NetworkRequestFactories.SdkFactory(type).build()
                        .map(response -> {
                            Log.info(TAG, "type: " + type + ", query from network succeed");
                            return new Pair<>(type, response.getResult());
                        }))
                .toList()
                .doOnSuccess(productMappingConsumer)
                .ignoreElement();
    }

    /**
     * Flattens every type's mappings into one row per item. A mapping with an empty skuGUID or
     * productId is skipped along with all its items, while an item with an empty id is skipped
     * alone. For example, a mapping with three items, one of them lacking a shadetId, yields two
     * rows.
     */
    static final Consumer<List<Pair<String, List<ProductMapping>>>> productMappingConsumer = productMappings -> {
        Log.info(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] start");
        // construct rows
        List<ProductMappingRow> rows = new LinkedList<>();
        for (Pair<String, List<ProductMapping>> product : productMappings) {
            List<ProductMapping> mappings = product.second;
            for (ProductMapping productMapping : mappings) {
                if (TextUtils.isEmpty(productMapping.skuGUID) || TextUtils.isEmpty(productMapping.productId)) {
                    Log.warn(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] skip it, there is empty id, skuGUID=" + productMapping.skuGUID + ", productId=" + productMapping.productId);
                    continue;
                }

                for (ProductItemRef item : productMapping.items) {
                    if (TextUtils.isEmpty(item.skuItemGUID) || TextUtils.isEmpty(item.shadetId)) {
                        Log.warn(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] skip it, there is empty id, skuItemGUID=" + item.skuItemGUID + ", shadetId=" + item.shadetId);
                        continue;
                    }

                    rows.add(new ProductMappingRow(
                            product.first,
                            productMapping.skuGUID,
                            productMapping.productId,
                            item.skuItemGUID,
                            item.shadetId));
                }
            }
        }

        // save rows to DB
        if (rows.isEmpty()) {
            Log.info(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] product mapping table is empty");
            ProductMappingDatabase.getInstance().clear();
        } else {
            Log.info(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] update DB");
            // Clear and insert run inside one transaction on the writable database, so the old
            // rows are dropped and the new ones written as a single unit.
            DbUtility.runInTransaction(ProductMappingDatabase.getInstance().getWritableDatabase(), () -> {
                ProductMappingDatabase.getInstance().clear();
                ProductMappingDatabase.getInstance().insert(rows);
            });
            Log.info(TAG, "[UPDATE_PRODUCT_MAPPING_CONSUMER] end");
        }
    };

    /**
     * Rewrites each effect's productGuid and skuGuid to the productId and shadetId of its mapping
     * row, keeping the input order. Effects whose lookup fails are logged and left out, so the
     * result can be shorter than the input. The returned list is immutable.
     */
    static List<EffectId> mapEffectIds(List<EffectId> effectIds) {
        PerfectLib.checkWorkerThread();

        ImmutableList.Builder<EffectId> builder = ImmutableList.builder();

        for (EffectId macroEffectId : effectIds) {
            PerfectEffect perfectEffect = macroEffectId.effect;
            // Skin smoother effects are not mapped
            if (perfectEffect.beautyMode == BeautyMode.SKIN_SMOOTHER) {
                builder.add(macroEffectId);
                continue;
            }

            final String skuSetId = macroEffectId.skuSetGuid;
            if (SkuSetUnit.isValidSkuSetId(skuSetId)) {
                // Sku Set do not need productId mapping
                builder.add(macroEffectId);
                continue;
            }

            final String productGuid = macroEffectId.productGuid;
            final String skuGuid = macroEffectId.skuGuid;
            try {
                // The callable is invoked directly and synchronously on the current worker thread,
                // not through Rx.
                ProductMappingRow mappingRow = createProductGuidCallable(
                        productGuid,
                        skuGuid)
                        .call();
                builder.add(EffectId.toBuilder(macroEffectId)
                        .setProductGuid(mappingRow.getProductId())
                        .setSkuGuid(mappingRow.getShadetId())
                        .build());
            } catch (Throwable tr) {
                // Catching here drops only this effect, and the loop continues with the next one.
                Log.error(TAG, "perfectEffect=" + perfectEffect, tr);
            }
        }

        return builder.build();
    }

    /**
     * The identity instance returns its inputs unchanged, for callers that need no mapping.
     */
    interface SkuToProductMapperInterface {
        SkuToProductMapperInterface identity = new SkuToProductMapperInterface() {
            @Override
            public String getProductId(String skuId) {
                return skuId;
            }

            @Override
            public String getShadeId(String skuId, String shadeId) {
                return shadeId;
            }
        };

        String getProductId(String skuId);

        String getShadeId(String skuId, String shadeId);
    }

    /**
     * Holds a snapshot of one feature type's rows, loaded once by the constructor. Later table
     * updates are not seen, and construction must happen on a worker thread because
     * loadSkuMappings checks for one.
     */
    static class SkuToProductMapper implements SkuToProductMapperInterface {
        private final Map<String, Pair<String, Map<String, String>>> skuMappings;

        SkuToProductMapper(SkuBeautyMode.FeatureType type) {
            skuMappings = loadSkuMappings(type);
        }

        @Override
        public String getProductId(String skuId) {
            Pair<String, Map<String, String>> mappingEntry = skuMappings.get(skuId);
            // An unknown SKU, or one whose row has an empty productId, yields NOT_AVAILABLE
            // instead of null.
            if (mappingEntry == null || TextUtils.isEmpty(mappingEntry.first)) {
                Log.e(TAG, "can not get productId by skuGuid=" + skuId);
                return NOT_AVAILABLE;
            } else {
                return mappingEntry.first;
            }
        }

        @Override
        public String getShadeId(String skuId, String skuItemId) {
            Pair<String, Map<String, String>> mappingEntry = skuMappings.get(skuId);
            // An entry with an empty productId or no items counts as unmapped, even if the item
            // map could answer.
            if (mappingEntry == null || TextUtils.isEmpty(mappingEntry.first)
                    || mappingEntry.second == null || mappingEntry.second.isEmpty()) {
                Log.e(TAG, "can not get shadetId by skuGuid=" + skuId);
                return NOT_AVAILABLE;
            }

            // The item GUID is looked up only inside the given SKU's own map, so an item that
            // belongs to another SKU is not found.
            String mappedShadeId = mappingEntry.second.get(skuItemId);
            if (TextUtils.isEmpty(mappedShadeId)) {
                Log.e(TAG, "can not get productId by skuGuid=" + skuId
                        + " and skuItemGuid=" + skuItemId);
                return NOT_AVAILABLE;
            } else {
                return mappedShadeId;
            }
        }
    }

    static SkuToProductMapper createSkuToProductMapper(SkuBeautyMode.FeatureType type) {
        return new SkuToProductMapper(type);
    }

    static Map<String, String> getMappedIdsMap(List<String> productIds) {
        // Maps each productId to its skuGuid from ProductMappingDatabase
        PerfectLib.checkWorkerThread();

        // Each row contributes its productId as key. When several rows share a productId, the
        // skuGuid of the last row returned overwrites the earlier ones, so the map can hold fewer
        // entries than there are rows.
        List<ProductMappingRow> mappingRows = ProductMappingDatabase.getInstance().findByProductIds(productIds);

        Map<String, String> mappingsMap = new HashMap<>(mappingRows.size());
        for (final ProductMappingRow row : mappingRows) {
            mappingsMap.put(row.getProductId(), row.getSkuGuid());
        }
        return mappingsMap;
    }

    /**
     * Groups rows by skuGuid. The first row for a SKU sets its productId, and later rows only add
     * item-to-shade entries. For example, rows (S1, P1, I1, D1) and (S1, P2, I2, D2) give S1 ->
     * (P1, {I1: D1, I2: D2}), so P2 is ignored.
     */
    private static Map<String, Pair<String, Map<String, String>>> loadSkuMappings(SkuBeautyMode.FeatureType type) {
        PerfectLib.checkWorkerThread();
        List<ProductMappingRow> mappingRows = ProductMappingDatabase.getInstance().findByType(type.toString());

        Map<String, Pair<String, Map<String, String>>> skuMappings = new HashMap<>();
        for (ProductMappingRow productMapping : mappingRows) {
            Map<String, String> map;
            Pair<String, Map<String, String>> entry = skuMappings.get(productMapping.getSkuGuid());
            if (entry == null) {
                map = new HashMap<>();
                map.put(productMapping.getSkuItemGuid(), productMapping.getShadetId());
                skuMappings.put(productMapping.getSkuGuid(), new Pair<>(productMapping.getProductId(), map));
            } else {
                entry.second.put(productMapping.getSkuItemGuid(), productMapping.getShadetId());
            }
        }
        return skuMappings;
    }

    private static Callable<ProductMappingRow> createMappedIdCallable(String productId, String shadeId) {
        // An empty productId selects a shade-only lookup, which then throws if shadeId is empty
        // too. An empty shadeId selects a product-only lookup. Otherwise both ids must match one
        // row.
        if (TextUtils.isEmpty(productId)) {
            return createShadeIdCallable(shadeId);
        } else if (TextUtils.isEmpty(shadeId)) {
            return createProductIdCallable(productId);
        } else {
            return createProductShadeCallable(productId, shadeId);
        }
    }

    private static Callable<ProductMappingRow> createProductIdCallable(String productId) {
        return () -> {
            PerfectLib.checkWorkerThread();
            if (TextUtils.isEmpty(productId)) {
                throw new ProductMappingFailedException("productId is empty");
            }

            // An absent row becomes an exception, so callers get either a row or a
            // ProductMappingFailedException, never null.
            Optional<ProductMappingRow> mappingRow = ProductMappingDatabase.getInstance().findByProductId(productId);
            if (!mappingRow.isPresent()) {
                throw new ProductMappingFailedException("Can not get mapped id for productId=" + productId);
            }

            return mappingRow.get();
        };
    }

    private static Callable<ProductMappingRow> createShadeIdCallable(String shadeId) {
        return () -> {
            PerfectLib.checkWorkerThread();
            if (TextUtils.isEmpty(shadeId)) {
                throw new ProductMappingFailedException("shadeId is empty");
            }

            Optional<ProductMappingRow> mappingRow = ProductMappingDatabase.getInstance().findByShadetId(shadeId);
            if (!mappingRow.isPresent()) {
                throw new ProductMappingFailedException("can not get mapped id for shadeId=" + shadeId);
            }

            return mappingRow.get();
        };
    }

    private static Callable<ProductMappingRow> createProductShadeCallable(String productId, String shadeId) {
        return () -> {
            PerfectLib.checkWorkerThread();
            if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(shadeId)) {
                throw new ProductMappingFailedException("productId and shadeId can not be empty");
            }

            // Requires a single row matching both ids. A product found with a different shade
            // still fails.
            Optional<ProductMappingRow> mappingRow = ProductMappingDatabase.getInstance().findByProductAndShadet(productId, shadeId);
            if (!mappingRow.isPresent()) {
                throw new ProductMappingFailedException("can not get mapped id for productId=" + productId + ", shadeId=" + shadeId);
            }

            return mappingRow.get();
        };
    }

    /**
     * Works in the opposite direction to the other callables: it starts from the catalog GUIDs
     * held by an effect and returns the row whose productId and shadetId mapEffectIds copies back
     * into the effect.
     */
    static Callable<ProductMappingRow> createProductGuidCallable(String productGuid, String skuGuid) {
        return () -> {
            PerfectLib.checkWorkerThread();
            if (TextUtils.isEmpty(productGuid) || TextUtils.isEmpty(skuGuid)) {
                throw new ProductMappingFailedException("Product GUID and SKU GUID can not be empty");
            }

            // Both GUIDs must be non-empty. They are passed to the query in the order productGuid,
            // then skuGuid.
            Optional<ProductMappingRow> mappingRow = ProductMappingDatabase.getInstance().findBySkuAndItem(productGuid, skuGuid);
            if (!mappingRow.isPresent()) {
                throw new ProductMappingFailedException("can not get mapped id");
            }

            return mappingRow.get();
        };
    }

}
