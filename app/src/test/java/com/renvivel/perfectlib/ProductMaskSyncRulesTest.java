/*
 * Exercises ProductMaskHelper.access$25000, which takes the locally stored records keyed by
 * product guid, a queue of guids pending deletion, and one server entry, and returns whether that
 * product must be fetched. Server entries are parsed from JSON with the shared Gson instance, and
 * local records come from YmkSkuRecord's builder. Each test therefore controls only the guid and
 * lastModified on each side.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.YmkSkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product-mask sync rule: a server product is fetched again only when it is missing locally or
 * strictly newer; an up-to-date product is taken off the deletion queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMaskSyncRulesTest {

    /**
     * The entry is built from JSON, so these keys must match the response's serialized field
     * names. The guid is concatenated unescaped, so test guids must not contain quotes.
     */
    private static ProductTypeResponse.ProductEntry serverProduct(String guid, long lastModified) {
        return GsonHelper.gson.fromJson("{\"productGUID\":\"" + guid + "\",\"lastModified\":" + lastModified + "}",
                ProductTypeResponse.ProductEntry.class);
    }

    private static Map<String, YmkSkuRecord> stored(String guid, long lastModified) {
        final Map<String, YmkSkuRecord> map = new HashMap<>();
        // A one-record map, whose key is the same guid the record carries.
        map.put(guid, YmkSkuRecord.newBuilder().setProductGuid(guid).setLastModified(lastModified)
                .setFeatureType("LIPSTICK").build());
        return map;
    }

    @Test
    public void upToDateProductIsKeptAndNotFetched() throws Exception {
        // "gone" has no server entry in this test, so nothing should take it off the queue.
        final Queue<String> toDelete = new ConcurrentLinkedQueue<>(Arrays.asList("a", "gone"));
        // Equal timestamps (5 and 5) mean the product is up to date: there is no fetch, and "a"
        // leaves the queue.
        assertFalse(ProductMaskHelper.access$25000(stored("a", 5L), toDelete, serverProduct("a", 5L)));
        assertEquals(Arrays.asList("gone"), Arrays.asList(toDelete.toArray()));
    }

    @Test
    public void newerOrUnknownProductIsFetchedAndStaysQueued() throws Exception {
        final Queue<String> toDelete = new ConcurrentLinkedQueue<>(Arrays.asList("a"));
        // 6 is greater than 5, so the product is fetched.
        assertTrue(ProductMaskHelper.access$25000(stored("a", 5L), toDelete, serverProduct("a", 6L)));
        // "b" is not stored at all, so it is fetched as well.
        assertTrue(ProductMaskHelper.access$25000(stored("a", 5L), toDelete, serverProduct("b", 1L)));
        // Neither call removed anything, so "a" is still queued.
        assertEquals(Arrays.asList("a"), Arrays.asList(toDelete.toArray()));
    }
}
