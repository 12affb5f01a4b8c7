/*
 * Holds the settings for one lip-liner effect and builds them with Builder, where each setter
 * stores one value and build() copies them all into the final object. resolveType chooses the
 * liner type from a list of pattern settings, and toPaletteRefs collects colour data palette by
 * palette. Setting is one pattern entry with its palette ids, intensity, order and its own list of
 * colours. setSettings must be called before build(), because the constructor passes settings
 * through requireNonNull, while every other Builder field has a default.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.jniproxy.VN_Lipliner_Type;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LipLinerPayload
{
    final VN_Lipliner_Type type;
    final int thickness;
    final int opacity;
    final int hardness;
    final int smoothness;
    final int density;
    private final List<Setting> settings;

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null or empty list gives LIPLINER_THICK without calling the fetcher. Otherwise the fetched
     * pattern id is compared to the satin id ignoring case, so "LIP_LINER_TEXTURE_SATIN" gives
     * LIPLINER_BRIGHT and any other id, null included, gives LIPLINER_THICK.
     */
    public static <T> VN_Lipliner_Type resolveType(List<T> settings, Function<List<T>, String> patternIdFetcher)
    {
        try {
            if (MoreCollections.isCollectionNullOrEmpty(settings))
                return VN_Lipliner_Type.LIPLINER_THICK;
            else
                return "lip_liner_texture_satin".equalsIgnoreCase(patternIdFetcher.apply(settings)) ?
                        VN_Lipliner_Type.LIPLINER_BRIGHT : VN_Lipliner_Type.LIPLINER_THICK;
        } catch (Throwable throwable) {
            // Function.apply declares checked exceptions, so any failure in the fetcher is
            // rethrown unchecked.
            throw Unchecked.asRuntime(throwable);
        }
    }

    /**
     * The colour data of each palette, one entry per palette in the given order.
     */
    public static <T> List<Object> toPaletteRefs(List<T> palettes, Function<List<T>, ?> colorsOfGroup)
    {
        final List<Object> refs = new ArrayList<>();
        try {
            // Each palette is passed alone as a singleton list, so three palettes give three calls
            // and three entries in the same order. If any call fails, the method throws and
            // returns no partial list.
            for (T palette : palettes) {
                refs.add(colorsOfGroup.apply(Collections.singletonList(palette)));
            }
        } catch (Throwable throwable) {
            throw Unchecked.asRuntime(throwable);
        }
        return refs;
    }

    public List<Setting> getSettings()
    {
        return settings;
    }

    private LipLinerPayload(Builder builder)
    {
        type = builder.type;
        thickness = builder.thickness;
        opacity = builder.opacity;
        hardness = builder.hardness;
        smoothness = builder.smoothness;
        density = builder.density;
        // This is the one field the constructor checks, so a Builder whose setSettings was never
        // called cannot build.
        settings = Objects.requireNonNull(builder.settings);
    }

    public static final class Setting
    {
        private final String patternId;
        private final int intensity;
        private final String paletteId;
        private final String subPaletteId;
        private final List<YMKPrimitiveData.MakeupColor> colors;
        private final int order;

        /**
         * The three ids must not be null. Intensity and order are stored as given, with no range
         * check.
         */
        public Setting(String patternId, String paletteId, String subPaletteId, int intensity, int order,
                List<YMKPrimitiveData.MakeupColor> colors)
        {
            this.patternId = Objects.requireNonNullWithMessage(patternId, "patternId == null");
            this.paletteId = Objects.requireNonNullWithMessage(paletteId, "paletteId == null");
            this.subPaletteId = Objects.requireNonNullWithMessage(subPaletteId, "subPaletteId == null");
            this.intensity = intensity;
            this.order = order;

            Objects.requireNonNullWithMessage(colors, "colors == null");
            // The colour list is rebuilt from a new MakeupColor per input colour, so adding to or
            // removing from the caller's list later does not change this setting.
            this.colors = new ArrayList<>();
            for (YMKPrimitiveData.MakeupColor color : colors) {
                this.colors.add(new YMKPrimitiveData.MakeupColor(color));
            }
        }

        public List<YMKPrimitiveData.MakeupColor> getColors()
        {
            // Callers get a read-only view; changes must go through a new Setting.
            return Collections.unmodifiableList(colors);
        }

        public int getIntensity()
        {
            return intensity;
        }

        public String getPaletteId()
        {
            return paletteId;
        }

        public String getPatternId()
        {
            return patternId;
        }

        public int getOrder()
        {
            return order;
        }

        public String getSubPaletteId()
        {
            return subPaletteId;
        }

        /**
         * Returns the intensity field, the same value as getIntensity.
         */
        public int getColorIndex()
        {
            return intensity;
        }
    }

    public static class Builder
    {
        /**
         * The default matches the fallback in resolveType. The int fields below stay 0 unless
         * their setters are called.
         */
        VN_Lipliner_Type type = VN_Lipliner_Type.LIPLINER_THICK;
        int thickness;
        int opacity;
        int hardness;
        int smoothness;
        int density;
        List<Setting> settings;

        public LipLinerPayload build()
        {
            return new LipLinerPayload(this);
        }

        public Builder setDensity(int density)
        {
            this.density = density;
            return this;
        }

        public Builder setSettings(List<Setting> settings)
        {
            // An empty list is rejected with IllegalArgumentException, and a null list fails on
            // the isEmpty call. copyOf takes a snapshot, so the caller's list can change
            // afterwards without affecting the payload.
            Preconditions.checkArgument(!settings.isEmpty());
            this.settings = ImmutableList.copyOf(settings);
            return this;
        }

        public Builder setOpacity(int opacity)
        {
            this.opacity = opacity;
            return this;
        }

        public Builder setThickness(int thickness)
        {
            this.thickness = thickness;
            return this;
        }

        public Builder setType(VN_Lipliner_Type type)
        {
            // A null type is rejected here, so the payload always has a type.
            this.type = Objects.requireNonNull(type);
            return this;
        }

        public Builder setSmoothness(int smoothness)
        {
            this.smoothness = smoothness;
            return this;
        }

        public Builder setHardness(int hardness)
        {
            this.hardness = hardness;
            return this;
        }
    }
}
