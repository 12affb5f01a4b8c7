/*
 * Wraps a wearing-style record as a VtoObject built from the record's guid, with empty strings
 * passed for the other two constructor arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;

@Keep
@KeepPublicClassMembers
public final class VtoWearingStyle extends VtoObject {
    VtoWearingStyle(SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord wearingStyleRecord) {
        super(wearingStyleRecord.guid, "", "");
    }
}
