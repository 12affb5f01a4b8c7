/*
 * Models makeup data: effects with their colors and intensity settings, palettes, patterns, masks
 * with their landmark points, looks that group effects, and the enums these refer to. Most types
 * take every value through one long positional constructor and are then only read. The places that
 * can change are Effect.setOrder, Palette.setColors, MakeupColor's public argb and its intensity
 * setters, and Look's public loaded flag with its one-time loadEffects. Many enums turn text into
 * a constant and fall back to a fixed constant on no match, and most of these lookups ignore case.
 * MakeupColor derives its red, green and blue channels from argb inside its constructors and keeps
 * its level and intensity settings in its own ExtraData, whose static helpers normalise
 * comma-separated engine color text to eight slots and write a color's settings out as a JSON
 * object of strings.
 */
package com.renvivel.perfectlib.ymk.model;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;

import com.torletro.clgpuimage.CLMakeupLiveLipStickFilter;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.jniproxy.UIEyebrowMode;
import com.renvivel.perfectlib.jniproxy.UIFoundationIntensityMode;
import com.renvivel.perfectlib.jniproxy.UIHairDyeMode;
import com.renvivel.perfectlib.jniproxy.UIShimmer;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves only to group members: the private constructor below blocks instances, and every member
 * is a static constant or a nested type.
 */
public class YMKPrimitiveData {
    /**
     * Uses transparent black (argb 0), with 50 for each of the three remaining UIShimmer
     * arguments.
     */
    public static final UIShimmer DEFAULT_SHIMMER = new UIShimmer(new MakeupColor(0).getArgb(), 50, 50, 50);

    private YMKPrimitiveData() {
    }

    /**
     * Each constant pairs a UIFoundationIntensityMode with a string; NORMAL carries the empty
     * string and EXTREME carries "extreme". Both fields are public and final, and this class
     * defines no lookup from the string back to a constant.
     */
    public enum FoundationIntensityMode {
        NORMAL(UIFoundationIntensityMode.NORMAL, ""),
        EXTREME(UIFoundationIntensityMode.EXTREME, "extreme");

        public final UIFoundationIntensityMode uiFoundationIntensityMode;
        public final String xmlValue;

        FoundationIntensityMode(UIFoundationIntensityMode uiFoundationIntensityMode, String xmlValue) {
            this.uiFoundationIntensityMode = uiFoundationIntensityMode;
            this.xmlValue = xmlValue;
        }
    }

    /**
     * The name field spells each constant exactly as its Java name, and fromName compares with
     * equals, so matching is case-sensitive: "ART_DESIGN" gives ART_DESIGN while "art_design"
     * gives NONE. Every constant carries level 50, so getLevel returns the same number whichever
     * mode is chosen, and only ART_DESIGN has its own UI mode.
     */
    public enum EyebrowMode {
        ORIGINAL("ORIGINAL", UIEyebrowMode.EYEBROW_ORIGINAL_MODE, 50),
        ART_DESIGN("ART_DESIGN", UIEyebrowMode.EYEBROW_ART_DESIGN_MODE, 50),
        NONE("NONE", UIEyebrowMode.EYEBROW_ORIGINAL_MODE, 50);

        private final String name;
        private final UIEyebrowMode uiMode;
        private final int level;

        EyebrowMode(String name, UIEyebrowMode uiMode, int level) {
            this.name = name;
            this.uiMode = uiMode;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public UIEyebrowMode getUiMode() {
            return uiMode;
        }

        /**
         * An unknown or null name falls back to NONE, which shares ORIGINAL's UI mode.
         */
        public static EyebrowMode fromName(String name) {
            for (EyebrowMode mode : EyebrowMode.values()) {
                if (mode.getName().equals(name)) {
                    return mode;
                }
            }
            return EyebrowMode.NONE;
        }
    }

    /**
     * Carried by Palette, Pattern and Look; the shared EMPTY instances and the Pattern templates
     * in this file all use DEFAULT.
     */
    public enum SourceType {
        DEFAULT, DOWNLOAD, CUSTOM, SKU
    }

    /**
     * Ties a beauty mode to an external pattern guid, a color list, intensity settings, extras and
     * a thumbnail. Every constructor-set field is final, but colors and intensities are also
     * public, and colors is the caller's own list held by reference, so adding or removing colors
     * in that list shows through getColors and through Look.toString. The order field is the only
     * one that can be reassigned after construction.
     */
    public static class Effect {
        public final EffectInfo.Intensities intensities;
        public final String externalPatternGuid;
        private final String thumbnail;
        public final List<MakeupColor> colors;
        private final String guid;
        private final BeautyMode beautyMode;
        private final EffectInfo.Extras extras;

        public Effect(BeautyMode beautyMode, String externalPatternGuid, List<MakeupColor> colors, EffectInfo.Intensities intensities, String thumbnail, EffectInfo.Extras extras) {
            // Uses an empty guid when the effect is not tied to one.
            this("", beautyMode, externalPatternGuid, colors, intensities, thumbnail, extras);
        }

        /**
         * The shorter constructor delegates here with an empty guid; all seven values are stored
         * as given, with no copies and no null checks.
         */
        public Effect(String guid, BeautyMode beautyMode, String externalPatternGuid, List<MakeupColor> colors, EffectInfo.Intensities intensities, String thumbnail, EffectInfo.Extras extras) {
            this.guid = guid;
            this.beautyMode = beautyMode;
            this.externalPatternGuid = externalPatternGuid;
            this.colors = colors;
            this.intensities = intensities;
            this.thumbnail = thumbnail;
            this.extras = extras;

        }

        public List<MakeupColor> getColors() {
            return colors;
        }

        public String getGuid() {
            return guid;
        }

        public BeautyMode getBeautyMode() {
            return beautyMode;
        }

        public EffectInfo.Extras getExtras() {
            return extras;
        }

        /**
         * These getters throw NullPointerException when extras or intensities was given as null.
         */
        public int getMaxLevel() {
            return extras.getMaxLevel();
        }

        /**
         * Reads intensities, not extras: an effect has two separate max and default levels, one
         * pair reached through getMaxLevel and getDefaultLevel on extras and one through these
         * intensities getters, and the two pairs are read independently.
         */
        public int getIntensitiesMaxLevel() {
            return intensities.getMaxLevel();
        }

        public EffectInfo.Intensities getIntensities() {
            return intensities;
        }

        public int getDefaultLevel() {
            return extras.getDefaultLevel();
        }

        /**
         * Returns the engine color in the form the extras hold it, while
         * MakeupColor.getEngineColor returns an int array; ExtraData.parseEngineColor turns
         * comma-separated text into an eight-slot array.
         */
        public String getEngineColor() {
            return extras.getEngineColor();
        }

        public int getExtrasValue() {
            return extras.getValue();
        }

        public int getIntensitiesDefaultLevel() {
            return intensities.getDefaultLevel();
        }

        public String getExternalPatternGuid() {
            return externalPatternGuid;
        }

        /** The effect's place in its look (EffectInfo's list order); 0 when not set. */
        private int order;

        public int getOrder() {
            return order;
        }

