/*
 * Loads native libraries at class initialization and declares two native deletes;
 * UIMakeupLiveFaceAlignData.release calls the second one.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

public class UITrackingJNI {

    static {
        CommonSupport.loadNativeLibraries();
    }

    public final static native void delete_CUITracking(long cObj);

    public final static native void delete_UIMakeupLiveFaceAlignData(long cObj);

}
