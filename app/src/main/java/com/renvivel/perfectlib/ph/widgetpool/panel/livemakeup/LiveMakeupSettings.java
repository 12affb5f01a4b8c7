/*
 * Turns the per-mode state of a live camera setting controller into a YmkMakeupInfo, which holds
 * one setting object per active beauty mode. A static cache records, for each controller, the SKU
 * entity chosen for each mode and sub-type. setItem and setItemWithSubType write to this cache,
 * and getItem and getBaseItem read from it, so an item has to be stored before building if its SKU
 * is to appear. buildMakeupSettings visits every mode and hands each one that qualifies to a
 * mode-specific builder. Most of those builders start from buildBaseSettings, which collects the
 * SKU, GUIDs, lipstick style, colours and a 1-based colour index.
 */
package com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup;

import android.text.TextUtils;

import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.internal.FaceContourSettingHelper;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.EyeShadowPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EarringsSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EyeContactSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EyeShadowSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EyebrowSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EyewearSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.FaceArtSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.FaceContourSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.FoundationSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.HairDyeSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.LipLinerSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.LipstickSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.LipstickTextureSetting;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.MakeupSetting;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMakeupSettings {

  /**
   * Three-level cache: controller, then beauty mode, then item sub-type, then the chosen SKU
   * entity. It is static, so every caller in the process shares it.
   */
  private static final Map<LiveSettingCtrl, Map<BeautyMode, Map<ItemSubType, SkuEntity>>>
      settingsCache = new HashMap<>();

  /**
   * Creates the per-controller map on first access and stores it. This happens even from a read
   * such as getItem, so looking up a controller leaves an empty entry behind. An EnumMap is used
   * because the keys are BeautyMode values.
   */
  private static Map<BeautyMode, Map<ItemSubType, SkuEntity>> getOrCreateModeMap(
      LiveSettingCtrl liveSettingCtrl) {
    Map<BeautyMode, Map<ItemSubType, SkuEntity>> map = settingsCache.get(liveSettingCtrl);
    if (map == null) {
      map = new EnumMap<>(BeautyMode.class);
      settingsCache.put(liveSettingCtrl, map);
    }

    return map;
  }

  /**
   * Returns null when nothing was stored for the mode or for the sub-type. Unlike
   * setItemWithSubType, it never creates a sub-type map.
   */
  public static SkuEntity getItem(
      LiveSettingCtrl liveSettingCtrl, BeautyMode beautyMode, ItemSubType itemSubType) {
    Map<BeautyMode, Map<ItemSubType, SkuEntity>> modeMap = getOrCreateModeMap(liveSettingCtrl);
    Map<ItemSubType, SkuEntity> subTypeMap = modeMap.get(beautyMode);

    if (subTypeMap == null) {
      return null;
    }

    return subTypeMap.get(itemSubType);
  }

  /**
   * Returns null when the mode has no colour list or when its payload is not an EyeShadowPayload.
   * A null payload also fails the instanceof test. In either case buildMakeupSettings stores a
   * null eye-shadow setting.
   */
  public static EyeShadowSetting buildEyeShadowSettings(LiveSettingCtrl liveSettingCtrl) {
    final BeautyMode eyeShadow = BeautyMode.EYE_SHADOW;

    if (liveSettingCtrl.getModeColors(eyeShadow) == null) return null;
    if (!(liveSettingCtrl.getModePayload(eyeShadow) instanceof EyeShadowPayload)) return null;

    final EyeShadowPayload eyeShadowPayload =
        (EyeShadowPayload) liveSettingCtrl.getModePayload(eyeShadow);

    // Guava's Lists.transform gives a lazy view, so each palette item is built again from the
    // payload setting every time the list is read.
    final List<EyeShadowSetting.PaletteItem> addonItemList =
        Lists.transform(eyeShadowPayload.getSettings(), EyeShadowSettingFunction.getInstance());

    return new EyeShadowSetting(getBaseItem(liveSettingCtrl, eyeShadow), addonItemList);
  }

  /**
   * With a null contour setting, the result is a placeholder: the base SKU, empty GUIDs, an empty
   * colour list, zero for both indices and -1 for both intensities. Otherwise the SKU is looked up
   * under the setting's own sub-type rather than under NONE, the colour index comes from the base
   * settings, and both intensity arguments take the helper's single intensity value.
   */
  public static FaceContourSetting buildFaceContourSettings(
      LiveSettingCtrl liveSettingCtrl, FaceContourPayload.Setting faceContourSetting) {
    final BeautyMode beautyMode = BeautyMode.FACE_CONTOUR;
    // Built before the null check because the placeholder branch needs its SKU.
    final MakeupSetting baseSettings = buildBaseSettings(liveSettingCtrl, beautyMode);

    if (faceContourSetting == null) {
      return new FaceContourSetting(
          baseSettings.getSku(),
          "",
          "",
          "",
          Collections.emptyList(),
          0,
          0,
          -1,
          -1);
    }

    final FaceContourSetting setting =
        new FaceContourSetting(
            getItem(liveSettingCtrl, beautyMode, faceContourSetting.getSubType()),
            faceContourSetting.getPaletteGuid(),
            faceContourSetting.getPatternGuid(),
            faceContourSetting.getSkuItemGuid(),
            faceContourSetting.getColors(),
            baseSettings.getColorIndex(),
            0,
            FaceContourSettingHelper.getIntensity(liveSettingCtrl),
            FaceContourSettingHelper.getIntensity(liveSettingCtrl));

    // Records the contour sub-type, primary or highlight, on the built setting.
    setting.setMode(faceContourSetting.getSubType());

    return setting;
  }

  /**
   * The 1-based place of a colour in the palette of the mode's current setting, matched by ARGB;
   * -1 when the palette doesn't hold it.
   */
  private static int colorIndexOf(LiveSettingCtrl liveSettingCtrl, BeautyMode beautyMode, YMKPrimitiveData.MakeupColor color) {
    final List<YMKPrimitiveData.MakeupColor> paletteColors =
        PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(liveSettingCtrl.getPaletteGuid(beautyMode)));
    // Linear scan that returns the first match. For example, with a palette [A, B, C], a colour
    // whose ARGB equals B's stops at i = 1 and returns 2. When a colour appears twice, the lower
    // position wins.
    for (int i = 0; i < paletteColors.size(); i++) {
      if (paletteColors.get(i).getArgb() == color.getArgb()) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * The colour index is looked up from the first of the mode's colours; when there are no colours,
   * the mode's default is used. Any result of zero or less falls back to the default, so a colour
   * missing from the palette (-1) also ends up with the default index.
   */
  public static MakeupSetting buildBaseSettings(
      LiveSettingCtrl liveSettingCtrl, BeautyMode beautyMode) {
    final List<YMKPrimitiveData.MakeupColor> colorList = new ArrayList<>();
    final List<YMKPrimitiveData.MakeupColor> liveSettingCtrlColorList = Nulls.unmodifiableList(liveSettingCtrl.getModeColors(beautyMode));
    // The colours are copied into a new ArrayList, so the MakeupSetting holds its own list,
    // separate from the controller's.
    colorList.addAll(liveSettingCtrlColorList);
    final int colorIndex;
    if (!liveSettingCtrlColorList.isEmpty()) {
      colorIndex = colorIndexOf(liveSettingCtrl, beautyMode, liveSettingCtrlColorList.get(0));
    } else {
      colorIndex = LiveSettingCtrl.getDefaultColorIndex(beautyMode);
    }
    return new MakeupSetting(
            getBaseItem(liveSettingCtrl, beautyMode),
            liveSettingCtrl.getSkuGuid(beautyMode),
            liveSettingCtrl.getPaletteGuid(beautyMode),
            liveSettingCtrl.getPatternGuid(beautyMode),
            liveSettingCtrl.getSkuItemGuid(beautyMode),
            getLipstickStyle(beautyMode, liveSettingCtrl.getPatternGuid(beautyMode)),
            colorList,
            colorIndex <= 0 ? LiveSettingCtrl.getDefaultColorIndex(beautyMode) : colorIndex);
  }

  /**
   * The pattern GUID is passed in as the overlay effect name. The result is non-null only for
   * LIP_STICK, and only when TemplateHelper finds a matching style.
   */
  private static String getLipstickStyle(BeautyMode beautyMode, String overlayEffectName) {
    if (beautyMode != BeautyMode.LIP_STICK) {
      return null;
    }
    YMKPrimitiveData.LipstickStyle lipstickStyle = TemplateHelper.findLipstickStyle(overlayEffectName);
    if (lipstickStyle != null) return lipstickStyle.getName();
    return null;
  }

  /**
   * Stores the entity under ItemSubType.NONE, the key that getBaseItem reads.
   */
  public static void setItem(
      LiveSettingCtrl liveSettingCtrl, BeautyMode beautyMode, SkuEntity skuEntity) {
    setItemWithSubType(liveSettingCtrl, beautyMode, skuEntity, ItemSubType.NONE);
  }

  /**
   * Replaces any entity already stored for the same mode and sub-type. Entities stored under other
   * sub-types of that mode stay untouched.
   */
  public static void setItemWithSubType(
      LiveSettingCtrl liveSettingCtrl,
      BeautyMode beautyMode,
      SkuEntity skuEntity,
      ItemSubType itemSubType) {
    Map<BeautyMode, Map<ItemSubType, SkuEntity>> modeMap = getOrCreateModeMap(liveSettingCtrl);
    Map<ItemSubType, SkuEntity> subTypeMap = modeMap.get(beautyMode);

    if (subTypeMap == null) subTypeMap = new EnumMap<>(ItemSubType.class);

    subTypeMap.put(itemSubType, skuEntity);
    // This put is needed when the sub-type map was just created, because otherwise the new map
    // would never be attached to the mode map.
    modeMap.put(beautyMode, subTypeMap);
  }

  /**
   * Modes that buildMakeupSettings keeps even when they have no palette GUID.
   */
  private static boolean isSliderMode(BeautyMode beautyMode) {
    switch (beautyMode) {
      case FACE_RESHAPE:
      case EYE_SIZE:
      case SKIN_TONER:
      case HAIR_DYE:
        return true;
      default:
        return false;
    }
  }

  /**
   * Accepts only CUBE_EYEWEAR and REAL_3D_EYEWEAR and throws IllegalArgumentException for any
   * other mode. Only the SKU, SKU GUID and palette GUID are taken from the base settings.
   */
  public static EyewearSetting buildEyewearSettings(
      LiveSettingCtrl liveSettingCtrl, BeautyMode beautyMode) {
    if (beautyMode != BeautyMode.CUBE_EYEWEAR && beautyMode != BeautyMode.REAL_3D_EYEWEAR)
      throw new IllegalArgumentException("Unsupported mode " + beautyMode);
    MakeupSetting baseSettings = buildBaseSettings(liveSettingCtrl, beautyMode);
    return new EyewearSetting(baseSettings.getSku(), baseSettings.getSkuGuid(), baseSettings.getPaletteGuid());
  }

  public static MakeupSetting buildEyeLinesSettings(LiveSettingCtrl liveSettingCtrl) {
    return buildBaseSettings(liveSettingCtrl, BeautyMode.EYE_LINES);
  }

  /**
   * Reads the SKU stored under ItemSubType.NONE, which is where setItem writes.
   */
  public static SkuEntity getBaseItem(LiveSettingCtrl liveSettingCtrl,
                                      BeautyMode beautyMode) {
    return getItem(liveSettingCtrl, beautyMode, ItemSubType.NONE);
  }

  public static MakeupSetting buildEyeLashesSettings(
      LiveSettingCtrl liveSettingCtrl) {
    return buildBaseSettings(liveSettingCtrl, BeautyMode.EYE_LASHES);
  }

  public static MakeupSetting buildBlushSettings(LiveSettingCtrl liveSettingCtrl) {
    return buildBaseSettings(liveSettingCtrl, BeautyMode.BLUSH);
  }

  /**
   * Follows buildBaseSettings but null-checks the controller's colour list directly. The default
   * colour index replaces the looked-up value only when it is -1, the palette-miss result. The
   * texture setting and the remaining numeric fields are fixed at zero.
   */
  public static LipstickSetting buildLipstickSettings(LiveSettingCtrl liveSettingCtrl) {
    final List<YMKPrimitiveData.MakeupColor> colorList = new ArrayList<>();
    final BeautyMode beautyMode = BeautyMode.LIP_STICK;
    final List<YMKPrimitiveData.MakeupColor> liveSettingCtrlColorList = liveSettingCtrl.getModeColors(beautyMode);
    if (liveSettingCtrlColorList != null) {
      colorList.addAll(liveSettingCtrlColorList);
    }
    final int colorIndex;
    if (!MoreCollections.isCollectionNullOrEmpty(liveSettingCtrlColorList)) {
      colorIndex = colorIndexOf(liveSettingCtrl, beautyMode, liveSettingCtrlColorList.get(0));
    } else {
      colorIndex = LiveSettingCtrl.getDefaultColorIndex(beautyMode);
    }
    return new LipstickSetting(
            getBaseItem(liveSettingCtrl, beautyMode),
            liveSettingCtrl.getPaletteGuid(beautyMode),
            liveSettingCtrl.getPatternGuid(beautyMode),
            liveSettingCtrl.getSkuItemGuid(beautyMode),
            getLipstickStyle(beautyMode, liveSettingCtrl.getPatternGuid(beautyMode)),
            colorList,
            colorIndex == -1 ? LiveSettingCtrl.getDefaultColorIndex(beautyMode) : colorIndex,
            0,
            new LipstickTextureSetting(0, 0, 0, 0),
            0);
  }

  /**
   * Base settings plus the controller's eyebrow option.
   */
  public static EyebrowSetting buildEyeBrowSettings(LiveSettingCtrl liveSettingCtrl) {
    final MakeupSetting baseSettings = buildBaseSettings(liveSettingCtrl, BeautyMode.EYE_BROW);
    return new EyebrowSetting(
            baseSettings.getSku(),
            baseSettings.getPaletteGuid(),
            baseSettings.getPatternGuid(),
            baseSettings.getSkuItemGuid(),
            baseSettings.getColors(),
            baseSettings.getColorIndex(),
            liveSettingCtrl.getEyebrowOption());
  }

  /**
   * The colours are copied straight from the controller's list rather than taken from the base
   * settings' copy.
   */
  public static EyeContactSetting buildEyeContactSettings(LiveSettingCtrl liveSettingCtrl) {
    final BeautyMode eyeContact = BeautyMode.EYE_CONTACT;
    final MakeupSetting baseSettings = buildBaseSettings(liveSettingCtrl, eyeContact);

    return new EyeContactSetting(
            baseSettings.getSku(),
            baseSettings.getPaletteGuid(),
            baseSettings.getPatternGuid(),
            baseSettings.getSkuItemGuid(),
            new ArrayList<>(liveSettingCtrl.getModeColors(eyeContact)),
            baseSettings.getColorIndex(),
            liveSettingCtrl.getEyeContactOption());
  }

  /**
   * The payload is passed through cast to EarringsPayload. A null payload stays null, since
   * casting null is allowed.
   */
  public static EarringsSetting buildEarringsSettings(LiveSettingCtrl liveSettingCtrl) {
    final BeautyMode earring = BeautyMode.EARRINGS;
    final MakeupSetting baseSettings = buildBaseSettings(liveSettingCtrl, earring);

    final EarringsPayload mEarringsSetting = (EarringsPayload)
            liveSettingCtrl.getModePayload(earring);

    return new EarringsSetting(
            baseSettings.getSku(),
            baseSettings.getSkuGuid(),
            mEarringsSetting);
  }

  /**
   * Builds a foundation setting with NORMAL intensity mode. The palette GUID from the base
   * settings is not passed on.
   */
  public static FoundationSetting buildSkinTonerSettings(LiveSettingCtrl liveSettingCtrl) {
    final MakeupSetting baseSetting = buildBaseSettings(liveSettingCtrl, BeautyMode.SKIN_TONER);

    return new FoundationSetting(
        baseSetting.getSku(),
        baseSetting.getPatternGuid(),
        baseSetting.getSkuItemGuid(),
        baseSetting.getColors(),
        baseSetting.getColorIndex(),
        YMKPrimitiveData.FoundationIntensityMode.NORMAL);
  }

  /**
   * Collects the palette GUIDs of the two face-art layers in layer order and skips any that are
   * null or empty. For example, layer 1 "" and layer 2 "p2" give ["p2"].
   */
  public static FaceArtSetting buildFaceArtSettings(LiveSettingCtrl liveSettingCtrl) {
    final FaceArtSetting dataEditor = new FaceArtSetting();
    final List<String> projectIdList = new ArrayList<>();

    for (final BeautyMode beautyMode : Arrays.asList(
        BeautyMode.FACE_ART,
        BeautyMode.FACE_ART_LAYER_2)) {
      final String projectId = liveSettingCtrl.getPaletteGuid(beautyMode);
      if (TextUtils.isEmpty(projectId)) continue;
      projectIdList.add(projectId);
    }

    dataEditor.setProjectIds(projectIdList);

    return dataEditor;
  }

  /**
   * The payload is attached only when it is a HairDyePayload; otherwise the setting is built from
   * the base settings alone.
   */
  public static HairDyeSetting buildHairDyeSettings(LiveSettingCtrl liveSettingCtrl) {

    final BeautyMode beautyMode = BeautyMode.HAIR_DYE;

    final MakeupSetting baseSetting = buildBaseSettings(liveSettingCtrl, beautyMode);

    final Object object = liveSettingCtrl.getModePayload(beautyMode);

    if (object instanceof HairDyePayload) {
      return new HairDyeSetting(baseSetting, (HairDyePayload) object);
    }

    return new HairDyeSetting(baseSetting);
  }

  /**
   * Contour (primary) side of face contour, built from the helper's contour setting.
   */
  public static FaceContourSetting buildFaceContourPrimary(LiveSettingCtrl liveSettingCtrl) {
    return buildFaceContourSettings(liveSettingCtrl, FaceContourSettingHelper.getContourSetting(liveSettingCtrl));
  }

  /**
   * Highlight (secondary) side of face contour, built from the helper's highlight setting.
   */
  public static FaceContourSetting buildFaceContourSecondary(LiveSettingCtrl liveSettingCtrl) {
    return buildFaceContourSettings(liveSettingCtrl, FaceContourSettingHelper.getHighlightSetting(liveSettingCtrl));
  }

  /**
   * Mirrors buildEyeShadowSettings. It returns null without colours or without a LipLinerPayload,
   * and otherwise gives a lazily transformed list of palette items.
   */
  public static LipLinerSetting buildLipLinerSettings(LiveSettingCtrl liveSettingCtrl) {
    final BeautyMode beautyMode = BeautyMode.LIP_LINER;

    if (liveSettingCtrl.getModeColors(beautyMode) == null) return null;
    if (!(liveSettingCtrl.getModePayload(beautyMode) instanceof LipLinerPayload)) return null;

    final LipLinerPayload lipLinerPayload =
        (LipLinerPayload) liveSettingCtrl.getModePayload(beautyMode);

    final List<LipLinerSetting.PaletteItem> addonItemList =
        Lists.transform(lipLinerPayload.getSettings(), LipLinerSettingFunction.getInstance());

    return new LipLinerSetting(getBaseItem(liveSettingCtrl, beautyMode), addonItemList);
  }

  public static YmkMakeupInfo buildMakeupSettings(LiveSettingCtrl liveSettingCtrl) {

    final YmkMakeupInfo ymkMakeupInfo = new YmkMakeupInfo();

    if (PreferenceHelper.isGlobalIntensityEnabled()) {
      // Applies a fixed global intensity of 70, but only when the preference enables global
      // intensity.
      ymkMakeupInfo.setGlobalIntensity(70);
    }

    // Modes are visited in enum order. EYE_WEAR and CUBE_EYEWEAR both write the eyewear setting,
    // so if both are active, the one visited later wins.
    for (BeautyMode beautyMode : BeautyMode.values()) {

      if (!liveSettingCtrl.isActive(beautyMode)) continue;

      // A mode is skipped when it has no palette GUID, unless it is a slider mode, FACE_CONTOUR or
      // EARRINGS. For example, an active BLUSH with a null palette GUID adds nothing, while an
      // active EYE_SIZE still sets its intensity.
      if (!isSliderMode(beautyMode)
              && liveSettingCtrl.getPaletteGuid(beautyMode) == null
              && beautyMode != BeautyMode.FACE_CONTOUR
              && beautyMode != BeautyMode.EARRINGS) {
        continue;
      }

      switch (beautyMode) {
        case FACE_RESHAPE:
          ymkMakeupInfo.setFaceReshapeIntensity(liveSettingCtrl.getModeIntensity(BeautyMode.FACE_RESHAPE));
          break;
        case EYE_SIZE:
          ymkMakeupInfo.setEyeSizeIntensity(liveSettingCtrl.getModeIntensity(BeautyMode.EYE_SIZE));
          break;
        case SKIN_TONER:
          ymkMakeupInfo.setFoundationSetting(buildSkinTonerSettings(liveSettingCtrl));
          break;
        case HAIR_DYE:
          ymkMakeupInfo.setHairDyeSetting(buildHairDyeSettings(liveSettingCtrl));
          break;
        case EYE_SHADOW:
          ymkMakeupInfo.setEyeShadowSetting(buildEyeShadowSettings(liveSettingCtrl));
          break;
        case EYE_LINES:
          ymkMakeupInfo.setEyeLinerSetting(buildEyeLinesSettings(liveSettingCtrl));
          break;
        case EYE_LASHES:
          ymkMakeupInfo.setEyeLashesSetting(buildEyeLashesSettings(liveSettingCtrl));
          break;
        case BLUSH:
          ymkMakeupInfo.setBlushSetting(buildBlushSettings(liveSettingCtrl));
          break;
        case LIP_STICK:
          ymkMakeupInfo.setLipstickSetting(buildLipstickSettings(liveSettingCtrl));
          break;
        case EYE_BROW:
          ymkMakeupInfo.setEyebrowSetting(buildEyeBrowSettings(liveSettingCtrl));
          break;
        case EYE_CONTACT:
          ymkMakeupInfo.setEyeContactSetting(buildEyeContactSettings(liveSettingCtrl));
          break;
        case EYE_WEAR:
          ymkMakeupInfo.setEyewearSetting(buildEyewearSettings(liveSettingCtrl, BeautyMode.EYE_WEAR));
          break;
        case CUBE_EYEWEAR:
          ymkMakeupInfo.setEyewearSetting(buildEyewearSettings(liveSettingCtrl, BeautyMode.CUBE_EYEWEAR));
          break;
        case EARRINGS:
          ymkMakeupInfo.setEarringsSetting(buildEarringsSettings(liveSettingCtrl));
          break;
        case FACE_CONTOUR:
          // Face contour fills two slots, primary and secondary, each built independently.
          ymkMakeupInfo.setFaceContourPrimarySetting(buildFaceContourPrimary(liveSettingCtrl));
          ymkMakeupInfo.setFaceContourSecondarySetting(buildFaceContourSecondary(liveSettingCtrl));
          break;
        case LIP_LINER:
          ymkMakeupInfo.setLipLinerSetting(buildLipLinerSettings(liveSettingCtrl));
          break;
        // Any mode without a case here adds nothing to the result.
        default:
          break;
      }
    }
    return ymkMakeupInfo;
  }

}
