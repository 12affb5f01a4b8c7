/*
 * Describes one SKU for the public API. The constructor reads a ProductInfo and a SkuItem, turns
 * null strings into empty ones, picks an action URL and builds the VtoDetail. The static create
 * picks the Pattern subclass for pattern beauty modes and Palette for all others, and each
 * subclass supplies its own name and thumbnail. NULL is a placeholder built with the no-argument
 * constructor, and palette colors are resolved lazily by getPaletteColors and cached on the
 * Palette instance.
 */
package com.renvivel.perfectlib;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.SkuExtras.EyewearInfo;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.SkuExtras.EyewearInfo.EyewearAttributes;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.SkuExtras.EyewearInfo.EyewearItem;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

@Keep
@KeepPublicClassMembers
public abstract class SkuInfo {
  /**
   * Placeholder whose values all come from the no-argument constructor: empty name and thumbnail,
   * HIDDEN action, "N/A" guids and VtoDetail.EMPTY.
   */
  public static final SkuInfo NULL = new SkuInfo() {
    @Override
    public VtoDetail getVtoDetail() {
      // return dummy detail
      return vtoDetail;
    }

    @Override
    public String getName() {
      return "";
    }

    @Override
    public String getThumbnailUrl() {
      return "";
    }
  };

  @Keep
  @KeepPublicClassMembers
  public enum ActionUrlType {
    SHOPPING, MORE_INFO, HIDDEN
  }

  /**
   * Package-private so Pattern.resolveThumbnail can match eyewear items against it and
   * getPaletteColors can look up the palette template.
   */
  final String itemGuid;
  private final String productGuid;
  /**
   * The mapped id passed to create; toString labels it mappedID, while itemGuid comes from the
   * SkuItem.
   */
  final String guid;
  private final String longName;
  private final boolean hot;
  private final String customerInfo;
  private final PerfectEffect perfectEffect;
  private final String shoppingUrl;
  private final String moreInfoUrl;
  private final String actionUrl;
  private final ActionUrlType actionUrlType;
  final BeautyMode beautyMode;
  final VtoDetail vtoDetail;

  /*package*/ SkuInfo(ProductInfo productInfo, String guid, SkuItem skuItem) {
    // Every string field passes through Nulls.emptyIfNull except productGuid, which is copied from
    // productInfo.guid as it is and can be null.
    this.perfectEffect = productInfo.perfectEffect;
    this.beautyMode = productInfo.beautyMode;

    Nulls.emptyIfNull(productInfo.id);
    this.itemGuid = Nulls.emptyIfNull(skuItem.getItemGuid());
    this.productGuid = productInfo.guid;
    this.guid = Nulls.emptyIfNull(guid);
    this.longName = Nulls.emptyIfNull(skuItem.getItemLongName());
    Nulls.emptyIfNull(skuItem.getItemDescription());
    shoppingUrl = Nulls.emptyIfNull(skuItem.getShoppingUrl());
    Nulls.emptyIfNull(skuItem.getFreeSampleUrl());
    moreInfoUrl = Nulls.emptyIfNull(skuItem.getMoreInfoUrl());
    // moreInfoUrl wins over shoppingUrl. With both set the type is MORE_INFO; with only a shopping
    // URL it is SHOPPING; with neither it is HIDDEN and the action URL is empty.
    if (!TextUtils.isEmpty(moreInfoUrl)) {
      actionUrl = unwrapRedirectUrl(moreInfoUrl);
      actionUrlType = ActionUrlType.MORE_INFO;
    } else if (!TextUtils.isEmpty(shoppingUrl)) {
      actionUrl = unwrapRedirectUrl(shoppingUrl);
      actionUrlType = ActionUrlType.SHOPPING;
    } else {
      actionUrl = "";
      actionUrlType = ActionUrlType.HIDDEN;
    }

    hot = skuItem.isHot();
    customerInfo = Nulls.emptyIfNull(skuItem.getCustomerInfo());
    // VtoDetail.create receives this while construction is still running. The fields above are set
    // by then, but subclass fields such as name and thumbnailUrl are still null, so getName and
    // getThumbnailUrl return null if called during that step.
    vtoDetail = VtoDetail.create(productInfo, this, skuItem);
  }

  /**
   * Used only for the NULL placeholder: perfectEffect is null, the beauty mode is UNDEFINED and
   * both guids read "N/A".
   */
  SkuInfo() {
    perfectEffect = null;
    beautyMode = BeautyMode.UNDEFINED;
    itemGuid = "";
    productGuid = "N/A";
    guid = "N/A";
    longName = "";
    shoppingUrl = "";
    moreInfoUrl = "";
    actionUrl = "";
    actionUrlType = ActionUrlType.HIDDEN;
    hot = false;
    customerInfo = "";
    vtoDetail = VtoDetail.EMPTY;
  }

  public abstract String getName();

  public abstract String getThumbnailUrl();

