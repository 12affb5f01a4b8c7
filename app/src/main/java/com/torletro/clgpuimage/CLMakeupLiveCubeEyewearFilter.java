package com.torletro.clgpuimage;

/**
 * Flat (cube) eyewear of the live makeup: the data the engine fills in for it.
 */
public final class CLMakeupLiveCubeEyewearFilter {

    private CLMakeupLiveCubeEyewearFilter() {
    }

    /** Eyewear placement of one face for one frame, filled in by the engine. */
    public static class LiveCubeEyewearMetaData {
        public byte[] data;
        public boolean enabled;
    }

    /** How the flat eyewear is laid out and lit; defaults come from the template. */
    public static class LiveCubeEyewearInfo {
        public float bridgeLength;
        public float depth;
        public float envFrameIntensity;
        public float envFrameMode;
        public float envIntensity;
        public float envMode;
        public float envFrameTileX;
        public float envFrameTileY;
        public float envTileX;
        public float envTileY;
        public float eyewearScale;
        public float frameLength;
        public float frameOpacity;
        public float frameTotalWidth;
        public float frontScale;
        public float leftScale;
        public float rightScale;
        public float leftSideDegree;
        public float rightSideDegree;
        public float templeLength;
        public float lensDensity1;
        public float lensDensity2;
        public float lensDensity3;
        public float lensGradient1Position;
        public float lensGradient1Range;
        public float lensGradient2Position;
        public float lensGradient2Range;
        public boolean frameOpacityEnabled;
        public boolean hasLens;
        public boolean lensGradient1;
        public boolean lensGradient2;
        public int lensColor1;
        public int lensColor2;
        public int lensColor3;
        public float[] frontLeftAnchor = new float[3];
        public float[] frontRightAnchor = new float[3];
        public float[] leftEarAnchor = new float[3];
        public float[] rightEarAnchor = new float[3];
        public float[] leftFrontAnchor = new float[3];
        public float[] rightFrontAnchor = new float[3];
    }
}
