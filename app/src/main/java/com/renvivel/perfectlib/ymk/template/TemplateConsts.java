/*
 * Names the makeup and style categories used in template data and maps them to and from BeautyMode
 * through two separate switch tables, so a category added to one switch needs a matching case in
 * the other. It also supplies lenient number parsers that return a fallback on failure, one
 * process-wide scale value, the locale map that LocalizedString builds its JSON field names from,
 * a bit-flag enum for pattern positions, and helpers that write intensities into MakeupColor lists
 * in place. Apart from scale, nothing here holds mutable state.
 */
package com.renvivel.perfectlib.ymk.template;

import android.graphics.Point;
import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static members and nested types; the private constructor below stops instances from being
 * created.
 */
public class TemplateConsts {
  /**
   * Stays 0f until setScale is first called, and there is one value for the whole process.
   */
  private static float scale;
  /**
   * Uses -1 for both coordinates to mark a point that has not been set.
   */
  public static final Point UNSET_POINT = new Point(-1, -1);
  /**
   * Holds 24 names, 9 beauty and 15 style, in this fixed order. The constants are declared further
   * down, but they are compile-time constants that get inlined, so the array never holds nulls.
   */
  public static final String[] TEMPLATE_NAMES = new String[]{
      TemplateConsts.BEAUTY_TYPE_EYE_BROW,
      TemplateConsts.BEAUTY_TYPE_EYE_SHADOW,
      TemplateConsts.BEAUTY_TYPE_EYE_LINE,
      TemplateConsts.BEAUTY_TYPE_EYE_LASH,
      TemplateConsts.BEAUTY_TYPE_EYE_CONTACT,
      TemplateConsts.BEAUTY_TYPE_EYE_LID,
      TemplateConsts.BEAUTY_TYPE_LIPSTICK,
      TemplateConsts.BEAUTY_TYPE_BLUSH,
      TemplateConsts.BEAUTY_TYPE_SKIN_TONER,
      TemplateConsts.STYLE_TYPE_WIG,
      TemplateConsts.STYLE_TYPE_EYE_WEAR,
      TemplateConsts.STYLE_TYPE_HAIR_BAND,
      TemplateConsts.STYLE_TYPE_NECKLACE,
      TemplateConsts.STYLE_TYPE_EARRINGS,
      TemplateConsts.STYLE_TYPE_HAT,
      TemplateConsts.STYLE_TYPE_HAIR_DYE,
      TemplateConsts.STYLE_TYPE_FACEART,
      TemplateConsts.STYLE_TYPE_MUSTACHE,
      TemplateConsts.STYLE_TYPE_FACE_CONTOUR,
      TemplateConsts.STYLE_TYPE_LIP_LINER,
      TemplateConsts.STYLE_TYPE_NAIL,
      TemplateConsts.STYLE_TYPE_BRACELET,
      TemplateConsts.STYLE_TYPE_WATCH,
      TemplateConsts.STYLE_TYPE_RING,
  };

  /**
   * Returns -1 for null, blank or unparsable input.
   */
  public static float parseFloat(String value) {
    // Because -1 is also a real parse result, the input "-1" and a failed parse look the same to
    // the caller.
    return parseFloatOr(value, -1f);
  }

  /**
   * Trims before parsing, so " 2.5 " gives 2.5f. Float.parseFloat also accepts forms such as "1e3"
   * and "NaN", and these pass through unchanged.
   */
  public static float parseFloatOr(String value, float fallback) {
    try {
      // A null value throws here and is caught below, yielding the fallback.
      String trimmed = value.trim();
      // Whitespace-only input returns the fallback without logging, while text that does not parse
      // is logged.
      if (!TextUtils.isEmpty(trimmed)) {
        return Float.parseFloat(trimmed);
      }
      return fallback;
    } catch (Throwable t) {
      Log.error("TemplateConsts", "[atof] failed.", t);
    }
    return fallback;
  }

  /**
   * Like parseFloat, this returns -1 for both the input "-1" and a failed parse.
   */
  public static int parseInt(String value) {
    return parseIntOr(value, -1);
  }

