/*
 * Checks that the fetched SKU sets cover every requested ID, then hands them to the data center
 * sync and emits the same list once that Completable completes. queryAndSyncToDB creates one per
 * call with the requested IDs and removal flag and flatMaps the collected list through it.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse.SkuSet;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class SkuSetSyncMapper implements Function {
    private final List skuSetIds;
    private final boolean removeOtherIds;

    private SkuSetSyncMapper(List skuSetIds, boolean removeOtherIds) {
        this.skuSetIds = skuSetIds;
        this.removeOtherIds = removeOtherIds;
    }

    public static Function create(List skuSetIds, boolean removeOtherIds) {
        return new SkuSetSyncMapper(skuSetIds, removeOtherIds);
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<SkuSet> skuSetList = (List<SkuSet>) o;
        Log.d(SkuSetUnit.TAG, "[queryAndSyncToDB] getSkuSetList::size=" + skuSetList.size());
        // A copy leaves the caller's list untouched; each returned ID removes one matching entry,
        // so what remains was requested but not returned, and extra returned IDs are ignored.
        // Example: requested [a, b, c], returned [a, c] leaves [b].
        Collection copy = new ArrayList(this.skuSetIds);
        for (SkuSet skuSet : skuSetList) {
            Log.d(SkuSetUnit.TAG, "[queryAndSyncToDB] getSkuSetList::skuSetId=" + skuSet.skuSetId);
            copy.remove(skuSet.skuSetId);
        }

        // Any missing ID fails the whole Single before the database sync starts.
        if (!copy.isEmpty()) {
            Log.e(SkuSetUnit.TAG, "[queryAndSyncToDB] Can't get these SKU sets=" + copy);
            throw new RuntimeException("Can't get these SKU sets=" + copy);
        }

        // toSingleDefault emits skuSetList once the sync completes, so downstream receives the
        // fetched list.
        return PanelDataCenter.SkuSetDataCenter.syncSkuSetsWithServer(skuSetList, removeOtherIds).toSingleDefault(skuSetList);
    }
}
