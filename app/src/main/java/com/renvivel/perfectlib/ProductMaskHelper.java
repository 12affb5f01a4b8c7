/*
 * Keeps the local product mask tables in line with the server product list for each feature type.
 * The check path fetches each type's product list, compares counts, GUIDs and last-modified times
 * with the stored rows, and reduces the per-type answers to one Boolean. The sync path works out
 * which stored GUIDs are stale and which server products need their masks fetched. It then builds
 * database steps per type and runs the collected steps together through runInTransaction on the
 * writable database. Log lines trace each stage.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.sku.YmkSkuRecord;
import com.renvivel.perfectlib.core.database.ymk.sku.ProductMaskInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.ProductSku;
import com.renvivel.perfectlib.core.database.ymk.sku.ProductMaskDetailDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloader;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.collect.Maps;
import com.renvivel.thirdparty.com.google.common.collect.Sets;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

final class ProductMaskHelper
{
    /**
     * Every step runs against the same writable database inside one DbUtility transaction, in list
     * order.
     */
    static void runInTransaction(final List<Consumer<SQLiteDatabase>> steps)
    {
        Log.debug("ProductMaskHelper", "[runInTransaction] start");
        final SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();

        DbUtility.runInTransaction(writableDatabase, ProductMaskHelperLambda9.of(steps, writableDatabase));

        Log.debug("ProductMaskHelper", "[runInTransaction] end");
    }

    static Single<Boolean> checkNeedToUpdate()
    {
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] start");
        return checkNeedToUpdateFor(SkuDownloader.getFeatureTypeNames());
    }

    /**
     * Issues one server request per feature type; flatMapSingle merges answers as they arrive, so
     * the per-type Booleans are unordered and the set keeps at most two values. Errors are logged
     * and still passed on to the subscriber.
     */
    static Single<Boolean> checkNeedToUpdateFor(final List<String> featureTypes)
    {
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] start. featureTypes=" + featureTypes);
        return
            Observable.fromIterable(featureTypes)
                .flatMapSingle(ProductMaskHelperLambda1.getInstance())
                .collectInto(Sets.newHashSet(), ProductMaskHelperLambda2.getInstance())
                .map(ProductMaskHelperLambda3.getInstance())
                .doOnSuccess(ProductMaskHelperLambda4.getInstance())
                .doOnError(ProductMaskHelperLambda5.getInstance());
    }

    static Completable syncServer()
    {
        Log.debug("ProductMaskHelper", "[syncServer] start");
        return syncServerFor(SkuDownloader.getFeatureTypeNames());
    }

    /**
     * The Completable completes only after every feature type's Single has succeeded and the
     * collected list has been handled. One failing type fails the whole sync, and the error is
     * logged before it reaches the subscriber.
     */
    static Completable syncServerFor(final List<String> featureTypes)
    {
        Log.debug("ProductMaskHelper", "[syncServer] start. featureTypes=" + featureTypes);
        return
            Observable.fromIterable(featureTypes)
                .flatMapSingle(ProductMaskHelperLambda6.getInstance())
                .toList()
                .doOnSuccess(ProductMaskHelperLambda7.getInstance())
                .doOnError(ProductMaskHelperLambda8.getInstance())
                .ignoreElement();
    }

    /**
     * Starts the sync for one feature type by fetching its server product list, then passes the
     * response on together with the type.
     */
    static SingleSource access$6100(String featureType) throws Exception
    {
        Log.debug("ProductMaskHelper", "[syncServer] query product list for featureType=" + featureType);
        return new NetworkRequestFactories.SkuFactory(featureType).build().flatMap(ProductMaskHelperLambda10.of(featureType));
    }

    static SingleSource access$7000(String featureType, ProductTypeResponse response) throws Exception
    {
        Log.debug("ProductMaskHelper", "[syncServer] collect all product GUIDs for featureType=" + featureType);
        List storedProducts = ProductMaskInfoDao.instance.getProductMaskInfosByFeatureType(YMKDatabase.getReadableDatabase2(), featureType);
        // Starts with every stored GUID; products found up to date are taken out while filtering.
        ConcurrentLinkedQueue guidsToDelete = new ConcurrentLinkedQueue<>();
        // uniqueIndex throws IllegalArgumentException when two stored rows share a GUID, so
        // duplicate rows fail the sync for this type.
        ImmutableMap storedProductsByGuid = Maps.uniqueIndex(storedProducts, ProductMaskHelperLambda11.of(guidsToDelete));
        Log.debug("ProductMaskHelper",
            "[syncServer] has " + response.getProducts().size() + " products in featureType=" + featureType);
        return
            Observable.fromIterable(response.getProducts())
                .filter(ProductMaskHelperLambda12.of(storedProductsByGuid, guidsToDelete))
                .map(ProductMaskHelperLambda13.getInstance())
                .toList()
                .flatMap(ProductMaskHelperLambda14.of(featureType, guidsToDelete, response));
    }

    static SingleSource access$7600(String featureType, Queue guidsToDelete, ProductTypeResponse response,
        List guidsToQuery) throws Exception
    {
        // With nothing to fetch, the result only removes leftover stored GUIDs. Otherwise GUIDs
        // are fetched in chunks of 30, so 65 GUIDs become requests of 30, 30 and 5, and their mask
        // lists are flattened into one list before the database step is built.
        if (guidsToQuery.isEmpty())
        {
            Log.debug("ProductMaskHelper",
                "[syncServer] has no product need to be queried in featureType=" + featureType);
            return Single.just(ProductMaskHelperLambda15.of(guidsToDelete));
        }
        Log.debug("ProductMaskHelper", "[syncServer] query product mask by GUIDs for featureType=" + featureType);
        return
            Observable.fromIterable(Lists.partition(guidsToQuery, 30))
                .flatMapSingle(ProductMaskHelperLambda16.getInstance())
                .map(ProductMaskHelperLambda17.getInstance())
                .flatMapIterable(Functions.identity())
                .toList()
                .map(ProductMaskHelperLambda18.of(featureType, guidsToDelete, response));
    }

    /**
     * An empty set, as when no feature types are given, yields false; a single true from any one
     * type makes the overall answer true.
     */
    static Boolean access$13100(Set results) throws Exception
    {
        return results.contains(Boolean.TRUE);
    }

    /**
     * Key function used when indexing stored rows: it records each GUID in the delete queue while
     * returning it as the map key. A null record throws NullPointerException.
     */
    static String access$13900(Queue guidsToDelete, YmkSkuRecord product)
    {
        String guid = Objects.requireNonNull(product).getProductGuid();
        guidsToDelete.add(guid);
        return guid;
    }

    static void access$16900(Boolean needToUpdate) throws Exception
    {
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] needToUpdate=" + needToUpdate);
    }

    static void access$17700(String featureType, Queue guidsToDelete, ProductTypeResponse response, List masks,
        SQLiteDatabase database) throws Exception
    {
        // In each table, deletes come before inserts so rows for replaced GUIDs are gone before
        // new rows are written. The product table receives the full server list, while the detail
        // table receives only the masks fetched in this sync.
        Log.debug("ProductMaskHelper", "[syncServer] update product list for featureType=" + featureType);
        for (String guid : (Queue<String>) guidsToDelete)
        {
            ProductMaskInfoDao.instance.deleteByProductGuid(database, guid);
        }
        ProductMaskInfoDao.instance.insertAll(database, YmkSkuRecord.buildList(response.getProducts(), featureType));
        Log.debug("ProductMaskHelper", "[syncServer] update product mask for featureType=" + featureType);
        for (String guid : (Queue<String>) guidsToDelete)
        {
            ProductMaskDetailDao.instance.deleteByProductGuid(database, guid);
        }
        ProductMaskDetailDao.instance.insertAll(database, ProductSku.buildList(masks, featureType));
        Log.debug("ProductMaskHelper", "[syncServer] DB updated for featureType=" + featureType);
    }

    static void access$18300(Throwable throwable) throws Exception
    {
        Log.error("ProductMaskHelper", "[syncServer] failed", throwable);
    }

    static void access$20800(HashMap productsByGuid, YmkSkuRecord product) throws Exception
    {
        productsByGuid.put(product.getProductGuid(), product);
    }

    static void access$21800(List steps, SQLiteDatabase database)
    {
        Log.debug("ProductMaskHelper", "[runInTransaction] enter transaction");
        // A checked exception from a step is rethrown unchecked, which stops the remaining steps
        // and leaves the transaction body with that exception.
        for (Consumer step : (List<Consumer>) steps)
        {
            try
            {
                step.accept(database);
            }
            catch (Exception e)
            {
                throw Unchecked.asRuntime(e);
            }
        }
        Log.debug("ProductMaskHelper", "[runInTransaction] exit transaction");
    }

    static void access$23200(Queue guidsToDelete, SQLiteDatabase database) throws Exception
    {
        // Used when no product needs fetching; in that case every server product is stored and
        // current, so the queue holds only stored GUIDs the server no longer lists.
        for (String guid : (Queue<String>) guidsToDelete)
        {
            ProductMaskInfoDao.instance.deleteByProductGuid(database, guid);
        }
        for (String guid : (Queue<String>) guidsToDelete)
        {
            ProductMaskDetailDao.instance.deleteByProductGuid(database, guid);
        }
    }

    // Keeps only server products that are missing locally or newer than the stored copy.
    static boolean access$25000(Map storedProductsByGuid, Queue guidsToDelete,
        ProductTypeResponse.ProductEntry serverProduct) throws Exception
    {
        YmkSkuRecord storedProduct = (YmkSkuRecord) storedProductsByGuid.get(serverProduct.getProductGUID());
        // Equal timestamps count as current. Stored 120 against server 120 drops the product and
        // keeps its rows; stored 100 against server 120 keeps it for fetching and leaves its GUID
        // queued for deletion.
        if (storedProduct != null && storedProduct.getLastModified() >= serverProduct.getLastModified())
        {
            guidsToDelete.remove(serverProduct.getProductGUID());
            return false;
        }
        return true;
    }

    static SingleSource access$30800(String featureType) throws Exception
    {
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] query product list for featureType=" + featureType);
        // Per-type request for the check path; the response is only compared with the database and
        // nothing is written.
        return new NetworkRequestFactories.SkuFactory(featureType).build().map(ProductMaskHelperLambda20.of(featureType));
    }

    static Consumer access$32400(String featureType, Queue guidsToDelete, ProductTypeResponse response, List masks)
        throws Exception
    {
        Log.debug("ProductMaskHelper", "[syncServer] create DB consumer for featureType=" + featureType);
        return ProductMaskHelperLambda19.of(featureType, guidsToDelete, response, masks);
    }

    static Boolean access$34400(String featureType, ProductTypeResponse response) throws Exception
    {
        Log.debug("ProductMaskHelper",
            "[checkNeedToUpdate] query product list from DB for featureType=" + featureType);
        List storedProducts = ProductMaskInfoDao.instance.getProductMaskInfosByFeatureType(YMKDatabase.getReadableDatabase2(), featureType);
        List<ProductTypeResponse.ProductEntry> serverProducts = response.getProducts();
        // A count mismatch is enough to answer true without reading any timestamps.
        if (storedProducts.size() != serverProducts.size())
        {
            Log.debug("ProductMaskHelper",
                "[checkNeedToUpdate] product count is different between server and DB. featureType=" + featureType);
            return Boolean.TRUE;
        }
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] compare modified date for featureType=" + featureType);
        // The stream comes from an in-memory list, so blockingGet returns at once; if two rows
        // share a GUID, the later one replaces the earlier in the map.
        Map storedProductsByGuid = (Map) Observable.fromIterable(storedProducts)
            .collectInto(new HashMap<>(), ProductMaskHelperLambda21.getInstance())
            .blockingGet();
        // With equal counts, a server GUID missing locally means the sets differ: DB {A, B}
        // against server {A, C} returns true at C. Otherwise the answer is true only when a stored
        // copy is older than the server's.
        for (ProductTypeResponse.ProductEntry serverProduct : serverProducts)
        {
            YmkSkuRecord storedProduct = (YmkSkuRecord) storedProductsByGuid.get(serverProduct.getProductGUID());
            if (storedProduct == null)
            {
                Log.debug("ProductMaskHelper",
                    "[checkNeedToUpdate] have the same product count but contains different GUID for featureType="
                        + featureType);
                return Boolean.TRUE;
            }
            if (storedProduct.getLastModified() < serverProduct.getLastModified())
            {
                Log.debug("ProductMaskHelper", "[checkNeedToUpdate] have outdated product for featureType=" + featureType);
                return Boolean.TRUE;
            }
        }
        Log.debug("ProductMaskHelper", "[checkNeedToUpdate] products are up-to-date for featureType=" + featureType);
        return Boolean.FALSE;
    }

    static void access$35200(Throwable throwable) throws Exception
    {
        Log.error("ProductMaskHelper", "[checkNeedToUpdate] failed", throwable);
    }

    static void access$36400(List steps) throws Exception
    {
        Log.debug("ProductMaskHelper", "[syncServer] ready to update DB");
        // Steps gathered across all feature types go through a single runInTransaction call, so
        // every type's changes are applied together.
        runInTransaction(steps);
        Log.debug("ProductMaskHelper", "[syncServer] DB updated for feature types");
    }

    static SingleSource access$37400(List guids) throws Exception
    {
        // Fetches mask data for one chunk of at most 30 GUIDs.
        return new NetworkRequestFactories.SkuListFactory(guids).build();
    }
}