  /**
   * Going through double lets "1e2" give 100. The narrowing cast clamps out-of-range values, so
   * "3000000000" gives 2147483647, and "NaN" gives 0.
   */
  public static int parseIntOr(String value, int fallback) {
    try {
      String trimmed = value.trim();
      if (!TextUtils.isEmpty(trimmed)) {
        // Parsed as double and truncated toward zero, so "3.9" gives 3 and "-2.5" gives -2.
        return (int) Double.parseDouble(trimmed);
      }
      return fallback;
    } catch (Throwable t) {
      Log.error("TemplateConsts", "[atoi] failed.", t);
    }
    return fallback;
  }

  /**
   * Returns "" for any mode without a case, including EYE_SPARKLE and UNDEFINED.
   */
  public static String toTemplateName(BeautyMode mode) {
    // A null mode throws NullPointerException when the enum switch runs.
    switch (mode) {
      case EYE_LASHES:
        return BEAUTY_TYPE_EYE_LASH;
      case EYE_LINES:
        return BEAUTY_TYPE_EYE_LINE;
      case EYE_SHADOW:
        return BEAUTY_TYPE_EYE_SHADOW;
      case EYE_BROW:
        return BEAUTY_TYPE_EYE_BROW;
      case EYE_CONTACT:
        return BEAUTY_TYPE_EYE_CONTACT;
      case BLUSH:
        return BEAUTY_TYPE_BLUSH;
      case SKIN_TONER:
        return BEAUTY_TYPE_SKIN_TONER;
      case LIP_STICK:
        return BEAUTY_TYPE_LIPSTICK;
      case EYE_SIZE:
        return BEAUTY_TYPE_EYE_ENLARGE;
      case EYE_BAG_REMOVAL:
        return BEAUTY_TYPE_EYE_BAG_REMOVAL;
      case DOUBLE_EYELID:
        return BEAUTY_TYPE_EYE_LID;
      case SHINE_REMOVAL:
        return BEAUTY_TYPE_SHINE_REMOVAL;
      case SKIN_SMOOTHER:
        return BEAUTY_TYPE_SKIN_SMOOTHER;
      case CONTOUR_FACE:
        return BEAUTY_TYPE_CONTOUR_FACE;
      case FACE_RESHAPE:
        return BEAUTY_TYPE_FACE_RESHAPE;
      case CONTOUR_NOSE:
        return BEAUTY_TYPE_CONTOUR_NOSE;
      case TEETH_WHITENER:
        return BEAUTY_TYPE_TEETH_WHITENER;
      case RED_EYE_REMOVAL:
        return BEAUTY_TYPE_RED_EYE_REMOVAL;
      case BLEMISH_REMOVAL:
        return BEAUTY_TYPE_BLEMISH_REMOVAL;
      case WIG:
        return STYLE_TYPE_WIG;
      case EYE_WEAR:
        return STYLE_TYPE_EYE_WEAR;
      case HAIR_BAND:
        return STYLE_TYPE_HAIR_BAND;
      case NECKLACE:
        return STYLE_TYPE_NECKLACE;
      case EARRINGS:
        return STYLE_TYPE_EARRINGS;
      case HAT:
        return STYLE_TYPE_HAT;
      case HAIR_DYE:
        return STYLE_TYPE_HAIR_DYE;
      case FACE_ART:
        return STYLE_TYPE_FACEART;
      case MUSTACHE:
        return STYLE_TYPE_MUSTACHE;
      case FACE_CONTOUR:
        return STYLE_TYPE_FACE_CONTOUR;
      case LIP_LINER:
        return STYLE_TYPE_LIP_LINER;
    }
    return "";
  }

