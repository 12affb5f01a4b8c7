/*
 * Live makeup filter state that callers and the engine set and the draw thread reads. Per-frame
 * engine metadata is bundled into one array and swapped in through runOnDraw, so a whole frame's
 * set replaces the old one at once. Pupil distance can be written directly or queued the same way.
 * Feature flags, stickers, face-distortion data and the two plugin lists are changed under the
 * instance lock. The remaining plain setters write their fields with no lock or queueing.
 */
package com.torletro.clgpuimage;

import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The live makeup filter. Holds the per-frame metadata types its sub-filters share.
 */
public class CLMakeupLiveFilter extends GPUImageFilter {

    /**
     * Darkest and brightest RGB of the face region, which the sub-filters use to fit their colours
     * to the frame's lighting.
     */
    public static class LiveDynamicRangeMetadata {
        public float[] min_rgb = new float[3];
        public float[] max_rgb = new float[3];

        /**
         * Copies values into this object's own arrays rather than sharing other's, so later
         * changes to other don't show here. min_rgb.length values are copied, so other's arrays
         * must hold at least three.
         */
        public void Copy(final LiveDynamicRangeMetadata other) {
            System.arraycopy(other.min_rgb, 0, min_rgb, 0, min_rgb.length);
            System.arraycopy(other.max_rgb, 0, max_rgb, 0, max_rgb.length);
        }
    }

    /** The look the engine renders for. */
    public enum MakeupMode {
        YOUCAM_MAKEUP_MODE
    }

    /** The parts of the filter that can be switched on and off. */
    public enum MakeupLiveFeatures {
        SMOOTH,
        STICKER,
        FACE_DISTORTION
    }

    /** Where the face is in one frame, filled in by the engine. */
    public static class LiveFrameInformation {
        public int width;
        public int height;
        public boolean hasFace;
    }

    final boolean floatMappingSupported;
    final int eyebrowMode;
    final int maxFaceCount;
    final int parallelism;
    final MakeupMode makeupMode;
    private final Set<MakeupLiveFeatures> enabledFeatures = EnumSet.noneOf(MakeupLiveFeatures.class);
    private final List<CLMakeupLivePluginFilter> frontPlugins = new ArrayList<>();
    private final List<CLMakeupLivePluginFilter> backPlugins = new ArrayList<>();
    private final List<ByteBuffer> stickerImages = new ArrayList<>();
    private Object[] liveMetadata = new Object[0];
    private boolean[] faceDistortionEnabled = new boolean[0];
    /**
     * One slot per face index; setFaceDistortionData with an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final byte[][] faceDistortionData = new byte[3][];
    private boolean sceneStickerEnabled;
    private boolean comparisonEnabled;
    private float comparisonPosition = 0.5f;
    private float pupilDistance;
    private boolean flip;
    /**
     * -1 until setFaceIndex is called.
     */
    private int faceIndex = -1;

    public CLMakeupLiveFilter(boolean floatMappingSupported, int eyebrowMode, int maxWidth, int maxHeight, int maxFaceCount,
            PointF[] eyeReferencePoints, int eyeLeft, int eyeTop, int eyeRight, int eyeBottom, MakeupMode makeupMode,
            int parallelism, boolean enableSmooth) {
        this.floatMappingSupported = floatMappingSupported;
        this.eyebrowMode = eyebrowMode;
        this.maxFaceCount = maxFaceCount;
        this.parallelism = parallelism;
        this.makeupMode = makeupMode;
        // Smoothing is the only feature the constructor can switch on; the others stay off until
        // setFeatureEnabled.
        if (enableSmooth) {
            enabledFeatures.add(MakeupLiveFeatures.SMOOTH);
        }
    }

    /** Takes the metadata the engine filled for the current frame; rendering reads it. */
    public void setLiveMetadata(Object[] eyeContact, Object[][] eyeMakeup, Object[] lipstick, Object[] liner, Object[] blush,
            Object[] blush3D, Object[] smooth, Object[] frameInformation, Object[] foundation, Object[] foundationMesh,
            Object[] faceReshape, Object[] faceDistortion, Object[] object3D, Object[] earring, Object[] faceArt,
            Object[] dynamicRange, Object[] sticker, Object[] hairDye, Object[] eyebrow3D, Object[] eyebrowWarp3D,
            Object[] faceContour, Object[] cubeEyewear, boolean[] layerFlags, int faceCount) {
        // Twenty-four slots in a fixed order: the twenty-two metadata arrays (eyeMakeup kept whole
        // as one element), then the layer flags, then faceCount boxed as an Integer. Only
        // layerFlags is copied, so the caller's later edits to it can't change a set already
        // queued; the other arrays are kept by reference. A null layerFlags throws here.
        final Object[] metadata = new Object[]{eyeContact, eyeMakeup, lipstick, liner, blush, blush3D, smooth, frameInformation,
                foundation, foundationMesh, faceReshape, faceDistortion, object3D, earring, faceArt, dynamicRange, sticker, hairDye,
                eyebrow3D, eyebrowWarp3D, faceContour, cubeEyewear, Arrays.copyOf(layerFlags, layerFlags.length), faceCount};
        // The array is built on the calling thread, and only the assignment is deferred, so the
        // draw thread never sees a half-filled set.
        runOnDraw(() -> liveMetadata = metadata);
    }

