/*
 * Declares native entry points around CUIShadeFinder handles: new_CUIShadeFinder creates one from
 * a string, the CUIShadeFinder_ methods take the handle plus the wrapper object, and
 * delete_CUIShadeFinder frees it. The static block loads native libraries on first use of the
 * class, before any of these methods runs.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

public class UIShadeFinderJNI {

    static {
        CommonSupport.loadNativeLibraries();
    }

    /**
     * Same frame-passing shape as the makeup tracking call but with two trailing flags instead of
     * three, so the two signatures are not interchangeable.
     */
    public final static native boolean CUIShadeFinder_TrackYUV420Biplanar(long jarg1, CUIShadeFinder jarg1_, byte[] jarg2, int jarg3, int jarg4, int jarg5, boolean jarg6, boolean jarg7);

    public final static native boolean CUIShadeFinder_ResetShadeFinder(long jarg1, CUIShadeFinder jarg1_);

    public final static native boolean CUIShadeFinder_GetShadeFinderCheckResult(long jarg1, CUIShadeFinder jarg1_, Object jarg3_);

    public final static native boolean CUIShadeFinder_GetShadeFinderData(long jarg1, CUIShadeFinder jarg1_, java.lang.String jarg3, Object jarg3_);

    public final static native boolean CUIShadeFinder_GetShadeFinderShadeMatching(long jarg1, CUIShadeFinder jarg1_, Object jarg2_, Object[] jarg3, Object[] jarg4);

    /**
     * The int follows the Object array, and any result written into the array is visible to the
     * caller.
     */
    public final static native boolean CUIShadeFinder_GetShadeFinderNeighborShade(long jarg1, CUIShadeFinder jarg1_, Object[] jarg2, int jarg3, Object jarg3_);

    public final static native boolean CUIShadeFinder_SetMaxDetectedFaceNumber(long jarg1, CUIShadeFinder jarg1_, int jarg3);

    public final static native boolean CUIShadeFinder_SetInternalModelPaths(long jarg1, CUIShadeFinder jarg1_, java.lang.String jarg3, java.lang.String jarg4, boolean jarg5);

    public final static native boolean CUIShadeFinder_GetInternalModelVersion(long jarg1, CUIShadeFinder jarg1_, Object[] jarg3);

    public final static native boolean CUIShadeFinder_SetShadeFinderMode(long jarg1, CUIShadeFinder jarg1_, int jarg3);

    public final static native boolean CUIShadeFinder_IsModelLoaded(long jarg1, CUIShadeFinder jarg1_);

    public final static native boolean CUIShadeFinder_SetShadeFinderModelPath(long jarg1, CUIShadeFinder jarg1_, java.lang.String jarg3, java.lang.String jarg4, int jarg5);

    /**
     * Unlike GetInternalModelVersion, this takes an extra int after the Object array, bound by
     * position like every argument here.
     */
    public final static native boolean CUIShadeFinder_GetShadeFinderModelVersion(long jarg1, CUIShadeFinder jarg1_, Object[] jarg3, int jarg3_);

    public final static native long new_CUIShadeFinder(java.lang.String jarg1);

    /**
     * Call at most once for each handle returned by new_CUIShadeFinder.
     */
    public final static native void delete_CUIShadeFinder(long jarg1);

}
