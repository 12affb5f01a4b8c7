/*
 * Wraps a native skin-analysis object behind a long handle. Each method other than release and
 * finalize calls UISkinCareAIJNI with the handle, the wrapper and the caller's arguments, and
 * returns the native boolean unchanged. Image and face-data arguments go as both a pointer and an
 * object, while results go into caller-supplied arrays or objects that this wrapper never reads.
 * The public constructor creates and owns the native object, release deletes it once and zeroes
 * the handle, and finalize calls release when the collector reclaims an unreleased wrapper.
 */
package com.renvivel.perfectlib.jniproxy;

public class CUISkinCareAI {

  protected transient boolean ownsHandle;
  private transient long nativeHandle;

  /**
   * Adopts an existing handle; owns decides whether release will delete it, so a handle owned
   * elsewhere is not freed here.
   */
  protected CUISkinCareAI(long nativeHandle, boolean owns) {
    ownsHandle = owns;
    this.nativeHandle = nativeHandle;
  }

  /**
   * pImage and pFaceData are each passed twice, as the value getCPtr returns and as the object
   * itself, which keeps both objects referenced for the length of the native call.
   * getSkinAnalysisAIReport, getSkinTypeReport and showSkinAnalysisAIResult follow the same
   * pattern.
   */
  public boolean analyzeSkinCareImage(CImageBuffer pImage, SkinCareFaceAlignData pFaceData, int[] pOutAnalyzedTypes) {
    return UISkinCareAIJNI.CUISkinCareAI_AnalyzeSkinCareImage(nativeHandle, this, CImageBuffer.getCPtr(pImage), pImage, SkinCareFaceAlignData.getCPtr(pFaceData), pFaceData, pOutAnalyzedTypes);
  }

  public boolean enableSkinCareFaceQualityCheck(boolean enable) {
    return UISkinCareAIJNI.CUISkinCareAI_EnableSkinCareFaceQualityCheck(nativeHandle, this, enable);
  }

  public boolean getBadLightingModelVersion(Object[] pOutModelVersions) {
    return UISkinCareAIJNI.CUISkinCareAI_GetBadLightingModelVersion(nativeHandle, this, pOutModelVersions);
  }

  public boolean getBadLightingReport(Object pOutBadLightingAIResult) {
    return UISkinCareAIJNI.CUISkinCareAI_GetBadLightingReport(nativeHandle, this, pOutBadLightingAIResult);
  }

  public boolean getInternalModelVersion(Object[] pOutModelVersion) {
    return UISkinCareAIJNI.CUISkinCareAI_GetInternalModelVersion(nativeHandle, this, pOutModelVersion);
  }

  /**
   * Each Live method forwards to its own native function; nothing here links it to the non-Live
   * counterpart or calls one from the other.
   */
  public boolean getInternalModelVersionLive(Object[] pOutModelVersion) {
    return UISkinCareAIJNI.CUISkinCareAI_GetInternalModelVersionLive(nativeHandle, this, pOutModelVersion);
  }

  @Override
  protected void finalize() {
    release();
  }

  public boolean getOverallScore(Object[] pOutScores, Object pOutConfidence) {
    return UISkinCareAIJNI.CUISkinCareAI_GetOverallScore(nativeHandle, this, pOutScores, pOutConfidence);
  }

  public boolean getSkinAnalysisAIReport(CImageBuffer pImage, SkinCareFaceAlignData pFaceData, Object[] pOutSkinAnalysisAIResult) {
    return UISkinCareAIJNI.CUISkinCareAI_GetSkinAnalysisAIReport(nativeHandle, this, CImageBuffer.getCPtr(pImage), pImage, SkinCareFaceAlignData.getCPtr(pFaceData), pFaceData, pOutSkinAnalysisAIResult);
  }

  public boolean getSkinCareCheckResult(Object pOutSkinCareCheckResult) {
    return UISkinCareAIJNI.CUISkinCareAI_GetSkinCareCheckResult(nativeHandle, this, pOutSkinCareCheckResult);
  }

  public boolean getSkinCareModelVersions(Object[] pOutModelVersions) {
    return UISkinCareAIJNI.CUISkinCareAI_GetSkinCareModelVersions(nativeHandle, this, pOutModelVersions);
  }

  /**
   * bCleanSkinTypeMarker is forwarded as given; pOutDetectedTypes goes to native code unchanged
   * and is never read back here.
   */
  public boolean getSkinTypeReport(CImageBuffer pImage, SkinCareFaceAlignData pFaceData, boolean bCleanSkinTypeMarker, int[] pOutDetectedTypes) {
    return UISkinCareAIJNI.CUISkinCareAI_GetSkinTypeReport(nativeHandle, this, CImageBuffer.getCPtr(pImage), pImage, SkinCareFaceAlignData.getCPtr(pFaceData), pFaceData, bCleanSkinTypeMarker, pOutDetectedTypes);
  }

