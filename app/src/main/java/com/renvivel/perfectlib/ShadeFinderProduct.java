/*
 * Describes one recommended shade: the product and SKU it refers to and its role, either best
 * match or a warmer, cooler, lighter or darker alternative. All three values are fixed at
 * construction, which rejects nulls. The getters read the GUIDs through the stored product and SKU
 * info.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderProduct {

    private final ProductInfo productInfo;
    private final SkuInfo skuInfo;
    private final Type type;

    // package private
    ShadeFinderProduct(ProductInfo productInfo, SkuInfo skuInfo, Type type) {
        // Rejecting null here lets the getters and toString dereference the fields without checks.
        this.productInfo = Objects.requireNonNull(productInfo);
        this.skuInfo = Objects.requireNonNull(skuInfo);
        this.type = Objects.requireNonNull(type);
    }

    public String getProductGuid() {
        return productInfo.getGuid();
    }

    public String getSkuGuid() {
        return skuInfo.getGuid();
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // @formatter:off
        return MoreObjects.toStringHelper("ShadeFinderProduct")
                .add("ProductGuid", getProductGuid())
                .add("SkuGuid", getSkuGuid())
                .add("Type", getType())
                .toString()
                ;
        // @formatter:on
    }

    @Keep
    @KeepPublicClassMembers
    public enum Type {
        BEST_MATCH,
        WARMER,
        COOLER,
        LIGHTER,
        DARKER,
    }
}
