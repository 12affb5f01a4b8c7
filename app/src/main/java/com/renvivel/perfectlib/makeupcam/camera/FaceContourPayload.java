/*
 * Holds one face-contour makeup request: an optional highlight Setting, an optional contour
 * Setting and an integer intensity, fixed once Builder.build has run. validate accepts the payload
 * when at least one of the two settings is present. stampIds draws a single value from the shared
 * Setting.nextId counter and offers it to both settings, and each Setting keeps only the first id
 * it is given. Builder.merge lays the non-null settings of an existing payload over the ones
 * already collected before build.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class FaceContourPayload implements ValidatablePayload {

    private final Setting highlightSetting;

    private final Setting contourSetting;

    private final int intensity;

    public Setting getContourSetting() {
        return contourSetting;
    }

    public int getIntensity() {
        return intensity;
    }

    public Setting getHighlightSetting() {
        return highlightSetting;
    }

    public void stampIds() {
        // Both settings get the same id. The counter advances on every call, even when both
        // settings are null or already stamped: with the counter at 7 and fresh settings, both get
        // 7 and the counter goes to 8; a second call leaves both at 7 and moves the counter to 9.
        final int id = Setting.nextId.getAndIncrement();
        if (highlightSetting != null) {
            highlightSetting.assignId(id);
        }
        if (contourSetting != null) {
            contourSetting.assignId(id);
        }
    }

    @Override
    public void validate() {
        // Throws NullPointerException with this message only when both settings are null; a single
        // setting of either kind is enough.
        if (highlightSetting == null) {
            Objects.requireNonNull(contourSetting, "highlight and contour setting are null");
        }
    }

    public static class Setting {

        /**
         * Starts at 0 and is shared by every payload in the process.
         */
        public static final AtomicInteger nextId = new AtomicInteger();

        private final String guid;
        private final String resourcePath;

        private final String thumbnailPath;

        private final String displayName;

        private final String description;

        private List<YMKPrimitiveData.MakeupColor> colors;

        private final ItemSubType subType;

        private final int order;

        private final int level;

        /**
         * -1 marks a setting that has not been stamped; assignId only replaces -1.
         */
        private int id = -1;

        private static List<YMKPrimitiveData.MakeupColor> copyColors (List<YMKPrimitiveData.MakeupColor> colors) {
            // Each colour is passed through the MakeupColor constructor and the results are kept
            // in an ImmutableList, so later changes to the caller's list do not reach this
            // setting; a null list throws.
            return ImmutableList.copyOf(Lists.transform(colors, YMKPrimitiveData.MakeupColor::new));
        }

        private void assignId(int id) {
            // A setting keeps the first id it receives, including one taken over by the copy
            // constructor, so stamping it again through another payload changes nothing.
            if (this.id == -1) {
                this.id = id;
            }
        }

        public int getId() {
            return id;
        }

        public ItemSubType getSubType() {
            return subType;
        }

        public List<YMKPrimitiveData.MakeupColor> getColors() {
            return colors;
        }

        public int getLevel() {
            return level;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public int getOrder() {
            return order;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public String getGuid() {
            return guid;
        }

        public String getDescription() {
            return description;
        }

        /**
         * These accessors return fields from above under other names: SKU guid is resourcePath,
         * pattern guid and mask id are thumbnailPath, palette guid is displayName, SKU item guid
         * is description, mask index is order and colour index is level.
         */
        public String getSkuGuid() {
            return resourcePath;
        }

        public String getPatternGuid() {
            return thumbnailPath;
        }

        public String getPaletteGuid() {
            return displayName;
        }

        public String getSkuItemGuid() {
            return description;
        }

        public String getMaskId() {
            return thumbnailPath;
        }

        public int getMaskIndex() {
            return order;
        }

        public int getColorIndex() {
            return level;
        }

        public Setting(String guid, String resourcePath, String thumbnailPath, String displayName, String description,
                       List<YMKPrimitiveData.MakeupColor> colors, ItemSubType subType, int order, int level) {
            this(-1, guid, resourcePath, thumbnailPath, displayName, description,
                    colors, subType, order, level);
        }

        private Setting(int id, String guid, String resourcePath, String thumbnailPath, String displayName, String description,
                       List<YMKPrimitiveData.MakeupColor> colors, ItemSubType subType, int order, int level) {
            this.guid = guid;
            this.id = id;
            this.resourcePath = resourcePath;
            this.thumbnailPath = thumbnailPath;
            this.displayName = displayName;
            this.description = description;
            this.colors = copyColors(colors);
            this.subType = subType;
            this.order = order;
            this.level = level;
        }

        public Setting (Setting setting) {
            // The copy keeps the source's id, so a copy of a stamped setting is already stamped.
            this(setting.id, setting.guid, setting.resourcePath, setting.thumbnailPath, setting.displayName, setting.description,
                    setting.colors, setting.subType, setting.order, setting.level);
        }
    }

    public static class Builder {

        private Setting highlightSetting;

        private Setting contourSetting;

        private int intensity = 50;

        public Builder setContourSetting (Setting contourSetting) {
            this.contourSetting = contourSetting;
            return this;
        }

        public FaceContourPayload build() {
            return new FaceContourPayload(highlightSetting, contourSetting, intensity);
        }

        public Builder setIntensity (int intensity) {
            this.intensity = intensity;
            return this;
        }


        public Builder setHighlightSetting (Setting highlightSetting) {
            this.highlightSetting = highlightSetting;
            return this;
        }

        /**
         * A null payload leaves the builder unchanged; each non-null setting replaces the
         * builder's one and brings the payload's intensity with it. Example: a builder with
         * highlight H at 50, merging a payload holding only contour C at 70, ends with H, C and
         * 70.
         */
        public Builder merge(FaceContourPayload payload) {
            if (payload == null) {
                return this;
            }
            if (payload.highlightSetting != null) {
                this.highlightSetting = payload.highlightSetting;
                this.intensity = payload.intensity;
            }
            if (payload.contourSetting != null) {
                this.contourSetting = payload.contourSetting;
                this.intensity = payload.intensity;
            }
            return this;
        }
    }

    private FaceContourPayload (Setting highlightSetting, Setting contourSetting,
                               int intensity) {
        this.highlightSetting = highlightSetting;
        this.contourSetting = contourSetting;
        this.intensity = intensity;
    }
}
