/*
 * Immutable public value object for one recommended skin-care product, built from a database
 * SkinCareProductResult. The constructor copies fields out of the result's ProductInfo2, turns
 * null strings into empty ones, and resolves the image URL through ImageUrlResolver for the given
 * image source. It also keeps an immutable copy of the nested products. The getters return these
 * fields as stored, and toString lists the scalar fields but not the nested products.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductResult;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class SkinCareProduct {
    private final String actionUrl;
    private final String brandName;
    private final String imageUrl;
    private final String productId;
    private final String productName;
    /**
     * Nested products; once constructed this may be empty but is never null.
     */
    private final List<SkinCareProduct> products;
    private final String skuType;

    /**
     * useUpc picks the UPC instead of the product id as the id. For example, with useUpc true and
     * upc null, getProductId returns an empty string even when productId is set.
     * ImmutableList.copyOf throws NullPointerException if list is null or holds a null element.
     */
    SkinCareProduct(SkinCareProductResult skinCareProductResult, List<SkinCareProduct> list, boolean useUpc, Configuration.ImageSource imageSource) {
        SkinCareProductResult.ProductInfo2 info = skinCareProductResult.getProductInfo();
        this.productName = Nulls.emptyIfNull(info.productName);
        // imageUrl is not passed through emptyIfNull, so it is whatever the resolver returns,
        // including for a null source URL.
        this.imageUrl = ImageUrlResolver.getImageUri(imageSource, info.imageUrl);
        this.productId = Nulls.emptyIfNull(useUpc ? info.upc : info.productId);
        this.actionUrl = Nulls.emptyIfNull(info.detailUrl);
        this.skuType = Nulls.emptyIfNull(info.productType);
        this.brandName = Nulls.emptyIfNull(info.brandName);
        this.products = ImmutableList.copyOf(list);
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public List<SkinCareProduct> getProducts() {
        return this.products;
    }

    public String getSkuType() {
        return this.skuType;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("SkinCareProduct").add("productName", getProductName()).add("imageUrl", getImageUrl()).add("productId", getProductId()).add("actionUrl", getActionUrl()).add("skuType", getSkuType()).add("brandName", getBrandName()).toString();
    }
}