        /**
         * The only setter on Effect; the value is stored as given, with no range check, and
         * getOrder returns it unchanged.
         */
        public void setOrder(int order) {
            this.order = order;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        /**
         * Distinct from Mask.Position despite the shared simple name; inside Mask the unqualified
         * name Position means Mask's own enum. These constants carry lower-case text, UNDEFINED
         * carries the empty string, and no lookup method is defined here.
         */
        public enum Position {
            LEFT("left"),
            RIGHT("right"),
            BOTH("both"),
            UNDEFINED("");
            public final String name;

            Position(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Wraps a single LipstickType. defaultProfile builds a fresh instance on each call, so two
     * default profiles are never the same object and should be compared through getType; all four
     * Pattern templates take their profile from it.
     */
    public static class LipstickProfile {
        private final LipstickType type;

        public LipstickProfile(LipstickType type) {
            this.type = type;
        }

        public static LipstickProfile defaultProfile() {
            return new LipstickProfile(LipstickType.NONE);
        }

        public LipstickType getType() {
            return type;
        }

        @Override
        public String toString() {
            // Prints the constant name, for example "type: GLOSS", not the lower-case value; a
            // null type throws NullPointerException here.
            return "type: " + type.name();
        }
    }

    /**
     * Stores name, value and ratio as given and derives style once in the constructor, so the
     * style always reflects the name passed at construction.
     */
    public static class LipstickStyle {
        public static final LipstickStyle DEFAULT = new LipstickStyle("NULL", 50, 50);
        private final int value;
        private final int ratio;
        private final String name;
        private final Style style;

        /**
         * value and ratio are kept without range checks; DEFAULT passes 50 for both.
         */
        public LipstickStyle(String name, int value, int ratio) {
            this.name = name;
            this.value = value;
            this.ratio = ratio;
            // An unknown name maps to Style.NONE, and DEFAULT's "NULL" does too. OMBRE and NONE
            // share the same value, so fromString on that value always returns OMBRE, which comes
            // first.
            this.style = Style.fromString(name);
        }

        public int getRatio() {
            return ratio;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public Style getStyle() {
            return style;
        }

        public enum Style {
            OMBRE("style_lipstick_01"),
            UPPER_LOWER("upper_lower"),
            /**
             * NONE repeats OMBRE's value, so fromString can never match it directly and returns it
             * only through the fallback at the end of the loop.
             */
            NONE("style_lipstick_01");

            private final String value;

            Style(String v) {
                this.value = v;
            }

            public String getValue() {
                return value;
            }

            /**
             * Walks values() in declaration order with equalsIgnoreCase, so "UPPER_LOWER" matches
             * UPPER_LOWER, and a null argument matches nothing and returns NONE.
             */
            public static Style fromString(String v) {
                Style[] arr = values();
                for (Style v2 : arr) {
                    if (v2.getValue().equalsIgnoreCase(v)) {
                        return v2;
                    }
                }
                return NONE;
            }

            /**
             * Compares by value, so OMBRE and NONE both report false.
             */
            public boolean isUpperLower() {
                return UPPER_LOWER.getValue().equalsIgnoreCase(value);
            }
        }
    }

    /**
     * argb is public and assignable, but red, green and blue are derived from it only inside the
     * constructors through setChannels. Writing argb directly afterwards leaves getRed, getGreen
     * and getBlue at their old values while getArgb, getArgbHex, equals and hashCode see the new
     * one.
     */
    public static final class MakeupColor {
        public int argb;
        private int red;
        private int green;
        private int blue;
        /**
         * Stays null unless the copy constructor or the full constructor supplies one.
         */
        private String name;
        /**
         * Unset levels and intensities use -1 (-1000 for glow and skin smooth); callers check
         * against these sentinels.
         */
        private final ExtraData extra = new ExtraData();
        private int intensity = -1;

        /**
         * Leaves name and engineColor null, intensity at -1 and every ExtraData field at its
         * default; only argb and the three channels come from the argument.
         */
        public MakeupColor(int argb) {
            this.argb = argb;

            // The extra field initializer has already run, so the extras hold their defaults by
            // the time the channels are derived here.
            setChannels(argb);
        }

        /**
         * Copies every extra field. engineColor is shared by reference, not cloned, so changes to
         * the array show up in both colors. A null source gives the black, fully transparent
         * default made by this(0).
         */
        public MakeupColor(MakeupColor color) {
            this(0);

            if (color != null) {
                // Reads through the source's getters, so the copy takes the source's current argb
                // field; the channels are then recomputed from it below rather than copied.
                this.intensity = color.getIntensity();
                this.argb = color.getArgb();
                this.name = color.getName();
                // extra is final and built per instance, so the source's settings are copied field
                // by field into this color's own ExtraData instead of sharing the object.
                this.extra.levelMax = color.getLevelMax();
                this.extra.levelDefault = color.getLevelDefault();
                this.extra.shimmer = color.isShimmer();
                this.extra.shineIntensity = color.getShineIntensity();
                this.extra.engineColor = color.getEngineColor();
                this.extra.shimmerIntensity = color.getShimmerIntensity();
                // Reads the raw string directly because getHairDyeMode() returns the mapped enum,
                // not the stored text.
                this.extra.hairDyeMode = color.extra.hairDyeMode;
                this.extra.glowIntensity = color.getGlowIntensity();
                this.extra.coverageIntensity = color.getCoverageIntensity();
                this.extra.skinSmoothIntensity = color.getSkinSmoothIntensity();

                // Recomputes the channels from the copied argb; this(0) had set all three to zero.
                setChannels(this.argb);
            }
        }

        /**
         * Calls this(argb) first so the RGB channels are derived before the extras are set.
         */
        public MakeupColor(int argb, int intensity, String name, int levelMax, int levelDefault, boolean isShimmer, int shineIntensity, int[] engineColor, int shimmerIntensity, String hairDyeMode, int glowIntensity,
                           int coverageIntensity, int skinSmoothIntensity) {
            this(argb);

            // intensity and name are set after this(argb), replacing the -1 and null that call
            // left.
            this.intensity = intensity;
            this.name = name;
            this.extra.levelMax = levelMax;
            this.extra.levelDefault = levelDefault;
            this.extra.shimmer = isShimmer;
            this.extra.shineIntensity = shineIntensity;
            // Stores the caller's array itself, so later writes to it change this color's engine
            // color too.
            this.extra.engineColor = engineColor;
            this.extra.shimmerIntensity = shimmerIntensity;
            this.extra.hairDyeMode = hairDyeMode;
            this.extra.glowIntensity = glowIntensity;
            this.extra.coverageIntensity = coverageIntensity;
            this.extra.skinSmoothIntensity = skinSmoothIntensity;
        }

        public void setIntensity(int intensity) {
            this.intensity = intensity;
        }

        public int getIntensity() {
            return intensity;
        }

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getBlue() {
            return blue;
        }

        public int getArgb() {
            return argb;
        }

        /**
         * %08X prints the int as eight unsigned hex digits, keeping leading zeros and the alpha
         * byte: 0xFF336699 gives "FF336699" and 0x00112233 gives "00112233".
         */
        public String getArgbHex() {
            return String.format("%08X", argb);
        }

        public boolean isShimmer() {
            return extra.shimmer;
        }

        public String getName() {
            return name;
        }

        public int getLevelMax() {
            return extra.levelMax;
        }

        public int getLevelDefault() {
            return extra.levelDefault;
        }

        public int[] getEngineColor() {
            return extra.engineColor;
        }

        public int getShineIntensity() {
            return extra.shineIntensity;
        }

        public int getShimmerIntensity() {
            return extra.shimmerIntensity;
        }

        public int getGlowIntensity() {
            return extra.glowIntensity;
        }

        public int getCoverageIntensity() {
            return extra.coverageIntensity;
        }

        public int getSkinSmoothIntensity() {
            return extra.skinSmoothIntensity;
        }

        public UIHairDyeMode getHairDyeMode() {
            // Any value other than "salon" (case-insensitive), including null, maps to the generic
            // mode.
            return "salon".equalsIgnoreCase(extra.hairDyeMode) ? UIHairDyeMode.HAIR_DYE_SALON_MODE : UIHairDyeMode.HAIR_DYE_GENERIC_MODE;
        }

        /**
         * Among the extras only shine and shimmer intensity have setters; the rest are fixed once
         * a constructor has run.
         */
        public void setShineIntensity(int shineIntensity) {
            this.extra.shineIntensity = shineIntensity;
        }

        public void setShimmerIntensity(int shimmerIntensity) {
            this.extra.shimmerIntensity = shimmerIntensity;
        }

        /**
         * Color.red/green/blue mask to 0..255, so the range checks never change the result.
         * Example: 0xFF336699 gives 0x33, 0x66, 0x99.
         */
        private void setChannels(int a) {
            int r = Color.red(a);
            int g = Color.green(a);
            int b = Color.blue(a);
            this.red = r < 0 || r >= 256 ? 0 : r;
            this.green = g < 0 || g >= 256 ? 0 : g;
            this.blue = b < 0 || b >= 256 ? 0 : b;
        }

        @Override
        public boolean equals(Object o) {
            // A null argument fails the instanceof test below and returns false.
            if (o == this) {
                return true;
            }
            if (!(o instanceof MakeupColor)) {
                return false;
            }
            MakeupColor c = (MakeupColor) o;
            // Equality looks only at argb, levelDefault and levelMax. Name, intensity and the
            // other extras are ignored, so two colors that differ only in intensity are equal.
            // hashCode uses argb alone, which stays consistent with this.
            return (argb != c.getArgb() || getLevelDefault() != c.getLevelDefault() || getLevelMax() != c.getLevelMax()) ? false : true;
        }

        @Override
        public int hashCode() {
            return argb;
        }

        /**
         * Its fields have package access, so MakeupColor and other classes in this package read
         * and write them directly. The static helpers convert an engine color between
         * comma-separated text and an eight-slot int array and turn a color's settings into a JSON
         * object; they use no instance state.
         */
        public static class ExtraData {
            int levelMax = -1;
            int levelDefault = -1;
            /**
             * Defaults to false; buildColorJson always writes is_shimmer, so an unset flag still
             * appears as "false".
             */
            boolean shimmer;

            /**
             * Null until a constructor supplies an array.
             */
            int[] engineColor;
            int shineIntensity = -1;
            int shimmerIntensity = -1;
            /**
             * Raw text; getHairDyeMode only tells "salon" apart from everything else, while
             * buildColorJson passes the text through unchanged.
             */
            String hairDyeMode;
            /**
             * glowIntensity and skinSmoothIntensity default to -1000 rather than -1, likely
             * because -1 is a valid value for them; the other intensities use -1 as "unset".
             */
            int glowIntensity = -1000;
            int coverageIntensity = -1;
            int skinSmoothIntensity = -1000;

            /**
             * EMPTY marks a missing slot and ENGINE_COLOR_SIZE fixes the slot count;
             * parseEngineColor, formatEngineColorString and joinEngineColor all size their loops
             * by it.
             */
            static int EMPTY = -1;
            static int ENGINE_COLOR_SIZE = 8;

            /**
             * Always returns an array of ENGINE_COLOR_SIZE (8) entries, with EMPTY (-1) for each
             * missing or blank field.
             */
            public static int[] parseEngineColor(String engineColorString) {
                if (engineColorString == null) {
                    engineColorString = "";
                }

                // String.split drops trailing empty fields, so "1,2,," yields two tokens; the loop
                // pads the rest with EMPTY. A null or empty input yields eight EMPTY values.
                String[] valueString = engineColorString.split(",");
                int[] values = new int[ENGINE_COLOR_SIZE];
                // Tokens past the eighth are ignored, so "1,2,3,4,5,6,7,8,9" yields
                // {1,2,3,4,5,6,7,8}, and "5,,7" yields {5,-1,7,-1,-1,-1,-1,-1}.
                for (int i = 0; i < ENGINE_COLOR_SIZE; ++i) {
                    if (i < valueString.length) {
                        if (valueString[i] == null || valueString[i].isEmpty()) {
                            values[i] = EMPTY;
                        } else {
                            // Non-numeric text, including a number with surrounding spaces, throws
                            // NumberFormatException out of this method; a literal "-1" parses to
                            // the same value as EMPTY.
                            values[i] = Integer.parseInt(valueString[i]);
                        }
                    } else {
                        values[i] = EMPTY;
                    }
                }
                return values;
            }

            /**
             * Worked example: levelMax 0, levelDefault 30, isShimmer false, shimmerIntensity -1,
             * engineColor null, shineIntensity 20, hairDyeMode "salon", glow -1000, coverage -1
             * and skinSmooth -1000 give the keys level_default "30", is_shimmer "false",
             * shimmer_intensity "-1", shine_intensity "20", hair_dye_mode "salon" and
             * skin_smooth_intensity "-1000"; level_max, engine_color, glow_intensity and
             * coverage_intensity are left out.
             */
            public static JSONObject buildColorJson(int levelMax, int levelDefault, boolean isShimmer, int shimmerIntensity, String engineColor, int shineIntensity, String hairDyeMode, int glowIntensity,
                                                    int coverageIntensity, int skinSmoothIntensity) {
                // Each "unset" sentinel turns into an empty string, which createJsonObject then
                // leaves out. levelMax and levelDefault are kept only when above zero, glow only
                // when not -1000, coverage and skin-smooth only when not -1. The ExtraData default
                // for skinSmoothIntensity is -1000, so that default is still written out.
                // isShimmer and shimmerIntensity are always written.
                return createJsonObject(levelMax > 0 ? String.valueOf(levelMax) : "", levelDefault > 0 ? String.valueOf(levelDefault) : "", String.valueOf(isShimmer), String.valueOf(shimmerIntensity),
                        formatEngineColorString(engineColor), String.valueOf(shineIntensity), hairDyeMode, glowIntensity != -1000 ? String.valueOf(glowIntensity) : "",
                        coverageIntensity != -1 ? String.valueOf(coverageIntensity) : "", skinSmoothIntensity != -1 ? String.valueOf(skinSmoothIntensity) : "");
            }

            public static String formatEngineColorString(String engineColorString) {
                if (engineColorString == null) {
                    Log.info(YMKPrimitiveData.class.getSimpleName(), "formatEngineColorString(), Info. engineColorString is null");
                    // A null input is logged at info level and returns "", so buildColorJson then
                    // leaves engine_color out.
                    return "";
                }

                // An empty string returns early so it is not padded out to seven commas;
                // joinEngineColor would collapse that case anyway.
                if (engineColorString.isEmpty()) {
                    return "";
                }

                // Tokens past the eighth are dropped and a literal "-1" is written back as a blank
                // slot: "1,2,3,4,5,6,7,8,9" becomes "1,2,3,4,5,6,7,8" and "-1,2" becomes
                // ",2,,,,,,". A lone "," splits into no tokens, so it comes back as an empty
                // string.
                String[] valueString = engineColorString.split(",");
                int[] values = new int[ENGINE_COLOR_SIZE];
                for (int i = 0; i < ENGINE_COLOR_SIZE; ++i) {
                    if (i < valueString.length) {
                        if (valueString[i] == null || valueString[i].isEmpty()) {
                            values[i] = EMPTY;
                        } else {
                            // Integer.parseInt throws NumberFormatException on non-numeric text,
                            // including fields with surrounding spaces, and nothing here catches
                            // it.
                            values[i] = Integer.parseInt(valueString[i]);
                        }
                    } else {
                        values[i] = EMPTY;
                    }
                }
                // Parsing and rejoining normalises the string to eight comma-separated fields.
                // Example: "5,,7" becomes "5,,7,,,,,".
                return joinEngineColor(values);
            }

            public static String joinEngineColor(int[] engineColor) {
                if (engineColor == null) {
                    // Logs at error level and returns "", which createJsonObject treats as absent.
                    Log.e(YMKPrimitiveData.class.getSimpleName(), "formatEngineColorString(), Info. engineColor is null");
                    return "";
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ENGINE_COLOR_SIZE; ++i) {
                    // Slots beyond the array's length and slots equal to EMPTY (-1) are written as
                    // blank fields, so a real value of -1 cannot be told apart from a missing one.
                    if (i < engineColor.length && engineColor[i] != EMPTY) {
                        sb.append(engineColor[i]);
                    }
                    // The separator test uses the input length, not ENGINE_COLOR_SIZE, so arrays
                    // shorter or longer than eight change where commas fall. A three-entry array
                    // {1,2,3} gives "1,2,3,,,,," because only index 2 skips its comma.
                    if (i != engineColor.length - 1) {
                        sb.append(",");
                    }
                }
                // The loop writes a comma after every slot except the one at engineColor.length -
                // 1, so an eight-entry array of all EMPTY values gives exactly seven commas; that
                // case is turned into an empty string. Example: {10,-1,-1,-1,-1,-1,-1,-1} gives
                // "10,,,,,,,".
                return ",,,,,,,".equals(sb.toString()) ? "" : sb.toString();
            }

            /**
             * Only non-empty values become keys, and every value is stored as a string, never as a
             * number or boolean. A JSONException is logged and the object built up to that point
             * is returned.
             */
            public static JSONObject createJsonObject(String levelMax, String levelDefault, String isShimmer, String shimmerIntensity, String engineColor, String shineIntensity, String hairDyeMode,
                                                      String glowIntensity, String coverageIntensity, String skinSmoothIntensity) {
                // Starts empty, so a call with every argument null or empty returns an empty
                // object.
                JSONObject color = new JSONObject();
                try {
                    // TextUtils.isEmpty treats null and "" alike, so a null argument is left out
                    // rather than stored as a JSON null.
                    if (!TextUtils.isEmpty(levelMax)) {
                        color.put("level_max", levelMax);
                    }
                    if (!TextUtils.isEmpty(levelDefault)) {
                        color.put("level_default", levelDefault);
                    }
                    if (!TextUtils.isEmpty(isShimmer)) {
                        color.put("is_shimmer", isShimmer);
                    }
                    if (!TextUtils.isEmpty(shimmerIntensity)) {
                        color.put("shimmer_intensity", shimmerIntensity);
                    }
                    if (!TextUtils.isEmpty(engineColor)) {
                        // The text is stored as passed; buildColorJson normalises it through
                        // formatEngineColorString first, but createJsonObject itself does no
                        // normalising.
                        color.put("engine_color", engineColor);
                    }
                    if (!TextUtils.isEmpty(shineIntensity)) {
                        color.put("shine_intensity", shineIntensity);
                    }
                    if (!TextUtils.isEmpty(hairDyeMode)) {
                        color.put("hair_dye_mode", hairDyeMode);
                    }
                    if (!TextUtils.isEmpty(glowIntensity)) {
                        color.put("glow_intensity", glowIntensity);
                    }
                    if (!TextUtils.isEmpty(coverageIntensity)) {
                        color.put("coverage_intensity", coverageIntensity);
                    }
                    if (!TextUtils.isEmpty(skinSmoothIntensity)) {
                        color.put("skin_smooth_intensity", skinSmoothIntensity);
                    }
                } catch (JSONException e) {
                    Log.error(YMKPrimitiveData.class.getSimpleName(), "", e);
                }


                return color;
            }
        }
    }

    /**
     * Keeps guids, color count, source type and thumbnail from its constructor; the color list is
     * attached afterwards through setColors and is the only field that can change. EMPTY is one
     * shared instance, so setColors on it affects every holder, and its thumbnail is null.
     */
    public static class Palette {
        public static final Palette EMPTY = new Palette("", "", 0, new LocalizedString(), "", "", SourceType.DEFAULT, 1.0F, Boolean.FALSE, "", null, null, BeautyMode.UNDEFINED);
        private final SourceType sourceType;
        private final String paletteGuid;
        private final String colorSetGuid;
        /**
         * Set once by the constructor; setColors neither reads nor updates it, so it need not
         * match the size of the color list.
         */
        private final int colorCount;
        private final String skuGuid;
        private final String thumbnail;
        private List<MakeupColor> colors;

        /**
         * Name, description, image, version, enabled, path and beautyMode are accepted but not
         * stored. colors stays null until setColors is called.
         */
        public Palette(String paletteGuid, String colorSetGuid, int colorCount, LocalizedString name, String description, String image, SourceType sourceType, float version, Boolean enabled, String skuGuid, String
                path, String thumbnail, BeautyMode beautyMode) {
            this.paletteGuid = paletteGuid;
            this.colorSetGuid = colorSetGuid;
            this.colorCount = colorCount;
            this.sourceType = sourceType;
            this.skuGuid = skuGuid;
            this.thumbnail = thumbnail;
        }

        /**
         * Stores the caller's list itself; no copy is made, so later changes to that list show
         * through getColors.
         */
        public void setColors(List<MakeupColor> colors) {
            this.colors = colors;
        }

        public List<MakeupColor> getColors() {
            return colors;
        }

        public String getColorSetGuid() {
            return colorSetGuid;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPaletteGuid() {
            return paletteGuid;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public SourceType getSourceType() {
            return sourceType;
        }

        @Override
        public String toString() {
            // Prints colorCount but not the color list itself.
            return "Palette [paletteGUID='" + paletteGuid + "', colorSetGUID='" + colorSetGuid + "', colorCount=" + colorCount + ", sourceType=" + sourceType + ", skuGUID='" + skuGuid + "']";
        }
    }

    /**
     * An immutable description of one pattern, built through a long positional constructor in
     * which adjacent arguments often share a type (two EyebrowMode slots, two Booleans, three
     * ints, two floats), so a swap still compiles. The four static templates pass identical
     * arguments except for the id, the beauty mode and the hair-dye type.
     */
    public static class Pattern {
        /**
         * Shared templates. DEFAULT and the hair-dye presets use -1 for the level and intensity
         * fields to mean "unspecified".
         */
        public static final Pattern DEFAULT = new Pattern("", 1.0F, BeautyMode.UNDEFINED, SourceType.DEFAULT, Boolean.FALSE, "", "", LipstickProfile.defaultProfile(), new LocalizedString(), EyebrowMode.NONE, "", TextureSupportedMode.TWO_D,
                HiddenInRoom.NO, Boolean.FALSE, WigColoringMode.NONE, FaceArtLayer2.NO, WigModelMode.NONE, EyebrowMode.ORIGINAL, -1, -1, -1, HairDyePatternType.NONE, -1, -1);
        /**
         * Differs from DEFAULT only in its id and hair-dye type; beauty mode stays UNDEFINED, as
         * it does for ONE_COLOR.
         */
        public static final Pattern ONE_COLOR_OMBRE = new Pattern("hairdye_pattern_one_color_ombre", 1.0F, BeautyMode.UNDEFINED, SourceType.DEFAULT, Boolean.FALSE, "", "", LipstickProfile.defaultProfile(),
                new LocalizedString(), EyebrowMode.NONE, "", TextureSupportedMode.TWO_D, HiddenInRoom.NO, Boolean.FALSE, WigColoringMode.NONE, FaceArtLayer2.NO, WigModelMode.NONE, EyebrowMode.ORIGINAL, -1, -1, -1,
                HairDyePatternType.ONE_COLOR_OMBRE, -1, -1);
        public static final Pattern ONE_COLOR = new Pattern("hairdye_pattern_one_color_full", 1.0F, BeautyMode.UNDEFINED, SourceType.DEFAULT, Boolean.FALSE, "", "", LipstickProfile.defaultProfile(), new LocalizedString(),
                EyebrowMode.NONE, "", TextureSupportedMode.TWO_D, HiddenInRoom.NO, Boolean.FALSE, WigColoringMode.NONE, FaceArtLayer2.NO, WigModelMode.NONE, EyebrowMode.ORIGINAL, -1, -1, -1,
                HairDyePatternType.ONE_COLOR, -1, -1);
        /** The one pattern foundation is applied with. */
        public static final Pattern FOUNDATION = new Pattern("foundation", 1.0F, BeautyMode.SKIN_TONER, SourceType.DEFAULT, Boolean.FALSE, "", "", LipstickProfile.defaultProfile(), new LocalizedString(),
                EyebrowMode.NONE, "", TextureSupportedMode.TWO_D, HiddenInRoom.NO, Boolean.FALSE, WigColoringMode.NONE, FaceArtLayer2.NO, WigModelMode.NONE, EyebrowMode.ORIGINAL, -1, -1, -1,
                HairDyePatternType.NONE, -1, -1);
        private final String patternId;
        private final BeautyMode beautyMode;
        private final SourceType sourceType;
        private final String thumbnail;
        private final String skuGuid;
        private final LipstickProfile lipstickProfile;
        private final LocalizedString name;
        private final TextureSupportedMode textureSupportedMode;
        private final FaceArtLayer2 faceArtLayer;
        private final EyebrowMode eyebrowMode;
        private final int maxLevel;
        private final int defaultLevel;
        private final int minLevel;
        private final HairDyePatternType hairDyePatternType;
        /**
         * The templates pass the int -1 here, which Java widens to -1.0f.
         */
        private final float intensityStart;
        private final float intensityEnd;

        /**
         * version, enabled, position_direction_switchmask, hiddenInRoom, enableMirror,
         * wigColoringMode, wigModelMode and defaultEyebrowMode are accepted but not stored.
         * getEyebrowMode returns the later eyebrowMode argument.
         */
        public Pattern(String patternId, Float version, BeautyMode beautyMode, SourceType sourceType, Boolean enabled, String thumbnail, String skuGuid,
                       LipstickProfile lipstickProfile, LocalizedString nameObj, EyebrowMode defaultEyebrowMode, String position_direction_switchmask, TextureSupportedMode textureMode,
                       HiddenInRoom hiddenInRoom, Boolean enableMirror, WigColoringMode wigColoringMode, FaceArtLayer2 faceArtLayer, WigModelMode wigModelMode,
                       EyebrowMode eyebrowMode, int maxLevel, int defaultLevel, int minLevel, HairDyePatternType hairDyePatternType, float intensityStart, float intensityEnd) {
            this.patternId = patternId;
            this.beautyMode = beautyMode;
            this.sourceType = sourceType;
            this.thumbnail = thumbnail;
            this.skuGuid = skuGuid;
            // Kept as given; each template holds its own LipstickProfile of type NONE, because
            // defaultProfile builds a new one per call.
            this.lipstickProfile = lipstickProfile;
            this.name = nameObj;
            this.textureSupportedMode = textureMode;
            this.faceArtLayer = faceArtLayer;
            // This is the eighteenth argument, not the tenth defaultEyebrowMode, so every template
            // reports ORIGINAL from getEyebrowMode even though it passes NONE in the earlier slot.
            this.eyebrowMode = eyebrowMode;
            this.maxLevel = maxLevel;
            this.defaultLevel = defaultLevel;
            this.minLevel = minLevel;
            this.hairDyePatternType = hairDyePatternType;
            this.intensityStart = intensityStart;
            this.intensityEnd = intensityEnd;
        }

        public EyebrowMode getEyebrowMode() {
            return eyebrowMode;
        }

        public FaceArtLayer2 getFaceArtLayer() {
            return faceArtLayer;
        }

        public HairDyePatternType getHairDyePatternType() {
            return hairDyePatternType;
        }

        public LipstickProfile getLipstickProfile() {
            return lipstickProfile;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public BeautyMode getBeautyMode() {
            return beautyMode;
        }

        public LocalizedString getName() {
            return name;
        }

        public float getIntensityEnd() {
            return intensityEnd;
        }

        public float getIntensityStart() {
            return intensityStart;
        }

        public String getPatternId() {
            return patternId;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public TextureSupportedMode getTextureSupportedMode() {
            return textureSupportedMode;
        }

        /**
         * Hands both the raw thumbnail and the beauty mode to ThumbnailPathHelper, whereas
         * Look.getThumbnailPath passes only the thumbnail; the raw string itself has no getter.
         */
        public String getThumbnailPath() {
            return ThumbnailPathHelper.getPatternThumbnailPath(thumbnail, getBeautyMode());
        }

        public int getDefaultLevel() {
            return defaultLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        @Override
        public String toString() {
            // Prints only the id, source type and sku guid, so two patterns that differ elsewhere
            // print the same.
            return "Pattern [patternID='" + patternId + "', sourceType=" + sourceType + ", skuGuid='" + skuGuid + "']";
        }
    }

    /**
     * Groups the image sources, face landmark points, eyebrow-reshaping values and 3D points of
     * one mask, all fixed at construction. Several values, such as maskWidth and the
     * objectDistanceRatio fields, are kept as raw text and not parsed here. parsePosition and
     * parseEyeShadowSide convert text into the two enums stored in position and eyeShadowSide. The
     * constructor takes sixty-five positional arguments, many in long runs of Point or String, so
     * callers must keep their order exactly in step with the parameter list.
     */
    public static final class Mask {
        private final String src;
        private final String patternId;
        private final String shapeSrc;
        private final String imageSrc;
        private final String secondSrc;
        private final Position position;
        private final Point eyeLeft;
        private final Point eyeTop;
        private final Point eyeRight;
        private final Point eyeBottom;
        private final Point browHead;
        private final Point browTop;
        private final Point browTail;
        private final Point basicBrowHead;
        private final Point basicBrowTop;
        private final Point basicBrowTail;
        private final Point basicEyeHead;
        private final Point basicEyeTop;
        private final Point basicEyeTail;
        private final Point anchorLeft;
        private final Point anchorRight;
        private final Point anchorLeftTop;
        private final Point anchorLeftBottom;
        private final Point anchorRightTop;
        private final Point anchorRightBottom;
        private final String maskWidth;
        private final int order;
        private final EyeShadowSide eyeShadowSide;
        private final String thumbnail;
        private final String colorSetGuid;
        private final String obbPath;
        private final String obbPathAlt;
        private final String obbPathExtra;
        private final String occluderPath;
        private final int hairWarpStrength;
        private final String hairWarpPath;

        // eyebrow reshaping
        private final Point browAnchorHead;
        private final Point browAnchorTop;
        private final Point browAnchorTail;
        private final int browPositionX;
        private final int browPositionY;
        private final int browThickness;
        private final int browCurvature;
        private final int browDefinition;
        private final int browOversizedRatio;

        // 3D AR
        private final Point upperHead3d;
        private final Point upperMiddle3d;
        private final Point upperTail3d;
        private final Point lowerHead3d;
        private final Point lowerMiddle3d;
        private final Point lowerTail3d;
        private final String featherSrc3d;

        private final boolean browGoldenRatio;
        private final boolean browMatchThickness;
        private final int browHeadLocation;
        private final int browTailLocation;
        private final String objectDistanceRatio;
        private final boolean rigidBody;
        private final String objectDistanceRatioBack;
        private final String objectDistanceRatioPalm;

        /**
         * The maskOffset points and shapePath are accepted but not stored. Fields are kept by
         * reference, so the Point objects stay shared with the caller.
         */
        public Mask(String patternId, String src, String shapeSrc, String imageSrc, String secondSrc, Position position,
                    Point eyeLeft, Point eyeTop, Point eyeRight, Point eyeBottom, EyeShadowSide eyeShadowSide,
                    Point browHead, Point browTop, Point browTail, Point basicBrowHead, Point basicBrowTop, Point basicBrowTail,
                    Point basicEyeHead, Point basicEyeTop, Point basicEyeTail, Point anchorLeft, Point anchorRight,
                    Point anchorLeftTop, Point anchorLeftBottom, Point anchorRightTop, Point anchorRightBottom,
                    String maskWidth, int order, String thumbnailPath, String colorSetGuid,
                    Point maskOffsetX, Point maskOffsetY, Point maskOffsetZ, Point maskOffsetS,
                    String shapePath, String obbPath, String obbPathAlt, String obbPathExtra, String occluderPath,
                    int hairWarpStrength, String hairWarpPath, Point browAnchorHead, Point browAnchorTop, Point browAnchorTail,
                    int browPositionX, int browPositionY, int browThickness, int browCurvature, int browDefinition, int browOversizedRatio,
                    Point upperHead3d, Point upperMiddle3d, Point upperTail3d, Point lowerHead3d, Point lowerMiddle3d, Point lowerTail3d,
                    String featherSrc3d, boolean browGoldenRatio, boolean browMatchThickness, int browHeadLocation, int browTailLocation,
                    String objectDistanceRatio, boolean rigidBody, String objectDistanceRatioBack, String objectDistanceRatioPalm) {
            this.patternId = patternId;
            this.src = src;
            this.shapeSrc = shapeSrc;
            this.imageSrc = imageSrc;
            this.secondSrc = secondSrc;
            this.position = position;
            this.eyeLeft = eyeLeft;
            this.eyeTop = eyeTop;
            this.eyeRight = eyeRight;
            this.eyeBottom = eyeBottom;
            this.eyeShadowSide = eyeShadowSide;
            this.browHead = browHead;
            this.browTop = browTop;
            this.browTail = browTail;
            this.basicBrowHead = basicBrowHead;
            this.basicBrowTop = basicBrowTop;
            this.basicBrowTail = basicBrowTail;
            this.basicEyeHead = basicEyeHead;
            this.basicEyeTop = basicEyeTop;
            this.basicEyeTail = basicEyeTail;
            this.anchorLeft = anchorLeft;
            this.anchorRight = anchorRight;
            this.anchorLeftTop = anchorLeftTop;
            this.anchorLeftBottom = anchorLeftBottom;
            this.anchorRightTop = anchorRightTop;
            this.anchorRightBottom = anchorRightBottom;
            this.maskWidth = maskWidth;
            this.order = order;
            // The thumbnailPath argument is kept in the field named thumbnail.
            this.thumbnail = thumbnailPath;
            this.colorSetGuid = colorSetGuid;
            this.obbPath = obbPath;
            this.obbPathAlt = obbPathAlt;
            this.obbPathExtra = obbPathExtra;
            this.occluderPath = occluderPath;
            this.hairWarpStrength = hairWarpStrength;
            this.hairWarpPath = hairWarpPath;
            this.browAnchorHead = browAnchorHead;
            this.browAnchorTop = browAnchorTop;
            this.browAnchorTail = browAnchorTail;
            this.browPositionX = browPositionX;
            this.browPositionY = browPositionY;
            this.browThickness = browThickness;
            this.browCurvature = browCurvature;
            this.browDefinition = browDefinition;
            this.browOversizedRatio = browOversizedRatio;
            this.upperHead3d = upperHead3d;
            this.upperMiddle3d = upperMiddle3d;
            this.upperTail3d = upperTail3d;
            this.lowerHead3d = lowerHead3d;
            this.lowerMiddle3d = lowerMiddle3d;
            this.lowerTail3d = lowerTail3d;
            this.featherSrc3d = featherSrc3d;
            this.browGoldenRatio = browGoldenRatio;
            this.browMatchThickness = browMatchThickness;
            this.browHeadLocation = browHeadLocation;
            this.browTailLocation = browTailLocation;
            this.objectDistanceRatio = objectDistanceRatio;
            this.rigidBody = rigidBody;
            this.objectDistanceRatioBack = objectDistanceRatioBack;
            this.objectDistanceRatioPalm = objectDistanceRatioPalm;
        }

        public String getOccluderPath() {
            return occluderPath;
        }

        /**
         * Returns Mask's own Position enum, which parsePosition can produce from text;
         * Effect.Position is a different type.
         */
        public Position getPosition() {
            return this.position;
        }

        public String getHairWarpPath() {
            return this.hairWarpPath;
        }

        public String getSrc() {
            return this.src;
        }

        public Point getUpperHead3d() {
            return this.upperHead3d;
        }

        public Point getUpperMiddle3d() {
            return this.upperMiddle3d;
        }

        public Point getUpperTail3d() {
            return this.upperTail3d;
        }

        public boolean isBrowGoldenRatio() {
            return this.browGoldenRatio;
        }

        public boolean isBrowMatchThickness() {
            return this.browMatchThickness;
        }

        public boolean isRigidBody() {
            return this.rigidBody;
        }

        public Point getAnchorLeftTop() {
            return this.anchorLeftTop;
        }

        public int getBrowCurvature() {
            return this.browCurvature;
        }

        public int getBrowDefinition() {
            return this.browDefinition;
        }

        public Point getBrowAnchorHead() {
            return browAnchorHead;
        }

        public int getBrowHeadLocation() {
            return browHeadLocation;
        }

        public int getBrowOversizedRatio() {
            return browOversizedRatio;
        }

        public int getBrowPositionX() {
            return browPositionX;
        }

        public int getBrowPositionY() {
            return browPositionY;
        }

        public Point getBrowAnchorTail() {
            return browAnchorTail;
        }

        public int getBrowTailLocation() {
            return browTailLocation;
        }

        public int getBrowThickness() {
            return browThickness;
        }

        public Point getBrowAnchorTop() {
            return browAnchorTop;
        }

        public EyeShadowSide getEyeShadowSide() {
            return eyeShadowSide;
        }

        public String getFeatherSrc3d() {
            return featherSrc3d;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public Point getLowerHead3d() {
            return lowerHead3d;
        }

        public Point getLowerMiddle3d() {
            return lowerMiddle3d;
        }

        public Point getLowerTail3d() {
            return lowerTail3d;
        }

        public String getObbPath() {
            return obbPath;
        }

        public String getObbPathAlt() {
            return obbPathAlt;
        }

        public String getObbPathExtra() {
            return obbPathExtra;
        }

        public String getObjectDistanceRatio() {
            return objectDistanceRatio;
        }

        public String getObjectDistanceRatioBack() {
            return objectDistanceRatioBack;
        }

        public String getObjectDistanceRatioPalm() {
            return objectDistanceRatioPalm;
        }

        @Override
        public String toString() {
            // Omits obbPathAlt, obbPathExtra, hairWarpPath and the three browAnchor points, so
            // masks that differ only in those print alike.
            return "Mask [" +
                           "anchorLeft=" + anchorLeft + ", " +
                           "patternId='" + patternId + "', " +
                           "src='" + src + "', " +
                           "shapeSrc='" + shapeSrc + "', " +
                           "imageSrc='" + imageSrc + "', " +
                           "secondSrc='" + secondSrc + "', " +
                           "position=" + position + ", " +
                           "eyeleft=" + eyeLeft + ", " +
                           "eyetop=" + eyeTop + ", " +
                           "eyeright=" + eyeRight + ", " +
                           "eyebottom=" + eyeBottom + ", " +
                           "eyeShadowSide=" + eyeShadowSide + ", browHead=" + browHead + ", browTop=" + browTop + ", " +
                           "browTail=" + browTail + ", basicBrowHead=" + basicBrowHead + ", basicBrowTop=" + basicBrowTop +
                           ", basicBrowTail=" + basicBrowTail + ", basicEyeHead=" + basicEyeHead + ", basicEyeTop=" +
                           basicEyeTop + ", basicEyeTail=" + basicEyeTail + ", anchorRight=" + anchorRight + ", " +
                           "anchorLeftTop=" + anchorLeftTop + ", anchorLeftBottom=" + anchorLeftBottom + ", " +
                           "anchorRightTop=" + anchorRightTop + ", anchorRightBottom=" + anchorRightBottom + ", maskWidth='" + maskWidth +
                           "', order=" + order + ", thumbnail='" + thumbnail + "', colorSetGuid='" + colorSetGuid + "', " +
                           "obbPath=" + obbPath + "\', occluderPath=" + occluderPath + ", hairWarpStrength=" + hairWarpStrength +
                           ", browPositionX=" + browPositionX + ", browPositionY=" + browPositionY + ", browThickness=" + browThickness +
                           ", browCurvature=" + browCurvature + ", browDefinition=" + browDefinition + ", browOversizedRatio=" + browOversizedRatio +
                           ", upperHead3d=" + upperHead3d + ", upperMiddle3d=" + upperMiddle3d +
                           ", upperTail3d=" + upperTail3d +
                           ", lowerHead3d=" + lowerHead3d + ", lowerMiddle3d=" + lowerMiddle3d + ", lowerTail3d=" + lowerTail3d +
                           ", featherSrc3d='" + featherSrc3d + "', browGoldenRatio=" + browGoldenRatio +
                           ", browMatchThickness=" + browMatchThickness +
                           ", browHeadLocation=" + browHeadLocation + ", browTailLocation=" + browTailLocation +
                           ", objectDistanceRatio=" + objectDistanceRatio +
                           ", isRigidBody=" + rigidBody +
                           ", objectDistanceRatioBack=" + objectDistanceRatioBack +
                           ", objectDistanceRatioPalm=" + objectDistanceRatioPalm + "]";
        }

        public enum
        FaceContourLayerType {
            HIGHLIGHT, CONTOUR
        }

        /**
         * Besides the four sides it includes HIGHLIGHT and CONTOUR; the text "none" reaches NONE
         * only through parsePosition's fallback.
         */
        public enum Position {
            LEFT, RIGHT, UPPER, LOWER, HIGHLIGHT, CONTOUR, NONE
        }

        public enum EyeShadowSide {
            BOTH, LEFT, RIGHT
        }

        /**
         * position must not be null. Matching ignores case, and anything unrecognised becomes
         * NONE.
         */
        public static Position parsePosition(String position) {
            // Compares against name() with no trimming, so "Upper" gives UPPER but " left" with a
            // leading space gives NONE.
            if (position.equalsIgnoreCase(Position.LEFT.name())) {
                return Position.LEFT;
            }
            if (position.equalsIgnoreCase(Position.RIGHT.name())) {
                return Position.RIGHT;
            }
            if (position.equalsIgnoreCase(Position.UPPER.name())) {
                return Position.UPPER;
            }
            if (position.equalsIgnoreCase(Position.LOWER.name())) {
                return Position.LOWER;
            }
            if (position.equalsIgnoreCase(Position.HIGHLIGHT.name())) {
                return Position.HIGHLIGHT;
            }
            if (position.equalsIgnoreCase(Position.CONTOUR.name())) {
                return Position.CONTOUR;
            }
            return Position.NONE;
        }

        /**
         * eyeShadowSide must not be null. Unrecognised text falls back to BOTH.
         */
        public static EyeShadowSide parseEyeShadowSide(String eyeShadowSide) {
            if (eyeShadowSide.equalsIgnoreCase(EyeShadowSide.BOTH.name())) {
                return EyeShadowSide.BOTH;
            }
            if (eyeShadowSide.equalsIgnoreCase(EyeShadowSide.LEFT.name())) {
                return EyeShadowSide.LEFT;
            }
            // RIGHT is the last explicit test; "right" in any case gives RIGHT, and every other
            // text, such as "both_sides", gives BOTH.
            return eyeShadowSide.equalsIgnoreCase(EyeShadowSide.RIGHT.name()) ? EyeShadowSide.RIGHT : EyeShadowSide.BOTH;
        }
    }

    /**
     * Starts with an empty effects list and loaded false, and receives its effects through a
     * single successful loadEffects. loaded is public, so outside code can set it: setting it true
     * first makes getEffects expose the still-empty internal list and makes loadEffects ignore
     * every later call.
     */
    public static final class Look {
        /**
         * One shared instance; a loadEffects call on it with a non-empty list would fill it for
         * every holder.
         */
        public static final Look EMPTY = new Look("", "", "", 1.0F, new LocalizedString(), new LocalizedString(), SourceType.DEFAULT, "");
        private final String id;
        private final String thumbnail;
        private final float version;
        private final LocalizedString name;
        private final LocalizedString description;
        private final SourceType sourceType;
        private final String guid;
        public boolean loaded;
        /**
         * Owned by the look: loadEffects copies the given elements in with addAll, so later
         * changes to the caller's list do not reach it.
         */
        private final List<Effect> effects = new ArrayList();

        /**
         * showBackground is accepted but not stored.
         */
        public Look(String id, String thumbnail, String showBackground, float version, LocalizedString name, LocalizedString description, SourceType sourceType, String guid) {
            this.id = id;
            this.thumbnail = thumbnail;
            this.version = version;
            this.name = name;
            this.description = description;
            this.sourceType = sourceType;
            this.guid = guid;
            loaded = false;
        }

        /**
         * Until loadEffects succeeds, callers get an immutable empty list. After that they get the
         * live internal list.
         */
        public List<Effect> getEffects() {
            return loaded ? effects : Collections.emptyList();
        }

        public String getId() {
            return this.id;
        }

        /**
         * Returns the resolved text, while getName returns the LocalizedString itself; a null
         * description throws NullPointerException here.
         */
        public String getDescription() {
            return description.getLocalizedString();
        }

        public LocalizedString getName() {
            return name;
        }

        public SourceType getSourceType() {
            return sourceType;
        }

        public String getThumbnailPath() {
            return ThumbnailPathHelper.getLookThumbnailPath(thumbnail);
        }

        /**
         * id and guid are separate strings stored as given; EMPTY has both set to the empty
         * string.
         */
        public String getGuid() {
            return guid;
        }

        public float getVersion() {
            return version;
        }

        /**
         * Loads only once: later calls, and calls with a null or empty list, are ignored, so a
         * look stays unloaded until it gets a non-empty list.
         */
        public void loadEffects(List<Effect> effects) {
            if (!loaded && !MoreCollections.isCollectionNullOrEmpty(effects)) {
                this.effects.addAll(effects);
                this.loaded = true;
            }
        }

        @Override
        public String toString() {
            // Shows id, thumbnail and version on one line, then one block per effect with its mode
            // name, external pattern guid, colors and intensities, each block ending in a blank
            // line.
            StringBuilder sb = new StringBuilder();
            sb.append("id: ");
            sb.append(id);
            sb.append(" thumbnail: ");
            sb.append(thumbnail);
            sb.append(" version: ");
            sb.append(version);
            sb.append("\n");
            // Iterates the raw list, so toString shows effects even though getEffects hides them.
            // A null colors list in an effect throws here.
            for (Effect effect : effects) {
                sb.append("effetType: ");
                // A null beauty mode throws NullPointerException here.
                sb.append(effect.getBeautyMode().name());
                sb.append(" externalPatternGUID: ");
                sb.append(effect.externalPatternGuid);
                sb.append("\n");
                // Example line for a color with channels 0x33, 0x66, 0x99 and intensity 40:
                // "color: FF336699 intensity: 40".
                for (MakeupColor color : effect.colors) {
                    sb.append("color: ");
                    // Prints the alpha as FF whatever the stored argb alpha is.
                    sb.append(String.format("FF%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue()));
                    sb.append(" intensity: ");
                    sb.append(color.getIntensity());
                    sb.append("\n");
                }
                // Intensities are printed through their own toString and only when present; a null
                // value is skipped rather than printed.
                if (effect.intensities != null) {
                    sb.append("intensities: ");
                    sb.append(effect.intensities);
                    sb.append("\n");
                }
                sb.append("\n");
            }
            return sb.toString();
        }
    }

    /**
     * YES carries "1" and NO carries the empty string; any other text, including "0", falls back
     * to NO.
     */
    public enum HiddenInRoom {
        YES("1"),
        NO("");
        private final String value;

        HiddenInRoom(String s) {
            this.value = s;
        }

        /**
         * The "" value of NO means both a null-safe miss and an empty input give NO.
         */
        public static HiddenInRoom fromString(String v) {
            HiddenInRoom[] arr = values();
            for (HiddenInRoom v2 : arr) {
                if (v2.getValue().equalsIgnoreCase(v)) {
                    return v2;
                }
            }
            return NO;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Each constant has a pattern id, a lower-case value and a lipstick filter blend mode.
     * fromPatternId matches the id with equals, case-sensitively; fromValue matches the value
     * ignoring case.
     */
    public static enum LipstickType {

        BRIGHT("patten_lipstick_02", "bright", CLMakeupLiveLipStickFilter.BlendMode.BRIGHT),
        THICK("patten_lipstick_01", "thick", CLMakeupLiveLipStickFilter.BlendMode.THICK),
        GLOSS("patten_lipstick_03", "gloss", CLMakeupLiveLipStickFilter.BlendMode.GLOSS),
        ESTEE_HIGH_GLOSS("patten_lipstick_estee_high_gloss", "estee_high_gloss", CLMakeupLiveLipStickFilter.BlendMode.HIGH_GLOSS),
        ESTEE_WET_PEARL("patten_lipstick_estee_wet_pearl", "estee_wet_pearl", CLMakeupLiveLipStickFilter.BlendMode.WET_PEARLIZED),
        TOM_FORD_METALLIC("patten_lipstick_tom_ford_metallic", "tom_ford_metallic", CLMakeupLiveLipStickFilter.BlendMode.METALLIC),
        HOLOGRAPHIC("pattern_lipstick_holographic", "holographic", CLMakeupLiveLipStickFilter.BlendMode.HOLOGRAPHIC),
        /**
         * NONE borrows BRIGHT's blend mode, so getBlendMode alone cannot tell the two apart; its
         * pattern id and value are both "none".
         */
        NONE("none", "none", CLMakeupLiveLipStickFilter.BlendMode.BRIGHT);
        private final String patternId;
        private final String value;
        private final CLMakeupLiveLipStickFilter.BlendMode blendMode;

        LipstickType(String pid, String v, CLMakeupLiveLipStickFilter.BlendMode blendMode) {
            this.patternId = pid;
            this.value = v;
            this.blendMode = blendMode;
        }

        /**
         * Unlike fromValue, an unknown patternId throws instead of falling back to NONE. A null
         * pid also throws, as a NullPointerException.
         */
        public static LipstickType fromPatternId(String pid) {
            LipstickType[] arr = values();
            for (LipstickType type : arr) {
                // Case-sensitive: an upper-cased pattern id matches nothing and ends in the
                // exception below.
                if (type.patternId.equals(pid)) {
                    return type;
                }
            }
            // A null pid also reaches this line, because equals(null) is false for every constant,
            // and the message then shows "null".
            throw new IllegalArgumentException("Can not get LipstickType by patternId=" + pid);
        }

        /**
         * A null or unknown value returns NONE, and the match ignores case, so "GLOSS" gives
         * GLOSS.
         */
        public static LipstickType fromValue(String v) {
            LipstickType[] arr = values();
            for (LipstickType type : arr) {
                if (type.getValue().equalsIgnoreCase(v)) {
                    return type;
                }
            }
            return NONE;
        }

        public CLMakeupLiveLipStickFilter.BlendMode getBlendMode() {
            return blendMode;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each constant carries its text plus 2D and 3D flags; ALL is the only constant with both
     * flags set, and THREE_D, CUBE_EYEWEAR, REAL_3D and ALL report true from isThreeD.
     */
    public enum TextureSupportedMode {
        TWO_D("2D", true, false),
        THREE_D("3D", false, true),
        CUBE_EYEWEAR("cube_eyewear", false, true),
        REAL_3D("real_3D", false, true),
        ALL("All", true, true),
        NONE("", true, false);
        private final String value;
        private final boolean twoD;
        private final boolean threeD;

        TextureSupportedMode(String s, boolean is2D, boolean is3D) {
            this.value = s;
            this.twoD = is2D;
            this.threeD = is3D;
        }

        /**
         * Each comma-separated token is trimmed and mapped. Unknown tokens become TWO_D, and
         * duplicates collapse because the result is an EnumSet. s must not be null.
         */
        public static Set<TextureSupportedMode> parseSet(String s) {
            // Example: "2D, real_3D,foo" trims to "2D", "real_3D" and "foo", maps to TWO_D,
            // REAL_3D and TWO_D, and yields {TWO_D, REAL_3D}. An empty string splits into one
            // empty token, which matches NONE, giving {NONE}. blockingGet returns the filled set;
            // with fromArray and no scheduler the chain runs on the calling thread.
            return (Set) Observable.fromArray(s.split(","))
                                   .map(String::trim)
                                   .map(TextureSupportedMode::fromString)
                                   .collectInto(EnumSet.noneOf(TextureSupportedMode.class), (set, mode) -> set.add(mode))
                    .blockingGet();
        }

        /**
         * Matching ignores case, so "3d" gives THREE_D and "all" gives ALL.
         */
        public static TextureSupportedMode fromString(String s) {
            for (TextureSupportedMode m : values()) {
                if (m.value.equalsIgnoreCase(s)) {
                    return m;
                }
            }
            // Unknown or null strings fall back to TWO_D, not NONE; only "" matches NONE.
            return TWO_D;
        }

        public boolean isThreeD() {
            return threeD;
        }
    }

    public static enum HairDyePatternType {
        UPPER_LOWER("upper_lower"), ONE_COLOR("one_color"), ONE_COLOR_OMBRE("one_color_ombre"), NONE("");

        private final String value;

        HairDyePatternType(String value) {
            this.value = value;
        }

        /**
         * Case is ignored, so "ONE_COLOR" gives ONE_COLOR; null and unknown text reach the NONE
         * fallback, and "" matches NONE directly.
         */
        public static HairDyePatternType fromString(String value) {
            for (HairDyePatternType type : values()) {
                if (type.getValue().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return NONE;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * COLORED carries "colored" and NONE the empty string; fromString tests only COLORED.
     */
    public enum WigModelMode {
        COLORED("colored"),
        NONE("");
        private final String value;

        WigModelMode(String s) {
            this.value = s;
        }

        public static WigModelMode fromString(String v) {
            // Only "colored" (case-insensitive) maps to COLORED. Null and any other text give
            // NONE.
            return !COLORED.value.equalsIgnoreCase(v) ? NONE : COLORED;
        }
    }

    /**
     * Uses the same "1" and empty-string values as HiddenInRoom, and its fromString gives the same
     * answer for every input: YES for "1", NO otherwise.
     */
    public enum FaceArtLayer2 {
        YES("1"),
        NO("");
        private final String value;

        FaceArtLayer2(String s) {
            this.value = s;
        }

        public static FaceArtLayer2 fromString(String v) {
            // Only "1" yields YES. Null and any other text give NO.
            return !YES.value.equalsIgnoreCase(v) ? NO : YES;
        }
    }

    /**
     * NONE is declared first and carries the empty string; SECOND carries "2".
     */
    public enum WigColoringMode {
        NONE(""),
        SECOND("2");
        private final String value;

        WigColoringMode(String s) {
            this.value = s;
        }

        public static WigColoringMode fromString(String v) {
            // Only "2" yields SECOND. Null and any other text give NONE.
            return !SECOND.value.equalsIgnoreCase(v) ? NONE : SECOND;
        }
    }
}