  /**
   * String cases are compared with equals and are case-sensitive, so a name must match a constant
   * below exactly.
   */
  public static BeautyMode fromTemplateName(String templateName) {
    // Switching on a null name throws NullPointerException; any unknown name yields UNDEFINED.
    switch (templateName) {
      case STYLE_TYPE_WIG:
        return BeautyMode.WIG;
      case STYLE_TYPE_EYE_WEAR:
        return BeautyMode.EYE_WEAR;
      case STYLE_TYPE_EARRINGS:
        return BeautyMode.EARRINGS;
      case STYLE_TYPE_FACEART:
        return BeautyMode.FACE_ART;
      case STYLE_TYPE_HAT:
        return BeautyMode.HAT;
      case STYLE_TYPE_HAIR_BAND:
        return BeautyMode.HAIR_BAND;
      case STYLE_TYPE_HAIR_DYE:
        return BeautyMode.HAIR_DYE;
      case STYLE_TYPE_MUSTACHE:
        return BeautyMode.MUSTACHE;
      case STYLE_TYPE_FACE_CONTOUR:
        return BeautyMode.FACE_CONTOUR;
      case STYLE_TYPE_LIP_LINER:
        return BeautyMode.LIP_LINER;
      case STYLE_TYPE_NECKLACE:
        return BeautyMode.NECKLACE;
      case BEAUTY_TYPE_BLEMISH_REMOVAL:
        return BeautyMode.BLEMISH_REMOVAL;
      // "face_contour" maps to CONTOUR_FACE, but "face_contour_pattern" (checked earlier) maps to
      // FACE_CONTOUR, so the two are different modes.
      case BEAUTY_TYPE_CONTOUR_FACE:
        return BeautyMode.CONTOUR_FACE;
      case BEAUTY_TYPE_CONTOUR_NOSE:
        return BeautyMode.CONTOUR_NOSE;
      case BEAUTY_TYPE_EYE_BAG_REMOVAL:
        return BeautyMode.EYE_BAG_REMOVAL;
      case BEAUTY_TYPE_EYE_BROW:
        return BeautyMode.EYE_BROW;
      case BEAUTY_TYPE_EYE_CONTACT:
        return BeautyMode.EYE_CONTACT;
      // The names differ from the enum constants here: "eye_enlarge" is EYE_SIZE and "eye_lid" is
      // DOUBLE_EYELID.
      case BEAUTY_TYPE_EYE_ENLARGE:
        return BeautyMode.EYE_SIZE;
      case BEAUTY_TYPE_EYE_LASH:
        return BeautyMode.EYE_LASHES;
      case BEAUTY_TYPE_EYE_LID:
        return BeautyMode.DOUBLE_EYELID;
      case BEAUTY_TYPE_EYE_LINE:
        return BeautyMode.EYE_LINES;
      case BEAUTY_TYPE_EYE_SHADOW:
        return BeautyMode.EYE_SHADOW;
      // This mapping only goes one way, because toTemplateName gives "" for EYE_SPARKLE.
      case BEAUTY_TYPE_EYE_SPARKLE:
        return BeautyMode.EYE_SPARKLE;
      case BEAUTY_TYPE_FACE_RESHAPE:
        return BeautyMode.FACE_RESHAPE;
      case BEAUTY_TYPE_LIPSTICK:
        return BeautyMode.LIP_STICK;
      case BEAUTY_TYPE_RED_EYE_REMOVAL:
        return BeautyMode.RED_EYE_REMOVAL;
      case BEAUTY_TYPE_SHINE_REMOVAL:
        return BeautyMode.SHINE_REMOVAL;
      case BEAUTY_TYPE_SKIN_SMOOTHER:
        return BeautyMode.SKIN_SMOOTHER;
      case BEAUTY_TYPE_SKIN_TONER:
        return BeautyMode.SKIN_TONER;
      case BEAUTY_TYPE_TEETH_WHITENER:
        return BeautyMode.TEETH_WHITENER;
      case BEAUTY_TYPE_BLUSH:
        return BeautyMode.BLUSH;
    }

    // Names in TEMPLATE_NAMES that have no case here, such as nail, bracelet, watch and ring, end
    // up at UNDEFINED.
    return BeautyMode.UNDEFINED;
  }

  private TemplateConsts() {
  }

  public static float getScale() {
    return scale;
  }

  /**
   * Stores the value as given, with no range check.
   */
  public static void setScale(float scale) {
    TemplateConsts.scale = scale;
  }

