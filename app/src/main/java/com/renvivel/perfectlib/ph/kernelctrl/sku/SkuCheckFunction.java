/*
 * Pipeline step that sorts the SKU records of one response by status and logs the not-found and
 * not-supported ones. Depending on the loader's config, it then either throws or returns the
 * records wrapped in a SkuQueryResult. An exception thrown here travels down the stream, where
 * SkuMetadataLoader turns it into an error result.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkusByGuidResponse;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.exceptions.SkuNotSupportedException;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

final class SkuCheckFunction implements Function {

    private final SkuMetadataLoader loader;

    private SkuCheckFunction(SkuMetadataLoader loader) {
        this.loader = loader;
    }

    public static Function create(SkuMetadataLoader loader) {
        return new SkuCheckFunction(loader);
    }

    @Override
    public Object apply(Object o) throws Exception {
        SkusByGuidResponse resp = (SkusByGuidResponse) o;

        Log.debug("SkuManager", "begin check sku metadata status");
        LinkedList<SkuRecord> all = new LinkedList<>();
        LinkedList<SkuRecord> notFoundList = new LinkedList<>();
        LinkedList<SkuRecord> notSupportList = new LinkedList<>();
        LinkedList<SkuRecord> okList = new LinkedList<>();

        // Every record goes into all; a status other than the three listed lands in no other list.
        for (SkuRecord record : resp.getSkus()) {

            all.add(record);

            switch (record.getStatus()) {
                case OK:
                    okList.add(record);
                    break;
                case NOT_SUPPORT:
                    notSupportList.add(record);
                    break;
                case NOT_FOUND:
                    notFoundList.add(record);
                    break;
            }
        }
        Log.debug("SkuManager", "finish check sku metadata status");

        // Not-found is checked before not-supported, so when both occur and both flags are on,
        // SkuNotFoundException is the one raised.
        if (!notFoundList.isEmpty()) {
            Log.error("SkuManager", "sku not found: " + notFoundList);
            if (loader.config.throwOnNotFound) {
                // The message is the guid list's toString, for example [g1, g2], taken from the
                // lazily transformed view.
                List<String> guids = Lists.transform(notFoundList,
                        SkuGuidFunction.getInstance());
                throw new SkuNotFoundException(guids.toString());
            }
        }
        if (!notSupportList.isEmpty()) {
            Log.error("SkuManager", "sku not supported: " + notSupportList);

            if (loader.config.throwOnNotSupported) {
                // SkuPrimaryKeyFunction also returns getSkuGuid, so this message lists guids as
                // well.
                List<String> guids = Lists.transform(notSupportList,
                        SkuPrimaryKeyFunction.getInstance());
                throw new SkuNotSupportedException(guids.toString());
            }
        }

        Log.debug("SkuManager", "return sku metadata and wrap in Result");
        // With onlyOk the result holds only OK records; otherwise it keeps every record, including
        // not-found and not-supported ones when throwing is turned off.
        if (loader.config.onlyOk) {
            return new SkuQueryResult<Collection<SkuRecord>>(okList);
        } else {
            return new SkuQueryResult<Collection<SkuRecord>>(all);
        }
    }
}
