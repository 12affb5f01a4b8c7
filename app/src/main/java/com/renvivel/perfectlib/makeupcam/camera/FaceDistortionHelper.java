/*
 * Loads one face-distortion model file per face slot from a fun-sticker template and memory-maps
 * it. Each file is turned into intermediate data by helper.venus under helper.renderLock, and that
 * data is handed to helper.liveFilter. Each face also gets a toggle, and syncEnabledState mirrors
 * the toggles into a shared boolean array that goes to the filter under helper.lock. setupModel
 * must run before enableFace or disableFace, because it is what fills the toggles array. If any
 * step fails, setup falls back to fixed-disabled toggles and switches the whole feature off.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.text.TextUtils;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.engine.IntHolder;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.com.google.common.io.Files;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

final class FaceDistortionHelper
{
    private final FunStickerHelper helper;
    private final int faceCount;
    /**
     * Holds one toggle per face slot. All entries stay null until setupModel fills them, either
     * through applySpecs or through its failure path.
     */
    private final DistortionToggle[] toggles;
    /**
     * This array is shared with the filter and with getEnabled callers. syncEnabledState rewrites
     * it in place and never reallocates it.
     */
    private final boolean[] enabled;

    /**
     * Returns null for an empty path, or when mapping throws (the error is logged). The caller
     * then treats that face as having no model.
     */
    private static ByteBuffer mapFile(DistortionSpec spec)
    {
        String path = spec.path;
        if (TextUtils.isEmpty(path)) {
            return null;

        } else {
            try {
                return Files.map(new File(path));
            } catch (Throwable ex) {
                Log.error("FaceDistortionHelper", "Files.map() failed.", ex);
                return null;
            }
        }
    }

    /**
     * The list must hold at least faceCount specs, since each face slot reads the spec at its own
     * index. A shorter list throws, and setupModel treats that as a failure. A mapped file gives a
     * fixed enabled toggle when useCache is true, and a switchable toggle starting on when it is
     * false. An unmapped file gives a fixed disabled toggle. If no face received data, the method
     * throws, so a template with only empty slots also fails setup.
     */
    private void applySpecs(List<DistortionSpec> specs)
    {
        if (specs.isEmpty()) {
            throw new IllegalArgumentException("empty list");
        }
        int requiredSize = queryIntermediateSize();
        boolean noValidBuffer = true;
        for (int i = 0; i < faceCount; ++i) {
            ByteBuffer buffer = mapFile(specs.get(i));
            if (buffer != null) {
                toggles[i] = DistortionToggle.create(!specs.get(i).useCache, true);
                byte[] intermediate = new byte[requiredSize];
                // The engine call runs under renderLock, the same lock queryIntermediateSize
                // holds. The filter receives the filled buffer afterwards, outside that lock.
                helper.renderLock.lock();
                try {
                    helper.venus.createIntermediateData(buffer, intermediate, i);
                } finally {
                    helper.renderLock.unlock();
                }
                helper.liveFilter.setFaceDistortionData(intermediate, i);
                noValidBuffer = false;

            } else {
                toggles[i] = DistortionToggle.create(/* mutable */false, /* enabled */false);
            }
        }
        if (noValidBuffer) {
            throw new IllegalStateException("no valid buffer been set");
        }
    }

    /**
     * Asks the engine for the byte size of one face's intermediate buffer. A false return becomes
     * a RuntimeException that aborts setup.
     */
    private int queryIntermediateSize()
    {
        IntHolder intermediateSize = new IntHolder();
        helper.renderLock.lock();
        try {
            if (!helper.venus.getFaceDistortionIntermediateSize(intermediateSize)) {
                throw new RuntimeException("get intermediate size failed");
            }
        } finally {
            helper.renderLock.unlock();
        }
        return intermediateSize.value;
    }

    /**
     * Produces one spec per expanded distortion, so list positions line up with face indexes.
     * EMPTY entries, and entries without a file name, become a placeholder spec whose empty path
     * later maps to null.
     */
    private static List<DistortionSpec> buildSpecs(FunStickerTemplate template)
    {
        List<DistortionSpec> specs = new ArrayList<>();
        for (FunStickerTemplate.FaceDistortion distortion : template.getExpandedFaceDistortions()) {
            if (distortion == FunStickerTemplate.FaceDistortion.EMPTY || TextUtils.isEmpty(distortion.getFileName())) {
                specs.add(new DistortionSpec());

            } else {
                specs.add(new DistortionSpec(distortion.withPrefix(template.getFolderPath()), distortion.isUsed()));
            }
        }
        return specs;
    }

    private void enableFaceDistortion()
    {
        syncEnabledState();

        // Turn on the feature.
        helper.liveFilter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.FACE_DISTORTION, true);
    }

    private void disableFaceDistortion()
    {
        syncEnabledState();

        // Turn off the feature.
        helper.liveFilter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.FACE_DISTORTION, false);
    }

    /**
     * A face with a fixed toggle keeps its creation-time state whatever enableFace or disableFace
     * requested. The filter always receives the whole array, not just the face that changed.
     */
    private void syncEnabledState()
    {
        // 1. Copy the states of toggles.
        for (int i = 0; i < faceCount; ++i) {
            enabled[i] = toggles[i].isEnabled();
        }
        // 2. Mark them on the filter.
        synchronized (helper.lock) {
            helper.liveFilter.setFaceDistortionEnabled(enabled);
        }
    }

    /**
     * faceId must be in the range 0 to faceCount - 1, and setupModel must already have run;
     * otherwise the array access or the null toggle throws. For a fixed toggle this call only
     * resyncs.
     */
    void enableFace(int faceId)
    {
        toggles[faceId].setEnabled(true);
        syncEnabledState();
    }

    /**
     * Any throwable from building specs, mapping files, the engine calls or enabling is caught
     * here. After a failure every face holds a fixed disabled toggle, so later enableFace calls
     * change nothing.
     */
    void setupModel(FunStickerTemplate template)
    {
        try {
            applySpecs(buildSpecs(template));
            enableFaceDistortion();

        } catch (Throwable ex) {
            Log.d("FaceDistortionHelper", "setupModel failed", ex);

            for (int i = 0; i < faceCount; ++i) {
                toggles[i] = DistortionToggle.create(/* mutable */false, /* enabled */false);
            }
            disableFaceDistortion();
        }
    }

    /**
     * Returns the internal array, not a copy, so the caller sees every later syncEnabledState.
     */
    boolean[] getEnabled()
    {
        return enabled;
    }

    void disableFace(int faceId)
    {
        toggles[faceId].setEnabled(false);
        syncEnabledState();
    }

    FaceDistortionHelper(FunStickerHelper helper)
    {
        this.helper = helper;
        // The face count is fixed at construction from helper.maxFaces, and both per-face arrays
        // are sized to it.
        faceCount = helper.maxFaces;
        toggles = new DistortionToggle[faceCount];
        enabled = new boolean[faceCount];
    }

    /**
     * Per-face on/off switch. create returns a MutableToggle when mutable is true, and a
     * FixedToggle otherwise.
     */
    private abstract static class DistortionToggle
    {
        public static DistortionToggle create(boolean mutable, boolean enabled)
        {
            return mutable ? new MutableToggle(enabled) : new FixedToggle(enabled);
        }

        public abstract void setEnabled(boolean enabled);

        public abstract boolean isEnabled();

        private static final class FixedToggle extends DistortionToggle
        {
            private final boolean enabled;

            /**
             * Ignores the request, so the state chosen at creation stands.
             */
            @Override
            public void setEnabled(boolean enabled)
            {
            }

            @Override
            public boolean isEnabled()
            {
                return enabled;
            }

            private FixedToggle(boolean enabled)
            {
                this.enabled = enabled;
            }
        }

        private static final class MutableToggle extends DistortionToggle
        {
            private boolean enabled;

            @Override
            public void setEnabled(boolean enabled)
            {
                this.enabled = enabled;
            }

            @Override
            public boolean isEnabled()
            {
                return enabled;
            }

            private MutableToggle(boolean enabled)
            {
                this.enabled = enabled;
            }
        }
    }

    static final class DistortionSpec
    {
        final String path;
        final boolean useCache;

        /**
         * Placeholder for a face with no model. Its empty path makes mapFile return null, and the
         * face ends with a fixed disabled toggle.
         */
        DistortionSpec()
        {
            this("", /* useCache */true);
        }

        DistortionSpec(String path, boolean useCache)
        {
            this.path = path;
            this.useCache = useCache;
        }
    }
}
