package com.torletro.clgpuimage;

/**
 * 3D objects (eyewear, earrings) of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLive3DFilter {

    private CLMakeupLive3DFilter() {
    }

    /** 3D object placement of one face for one frame, filled in by the engine. */
    public static class LiveObject3DMetadata {
        public byte[] data;
        public boolean enabled;
    }

    /** Earring placement of one face for one frame, filled in by the engine. */
    public static class LiveEarringMetadata {
        public byte[] data;
        public boolean enabled;
    }

    /** The 3D eyewear model to show: lens colours, densities, gradients and frame opacity. */
    public static class Object3DEyewearSetting {
        public int lensColor1;
        public int lensColor2;
        public int lensColor3;
        public float lensDensity1;
        public float lensDensity2;
        public float lensDensity3;
        public boolean lensGradient1;
        public boolean lensGradient2;
        public float lensGradient1Position;
        public float lensGradient1Range;
        public float lensGradient2Position;
        public float lensGradient2Range;
        public boolean hasLens;
        public float frameOpacity = 1f;
        public boolean frameOpacityEnabled;
    }

    /** Sizes and anchors of the 3D eyewear frame. */
    public static class Object3DEyewearGlassInfo {
        public float frameLength;
        public float bridgeLength;
        public float frameTotalWidth;
        public float[] leftAnchorPosition = new float[3];
        public float[] rightAnchorPosition = new float[3];
    }
}
