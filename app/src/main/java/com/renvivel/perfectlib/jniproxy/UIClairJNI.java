/*
 * Loads native libraries at class initialization and declares one native delete.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

public class UIClairJNI {

    static {
        CommonSupport.loadNativeLibraries();
    }

    public final static native void delete_CUIClair(long cObj);

}
