/*
 * Describes the sub-items of a sku item. For contour modes there is one sub-item per palette color
 * index group stored in the database. Otherwise there is one per pattern linked to the sku item,
 * skipping patterns that can't be loaded or whose texture the mode rejects. Instances come only
 * from the Builder, which turns null strings into empty ones. The constructor turns the file path
 * into a file URI.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Pattern;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.TextureSupportedMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class SubItemInfo {

  private static final String TAG = "SubItemInfo";

  public String getId() {
    return id;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public List<Integer> getIndexes() {
    return indexes;
  }

  public String getFilePath() {
    return filePath;
  }

  private final String id;
  private final String thumbnail;
  private final List<Integer> indexes;
  private final String filePath;

  private final List<SubItemInfo> subItems;

  static SubItemInfo fromPattern(final Pattern pattern) {
    return new Builder()
        .setId(pattern.getPatternId())
        .setThumbnail(pattern.getThumbnailPath())
        .setFilePath(pattern.getThumbnailPath())
        .build();
  }

  /**
   * A null or empty path is returned unchanged. If the conversion throws, the error is logged and
   * the raw path is returned, so callers always get a string when the input was non-empty.
   */
  static String toFileUri(final String file) {
    if (!TextUtils.isEmpty(file)) {
      try {
        return Uri.fromFile(new File(file)).toString();
      } catch (final Throwable t) {
        Log.error(TAG, "append file scheme failed with path=" + file, t);
      }
    }
    return file;
  }

  private SubItemInfo(final Builder builder) {
    this.id = builder.id;
    final String name = builder.name;
    this.thumbnail = builder.thumbnail;
    this.indexes = builder.indexes;
    this.filePath = toFileUri(builder.filePath);
    this.subItems = builder.subItems;
  }

  /**
   * Every field starts empty rather than null, so a built instance has no null strings or lists
   * even when a setter is never called.
   */
  static class Builder {

    private String id = "";
    private String name = "";
    private String thumbnail = "";
    private List<Integer> indexes = Collections.emptyList();
    private String filePath = "";
    private List<SubItemInfo> subItems = Collections.emptyList();

    Builder setId(final String id) {
      this.id = Nulls.emptyIfNull(id);
      return this;
    }

    Builder setIndexes(final List<Integer> indexes) {
      this.indexes = Nulls.unmodifiableList(indexes);
      return this;
    }

    SubItemInfo build() {
      return new SubItemInfo(this);
    }

    Builder setThumbnail(final String thumbnail) {
      this.thumbnail = Nulls.emptyIfNull(thumbnail);
      return this;
    }

    Builder setFilePath(final String filePath) {
      this.filePath = Nulls.emptyIfNull(filePath);
      return this;
    }
  }

  // build SubItems for specific skuItem
  static List<SubItemInfo> fromSkuInfo(final SkuInfo skuInfo) {
    return buildSubItems(skuInfo.beautyMode, skuInfo.guid);
  }

  private static List<SubItemInfo> buildSubItems(
      final BeautyMode beautyMode,
      final String skuItemGuid) {

    // Must run on a worker thread because both branches query the database.
    PerfectLib.checkWorkerThread();

    if (TextUtils.isEmpty(skuItemGuid)) {
      return Collections.emptyList();
    }

    // These modes never have sub-items, so no database query is made for them.
    switch (beautyMode) {
      case EYE_WEAR:
      case HAIR_BAND:
      case HAIR_DYE:
      case SKIN_TONER:
      case EYE_CONTACT:
        return Collections.emptyList();
      default:
        break;
    }

    List<SubItemInfo> subItems = new LinkedList<>();
    // Contour modes are checked before the pattern-mode test, so a contour mode never reaches the
    // exception below.
    if (isContourMode(beautyMode)) {
      subItems = buildFromSkuItem(skuItemGuid);
    } else {
      if (BeautyModeChecks.isPatternMode(beautyMode)) {
        throw new UnsupportedOperationException("Pattern major isn't supported.");
      }

      for (final String patternId : !TextUtils.isEmpty(skuItemGuid)
          ? PatternPaletteInfoDao.getPatternIds(
          YMKDatabase.getReadableDatabase2(), skuItemGuid, "", false)
          : Collections.<String>emptyList()) {
        final Pattern pattern = TemplateHelper.getPattern(patternId);
        // Missing or default patterns are logged and skipped rather than aborting the whole list.
        if (pattern == null || pattern == Pattern.DEFAULT) {
          Log.e(TAG, "[getSubItems] can not get pattern, ID=" + patternId);
          continue;
        }
        if (isUnsupportedTexture(beautyMode, pattern.getTextureSupportedMode())) {
          continue;
        }
        final SubItemInfo subItem = fromPattern(pattern);

        subItems.add(subItem);
      }
    }

    if (subItems.isEmpty()) {
      Log.e(TAG, "[getSubItems] beautyMode=" + beautyMode +
          " skuItem guid=" + skuItemGuid + " subItem size=" + subItems.size() + ", is it correct?");
    }
    // An empty result is only logged, not treated as an error. The returned copy can't be
    // modified, and a null element would make `copyOf` throw.
    return ImmutableList.copyOf(subItems);
  }

  static <T> List<T> selectByIndexes(final List<T> items, final Collection<Integer> indexes) {
    // A null or empty index collection returns the same list instance, meaning everything is
    // selected. Otherwise the output follows index order and repeats duplicates, so items [A,B,C]
    // with indexes [2,0] give [C,A]. An index outside the list makes `get` throw.
    if (MoreCollections.isCollectionNullOrEmpty(indexes)) {
      return items;
    }
    final List<T> selected = new LinkedList<>();
    for (final Integer index : indexes) {
      selected.add(items.get(index));
    }

    return selected;
  }

  static boolean isContourMode(final BeautyMode beautyMode) {
    switch (beautyMode) {
      case FACE_CONTOUR:
      case LIP_LINER:
      case EYE_SHADOW:
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns true only for the listed ordinals, and only when the texture mode isn't 3D. Every
   * other mode accepts any texture.
   */
  static boolean isUnsupportedTexture(
      final BeautyMode beautyModeToCheck,
      final TextureSupportedMode supportedMode) {
    // cases are BeautyMode ordinals
    switch (beautyModeToCheck.ordinal()) {
      case 53:
      case 54:
      case 7:
        return !supportedMode.isThreeD();
      case 15:
      case 8:
      case 60:
      case 55:
      case 56:
        return !supportedMode.isThreeD();
      default:
        return false;
    }
  }

  // return a list with one SubItem per palette color index group of the sku item
  private static List<SubItemInfo> buildFromSkuItem(final String skuItemGuid) {
    final SQLiteDatabase db = YMKDatabase.getReadableDatabase2();

    // `Lists.transform` is a lazy view, so `copyOf` materializes it once. A null color throws.
    final List<MakeupColor> colors = PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(skuItemGuid));
    final List<Integer> paletteIntColors = ImmutableList.copyOf(
        Lists.transform(colors, color -> Objects.requireNonNull(color).getArgb())
    );

    final List<SubItemInfo> subItems = new LinkedList<>();
    // The id combines the sku guid with the raw group string. The stored "indexes" are the
    // palette's ARGB colors picked by the parsed group indexes, not the indexes themselves. An
    // empty group selects all colors.
    for (final String groupIndexesString : PatternPaletteInfoDao.getPaletteColorIndexes(db, skuItemGuid, false)) {
      subItems.add(new SubItemInfo.Builder()
          .setId(ApplyEffectUtility.buildPaletteKeyWithColors(skuItemGuid, groupIndexesString))
          .setIndexes(selectByIndexes(paletteIntColors, PatternPaletteInfo.parseIntList(groupIndexesString)))
          .build());
    }
    return subItems;
  }

}