  /**
   * For a URI with the exact lowercase scheme "ymk" or "amb", returns its RedirectUrl query
   * parameter when that parameter is present and non-empty. Every other URL, and those schemes
   * without the parameter, come back unchanged. Android's getQueryParameter decodes the value, so
   * an encoded redirect is returned in plain form.
   */
  private static String unwrapRedirectUrl(String url) {
    final Uri uri = Uri.parse(url);
    if ("ymk".equals(uri.getScheme()) || "amb".equals(uri.getScheme())) {
      final String redirectUrl = uri.getQueryParameter("RedirectUrl");
      return !TextUtils.isEmpty(redirectUrl) ? redirectUrl : url;
    } else {
      return url;
    }
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public ActionUrlType getActionUrlType() {
    return actionUrlType;
  }

  public String getCustomerInfo() {
    return customerInfo;
  }

  public String getGuid() {
    return guid;
  }

  public String getLongName() {
    return longName;
  }

  public PerfectEffect getPerfectEffect() {
    return perfectEffect;
  }

  public String getProductGuid() {
    return productGuid;
  }

  public VtoDetail getVtoDetail() {
    return vtoDetail;
  }

  public boolean isHot() {
    return hot;
  }

  @Override
  public String toString() {
    return "guid:" + itemGuid + ", mappedID:" + guid;
  }

  /* package */
  static SkuInfo create(ProductInfo productInfo, String guid, SkuItem skuItem) {
    // Pattern takes its thumbnail from eyewear frames or pattern templates, while Palette resolves
    // the SkuItem's thumbnail path against the image source.
    if (BeautyModeChecks.isPatternMode(productInfo.beautyMode)) {
      return new SkuInfo.Pattern(productInfo, guid, skuItem);
    } else {
      return new SkuInfo.Palette(productInfo, guid, skuItem);
    }
  }

  static final class Palette extends SkuInfo {
    private final String thumbnailUrl;
    private final String name;
    /**
     * Cache filled on first use by getPaletteColors. Volatile makes a list written by one thread
     * visible to others, but two threads may both compute it, and the last write wins.
     */
    volatile List<Integer> colors;

    Palette(ProductInfo productInfo, String guid, SkuItem skuItem) {
      super(productInfo, guid, skuItem);
      // An empty item name falls back to the color number, which is itself emptied if null.
      name = !TextUtils.isEmpty(skuItem.getItemName())
          ? skuItem.getItemName()
          : Nulls.emptyIfNull(skuItem.getColorNumber());
      Nulls.emptyIfNull(skuItem.getColorNumber());
      thumbnailUrl = ImageUrlResolver.getImageUri(productInfo.imageSource,
          Nulls.emptyIfNull(skuItem.getItemThumbnailPath()));
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public String getThumbnailUrl() {
      return thumbnailUrl;
    }
  }

  static final class Pattern extends SkuInfo {

    private final String thumbnailUrl;
    private final String name;

    Pattern(ProductInfo productInfo, String guid, SkuItem skuItem) {
      super(productInfo, guid, skuItem);
      final EyewearInfo info = productInfo.eyewearInfo;
      name = Nulls.emptyIfNull(skuItem.getItemName());
      thumbnailUrl = resolveThumbnail(productInfo, info, skuItem);
    }

    private String resolveThumbnail(ProductInfo productInfo,
        final EyewearInfo eyewearInfo, SkuItem skuItem) {
      // Finds the eyewear item whose item_guid equals itemGuid, which the super constructor has
      // already set, then the frame with that item's frame_id, and uses the first such frame with
      // a non-empty thumbnail. If nothing matches, the code falls through to the template lookup
      // below.
      if (eyewearInfo != null) {
        final List<EyewearItem> eyewearItems = eyewearInfo.eyewear_items;
        final EyewearAttributes attr = eyewearInfo.eyewear_attributes;
        // When eyewearInfo is present, eyewear_items, eyewear_attributes and frames must be
        // non-null; an empty items or frames list skips the search.
        if (!eyewearItems.isEmpty() && !attr.frames.isEmpty()) {
          for (EyewearItem eyewearItem : eyewearItems) {
            if (itemGuid.equals(eyewearItem.item_guid)) {
              String id = eyewearItem.frame_id;
              for (EyewearInfo.EyewearAttributes.EyewearFrame frame : attr.frames) {
                if (id.equals(frame.frame_id)) {
                  if (!TextUtils.isEmpty(frame.frame_thumbnail)) {
                    return ImageUrlResolver.getImageUri(productInfo.imageSource, frame.frame_thumbnail);
                  }
                }
              }
            }
          }
        }
      }

      // Earrings with no frame thumbnail get an empty URL and no template lookup.
      if (productInfo.perfectEffect == PerfectEffect.EARRINGS) {
        return "";
      }

      final String guid;
      // RING, BRACELET and WATCH look up the general pattern guid, and every other effect uses the
      // pattern guid; a null perfectEffect throws NullPointerException here.
      switch (productInfo.perfectEffect) {
        case RING:
        case BRACELET:
        case WATCH:
          guid = skuItem.getPatternGeneralGuid();
          break;
        default:
          guid = skuItem.getPatternGuid();
      }
      final YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(guid);
      // If the template is missing the result is an empty URL; otherwise the pattern's thumbnail
      // path, emptied if null, is turned into a file URI.
      return (pattern != null) ? SubItemInfo.toFileUri(Nulls.emptyIfNull(pattern.getThumbnailPath())) : "";
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public String getThumbnailUrl() {
      return thumbnailUrl;
    }
  }

  /**
   * @return color list of a palette, in 32-bit int; empty for other kinds
   */
  static List<Integer> getPaletteColors(SkuInfo skuInfo) {
    // Only Palette instances carry colors; any other SkuInfo, NULL included, gets an immutable
    // empty list.
    if (skuInfo instanceof Palette) {
      final Palette palette = (Palette) skuInfo;
      // Computed once per instance. Lists.transform is a lazy view, so ImmutableList.copyOf takes
      // a snapshot of it, and later changes to the template data do not reach the cached list.
      if (palette.colors == null) {
        // lazy
        palette.colors = ImmutableList.copyOf(Lists.transform(
            Nulls.unmodifiableList(PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(skuInfo.itemGuid))),
            new Function() {
              @Override
              public Object apply(Object input) {
                // Each MakeupColor becomes its ARGB int; a null entry makes requireNonNull throw
                // NullPointerException.
                return Objects.requireNonNull((YMKPrimitiveData.MakeupColor) input)
                        .getArgb();
              }
            }));
      }
      return palette.colors;
    } else {
      return Collections.emptyList();
    }
  }

}
