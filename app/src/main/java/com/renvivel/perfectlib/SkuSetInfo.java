/*
 * Wraps a sku set as its non-null id, its name and a list of items that pair a product with one of
 * its skus. `loadItems` runs on a worker thread. It reads the set's item and color-record pairs
 * from the panel data center, then fetches every referenced product in one call. It builds one
 * `SkuSetItemInfo` per pair, and the caller passes that list into the constructor.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern.SkuSetRecord;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sku set information.
 */
@Keep
@KeepPublicClassMembers
public final class SkuSetInfo {

  private static final String TAG = "SkuSetInfo";
  private final String guid;
  private final String name;
  private final List<SkuSetItemInfo> items;

  /**
   * Null id or name from the entity becomes an empty string. The item list is stored as given,
   * without a copy.
   */
  SkuSetInfo(final SkuSetEntity skuSetEntity, final List<SkuSetItemInfo> loadedSkuSetInfoList) {
    final String baseFeature = skuSetEntity.getType();
    PerfectEffect.find(TemplateConsts.fromTemplateName(baseFeature), ItemSubType.NONE);

    guid = Nulls.emptyIfNull(skuSetEntity.getSkuSetId());
    name = Nulls.emptyIfNull(skuSetEntity.getMetadata().name);
    items = loadedSkuSetInfoList;
  }

  /**
   * Load {@link SkuSetItemInfo} from an existed {@link SkuSetInfo}.
   */
  static List<SkuSetItemInfo> loadItems(final String skuSetGuid, final boolean includeMaskedProduct) {
    // Throws when called off a worker thread, because it reads the database.
    Threads.assertWorkerThread();

    // Retrieve sku set item structure in db.
    final List<Pair<SkuSetItem, SkuSetRecord>> skuSetItems =
        PanelDataCenter.SkuSetDataCenter.getSkuSetItemAndColorReferencePairs(skuSetGuid);

    // Retrieve sku set supported ProductInfo.
    final Map<String, ProductInfo> skuItemIdToProductInfo =
        Objects.requireNonNull(SkuHandler.getInstance())
            .getProductInfosByGuids(
                Lists.transform(
                    skuSetItems,
                    skuSetItem -> Objects.requireNonNull(skuSetItem).first.getSkuGuid()),
                includeMaskedProduct);

    // Sku items in the sku set
    final ImmutableList.Builder<SkuSetItemInfo> validSkuSetItemInfos = ImmutableList.builder();
    // All or nothing: if any pair's product or sku can't be found, the method returns an empty
    // list and drops the items already built. For example, with three pairs where the second
    // product is absent, the result is empty rather than one item.
    for (final Pair<SkuSetItem, SkuSetRecord> skuSetItem : skuSetItems) {
      final SkuSetItem skuSetItemEntity = skuSetItem.first;
      final SkuSetRecord skuSetRecord = skuSetItem.second;

      // The map is keyed by sku guid, and products that are masked are absent unless
      // `includeMaskedProduct` was true.
      final ProductInfo productInfo = skuItemIdToProductInfo.get(skuSetItemEntity.getSkuGuid());
      if (productInfo == null) {
        Log.warn(TAG, "sku guid=" + skuSetItemEntity.getSkuGuid() + " doesn't exist in DB or masked.");
        return Collections.emptyList();
      }
      SkuInfo skuInfo = null;
      for (final SkuInfo si : productInfo.getSkus()) {
        // Takes the first sku of the product whose guid equals the item guid of the set entry.
        if (skuSetItemEntity.getItemGuid().equals(si.guid)) {
          skuInfo = si;
          break;
        }
      }
      if (skuInfo == null) {
        Log.e(TAG, "sku guid=" + productInfo.id + " without skuItem guid=" + skuSetItemEntity.getItemGuid());
        return Collections.emptyList();
      }

      validSkuSetItemInfos.add(new SkuSetItemInfo(productInfo, skuInfo, skuSetRecord));
    }

    // Items keep the order of the database pairs, and the result can't be modified.
    return validSkuSetItemInfos.build();
  }

  public String getGuid() {
    return guid;
  }

  public List<SkuSetItemInfo> getItems() {
    return items;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Reports only the guid and name, labelled with `TAG`, and leaves out the items.
    return MoreObjects.toStringHelper(TAG)
        .add("guid", guid)
        .add("name", name)
        .toString();
  }
}
