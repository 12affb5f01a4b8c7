/*
 * Owns a native object built from four ints: the public constructor passes them to UIMakeupJNI and
 * keeps the returned handle as owned. getCPtr exposes that handle to native calls such as
 * SetClassicLipstick, and release frees it once; finalize calls release.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIShimmer {
    protected transient boolean owned;

    private transient long nativePtr;

    public UIShimmer(int shimmerIndex1, int shimmerIndex2, int reverse_color, int new_sparc) {
        this(UIMakeupJNI.new_UIShimmer__SWIG_0(shimmerIndex1, shimmerIndex2, reverse_color, new_sparc), true);
    }

    /**
     * With cMemoryOwn false, release only zeroes the handle and leaves the native object alone.
     */
    protected UIShimmer(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePtr = cPtr;
    }

    protected static long getCPtr(UIShimmer obj) {
        return (obj == null) ? 0 : obj.nativePtr;
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (owned) {
                owned = false;
                UIMakeupJNI.delete_UIShimmer(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        release();
    }
}
