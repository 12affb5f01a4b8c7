/*
 * Static native bindings for the engine's CImageBuffer. The constructors return a native pointer,
 * and the other methods take that pointer together with the owning Java object. Loading the native
 * libraries in the static initializer makes them available before any method here is linked.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

/**
 * Native entry points of the engine's image buffer.
 */
public class CommonJNI {

    static {
        CommonSupport.loadNativeLibraries();
    }

    public final static native boolean CImageBuffer_SwapColorChannel__SWIG_0(long img, CImageBuffer imgObj);

    public final static native boolean CImageBuffer_AttachAndroidBitmap(long cPtr, CImageBuffer self, Object bitmap);

    public final static native boolean CImageBuffer_DetachAndroidBitmap(long cPtr, CImageBuffer self);

    public final static native long CImageBuffer_GetBytesPerPixel(long cPtr, CImageBuffer self);

    public final static native long CImageBuffer_GetHeight(long cPtr, CImageBuffer self);

    public final static native long CImageBuffer_GetLength(long cPtr, CImageBuffer self);

    public final static native long CImageBuffer_GetWidth(long cPtr, CImageBuffer self);

    /**
     * Frees the native buffer, so the pointer must not be passed to any method afterwards.
     */
    public final static native void delete_CImageBuffer(long cPtr);

    public final static native long new_CImageBuffer__SWIG_0(int format);

    public final static native long new_CImageBuffer__SWIG_1();
}
