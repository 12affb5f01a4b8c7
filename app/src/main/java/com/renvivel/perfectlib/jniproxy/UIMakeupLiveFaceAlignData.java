/*
 * Frees its native object through UITrackingJNI only when the handle is non-zero and owned, then
 * zeroes the handle; finalize calls release.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIMakeupLiveFaceAlignData {
    protected transient boolean owned;

    private transient long nativePtr;

    public synchronized void release() {
        if (nativePtr != 0) {
            if (owned) {
                owned = false;
                UITrackingJNI.delete_UIMakeupLiveFaceAlignData(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        release();
    }
}
