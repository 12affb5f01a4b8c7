/*
 * Holds a native face-align object by handle: the public constructor creates it through
 * UISkinCareAIJNI and marks it owned, release frees it once, and finalize calls release.
 */
package com.renvivel.perfectlib.jniproxy;

public class SkinCareFaceAlignData {
    protected transient boolean owned;

    private transient long nativePtr;

    public SkinCareFaceAlignData() {
        this(UISkinCareAIJNI.new_SkinCareFaceAlignData(), true);
    }

    protected SkinCareFaceAlignData(long cPtr, boolean cMemoryOwn) {
        owned = cMemoryOwn;
        nativePtr = cPtr;
    }

    /**
     * A null wrapper maps to the handle 0.
     */
    protected static long getCPtr(SkinCareFaceAlignData obj) {
        return (obj == null) ? 0 : obj.nativePtr;
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            if (owned) {
                // Clearing owned before the delete means a second release never frees twice.
                owned = false;
                UISkinCareAIJNI.delete_SkinCareFaceAlignData(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        release();
    }
}
