/*
 * Describes one SKU product built from a database SkuEntity. The constructor copies its text
 * fields, parses the entity's info JSON to choose a thumbnail URL, and parses its extra JSON for
 * eyewear data. SKU entries arrive later through addSkus, and getSkus returns a read-only view of
 * them.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.utility.Nulls;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Keep
@KeepPublicClassMembers
public final class ProductInfo {

  final PerfectEffect perfectEffect;

  final String id;
  final BeautyMode beautyMode;
  final String guid;

  private final String name;
  private final String longName;
  private final String vendor;
  final Configuration.ImageSource imageSource;
  private final String thumbnailUrl;
  /**
   * Starts empty. It is wrapped by synchronizedList so that each add or read locks the list.
   */
  private final List<SkuInfo> skus = Collections.synchronizedList(new LinkedList<SkuInfo>());
  final SkuRecord.SkuExtras.EyewearInfo eyewearInfo;

  ProductInfo(final BeautyMode beautyMode, final String guid, final SkuEntity skuEntity,
      final Configuration.ImageSource imageSource) {
    // Finds the effect from the beauty mode and the entity's subtype. The main constructor takes
    // beautyMode from that effect rather than from this parameter.
    this(PerfectEffect.find(beautyMode, ItemSubType.of(beautyMode, skuEntity.getSubType())), guid,
        skuEntity, imageSource);
  }

  void addSkus(final List<SkuInfo> skuInfo) {
    skus.addAll(skuInfo);
  }

  public String getGuid() {
    return guid;
  }

  public String getLongName() {
    return longName;
  }

  public String getName() {
    return name;
  }

  public PerfectEffect getPerfectEffect() {
    return perfectEffect;
  }

  /**
   * The view is live, so SKUs added later show up in it; any attempt to change it throws
   * UnsupportedOperationException.
   */
  public List<SkuInfo> getSkus() {
    return Collections.unmodifiableList(skus);
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getVendor() {
    return vendor;
  }

  @Override
  public String toString() {
    return "guid:" + id + ", mappedID:" + guid + ", items:" + skus;
  }

  ProductInfo(
      final PerfectEffect perfectEffect, final String guid, final SkuEntity skuEntity,
      final Configuration.ImageSource imageSource) {
    this.perfectEffect = perfectEffect;
    this.beautyMode = perfectEffect.beautyMode;
    this.guid = guid;
    this.imageSource = imageSource;

    // id comes from the entity's SKU guid; the guid parameter is kept apart and printed as
    // mappedID.
    id = Nulls.emptyIfNull(skuEntity.getSkuGuid());
    name = Nulls.emptyIfNull(skuEntity.getSkuName());
    longName = Nulls.emptyIfNull(skuEntity.getSkuLongName());
    vendor = Nulls.emptyIfNull(skuEntity.getVendor());

    final SkuRecord.RoomDocument roomDocument =
        GsonHelper.gson.fromJson(skuEntity.getInfo(), SkuRecord.RoomDocument.class);
    TemplateSkuResolver.SkuTemplate skuTemplate;
    // A null document, a missing room or empty lists all throw here and fall back to the EMPTY
    // template, so a SKU without room info is still built.
    try {
      skuTemplate = roomDocument.room.skus.get(0).sku.get(0);
    } catch (final Throwable error) {
      Log.e("ProductInfo", "this SKU without room info, id=" + skuEntity.getSkuGuid());
      skuTemplate = TemplateSkuResolver.SkuTemplate.EMPTY;
    }

    final String iconUrl = ImageUrlResolver.getImageUri(imageSource, skuTemplate.getMenuPath(skuEntity));
    final String pngUrl = ImageUrlResolver.getImageUri(imageSource, skuTemplate.getMenuPopupPath(skuEntity));
    final String commonUrl = ImageUrlResolver.getImageUri(imageSource, skuTemplate.getSkuThumbnailPath(skuEntity));

    // Use the first non-empty URL in the order icon, PNG, common image
    if (!TextUtils.isEmpty(iconUrl)) {
      thumbnailUrl = iconUrl;
    } else if (!TextUtils.isEmpty(pngUrl)) {
      thumbnailUrl = pngUrl;
    } else {
      // Reached only when both the icon and PNG URLs are null or empty, so commonUrl is taken even
      // if it is empty.
      thumbnailUrl = commonUrl;
    }

    final SkuRecord.SkuExtras skuExtras =
        GsonHelper.gson.fromJson(skuEntity.getExtraInfo(), SkuRecord.SkuExtras.class);
    // Gson returns null for null or empty JSON, which leaves eyewearInfo null.
    this.eyewearInfo = skuExtras == null ? null : skuExtras.eyewearInfo;
  }
}
