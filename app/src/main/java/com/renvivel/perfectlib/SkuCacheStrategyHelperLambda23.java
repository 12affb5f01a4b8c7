package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.com.google.common.base.Predicate;
import com.renvivel.common.java7.Objects;

/**
 * Matches a SkuSetEntity whose sku set id equals the captured envelope's guid, ignoring case.
 */
final class SkuCacheStrategyHelperLambda23 implements Predicate {
    private final SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope;

    private SkuCacheStrategyHelperLambda23(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        this.skuSetEnvelope = skuSetEnvelope;
    }

    public static Predicate create(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        return new SkuCacheStrategyHelperLambda23(skuSetEnvelope);
    }

    /**
     * An id "ABC" matches the guid "abc". If the envelope's guid is null, equalsIgnoreCase returns
     * false, so no entity matches. A null entity is first passed to requireNonNull.
     */
    @Override
    public boolean apply(Object obj) {
        return Objects.requireNonNull((SkuSetEntity) obj).getSkuSetId().equalsIgnoreCase(this.skuSetEnvelope.guid);
    }
}
