/*
 * Eye shadow settings built through the nested Builder and checked by validate(). Each Setting
 * holds pattern, palette and sub-palette ids, an intensity, an opacity and its own copy of the
 * colors. The builder starts with an empty list, so a payload built without setSettings fails
 * validate with "settings is empty".
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EyeShadowPayload implements ConfigValidator {
    /**
     * Stored by reference from the builder, not copied, so changes made to the caller's list after
     * build() show through getSettings.
     */
    private final List<Setting> settings;

    public List<Setting> getSettings() {
        return settings;
    }

    @Override
    public void validate() {
        // Rejects a null list, which setSettings accepts, as well as an empty one.
        if (MoreCollections.isCollectionNullOrEmpty(settings)) {
            throw new IllegalArgumentException("settings is empty");
        }
    }

    private EyeShadowPayload(List<Setting> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private List<Setting> settings;

        public Builder() {
            settings = Collections.emptyList();
        }

        public EyeShadowPayload build() {
            return new EyeShadowPayload(settings);
        }

        public Builder setSettings(List<Setting> settings) {
            this.settings = settings;
            return this;
        }
    }

    public static final class Setting {
        private final String patternId;
        private final String paletteId;
        private final String subPaletteId;
        private final int intensity;
        private final int opacity;

        private final List<MakeupColor> colors;

        public Setting(
                String patternId,
                String paletteId,
                String subPaletteId,
                int intensity,
                int opacity,
                List<MakeupColor> colors) {
            // Null ids fail here at construction, while intensity and opacity are stored without
            // any range check.
            this.patternId = Objects.requireNonNullWithMessage(patternId, "patternId == null");
            this.paletteId = Objects.requireNonNullWithMessage(paletteId, "paletteId == null");
            this.subPaletteId = Objects.requireNonNullWithMessage(subPaletteId, "subPaletteId == null");
            this.intensity = intensity;
            this.opacity = opacity;
            Objects.requireNonNullWithMessage(colors, "colors == null");
            // A null colors list is rejected first. Each color is then rebuilt through the
            // MakeupColor copy constructor into a fresh list, so later edits to the caller's list
            // don't reach this setting.
            this.colors = new ArrayList<>();
            for (MakeupColor color : colors) {
                this.colors.add(new MakeupColor(color));
            }
        }

        public List<MakeupColor> getColors() {
            // A read-only view of the internal list: callers can't add or remove entries, but the
            // MakeupColor objects are returned as stored.
            return Collections.unmodifiableList(colors);
        }

        public int getIntensity() {
            return intensity;
        }

        public String getPaletteId() {
            return paletteId;
        }

        public String getPatternId() {
            return patternId;
        }

        public int getOpacity() {
            return opacity;
        }

        public String getSubPaletteId() {
            return subPaletteId;
        }

        public int getColorIndex() {
            return intensity;
        }
    }
}
