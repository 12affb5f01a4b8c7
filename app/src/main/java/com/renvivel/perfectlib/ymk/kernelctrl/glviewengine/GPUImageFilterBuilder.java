/*
 * Creates the live makeup filter for the GL view engine. Most constructor arguments are fixed
 * constants, and two depend on the device: whether a byte-to-float mapping table renders correctly
 * on this GPU, and a worker count chosen from the API level and total memory. The GPU probe runs
 * offscreen through a lazy holder class. The first filter creation pays for the probe, and later
 * calls reuse the cached flag.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.glviewengine;

import android.graphics.Bitmap;
import android.os.Build;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GPUImageFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.torletro.clgpuimage.MappingTableFilter;
import com.torletro.clgpuimage.MappingTableFilter.MappingType;
import com.torletro.clgpuimage.PixelBuffer;
import com.torletro.clgpuimage.Rotation;
import com.renvivel.common.utility.MemoryUnit;
import com.renvivel.perfectlib.makeupcam.camera.EyeModel;
import com.renvivel.perfectlib.ymk.utility.DeviceMemoryInfo;

import javax.microedition.khronos.egl.EGL10;

public final class GPUImageFilterBuilder
{
    private GPUImageFilterBuilder()
    {
    }

    /**
     * Worker count passed to the live filter: 2 below API 23 or when total memory is unknown, and
     * 4 only when it exceeds MemoryUnit.GBS.toBytes(3L).
     */
    private static int getParallelism()
    {
        if (Build.VERSION.SDK_INT < 23) {
            return 2;
        }

        final Integer memTotal = DeviceMemoryInfo.getMemTotal();
        if (memTotal == null) {
            return 2;
        }

        return (memTotal > MemoryUnit.GBS.toBytes(3L)) ? 4 : 2;
    }

    /**
     * The caller supplies only eyeBrowMode. The probe result and getParallelism() are computed
     * here, and every other argument is a literal, so changing one of them means editing this
     * call.
     */
    public static CLMakeupLiveFilter createMakeupLiveFilter(int eyeBrowMode)
    {
        return new CLMakeupLiveFilter(
                SupportHolder.supported,
                eyeBrowMode,
                900,
                600,
                2,
                EyeModel.referencePoints,
                200,
                200,
                300,
                300,
                CLMakeupLiveFilter.MakeupMode.YOUCAM_MAKEUP_MODE,
                getParallelism(),
                true);
    }

    /**
     * Renders a generated byte-to-float mapping bitmap through MappingTableFilter into an
     * offscreen PixelBuffer that shares no EGL context, and reads the result back with getBitmap.
     * checkMappingBitmap then decides whether outputBitmap matches the mapping. The filter and
     * buffer are destroyed before that check, which looks only at outputBitmap.
     */
    private static boolean isFloatMappingSupported()
    {
        final MappingType mappingType = MappingType.BYTE_TO_FLOAT_MAPPING;
        final Bitmap inputBitmap = MappingTableFilter.createMappingBitmap(mappingType);
        final GPUImageFilter filter = new MappingTableFilter(mappingType);
        final GPUImageRenderer renderer = GPUImageRenderer.create(filter);
        renderer.setRotationAndFlip(Rotation.NORMAL, false, false);

        PixelBuffer buffer = new PixelBuffer(inputBitmap.getWidth(), inputBitmap.getHeight(), EGL10.EGL_NO_CONTEXT);
        buffer.setRenderer(renderer);
        renderer.setImageBitmap(inputBitmap, false);
        final Bitmap outputBitmap = buffer.getBitmap();
        filter.destroy();
        renderer.requestRender();
        buffer.destroy();
        return MappingTableFilter.checkMappingBitmap(outputBitmap);
    }

    /**
     * Initialization-on-demand holder. The JVM initializes this class, and so runs the probe, the
     * first time supported is read, and it serializes class initialization across threads.
     */
    private static final class SupportHolder
    {
        static final boolean supported = isFloatMappingSupported();
    }
}
