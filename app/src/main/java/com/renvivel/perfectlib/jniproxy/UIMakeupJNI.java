/*
 * Declares native entry points around CUIMakeupLive handles: new_CUIMakeupLive builds one from a
 * string and returns its raw handle, the CUIMakeupLive_ methods act on that handle, and
 * delete_CUIMakeupLive frees it. The static block loads the native libraries when the class is
 * first initialized, which Java guarantees happens before any of these static methods runs, so
 * callers need no separate load step. Instance-style methods take the raw handle followed by the
 * wrapper object. GetMaxDetectedFaceCount and convertEyebrowModeToEngine take no handle at all.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

public class UIMakeupJNI {

    static {
        // If this call throws, class initialization fails: the first use raises
        // ExceptionInInitializerError and every later use of UIMakeupJNI raises
        // NoClassDefFoundError.
        CommonSupport.loadNativeLibraries();
    }

    /**
     * The frame is passed as a byte array, and the three ints and three flags after it are
     * interpreted only on the native side; since all are plain int or boolean, swapping two of
     * them on either side compiles and links without complaint.
     */
    public final static native boolean CUIMakeupLive_TrackYUV420Biplanar(long jarg1, CUIMakeupLive jarg1_, byte[] jarg2, int jarg3, int jarg4, int jarg5, boolean jarg6, boolean jarg7, boolean jarg8);

    /**
     * Passing the wrapper object alongside its handle keeps that object reachable for the whole
     * native call; this signature ends in one flag where the tracking call has three.
     */
    public final static native boolean CUIMakeupLive_AnalyzeFrameYUV420Biplanar(long jarg1, CUIMakeupLive jarg1_, byte[] jarg2, int jarg3, int jarg4, int jarg5, boolean jarg6);

    /**
     * Static and handle-free, so it can be queried before any engine exists, though the call still
     * initializes this class and loads the libraries.
     */
    public final static native int CUIMakeupLive_GetMaxDetectedFaceCount();

    public final static native boolean CUIMakeupLive_SetMaxDetectedFaceNumber(long jarg1, CUIMakeupLive jarg1_, int jarg3);

    public final static native boolean CUIMakeupLive_SetEventInfo(long jarg1, CUIMakeupLive jarg1_, int jarg3, int jarg4);

    /**
     * Java arrays are passed by reference, so any element the native code stores into the Object[]
     * or boolean[] is visible to the caller after return.
     */
    public final static native boolean CUIMakeupLive_GetFaceRectangle(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3, boolean[] jarg4);

    public final static native boolean CUIMakeupLive_LoadObject3DModel(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3, Object jarg3_, boolean jarg5, Object jarg6_);

    public final static native boolean CUIMakeupLive_LoadObject3DHDR(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3, Object jarg3_);

    public final static native boolean CUIMakeupLive_LoadEarringModel(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3, Object jarg3_, Object jarg4_, Object jarg5_, Object jarg6_, Object jarg7_, Object jarg8_, Object jarg9_);

    /**
     * Returns void, unlike most methods here, so a failure cannot be reported through a result
     * value.
     */
    public final static native void CUIMakeupLive_InitialEyeModelCommonInfo(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3, int jarg3_, int jarg4);

    public final static native boolean CUIMakeupLive_PreprocessEyelinerModel(long jarg1, CUIMakeupLive jarg1_, byte[] jarg2, Object[] jarg3, int jarg3_, int jarg4, int jarg5, int jarg6);

    /**
     * Mixes int arrays, byte arrays and ints positionally, so the Java call and the native
     * implementation must list them in the same order.
     */
    public final static native boolean CUIMakeupLive_PreprocessEyeshadowModel(long jarg1, CUIMakeupLive jarg1_, int[] jarg2, Object[] jarg3, int[] jarg4, int[] jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10, int[] jarg11, int jarg12, byte[] jarg13, byte[] jarg14);

    public final static native boolean CUIMakeupLive_PreprocessEyelashModel(long jarg1, CUIMakeupLive jarg1_, byte[] jarg2, Object[] jarg3, int jarg3_, int jarg4, int jarg5, int jarg6);

    /**
     * Takes 37 positional arguments after the handle pair. JNI binds a native method by its name
     * and full signature, so adding, removing or retyping any of them also requires matching
     * native code. Otherwise the call fails at run time with UnsatisfiedLinkError.
     */
    public final static native boolean CUIMakeupLive_SetMakeupParameters(long jarg1, CUIMakeupLive jarg1_, boolean jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10, int jarg11, int jarg12, boolean jarg13, int jarg14, boolean jarg15, boolean[] jarg16, int[] jarg17, int jarg18, boolean[] jarg19, Object[] jarg20, boolean jarg21, boolean jarg22, boolean jarg23, boolean jarg24, boolean jarg25, boolean jarg26, boolean jarg27, boolean jarg28, Object[] jarg29, Object[] jarg30, int[] jarg31, int[] jarg32, float[] jarg33, Object[] jarg34, int jarg35, boolean jarg36, int jarg37, float jarg38);

    public final static native boolean CUIMakeupLive_SetHairDyeParameter(long jarg1, CUIMakeupLive jarg1_, int[] jarg2, int[] jarg3, int[] jarg4, int[] jarg5, int[] jarg6, int jarg7, int jarg8, float jarg9, float jarg10);

    public final static native boolean CUIMakeupLive_SetInternalModelPaths(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3, java.lang.String jarg4, boolean jarg5, java.lang.String jarg6);

    public final static native boolean CUIMakeupLive_GetInternalModelVersion(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3);

    public final static native boolean CUIMakeupLive_Get3DFaceartModelVersion(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3);

    public final static native boolean CUIMakeupLive_Get3DEyebrowModelVersion(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3);

    public final static native boolean CUIMakeupLive_Set3DFaceartModelPath(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3);

    public final static native boolean CUIMakeupLive_Set3DEyebrowModelPath(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3);

    /**
     * Every result slot is an array, so each value comes back through an element written during
     * the call rather than through the boolean return.
     */
    public final static native boolean CUIMakeupLive_GetMakeupMetadata(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3, Object[] jarg4, Object[] jarg5, Object[] jarg6, Object[] jarg7, Object[] jarg8, Object[] jarg9, Object[] jarg10, Object[] jarg11, Object[] jarg12, Object[] jarg13, Object[] jarg14, Object[] jarg15, Object[] jarg16, Object[] jarg17, Object[] jarg18, Object[] jarg19, Object[] jarg20, Object[] jarg21, Object[] jarg22, Object[] jarg23, Object[] jarg24, boolean[] jarg26);

    public final static native boolean CUIMakeupLive_GetEstimatedPupilDistance(long jarg1, CUIMakeupLive jarg1_, int jarg3, Object jarg3_);

    public final static native boolean CUIMakeupLive_RestartEstimatingPupilDistance(long jarg1, CUIMakeupLive jarg1_, int jarg3);

    public final static native boolean CUIMakeupLive_SetSkinSmoothFilterStatus(long jarg1, CUIMakeupLive jarg1_, boolean jarg2, float jarg3);

    /**
     * The UIShimmer is passed as a handle plus object; UIShimmer.getCPtr supplies that handle and
     * maps a null shimmer to 0.
     */
    public final static native boolean CUIMakeupLive_SetClassicLipstick(long jarg1, CUIMakeupLive jarg1_, Object jarg2, int jarg3, int jarg4, Object[] jarg5, boolean jarg6, int jarg7, int jarg8, long jarg9, UIShimmer jarg9_, int jarg10, int jarg11, int jarg12);

    public final static native boolean CUIMakeupLive_SetLipliner(long jarg1, CUIMakeupLive jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10);

    /**
     * A static int-to-int conversion needing no handle; for reference, UIEyebrowMode.getValue
     * yields 0 or 1.
     */
    public final static native int CUIMakeupLive_convertEyebrowModeToEngine(int jarg1);

    public final static native boolean CUIMakeupLive_SetTrackingMode(long jarg1, CUIMakeupLive jarg1_, boolean jarg2);

    public final static native boolean CUIMakeupLive_EnableTrafficLightForEstimatingPD(long jarg1, CUIMakeupLive jarg1_, boolean jarg2);

    public final static native boolean CUIMakeupLive_GetTrafficLightCheckResult(long jarg1, CUIMakeupLive jarg1_, Object jarg3_);

    public final static native boolean CUIMakeupLive_SetEyebrowMatchOriginalThickness(long jarg1, CUIMakeupLive jarg1_, boolean jarg2);

    public final static native boolean CUIMakeupLive_SetEnableEyebrowGoldenRatio(long jarg1, CUIMakeupLive jarg1_, boolean jarg2);

    /**
     * Receives both textures as single Objects rather than arrays.
     */
    public final static native boolean CUIMakeupLive_InitializeEyebrowTexture(long jarg1, CUIMakeupLive jarg1_, Object jarg3_, Object jarg4_);

    public final static native boolean CUIMakeupLive_InitializeFaceArtTexture(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3, Object jarg4_);

    public final static native boolean CUIMakeupLive_SetStickerInfo(long jarg1, CUIMakeupLive jarg1_, Object[] jarg3, Object[] jarg4, Object[] jarg5, Object[] jarg6, Object[] jarg7, Object[] jarg8, Object[] jarg9, Object[] jarg10, int[] jarg11, int[] jarg12, int[] jarg13, int[] jarg14, int[] jarg15, int[] jarg16, int[] jarg17, int jarg18);

    public final static native boolean CUIMakeupLive_InitializeBlushTexture(long jarg1, CUIMakeupLive jarg1_, int jarg2, int jarg3, byte[] jarg4, byte[] jarg5, byte[] jarg6);

    public final static native boolean CUIMakeupLive_IsModelLoaded(long jarg1, CUIMakeupLive jarg1_);

    public final static native boolean CUIMakeupLive_GetFaceDistortionIntermediateSize(long jarg1, CUIMakeupLive jarg1_, Object jarg1_2);

    public final static native boolean CUIMakeupLive_InitFaceDistortionModelCommonInfo(long jarg1, CUIMakeupLive jarg1_, int jarg2, int jarg3);

    public final static native boolean CUIMakeupLive_SetFaceDistortionModel(long jarg1, CUIMakeupLive jarg1_, Object jarg1_2, byte[] jarg3, int jarg4);

    /**
     * Returns the handle that UIShimmer's public constructor stores as owned; delete_UIShimmer is
     * its matching free and is reached only through UIShimmer.release.
     */
    public final static native long new_UIShimmer__SWIG_0(int jarg1, int jarg2, int jarg3, int jarg4);

    public final static native void delete_UIShimmer(long jarg1);

    public final static native boolean CUIMakeupLive_SetFace3DPoseModelPath(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3);

    public final static native boolean CUIMakeupLive_SetHairColorModelPath(long jarg1, CUIMakeupLive jarg1_, java.lang.String jarg3);

    /**
     * The version is returned through the array argument, as in the other model-version getters
     * here.
     */
    public final static native boolean CUIMakeupLive_GetHairColorModelVersion(long jarg1, CUIMakeupLive jarg1_, Object[] jarg1_2);

    public final static native boolean CUIMakeupLive_GetFace3DPoseModelVersion(long jarg1, CUIMakeupLive jarg1_, Object[] jarg1_2);

    public final static native boolean CUIMakeupLive_InitializeFaceContour(long jarg1, CUIMakeupLive jarg1_, Object jarg2_, Object jarg3_, Object jarg4_, Object jarg5_);

    public final static native boolean CUIMakeupLive_InitialEyeContactModelCommonInfo(long jarg1, CUIMakeupLive jarg1_, int jarg2, int jarg3);

    public final static native boolean CUIMakeupLive_PreprocessEyeContactModel(long jarg1, CUIMakeupLive jarg1_, int[] jarg2, byte[] jarg3, Object[] jarg4, int[] jarg5, int jarg6, int jarg7, int jarg8, int jarg9, int jarg10, int jarg11);

    public final static native boolean CUIMakeupLive_GetEyeContactModelParameters(long jarg1, CUIMakeupLive jarg1_, int jarg2, int jarg3, Object jarg3_, Object jarg4_, Object jarg5_);

    public final static native boolean CUIMakeupLive_ResetApngDecoder(long jarg1, CUIMakeupLive jarg1_, int jarg2);

    /**
     * Several single Object arguments sit among the ints, so their order must match the native
     * side exactly.
     */
    public final static native boolean CUIMakeupLive_GetNextApngImage(long jarg1, CUIMakeupLive jarg1_, int jarg2, Object jarg2_, int jarg3, int jarg4, Object jarg4_, Object jarg5_, Object jarg6_);

    public final static native boolean CUIMakeupLive_AsyncDecodeApng(long jarg1, CUIMakeupLive jarg1_, int jarg2, String jarg3, boolean jarg4, Object jarg4_, Object jarg5_);

    public final static native boolean CUIMakeupLive_StopDecodeApng(long jarg1, CUIMakeupLive jarg1_, int jarg2);

    /**
     * Returns a raw handle that belongs to the caller until it is passed to delete_CUIMakeupLive.
     */
    public final static native long new_CUIMakeupLive(java.lang.String jarg1);

    /**
     * Each handle must reach this at most once and must not be used afterwards; the wrappers in
     * this package ensure that by clearing their owned flag and zeroing the stored handle.
     */
    public final static native void delete_CUIMakeupLive(long jarg1);

}
