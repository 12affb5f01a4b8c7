/*
 * Holds one look's metadata as an immutable value that is built through Builder and turned into a
 * database row by toContentValues. Callers start a Builder from a guid, or from an existing
 * LookInfo when only a few fields change, chain setters, then call build, which copies every
 * builder field into the new object. The set-prefixed methods forward to the short-named setters,
 * so both styles write the same fields. Getters return the stored values unchanged, and
 * toContentValues maps each field to its own column.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;

/**
 * One row of the LookInfo table. ExtStr3 holds the fun sticker (template) GUID; ExtStr1 marks a
 * hidden look and is written as "false".
 */
public final class LookInfo {

    public enum LookCategory {
        MAKEUP("makeup"), NAIL("nail");

        public final String value;

        LookCategory(String value) {
            this.value = value;
        }

        /**
         * Any value other than "nail" maps to MAKEUP, including null, because equals is called on
         * the constant and never on the argument.
         */
        public static LookCategory from(String value) {
            return NAIL.value.equals(value) ? NAIL : MAKEUP;
        }
    }

    private final String guid;
    private final float version;
    private final String name;
    private final String description;
    private final String thumbImage;
    private final String previewImage;
    private final String source;
    private final String supportMode;
    /**
     * Written to the IsNew column as 1 or 0 instead of a boolean.
     */
    private final boolean isNew;
    private final String extraData;
    private final String extStr2;
    private final String extStr3;
    private final String lookType;

    /**
     * A field that is never set keeps its Java default: null for strings, 0 for version and false
     * for isNew.
     */
    public static class Builder {
        private String guid;
        private float version;
        private String name;
        private String description;
        private String thumbImage;
        private String previewImage;
        private String source;
        private String supportMode;
        private boolean isNew;
        private String extraData;
        private String extStr2;
        private String extStr3;
        private String lookType;

        public Builder(String guid) {
            this.guid = guid;
        }

        /**
         * Copies all thirteen fields, so calling build right away gives an equal look, and setters
         * then change only what differs.
         */
        public Builder(LookInfo look) {
            guid = look.guid;
            version = look.version;
            name = look.name;
            description = look.description;
            thumbImage = look.thumbImage;
            previewImage = look.previewImage;
            source = look.source;
            supportMode = look.supportMode;
            isNew = look.isNew;
            extraData = look.extraData;
            extStr2 = look.extStr2;
            extStr3 = look.extStr3;
            lookType = look.lookType;
        }

        public Builder version(float version) { this.version = version; return this; }
        public Builder name(String name) { this.name = name; return this; }
        public Builder description(String description) { this.description = description; return this; }
        public Builder thumbImage(String thumbImage) { this.thumbImage = thumbImage; return this; }
        public Builder previewImage(String previewImage) { this.previewImage = previewImage; return this; }
        public Builder source(String source) { this.source = source; return this; }
        public Builder supportMode(String supportMode) { this.supportMode = supportMode; return this; }
        public Builder isNew(boolean isNew) { this.isNew = isNew; return this; }
        public Builder extraData(String extraData) { this.extraData = extraData; return this; }
        public Builder extStr2(String extStr2) { this.extStr2 = extStr2; return this; }
        public Builder extStr3(String extStr3) { this.extStr3 = extStr3; return this; }
        public Builder lookType(String lookType) { this.lookType = lookType; return this; }

        /**
         * Each of these aliases returns the result of the matching short setter, so chaining works
         * the same through either name.
         */
        public Builder setVersion(float version) { return version(version); }
        public Builder setName(String name) { return name(name); }
        public Builder setDescription(String description) { return description(description); }
        public Builder setThumbnail(String thumbnail) { return thumbImage(thumbnail); }
        public Builder setPreviewImage(String previewImage) { return previewImage(previewImage); }
        public Builder setSource(String source) { return source(source); }
        public Builder setSupportedMode(String supportMode) { return supportMode(supportMode); }
        /**
         * Writes the same isNew field as isNew(boolean); there is no separate downloaded flag.
         */
        public Builder setDownloaded(boolean downloaded) { return isNew(downloaded); }
        public Builder setExtra(String extra) { return extraData(extra); }
        /**
         * Writes extraData, the same field as setExtra, so whichever of the two is called last
         * wins.
         */
        public Builder setExtraInfo(String extra) { return extraData(extra); }
        public Builder setLookType(String lookType) { return lookType(lookType); }
        /**
         * Writes extStr3, which getTemplateGuid returns and toContentValues puts in ExtStr3.
         */
        public Builder setFunStickerId(String funStickerId) { return extStr3(funStickerId); }

        /**
         * Each call makes a new LookInfo from the builder's current values, so one builder can
         * produce several looks.
         */
        public LookInfo build() {
            return new LookInfo(this);
        }
    }

    /**
     * Adds only a constructor, and the inherited setters return Builder, so a chain that starts
     * here is typed Builder after the first setter.
     */
    public static final class LookBuilder extends Builder {
        public LookBuilder(String guid) {
            super(guid);
        }
    }

    /**
     * Private, so a LookInfo can only be made through Builder.build.
     */
    private LookInfo(Builder builder) {
        guid = builder.guid;
        version = builder.version;
        name = builder.name;
        description = builder.description;
        thumbImage = builder.thumbImage;
        previewImage = builder.previewImage;
        source = builder.source;
        supportMode = builder.supportMode;
        isNew = builder.isNew;
        extraData = builder.extraData;
        extStr2 = builder.extStr2;
        extStr3 = builder.extStr3;
        lookType = builder.lookType;
    }

    public String getGuid() { return guid; }
    public float getVersion() { return version; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getThumbnailPath() { return thumbImage; }
    public String getPreviewImage() { return previewImage; }
    public String getSource() { return source; }
    public String getSupportMode() { return supportMode; }
    public boolean isNew() { return isNew; }
    public String getExtraData() { return extraData; }
    public String getExtStr2() { return extStr2; }
    public String getTemplateGuid() { return extStr3; }
    public String getType() { return lookType; }

    /**
     * Builds a new ContentValues on each call, and null fields are put as null values. For
     * example, version 1.5 with isNew true gives Version 1.5 and IsNew 1.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("GUID", guid);
        cv.put("Version", version);
        cv.put("Name", name);
        cv.put("Description", description);
        cv.put("ThumbImage", thumbImage);
        cv.put("PreviewImage", previewImage);
        cv.put("Source", source);
        cv.put("SupportMode", supportMode);
        cv.put("IsNew", isNew ? 1 : 0);
        cv.put("ExtraData", extraData);
        cv.put("ExtStr1", "false");
        cv.put("ExtStr2", extStr2);
        cv.put("ExtStr3", extStr3);
        cv.put("LookType", lookType);
        return cv;
    }
}