  public boolean isModelLoaded() {
    return UISkinCareAIJNI.CUISkinCareAI_IsModelLoaded(nativeHandle, this);
  }

  public boolean isModelLoadedLive() {
    return UISkinCareAIJNI.CUISkinCareAI_IsModelLoadedLive(nativeHandle, this);
  }

  public boolean resetSkinAnalysis() {
    return UISkinCareAIJNI.CUISkinCareAI_ResetSkinAnalysis(nativeHandle, this);
  }

  public boolean setBadLightingModelPath(String pEyeContactModelFolderPath, String pFaceDistortionModelFolderPath, String pSkinCareModelFolderPath) {
    return UISkinCareAIJNI.CUISkinCareAI_SetBadLightingModelPath(nativeHandle, this, pEyeContactModelFolderPath, pFaceDistortionModelFolderPath, pSkinCareModelFolderPath);
  }

  public boolean setIndividualSkinCareAIFeatureColor(String pWrinkleColor, String pClrIrrColor) {
    return UISkinCareAIJNI.CUISkinCareAI_SetIndividualSkinCareAIFeatureColor(nativeHandle, this, pWrinkleColor, pClrIrrColor);
  }

  public boolean setInternalModelPaths(String pSkinAnalysisModelPath, String pBadLightingModelPath, boolean pSkinCareLiveMode) {
    return UISkinCareAIJNI.CUISkinCareAI_SetInternalModelPaths(nativeHandle, this, pSkinAnalysisModelPath, pBadLightingModelPath, pSkinCareLiveMode);
  }

  public boolean setInternalModelPathsLive(String pSkinAnalysisModelPath, String pBadLightingModelPath, boolean pSkinCareLiveMode) {
    return UISkinCareAIJNI.CUISkinCareAI_SetInternalModelPathsLive(nativeHandle, this, pSkinAnalysisModelPath, pBadLightingModelPath, pSkinCareLiveMode);
  }

  public boolean setIsBadLightingDetectionEnabled(boolean isBadLightingDetectionEnabled) {
    return UISkinCareAIJNI.CUISkinCareAI_SetIsBadLightingDetectionEnabled(nativeHandle, this, isBadLightingDetectionEnabled);
  }

  public boolean setMaxDetectedFaceNumber(int maxDetectedFaceNumber) {
    return UISkinCareAIJNI.CUISkinCareAI_SetMaxDetectedFaceNumber(nativeHandle, this, maxDetectedFaceNumber);
  }

  /**
   * Twelve path strings go through in a fixed order. Because all are Strings, swapping two still
   * compiles and sends the wrong path to the native side.
   */
  public boolean setSkinCareModelPaths(String pFoundationModelPath, String pFoundationLiveModelPath, String pLightModelPath, String pLightLiveModelPath, String pHydrationModelPath, String pAcneModelPath, String pAcneLiveModelPath, String pMoistureModelPath, String pWiFileFemaleModelPath, String pWiFileMaleModelPath, String pClrIrrFemaleModelPath, String pClrIrrMaleModelPath) {
    return UISkinCareAIJNI.CUISkinCareAI_SetSkinCareModelPaths(nativeHandle, this, pFoundationModelPath, pFoundationLiveModelPath, pLightModelPath, pLightLiveModelPath, pHydrationModelPath, pAcneModelPath, pAcneLiveModelPath, pMoistureModelPath, pWiFileFemaleModelPath, pWiFileMaleModelPath, pClrIrrFemaleModelPath, pClrIrrMaleModelPath);
  }

  public boolean showSkinAnalysisAIResult(CImageBuffer pImage, Object[] pOutSkinAnalysisAIResultImage) {
    return UISkinCareAIJNI.CUISkinCareAI_ShowSkinAnalysisAIResult(nativeHandle, this, CImageBuffer.getCPtr(pImage), pImage, pOutSkinAnalysisAIResultImage);
  }

  public boolean trackYUV420Biplanar(byte[] yuv, int width, int height, int orientation, boolean preferClean, boolean needImage) {
    return UISkinCareAIJNI.CUISkinCareAI_TrackYUV420Biplanar(nativeHandle, this, yuv, width, height, orientation, preferClean, needImage);
  }

  /**
   * Synchronized so that only one caller, or the finalizer, can delete the object. Ownership is
   * cleared before the delete, and the handle is zeroed afterwards so later calls do nothing.
   */
  public synchronized void release() {
    if(nativeHandle != 0) {
      if(ownsHandle) {
        ownsHandle = false;
        UISkinCareAIJNI.delete_CUISkinCareAI(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  /**
   * Creates the native object, then takes ownership of the returned handle through the protected
   * constructor so release will delete it.
   */
  public CUISkinCareAI(String datFolderPath) {
    this(UISkinCareAIJNI.new_CUISkinCareAI(datFolderPath), true);
  }

}
