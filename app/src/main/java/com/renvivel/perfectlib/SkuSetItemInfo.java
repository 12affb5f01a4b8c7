/*
 * Holds one entry of a sku set: the product and the chosen sku, both required non-null, plus
 * values read from the entry's color record.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern.SkuSetRecord;

import java.util.List;

/**
 * This class contains information of a sub-item in a {@link SkuSetInfo}
 */
@Keep
@KeepPublicClassMembers
public final class SkuSetItemInfo {
  private final ProductInfo productInfo;
  private final SkuInfo skuInfo;

  SkuSetItemInfo(
      final ProductInfo productInfo,
      final SkuInfo skuInfo,
      final SkuSetRecord skuSetRecord) {
    // A null product or sku throws here. The record must also be non-null, since its getters are
    // called below.
    this.productInfo = Objects.requireNonNull(productInfo);
    this.skuInfo = Objects.requireNonNull(skuInfo);

    final List<Integer> colors = SkuInfo.getPaletteColors(skuInfo);

    final int paletteColorIndex = skuSetRecord.getPaletteColorIndex();
    // The palette color is read only when the record's index is inside the sku's palette. An index
    // of -1, or 3 with three colors, is skipped.
    if (0 <= paletteColorIndex && paletteColorIndex < colors.size()) {
      final int color = colors.get(paletteColorIndex);
    }

    final float colorIntensity = skuSetRecord.getColorIntensity();

    final float shineIntensity = skuSetRecord.getShineIntensity();
  }

  public ProductInfo getProductInfo() {
    return productInfo;
  }

  public SkuInfo getSkuInfo() {
    return skuInfo;
  }
}
