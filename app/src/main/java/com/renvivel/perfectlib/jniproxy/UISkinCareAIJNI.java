/*
 * Declares the native functions behind the skin care analysis object CUISkinCareAI. Apart from the
 * constructor and destructor pairs, each function takes the raw native handle together with its
 * Java wrapper and returns a boolean. The array and Object parameters are passed by reference, so
 * they are the only way native code can hand values back besides that boolean. new_CUISkinCareAI
 * and new_SkinCareFaceAlignData return long handles, and the matching delete_ function takes each
 * one back.
 */
package com.renvivel.perfectlib.jniproxy;

import com.renvivel.common.CommonSupport;

/**
 * Native entry points of the engine's skin care analysis.
 */
public class UISkinCareAIJNI {

    static {
        // The JVM initializes the class before the first call to any of its static methods, so
        // this loads the libraries before any native method here is linked. A native method whose
        // library never loaded throws UnsatisfiedLinkError when called.
        CommonSupport.loadNativeLibraries();
    }

    /**
     * The image and the face data each arrive twice, as a long and as the Java object. The int
     * array is the caller-sized buffer native code can fill.
     */
    public final static native boolean CUISkinCareAI_AnalyzeSkinCareImage(long nativeHandle, CUISkinCareAI self, long pImagePtr, CImageBuffer pImage, long pFaceDataPtr, SkinCareFaceAlignData pFaceData, int[] pOutAnalyzedTypes);
    public final static native boolean CUISkinCareAI_EnableSkinCareFaceQualityCheck(long nativeHandle, CUISkinCareAI self, boolean enable);
    public final static native boolean CUISkinCareAI_GetBadLightingModelVersion(long nativeHandle, CUISkinCareAI self, Object[] pOutModelVersions);
    public final static native boolean CUISkinCareAI_GetBadLightingReport(long nativeHandle, CUISkinCareAI self, Object pOutBadLightingAIResult);
    public final static native boolean CUISkinCareAI_GetInternalModelVersion(long nativeHandle, CUISkinCareAI self, Object[] pOutModelVersion);
    public final static native boolean CUISkinCareAI_GetInternalModelVersionLive(long nativeHandle, CUISkinCareAI self, Object[] pOutModelVersion);
    public final static native boolean CUISkinCareAI_GetOverallScore(long nativeHandle, CUISkinCareAI self, Object[] pOutScores, Object pOutConfidence);
    /**
     * Takes the same image and face arguments as CUISkinCareAI_AnalyzeSkinCareImage, but returns
     * through an Object array instead of an int array.
     */
    public final static native boolean CUISkinCareAI_GetSkinAnalysisAIReport(long nativeHandle, CUISkinCareAI self, long pImagePtr, CImageBuffer pImage, long pFaceDataPtr, SkinCareFaceAlignData pFaceData, Object[] pOutSkinAnalysisAIResult);
    public final static native boolean CUISkinCareAI_GetSkinCareCheckResult(long nativeHandle, CUISkinCareAI self, Object pOutSkinCareCheckResult);
    public final static native boolean CUISkinCareAI_GetSkinCareModelVersions(long nativeHandle, CUISkinCareAI self, Object[] pOutModelVersions);
    public final static native boolean CUISkinCareAI_GetSkinTypeReport(long nativeHandle, CUISkinCareAI self, long pImagePtr, CImageBuffer pImage, long pFaceDataPtr, SkinCareFaceAlignData pFaceData, boolean bCleanSkinTypeMarker, int[] pOutDetectedTypes);
    public final static native boolean CUISkinCareAI_IsModelLoaded(long nativeHandle, CUISkinCareAI self);
    public final static native boolean CUISkinCareAI_IsModelLoadedLive(long nativeHandle, CUISkinCareAI self);
    public final static native boolean CUISkinCareAI_ResetSkinAnalysis(long nativeHandle, CUISkinCareAI self);
    /**
     * Sets all three folder paths in one call, so a caller changing one path passes the other two
     * again.
     */
    public final static native boolean CUISkinCareAI_SetBadLightingModelPath(long nativeHandle, CUISkinCareAI self, String pEyeContactModelFolderPath, String pFaceDistortionModelFolderPath, String pSkinCareModelFolderPath);
    public final static native boolean CUISkinCareAI_SetIndividualSkinCareAIFeatureColor(long nativeHandle, CUISkinCareAI self, String pWrinkleColor, String pClrIrrColor);
    public final static native boolean CUISkinCareAI_SetInternalModelPaths(long nativeHandle, CUISkinCareAI self, String pSkinAnalysisModelPath, String pBadLightingModelPath, boolean pSkinCareLiveMode);
    /**
     * Has the same parameter list as CUISkinCareAI_SetInternalModelPaths, including the trailing
     * boolean.
     */
    public final static native boolean CUISkinCareAI_SetInternalModelPathsLive(long nativeHandle, CUISkinCareAI self, String pSkinAnalysisModelPath, String pBadLightingModelPath, boolean pSkinCareLiveMode);
    public final static native boolean CUISkinCareAI_SetIsBadLightingDetectionEnabled(long nativeHandle, CUISkinCareAI self, boolean isBadLightingDetectionEnabled);
    public final static native boolean CUISkinCareAI_SetMaxDetectedFaceNumber(long nativeHandle, CUISkinCareAI self, int maxDetectedFaceNumber);
    public final static native boolean CUISkinCareAI_SetSkinCareModelPaths(long nativeHandle, CUISkinCareAI self, String pFoundationModelPath, String pFoundationLiveModelPath, String pLightModelPath, String pLightLiveModelPath, String pHydrationModelPath, String pAcneModelPath, String pAcneLiveModelPath, String pMoistureModelPath, String pWiFileFemaleModelPath, String pWiFileMaleModelPath, String pClrIrrFemaleModelPath, String pClrIrrMaleModelPath);
    public final static native boolean CUISkinCareAI_ShowSkinAnalysisAIResult(long nativeHandle, CUISkinCareAI self, long pImagePtr, CImageBuffer pImage, Object[] pOutSkinAnalysisAIResultImage);
    /**
     * For YUV 4:2:0 biplanar data the array holds a full-size luma plane followed by one
     * interleaved chroma plane at half resolution. A 640 by 480 frame therefore takes 640*480*3/2
     * = 460800 bytes.
     */
    public final static native boolean CUISkinCareAI_TrackYUV420Biplanar(long nativeHandle, CUISkinCareAI self, byte[] yuv, int width, int height, int orientation, boolean preferClean, boolean needImage);

    /**
     * Takes the handle returned by new_CUISkinCareAI; the handle is not passed to the other
     * functions afterwards.
     */
    public final static native void delete_CUISkinCareAI(long nativeHandle);

    /**
     * Returns the long handle that every other CUISkinCareAI_ function expects as its first
     * argument.
     */
    public final static native long new_CUISkinCareAI(String datFolderPath);

    /**
     * Takes the handle from new_SkinCareFaceAlignData.
     */
    public final static native void delete_SkinCareFaceAlignData(long cPtr);

    public final static native long new_SkinCareFaceAlignData();
}