  /**
   * These values are used as keys in template data and as case labels above, so they must stay
   * compile-time constants and match the data exactly.
   */
  public static final String BEAUTY_TYPE_EYE_BROW = "eye_brow";
  public static final String BEAUTY_TYPE_EYE_SHADOW = "eye_shadow";
  public static final String BEAUTY_TYPE_EYE_LASH = "eye_lash";
  public static final String BEAUTY_TYPE_EYE_LINE = "eye_line";
  public static final String BEAUTY_TYPE_EYE_CONTACT = "eye_contact";
  public static final String BEAUTY_TYPE_EYE_ENLARGE = "eye_enlarge";
  public static final String BEAUTY_TYPE_EYE_LID = "eye_lid";
  public static final String BEAUTY_TYPE_EYE_BAG_REMOVAL = "eye_bag";
  public static final String BEAUTY_TYPE_LIPSTICK = "lipstick";
  public static final String BEAUTY_TYPE_BLUSH = "blush";
  public static final String BEAUTY_TYPE_SKIN_TONER = "skin_toner";
  public static final String BEAUTY_TYPE_SKIN_SMOOTHER = "skin_smooth";
  public static final String BEAUTY_TYPE_FACE_RESHAPE = "face_reshaper";
  public static final String BEAUTY_TYPE_CONTOUR_FACE = "face_contour";
  public static final String BEAUTY_TYPE_CONTOUR_NOSE = "nose_enhancement";
  public static final String BEAUTY_TYPE_SHINE_REMOVAL = "anti_shine";
  public static final String BEAUTY_TYPE_TEETH_WHITENER = "teeth_whitener";
  /**
   * The capital R is part of the key, and fromTemplateName matches it case-sensitively.
   */
  public static final String BEAUTY_TYPE_RED_EYE_REMOVAL = "red_eye_Removal";
  public static final String BEAUTY_TYPE_EYE_SPARKLE = "eye_sparkle";
  public static final String BEAUTY_TYPE_BLEMISH_REMOVAL = "blemish_removal";

  public static final String STYLE_TYPE_WIG = "wig";
  public static final String STYLE_TYPE_EYE_WEAR = "eye_wear";
  public static final String STYLE_TYPE_HAIR_BAND = "hair_band";
  public static final String STYLE_TYPE_NECKLACE = "necklace";
  public static final String STYLE_TYPE_EARRINGS = "earrings";
  public static final String STYLE_TYPE_HAT = "hat";
  public static final String STYLE_TYPE_HAIR_DYE = "hair_dye";
  public static final String STYLE_TYPE_FACEART = "face_art";
  public static final String STYLE_TYPE_MUSTACHE = "mustache";
  public static final String STYLE_TYPE_FACE_CONTOUR = "face_contour_pattern";
  public static final String STYLE_TYPE_LIP_LINER = "lip_liner";
  public static final String STYLE_TYPE_NAIL = "nail";
  public static final String STYLE_TYPE_BRACELET = "bracelet";
  public static final String STYLE_TYPE_WATCH = "watch";
  public static final String STYLE_TYPE_RING = "ring";

  /**
   * def has no key in LOCALE_TO_ENUM, so LocalizedString reaches the default only through its
   * literal "def" lookups.
   */
  public enum LocaleEnum {
    enu(),
    cht(),
    chs(),
    jpn(),
    kor(),
    deu(),
    esp(),
    fra(),
    ita(),
    plk(),
    ptb(),
    ptg(),
    prt(),
    rus(),
    nld(),
    idn(),
    mys(),
    tha(),
    tur(),
    fas(),
    def();

    /**
     * LOCALE_NAMES in LocalizedString is built from this map, so a locale missing here is neither
     * parsed nor serialised.
     */
    public static final Map<String, LocaleEnum> LOCALE_TO_ENUM = buildLocaleMap();

    /**
     * Keys are matched against Locale.getLanguage() alone or joined to getCountry() with an
     * underscore, so a key of any other shape is never found. The method runs while LocaleEnum
     * initialises, after its constants exist, which is why it can refer to them.
     */
    private static Map<String, LocaleEnum> buildLocaleMap() {
      Map<String, LocaleEnum> map = new HashMap<>();
      map.put("en", TemplateConsts.LocaleEnum.enu);
      map.put("zh_TW", TemplateConsts.LocaleEnum.cht);
      map.put("zh_CN", TemplateConsts.LocaleEnum.chs);
      map.put("ja", TemplateConsts.LocaleEnum.jpn);
      map.put("ko", TemplateConsts.LocaleEnum.kor);
      map.put("de", TemplateConsts.LocaleEnum.deu);
      map.put("es", TemplateConsts.LocaleEnum.esp);
      map.put("fr", TemplateConsts.LocaleEnum.fra);
      map.put("it", TemplateConsts.LocaleEnum.ita);
      map.put("pl", TemplateConsts.LocaleEnum.plk);
      map.put("pt_BR", TemplateConsts.LocaleEnum.ptb);
      map.put("pt_PT", TemplateConsts.LocaleEnum.ptg);
      map.put("pt", TemplateConsts.LocaleEnum.prt);
      map.put("ru", TemplateConsts.LocaleEnum.rus);
      map.put("nl", TemplateConsts.LocaleEnum.nld);
      // Android reports Indonesian with the legacy code "in", so this key matches
      // Locale.getLanguage().
      map.put("in", TemplateConsts.LocaleEnum.idn);
      map.put("ms", TemplateConsts.LocaleEnum.mys);
      map.put("th", TemplateConsts.LocaleEnum.tha);
      map.put("tr", TemplateConsts.LocaleEnum.tur);
      map.put("fa", TemplateConsts.LocaleEnum.fas);

      // Read-only because LocalizedString builds its static field table from this map; calling put
      // on it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(map);
    }
  }