    public synchronized void setFeatureEnabled(MakeupLiveFeatures feature, boolean enabled) {
        if (enabled) {
            enabledFeatures.add(feature);
        } else {
            enabledFeatures.remove(feature);
        }
    }

    public synchronized boolean isFeatureEnabled(MakeupLiveFeatures feature) {
        return enabledFeatures.contains(feature);
    }

    public void setSceneStickerEnabled(boolean enabled) {
        sceneStickerEnabled = enabled;
    }

    public synchronized void resetStickers() {
        stickerImages.clear();
    }

    public synchronized void setStickerImage(ByteBuffer buffer, int width, int height, int layerIndex) {
        // Pads with nulls so any slot past the end can be set directly; e.g. with size 1 and
        // layerIndex 3, three nulls fill slots 1 to 3 and the buffer then goes into slot 3. A
        // negative index throws.
        while (stickerImages.size() <= layerIndex) {
            stickerImages.add(null);
        }
        stickerImages.set(layerIndex, buffer);
    }

    public void setFaceStickerImage(ByteBuffer buffer, int width, int height, int layerIndex, int faceIndex) {
        // Flattens (layer, face) into one slot: with maxFaceCount 3, layer 2 face 1 goes to 2 * 3
        // + 1 = 7. Math.max keeps the stride at least 1 when maxFaceCount is 0 or negative.
        setStickerImage(buffer, width, height, layerIndex * Math.max(maxFaceCount, 1) + faceIndex);
    }

    public synchronized void setFaceDistortionData(byte[] data, int faceIndex) {
        faceDistortionData[faceIndex] = data;
    }

    public synchronized void setFaceDistortionEnabled(boolean[] enabled) {
        // Copied, so the caller's later edits to its array have no effect here.
        faceDistortionEnabled = Arrays.copyOf(enabled, enabled.length);
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setPupilDistance(float distance) {
        pupilDistance = distance;
    }

    /**
     * Queued to run before the next draw, unlike setPupilDistance, which writes the field at once.
     */
    public void updatePupilDistance(float distance) {
        runOnDraw(() -> pupilDistance = distance);
    }

    /**
     * Same as updatePupilDistance.
     */
    public void applyPupilDistance(float distance) {
        updatePupilDistance(distance);
    }

    public void enableComparison(boolean enable) {
        comparisonEnabled = enable;
    }

    public void setComparisonPosition(float position) {
        comparisonPosition = position;
    }

    /**
     * Replaces only the back list; front plugins added earlier stay.
     */
    public synchronized void setPlugins(List<CLMakeupLivePluginFilter> plugins) {
        backPlugins.clear();
        backPlugins.addAll(plugins);
    }

    public synchronized void addFrontPlugins(List<? extends CLMakeupLivePluginFilter> plugins) {
        frontPlugins.addAll(plugins);
    }

    public synchronized void addBackPlugins(List<? extends CLMakeupLivePluginFilter> plugins, boolean first) {
        if (first) {
            // With first set, the new plugins go ahead of the existing back ones, keeping their
            // given order.
            backPlugins.addAll(0, plugins);
        } else {
            backPlugins.addAll(plugins);
        }
    }

    public synchronized void removeFrontPlugins() {
        frontPlugins.clear();
    }

    public synchronized void removeBackPlugins() {
        backPlugins.clear();
    }

    public synchronized List<CLMakeupLivePluginFilter> getPlugins() {
        // Read-only snapshot, front plugins then back, so callers can't change the lists and later
        // edits don't show in it.
        final List<CLMakeupLivePluginFilter> plugins = new ArrayList<>(frontPlugins);
        plugins.addAll(backPlugins);
        return Collections.unmodifiableList(plugins);
    }
}
