package com.renvivel.perfectlib.ph.template;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * One mask of a pattern as the MaskInfo table keeps it: its pattern and order, its image paths
 * (MaskPath), its attributes as JSON text (ExtraData), the thumbnails of a coloured mask (Ext_1)
 * with the colour set they paint (Ext_2), and its model (ObbPath) and occluder paths.
 */
public final class MaskInfo {

    private final String patternId;
    private final String maskOrder;
    private final List<String> patternPaths;
    private final String extra;
    private final List<String> colorPaths;
    private final String colorGuid;
    private final List<String> metalLutPaths;
    private final List<String> warmLutPaths;
    private final int hairWarpingStrength;

    public MaskInfo(String patternId, String maskOrder, List<String> patternPaths, String extra, List<String> colorPaths,
                    String colorGuid, List<String> metalLutPaths, List<String> warmLutPaths, int hairWarpingStrength) {
        this.patternId = patternId;
        this.maskOrder = maskOrder;
        this.patternPaths = copyOf(patternPaths);
        this.extra = extra;
        this.colorPaths = copyOf(colorPaths);
        this.colorGuid = colorGuid;
        this.metalLutPaths = copyOf(metalLutPaths);
        this.warmLutPaths = copyOf(warmLutPaths);
        this.hairWarpingStrength = hairWarpingStrength;
    }

    private static List<String> copyOf(List<String> paths) {
        return paths == null ? Collections.<String>emptyList() : ImmutableList.copyOf(paths);
    }

    public String getPatternId() {
        return patternId;
    }

    public String getMaskOrder() {
        return maskOrder;
    }

    /** The mask images (MaskPath). */
    public List<String> getPatternPaths() {
        return patternPaths;
    }

    /** The attributes as JSON text. */
    public String getExtra() {
        return extra;
    }

    /** Same as {@link #getExtra()}. */
    public String getJson() {
        return extra;
    }

    /** The thumbnails of a coloured mask (Ext_1). */
    public List<String> getColorPaths() {
        return colorPaths;
    }

    /** The colour set a coloured mask paints (Ext_2). */
    public String getColorGuid() {
        return colorGuid;
    }

    /** The model paths (ObbPath). */
    public List<String> getMetalLutPaths() {
        return metalLutPaths;
    }

    /** The occluder paths (OccluderPath). */
    public List<String> getWarmLutPaths() {
        return warmLutPaths;
    }

    public int getHairWarpingStrength() {
        return hairWarpingStrength;
    }

    /**
     * Starts from every field of a mask; the path lists and the attributes can be replaced.
     */
    public static final class MaskInfoBuilder {
        private final MaskInfo source;
        private List<String> patternPaths;
        private String extra;
        private List<String> colorPaths;
        private List<String> metalLutPaths;
        private List<String> warmLutPaths;

        public MaskInfoBuilder(MaskInfo source) {
            this.source = source;
            this.patternPaths = source.patternPaths;
            this.extra = source.extra;
            this.colorPaths = source.colorPaths;
            this.metalLutPaths = source.metalLutPaths;
            this.warmLutPaths = source.warmLutPaths;
        }

        public MaskInfoBuilder setPatternPaths(List<String> patternPaths) {
            this.patternPaths = patternPaths;
            return this;
        }

        public MaskInfoBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public MaskInfoBuilder setColorPaths(List<String> colorPaths) {
            this.colorPaths = colorPaths;
            return this;
        }

        public MaskInfoBuilder setMetalLutPaths(List<String> metalLutPaths) {
            this.metalLutPaths = metalLutPaths;
            return this;
        }

        public MaskInfoBuilder setWarmLutPaths(List<String> warmLutPaths) {
            this.warmLutPaths = warmLutPaths;
            return this;
        }

        public MaskInfo build() {
            return new MaskInfo(source.patternId, source.maskOrder, patternPaths, extra, colorPaths, source.colorGuid,
                    metalLutPaths, warmLutPaths, source.hairWarpingStrength);
        }
    }
}