  /**
   * Each label names a pattern placement in template data, and the bits let several placements be
   * combined into one int mask.
   */
  public enum PatternPosition {
    NONE(""),
    LEFT("left"),
    RIGHT("right"),
    UP("upper"),
    DOWN("lower"),
    HIGHLIGHT("highlight"),
    CONTOUR("contour"),
    ;

    final String label;
    final int bit;

    /**
     * The shift gives, for example, LEFT (ordinal 1) 2>>1 = 1, UP (ordinal 3) 8>>1 = 4, and
     * CONTOUR (ordinal 6) 64>>1 = 32.
     */
    PatternPosition(String label) {
      this.label = label;
      // NONE gets 0, the others one bit each in declaration order
      this.bit = (1 << ordinal()) >> 1;
    }

    /**
     * Throws IllegalArgumentException when no label matches; an empty string returns NONE.
     */
    public static TemplateConsts.PatternPosition fromLabel(String l) {
      // This is a linear scan comparing labels with equals. A null label matches nothing and so
      // throws.
      for (TemplateConsts.PatternPosition position : TemplateConsts.PatternPosition.values()) {
        if (position.label.equals(l)) {
          return position;
        }
      }
      throw new IllegalArgumentException();
    }

    public int getBit() {
      return bit;
    }
    /**
     * For the mask LEFT|UP = 5, UP.hasBit(5) is true and RIGHT.hasBit(5) (bit 2) is false.
     * NONE.hasBit always returns false because its bit is 0.
     */
    public boolean hasBit(int bits) {
      return (bits & bit) != 0;
    }
  }

  /**
   * These helpers change the MakeupColor objects in the lists they are given and return nothing.
   */
  public static final class TemplateWorkarounds {

    private TemplateWorkarounds() {
    }

    /**
     * Every color gets the custom value at its index, or def beyond the custom list; out-of-range
     * values are then reset to def.
     */
    public static void applyColorsOrDefault(List<YMKPrimitiveData.MakeupColor> colors, List<Integer> customColors, int def) {
      // For example, with 3 colors, custom values [40, 150] and def 50, the intensities become 40,
      // 150, 50, and the fill step then changes them to 40, 50, 50.
      for (int i = 0; i < colors.size(); i++) {
        YMKPrimitiveData.MakeupColor color = colors.get(i);
        // The conditional unboxes the Integer, so a null element in customColors throws
        // NullPointerException.
        int colorValue = (i < customColors.size()) ? customColors.get(i) : def;
        color.setIntensity(colorValue);
      }
      // Needed because custom values are copied above without a range check.
      fillInvalidColors(colors, def);
    }

    /**
     * Accepts any Iterable and checks each element against the range 0 to 100.
     */
    public static void fillInvalidColors(Iterable<YMKPrimitiveData.MakeupColor> colors, int def) {
      for (YMKPrimitiveData.MakeupColor c : colors) {
        // Valid intensity range is 0 to 100 inclusive.
        if (c.getIntensity() < 0 || c.getIntensity() > 100) {
          c.setIntensity(def);
        }
      }
    }

    /**
     * Unlike applyColorsOrDefault, colors past the end of the custom list keep their intensity.
     * For example, 3 colors with custom values [20, -5] end up as 20, unchanged, unchanged.
     */
    public static void applyValidColors(List<YMKPrimitiveData.MakeupColor> colors, List<Integer> customColors) {
      // Stops at the shorter list; entries outside 0 to 100 leave the existing intensity
      // unchanged.
      for (int i = 0; i < customColors.size() && i < colors.size(); i++) {
        Integer customIntensity = customColors.get(i);
        // A null element in customColors throws NullPointerException on unboxing.
        if (customIntensity >= 0 && customIntensity <= 100) {
          YMKPrimitiveData.MakeupColor color = colors.get(i);
          color.setIntensity(customIntensity);
        }
      }
    }
  }
}
