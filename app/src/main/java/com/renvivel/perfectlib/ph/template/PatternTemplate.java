/*
 * Holds one pattern entry as an immutable value and turns it into a database row.
 * LookTemplateParts carries the extra look settings. They are filled either by its builder or by
 * parsing JSON in parseExtraData, and toContentValues writes them back as JSON in the ExtraData
 * column. PatternInfoBuilder starts from an existing PatternTemplate and lets the thumbnail list
 * be replaced before build makes a new instance, so the original is never changed. The thumbnail
 * list is stored as an unmodifiable copy, and getThumbPath picks one entry from it, returning the
 * empty string when no entry qualifies.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class PatternTemplate
{

    /**
     * JSON-mapped set of look settings: each field is read from and written to the key in its
     * SerializedName, so the hair dye pattern type travels under the plain key type. All values
     * are kept as strings, whatever they hold.
     */
    @Gsonlizable
    public static final class LookTemplateParts
    {

        @SerializedName("lipstick_type")
        public final String lipstickType;

        @SerializedName("eyebrow_mode")
        public final String eyebrowMode;

        @SerializedName("eyebrow_mode_3d")
        public final String eyebrowMode3D;

        @SerializedName("wig_coloring_mode")
        public final String wigColoringMode;

        @SerializedName("face_art_layer2")
        public final String faceArtLayer2;

        @SerializedName("wig_model_mode")
        public final String wigModelMode;

        @SerializedName("ombre_range")
        public final String ombreRange;

        @SerializedName("ombre_line_offset")
        public final String ombreLineOffset;

        @SerializedName("type")
        public final String hairDyePatternType;

        @SerializedName("width_enlarge")
        public final String widthEnlarge;

        @SerializedName("upper_enlarge")
        public final String upperEnlarge;

        @SerializedName("lower_enlarge")
        public final String lowerEnlarge;

        /**
         * Copies every builder field as is, so a setter never called leaves that field null,
         * unlike the parse path, which yields empty strings.
         */
        private LookTemplateParts(LookTemplateBuilder builder)
        {
            lipstickType = builder.lipstickType;
            eyebrowMode = builder.eyebrowMode;
            eyebrowMode3D = builder.eyebrowMode3D;
            wigColoringMode = builder.wigColoringMode;
            faceArtLayer2 = builder.faceArtLayer2;
            wigModelMode = builder.wigModelMode;
            ombreRange = builder.ombreRange;
            ombreLineOffset = builder.ombreLineOffset;
            hairDyePatternType = builder.hairDyePatternType;
            widthEnlarge = builder.widthEnlarge;
            upperEnlarge = builder.upperEnlarge;
            lowerEnlarge = builder.lowerEnlarge;
        }

        /**
         * Gives every field the empty string. parseExtraData returns such an instance for empty
         * input, and Gson starts from this constructor when deserializing, so keys absent from the
         * JSON stay empty rather than null.
         */
        private LookTemplateParts()
        {
            lipstickType = "";
            eyebrowMode = "";
            eyebrowMode3D = "";
            wigColoringMode = "";
            faceArtLayer2 = "";
            wigModelMode = "";
            ombreRange = "";
            ombreLineOffset = "";
            hairDyePatternType = "";
            widthEnlarge = "";
            upperEnlarge = "";
            lowerEnlarge = "";
        }

        /**
         * Each setter stores its value and returns the same builder, so calls chain. build may be
         * called more than once, each time producing a separate LookTemplateParts from the current
         * values.
         */
        public static class LookTemplateBuilder
        {

            private String lipstickType;
            private String eyebrowMode;
            private String eyebrowMode3D;
            private String wigColoringMode;
            private String faceArtLayer2;
            private String wigModelMode;
            private String ombreRange;
            private String ombreLineOffset;
            private String hairDyePatternType;
            private String widthEnlarge;
            private String upperEnlarge;
            private String lowerEnlarge;


            public LookTemplateBuilder setLipstickType(String lipstickType)
            {
                this.lipstickType = lipstickType;
                return this;
            }

            public LookTemplateBuilder setEyebrowMode(String eyebrowMode)
            {
                this.eyebrowMode = eyebrowMode;
                return this;
            }

            public LookTemplateBuilder setEyebrowMode3D(String eyebrowMode3D)
            {
                this.eyebrowMode3D = eyebrowMode3D;
                return this;
            }

            public LookTemplateBuilder setWigColoringMode(String wigColoringMode)
            {
                this.wigColoringMode = wigColoringMode;
                return this;
            }

            public LookTemplateBuilder setFaceArtLayer2(String faceArtLayer2)
            {
                this.faceArtLayer2 = faceArtLayer2;
                return this;
            }

            public LookTemplateBuilder setWigModelMode(String wigModelMode)
            {
                this.wigModelMode = wigModelMode;
                return this;
            }

            public LookTemplateBuilder setOmbreRange(String ombreRange)
            {
                this.ombreRange = ombreRange;
                return this;
            }

            public LookTemplateBuilder setOmbreLineOffset(String ombreLineOffset)
            {
                this.ombreLineOffset = ombreLineOffset;
                return this;
            }

            public LookTemplateBuilder setHairDyePatternType(String hairDyePatternType)
            {
                this.hairDyePatternType = hairDyePatternType;
                return this;
            }

            public LookTemplateBuilder setWidthEnlarge(String widthEnlarge)
            {
                this.widthEnlarge = widthEnlarge;
                return this;
            }

            public LookTemplateBuilder setUpperEnlarge(String upperEnlarge)
            {
                this.upperEnlarge = upperEnlarge;
                return this;
            }

            public LookTemplateBuilder setLowerEnlarge(String lowerEnlarge)
            {
                this.lowerEnlarge = lowerEnlarge;
                return this;
            }

            public LookTemplateParts build()
            {
                return new LookTemplateParts(this);
            }
        }
    }

    /**
     * Copy-and-modify builder: the constructor snapshots every field of an existing template,
     * setThumbPaths is the only override, and build creates a fresh PatternTemplate while leaving
     * the source unchanged.
     */
    public static final class PatternInfoBuilder
    {

        private boolean isNew;
        private String guid;
        private String skuGuid;
        private String patternType;
        private String name;
        private List<String> thumbPaths;
        private String source;
        private String supportMode;
        private LookTemplateParts extraData;
        private String extStr1;
        private String extStr2;
        private float version;
        private String textureSupportedMode;
        private String hiddenInRoom;
        private int positions;

        /**
         * The extraData reference is carried over without copying; its fields are final, so both
         * templates see the same values.
         */
        public PatternInfoBuilder(PatternTemplate patternItem)
        {
            this.guid = patternItem.getGuid();
            this.patternType = patternItem.getPatternType();
            this.name = patternItem.getName();
            this.thumbPaths = patternItem.getThumbPaths();
            this.source = patternItem.getSource();
            this.supportMode = patternItem.getSupportMode();
            this.version = patternItem.getVersion();
            this.isNew = patternItem.isNew();
            this.skuGuid = patternItem.getSkuGuid();
            this.extraData = patternItem.getExtraData();
            this.extStr1 = patternItem.getExtStr1();
            this.extStr2 = patternItem.getExtStr2();
            this.textureSupportedMode = patternItem.getTextureSupportedMode();
            this.hiddenInRoom = patternItem.getHiddenInRoom();
            this.positions = patternItem.getPositions();
        }

        /**
         * The list passes through the PatternTemplate constructor on build, so null becomes an
         * empty list, and edits to the caller's list after build have no effect.
         */
        public PatternInfoBuilder setThumbPaths(List<String> thumbPaths)
        {
            this.thumbPaths = thumbPaths;
            return this;
        }

        public PatternTemplate build()
        {
            // Arguments follow the constructor's parameter order exactly, with version before
            // isNew. Most are Strings, so a swap would still compile; keep the two lists in step.
            return new PatternTemplate(
                    this.guid, this.patternType, this.name, this.thumbPaths, this.source, this.supportMode, this.version, this.isNew, this.skuGuid, this.extraData, this.extStr1, this.extStr2, textureSupportedMode, hiddenInRoom, positions);
        }
    }

    private final String guid;
    private final String skuGuid;
    private final String patternType;
    private final String name;
    private final String supportMode;

    private final List<String> thumbPaths;

    private final boolean isNew;
    private final String source;
    private final LookTemplateParts extraData;
    private final String extStr1;
    private final String extStr2;
    private final float version;
    private final String textureSupportedMode;
    private final String hiddenInRoom;
    private final int positions;

    /**
     * Null or empty input gives an instance whose fields are all empty strings. Any other text is
     * handed to Gson as JSON, so malformed text makes the parse throw rather than fall back to the
     * defaults.
     */
    public static LookTemplateParts parseExtraData(String extraData)
    {
        if (TextUtils.isEmpty(extraData))
        {
            return new LookTemplateParts();
        }
        else
        {
            return GsonHelper.gson.fromJson(extraData, LookTemplateParts.class);
        }
    }

    /**
     * Every value is stored as given except thumbPaths; nothing here checks for null strings or a
     * null extraData.
     */
    public PatternTemplate(
            String guid, String patternType, String name, List<String> thumbPaths, String source, String supportMode, float version, boolean isNew, String skuGuid, LookTemplateParts extraData, String extStr1, String extStr2, String textureSupportedMode, String hiddenInRoom, int positions)
    {
        this.guid = guid;
        this.patternType = patternType;
        this.name = name;
        // A null list becomes an empty list. Any other list is copied into an immutable list,
        // which throws NullPointerException if it holds a null element, and getThumbPaths hands
        // out this unmodifiable list.
        this.thumbPaths = thumbPaths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(thumbPaths);
        this.source = source;
        this.supportMode = supportMode;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.extraData = extraData;
        this.extStr1 = extStr1;
        this.extStr2 = extStr2;
        this.textureSupportedMode = textureSupportedMode;
        this.hiddenInRoom = hiddenInRoom;
        this.positions = positions;
    }

    public String getGuid()
    {
        return guid;
    }

    public String getPatternType()
    {
        return patternType;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Return the first path that is not null and does not contain "-_-".
     *
     * @return the first valid path, or an empty string if there is none.
     */
    public String getThumbPath()
    {
        return FluentIterable.from(thumbPaths)
               .filter(Predicates.<String>notNull())
               // Skip paths containing "-_-"
               .filter(Predicates.not(Predicates.equalTo("-_-")))
               .first()
               .or("");
    }

    public List<String> getThumbPaths()
    {
        return thumbPaths;
    }

    public String getSource()
    {
        return source;
    }

    public String getSupportMode()
    {
        return supportMode;
    }

    public float getVersion()
    {
        return version;
    }

    public LookTemplateParts getExtraData()
    {
        return extraData;
    }

    public String getExtStr1()
    {
        return extStr1;
    }

    public String getExtStr2()
    {
        return extStr2;
    }

    public boolean isNew()
    {
        return isNew;
    }

    public
    String getSkuGuid()
    {
        return skuGuid;
    }

    public
    String getTextureSupportedMode()
    {
        return textureSupportedMode;
    }

    public
    String getHiddenInRoom()
    {
        return hiddenInRoom;
    }

    public int getPositions()
    {
        return positions;
    }

    /**
     * Builds one database row under fixed column names. Thumbnail paths go through
     * TemplatePaths.toJson and extraData through the string-serializing Gson, so both land as JSON
     * text. ColorImagePath and ToolImagePath are always empty, ExtStr3 is always the text false,
     * and ExtInt1 to ExtInt3 are always 0, filling columns this class holds no data for.
     */
    public ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("PatternType", patternType);
        values.put("Name", name);
        values.put("ThumbPath", TemplatePaths.toJson(thumbPaths));
        values.put("Source", source);
        values.put("SupportMode", supportMode);
        values.put("Version", version);
        values.put("ColorImagePath", "");
        values.put("ToolImagePath", "");
        values.put("IsNew", isNew);
        values.put("SkuGUID", skuGuid);
        values.put("ExtraData", GsonHelper.gsonWithStringSerializer.toJson(extraData, LookTemplateParts.class));
        values.put("ExtStr1", extStr1);
        values.put("ExtStr2", extStr2);
        values.put("ExtStr3", Boolean.toString(false));
        values.put("ExtInt1", 0);
        values.put("ExtInt2", 0);
        values.put("ExtInt3", 0);
        values.put("TextureSupportedMode", textureSupportedMode);
        values.put("HiddenInRoom", hiddenInRoom);
        values.put("Positions", positions);
        return values;
    }

}
