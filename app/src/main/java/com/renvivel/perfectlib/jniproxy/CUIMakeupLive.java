/*
 * Wraps one native makeup engine object behind a long handle. Each instance method other than
 * release and finalize calls a static method of UIMakeupJNI with the handle, the wrapper itself
 * and the caller's arguments in the same order, and returns the native result unchanged. The
 * public constructor creates the native object from a data folder path and takes ownership of it,
 * while the protected one adopts a handle made elsewhere. The handle and the ownership flag are
 * the only state and are shared by all calls. release clears both, after which calls still go
 * through but pass a handle of 0, and finalize calls release when the collector reclaims an
 * unreleased wrapper.
 */
package com.renvivel.perfectlib.jniproxy;

public class CUIMakeupLive {

  /**
   * Tells release whether it may delete the native object. It is false for adopted handles the
   * wrapper must not free, and release clears it just before deleting so the delete happens at
   * most once.
   */
  protected transient boolean ownsHandle;
  /**
   * Address of the native object, sent as the first argument of every forwarding call; 0 means
   * there is none or it has been released.
   */
  private transient long nativeHandle;

  /**
   * Adopts an existing handle without creating a native object; owns decides whether release
   * deletes it, so passing false for a handle owned elsewhere keeps it from being freed twice.
   */
  protected CUIMakeupLive(long nativeHandle, boolean owns) {
    ownsHandle = owns;
    this.nativeHandle = nativeHandle;
  }

  /**
   * Sends the UI mode's int value through native code and maps the returned int back with
   * VN_EyebrowMode.fromValue. Being static it needs no instance and still works after release; a
   * null argument throws NullPointerException at getValue before any native call.
   */
  public static VN_EyebrowMode convertEyebrowMode(UIEyebrowMode openGLESEyebrowMode) {
    return VN_EyebrowMode.fromValue(UIMakeupJNI.CUIMakeupLive_convertEyebrowModeToEngine(openGLESEyebrowMode.getValue()));
  }

  /**
   * Static native query that ignores any handle, so it answers whether or not an instance exists
   * or has been released.
   */
  public static int getMaxDetectedFaceCount() {
    return UIMakeupJNI.CUIMakeupLive_GetMaxDetectedFaceCount();
  }

  public boolean loadObject3DModel(String filePath, Object vMDimension, boolean isWideView, Object ret) {
    // Like every forwarding method, it passes this with the handle; as a JNI argument the wrapper
    // stays referenced for the length of the call, so the finalizer cannot release the handle in
    // the middle of it. Arguments typed Object are neither checked nor converted here.
    return UIMakeupJNI.CUIMakeupLive_LoadObject3DModel(nativeHandle, this, filePath, vMDimension, isWideView, ret);
  }

  /**
   * Buffer sizes travel as separate ints, and nothing here checks them against the arrays. For
   * example, pEyeTextureARGBData is not compared with nEyeTextureWidth times nEyeTextureHeight, so
   * keeping array lengths and dimensions in step is left to the caller.
   */
  public boolean preprocessEyeContactModel(int[] pEyeTextureARGBData, byte[] pTempBuffer, Object[] pEyeXMLInfo, int[] pBrownEyeMaskBuffer, int nEyeTextureWidth, int nEyeTextureHeight, int nBrownEyeMaskWidth, int nBrownEyeMaskHeight, int nWidth, int nHeight) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyeContactModel(nativeHandle, this, pEyeTextureARGBData, pTempBuffer, pEyeXMLInfo, pBrownEyeMaskBuffer, nEyeTextureWidth, nEyeTextureHeight, nBrownEyeMaskWidth, nBrownEyeMaskHeight, nWidth, nHeight);
  }

  public boolean preprocessEyelashModel(byte[] pMaskBuffer, Object[] pEyelashModelTextureInfo, int nMaskWidth, int nMaskHeight, int nWidth, int nHeight) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyelashModel(nativeHandle, this, pMaskBuffer, pEyelashModelTextureInfo, nMaskWidth, nMaskHeight, nWidth, nHeight);
  }

  public boolean preprocessEyelinerModel(byte[] pMaskBuffer, Object[] pEyeLinerModelTextureInfo, int nMaskWidth, int nMaskHeight, int nWidth, int nHeight) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyelinerModel(nativeHandle, this, pMaskBuffer, pEyeLinerModelTextureInfo, nMaskWidth, nMaskHeight, nWidth, nHeight);
  }

  /**
   * All 13 arguments pass straight through in order. Several are same-typed ints, such as
   * nMaskWidth and nWidth, so swapping two of them still compiles but sends the native side the
   * wrong values.
   */
  public boolean preprocessEyeshadowModel(int[] pUpperEyeshadowTextureARGBData, Object[] pMaskBuffer, int[] pUpperEyeshadowTextureOffsetX, int[] pUpperEyeshadowTextureOffsetY, int nUpperEyeshadowTextureWidth, int nUpperEyeshadowTextureHeight, int nMaskWidth, int nMaskHeight, int nWidth, int[] pLowerEyeshadowTextureARGBData, int nLowerEyeshadowTextureWidth, byte[] pLowerEyeshadowTempBuffer, byte[] pUpperEyeshadowTempBuffer) {
    return UIMakeupJNI.CUIMakeupLive_PreprocessEyeshadowModel(nativeHandle, this, pUpperEyeshadowTextureARGBData, pMaskBuffer, pUpperEyeshadowTextureOffsetX, pUpperEyeshadowTextureOffsetY, nUpperEyeshadowTextureWidth, nUpperEyeshadowTextureHeight, nMaskWidth, nMaskHeight, nWidth, pLowerEyeshadowTextureARGBData, nLowerEyeshadowTextureWidth, pLowerEyeshadowTempBuffer, pUpperEyeshadowTempBuffer);
  }

  public boolean resetApngDecoder(int frameIndex) {
    return UIMakeupJNI.CUIMakeupLive_ResetApngDecoder(nativeHandle, this, frameIndex);
  }

  /**
   * The faceIndex is not compared here with getMaxDetectedFaceCount or with the number set through
   * setMaxDetectedFaceNumber; the same holds for the other per-face calls.
   */
  public boolean restartEstimatingPupilDistance(int faceIndex) {
    return UIMakeupJNI.CUIMakeupLive_RestartEstimatingPupilDistance(nativeHandle, this, faceIndex);
  }

  public boolean set3DEyebrowModelPath(String path) {
    return UIMakeupJNI.CUIMakeupLive_Set3DEyebrowModelPath(nativeHandle, this, path);
  }

  public boolean set3DFaceartModelPath(String path) {
    return UIMakeupJNI.CUIMakeupLive_Set3DFaceartModelPath(nativeHandle, this, path);
  }

  /**
   * shimmerData is sent twice, as the value UIShimmer.getCPtr returns and as the object itself, so
   * the object stays referenced while the call runs.
   */
  public boolean setClassicLipstick(Object lip_color, int nBlurLevel, int nPattern, Object[] tex_id, boolean shimmerEnable, int shimmerDuration, int brushBlurLevel, UIShimmer shimmerData, int offsetX, int offsetY, int offsetZ) {
    return UIMakeupJNI.CUIMakeupLive_SetClassicLipstick(nativeHandle, this, lip_color, nBlurLevel, nPattern, tex_id, shimmerEnable, shimmerDuration, brushBlurLevel, UIShimmer.getCPtr(shimmerData), shimmerData, offsetX, offsetY, offsetZ);
  }

  public boolean setEnableEyebrowGoldenRatio(boolean enable) {
    return UIMakeupJNI.CUIMakeupLive_SetEnableEyebrowGoldenRatio(nativeHandle, this, enable);
  }

  public boolean setEventInfo(int nEventID, int nParam) {
    return UIMakeupJNI.CUIMakeupLive_SetEventInfo(nativeHandle, this, nEventID, nParam);
  }

  public boolean setEyebrowMatchOriginalThickness(boolean matchOriginalThickness) {
    return UIMakeupJNI.CUIMakeupLive_SetEyebrowMatchOriginalThickness(nativeHandle, this, matchOriginalThickness);
  }

  public boolean setFace3DPoseModelPath(String path) {
    return UIMakeupJNI.CUIMakeupLive_SetFace3DPoseModelPath(nativeHandle, this, path);
  }

  /**
   * n_length travels separately from istream and is not compared with istream.length here.
   */
  public boolean setFaceDistortionModel(Object modelStructs, byte[] istream, int n_length) {
    return UIMakeupJNI.CUIMakeupLive_SetFaceDistortionModel(nativeHandle, this, modelStructs, istream, n_length);
  }

  public boolean setHairColorModelPath(String path) {
    return UIMakeupJNI.CUIMakeupLive_SetHairColorModelPath(nativeHandle, this, path);
  }

  /**
   * The four channel arrays and hairCount are forwarded without any check that their lengths
   * agree.
   */
  public boolean setHairDyeParameter(int[] rarray, int[] garray, int[] barray, int[] aarray, int[] hairCount, int strength, int virtual_light_id, float virtual_light_x, float virtual_light_y) {
    return UIMakeupJNI.CUIMakeupLive_SetHairDyeParameter(nativeHandle, this, rarray, garray, barray, aarray, hairCount, strength, virtual_light_id, virtual_light_x, virtual_light_y);
  }

  public boolean setInternalModelPaths(String eyeContactModelFolderPath, String enhanceModelFolderPath, boolean is3DFaceArtModel, String faceDetectionModelFolderPath) {
    return UIMakeupJNI.CUIMakeupLive_SetInternalModelPaths(nativeHandle, this, eyeContactModelFolderPath, enhanceModelFolderPath, is3DFaceArtModel, faceDetectionModelFolderPath);
  }

  public boolean setLipliner(int lipliner_id, int color_id, int n_left_wide_ceil, int n_left_wide_floor, int n_left_corner_out, int n_right_wide_ceil, int n_right_wide_floor, int n_right_corner_out, int n_wide_center) {
    return UIMakeupJNI.CUIMakeupLive_SetLipliner(nativeHandle, this, lipliner_id, color_id, n_left_wide_ceil, n_left_wide_floor, n_left_corner_out, n_right_wide_ceil, n_right_wide_floor, n_right_corner_out, n_wide_center);
  }

  /**
   * Forwards 37 settings in one call. eyebrowMode is the only enum and is reduced to its int with
   * getValue, so a null mode throws NullPointerException before native code runs. Many parameters
   * share a type, so the compiler cannot catch two of them swapped.
   */
  public boolean setMakeupParameters(boolean bPerformancePanel, int virtual_light_id, VN_EyebrowMode eyebrowMode, int nEyeShadowColorLeftTop, int nEyeShadowColorLeftMiddle, int nEyeShadowColorLeftBottom, int nEyeShadowColorRightTop, int nEyeShadowColorRightMiddle, int nEyeShadowColorRightBottom, int nEyeLinderColorLeft, int nEyeLinderColorRight, boolean bEyeMascara, int nLipstickColor, boolean bClassicLipstick, boolean[] bSetShimmer, int[] bShimmerDuration, int nBlusherColor, boolean[] bSetInnerChanthusColor, Object[] BlusherCoords, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, Object[] firstObjectArray, Object[] secondObjectArray, int[] firstIntArray, int[] secondIntArray, float[] floatArray, Object[] thirdObjectArray, int firstIntValue, boolean ninthFlag, int secondIntValue, float floatValue) {
    return UIMakeupJNI.CUIMakeupLive_SetMakeupParameters(nativeHandle, this, bPerformancePanel, virtual_light_id, eyebrowMode.getValue(), nEyeShadowColorLeftTop, nEyeShadowColorLeftMiddle, nEyeShadowColorLeftBottom, nEyeShadowColorRightTop, nEyeShadowColorRightMiddle, nEyeShadowColorRightBottom, nEyeLinderColorLeft, nEyeLinderColorRight, bEyeMascara, nLipstickColor, bClassicLipstick, bSetShimmer, bShimmerDuration, nBlusherColor, bSetInnerChanthusColor, BlusherCoords, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, firstObjectArray, secondObjectArray, firstIntArray, secondIntArray, floatArray, thirdObjectArray, firstIntValue, ninthFlag, secondIntValue, floatValue);
  }

  /**
   * The count is forwarded as given; zero or negative values are not rejected on the Java side.
   */
  public boolean setMaxDetectedFaceNumber(int g_max_face_num) {
    return UIMakeupJNI.CUIMakeupLive_SetMaxDetectedFaceNumber(nativeHandle, this, g_max_face_num);
  }

  public boolean setSkinSmoothFilterStatus(boolean enableSkinSmoothFilter, float skinSmoothWeight) {
    return UIMakeupJNI.CUIMakeupLive_SetSkinSmoothFilterStatus(nativeHandle, this, enableSkinSmoothFilter, skinSmoothWeight);
  }

  /**
   * count is sent alongside 15 parallel arrays, and nothing here checks that each array has at
   * least count entries.
   */
  public boolean setStickerInfo(Object[] pVTOModelTextureRotation, Object[] pVTOModelTextureXOffset, Object[] pVTOModelTextureYOffset, Object[] pVTOModelTextureNameW, Object[] pVTOModelTextureNameH, Object[] pVTOModelTextureCenterX, Object[] pVTOModelTextureCenterY, Object[] pVTOModelTextureScale, int[] pVTOModelTextureBlendMode, int[] pVTOModelTextureCullMode, int[] pVTOModelTextureRGB, int[] pVTOModelTextureAlpha, int[] pVTOModelTextureStartFrame, int[] pVTOModelTextureEndFrame, int[] pVTOModelTextureOpacity, int count) {
    return UIMakeupJNI.CUIMakeupLive_SetStickerInfo(nativeHandle, this, pVTOModelTextureRotation, pVTOModelTextureXOffset, pVTOModelTextureYOffset, pVTOModelTextureNameW, pVTOModelTextureNameH, pVTOModelTextureCenterX, pVTOModelTextureCenterY, pVTOModelTextureScale, pVTOModelTextureBlendMode, pVTOModelTextureCullMode, pVTOModelTextureRGB, pVTOModelTextureAlpha, pVTOModelTextureStartFrame, pVTOModelTextureEndFrame, pVTOModelTextureOpacity, count);
  }

  public boolean setTrackingMode(boolean enableAdvancedFaceModeForVideoMode) {
    return UIMakeupJNI.CUIMakeupLive_SetTrackingMode(nativeHandle, this, enableAdvancedFaceModeForVideoMode);
  }

  public boolean stopDecodeApng(int frameIndex) {
    return UIMakeupJNI.CUIMakeupLive_StopDecodeApng(nativeHandle, this, frameIndex);
  }

  /**
   * The frame is one byte array, with width, height and orientation passed separately; its length
   * is not checked against the dimensions here.
   */
  public boolean trackYUV420Biplanar(byte[] yuv, int width, int height, int orientation, boolean preferClean, boolean preferFullFt, boolean needImage) {
    return UIMakeupJNI.CUIMakeupLive_TrackYUV420Biplanar(nativeHandle, this, yuv, width, height, orientation, preferClean, preferFullFt, needImage);
  }

  public boolean analyzeFrameYUV420Biplanar(byte[] yuv, int width, int height, int orientation, boolean preferClean) {
    return UIMakeupJNI.CUIMakeupLive_AnalyzeFrameYUV420Biplanar(nativeHandle, this, yuv, width, height, orientation, preferClean);
  }

  public boolean asyncDecodeApng(int frameIndex, String apngFilename, boolean scaleFlag, Object imageBuffer, Object shortDuration) {
    return UIMakeupJNI.CUIMakeupLive_AsyncDecodeApng(nativeHandle, this, frameIndex, apngFilename, scaleFlag, imageBuffer, shortDuration);
  }

  /**
   * Synchronized and idempotent. The first call with a non-zero handle deletes the native object
   * only if it is owned, then sets the handle to 0, so later calls and the finalizer do nothing.
   * Ownership is cleared before delete_CUIMakeupLive runs, so even if that call throws, a later
   * release zeroes the handle without deleting a second time.
   */
  public synchronized void release() {
    if(nativeHandle != 0) {
      if(ownsHandle) {
        ownsHandle = false;
        UIMakeupJNI.delete_CUIMakeupLive(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public boolean enableTrafficLightForEstimatingPD(boolean enable) {
    return UIMakeupJNI.CUIMakeupLive_EnableTrafficLightForEstimatingPD(nativeHandle, this, enable);
  }

  /**
   * The version getters hand the caller's array to native code as is; the wrapper reads nothing
   * back from it, so the only results are whatever is in that array and the returned boolean.
   */
  public boolean get3DEyebrowModelVersion(Object[] version) {
    return UIMakeupJNI.CUIMakeupLive_Get3DEyebrowModelVersion(nativeHandle, this, version);
  }

  public boolean get3DFaceartModelVersion(Object[] version) {
    return UIMakeupJNI.CUIMakeupLive_Get3DFaceartModelVersion(nativeHandle, this, version);
  }

  public boolean getEstimatedPupilDistance(int faceIndex, Object pupilDistance) {
    return UIMakeupJNI.CUIMakeupLive_GetEstimatedPupilDistance(nativeHandle, this, faceIndex, pupilDistance);
  }

  /**
   * Called by the collector on an unreleased wrapper to free an owned native object; after an
   * explicit release, the zero check in release makes it a no-op.
   */
  @Override
  protected void finalize() {
    release();
  }

  public boolean getEyeContactModelParameters(int faceIndex, int channelIndex, Object irisRadius, Object leftIrisCenterXY, Object rightIrisCenterXY) {
    return UIMakeupJNI.CUIMakeupLive_GetEyeContactModelParameters(nativeHandle, this, faceIndex, channelIndex, irisRadius, leftIrisCenterXY, rightIrisCenterXY);
  }

  public boolean getFace3DPoseModelVersion(Object[] version) {
    return UIMakeupJNI.CUIMakeupLive_GetFace3DPoseModelVersion(nativeHandle, this, version);
  }

  public boolean getFaceDistortionIntermediateSize(Object fdIntermediateSizes) {
    return UIMakeupJNI.CUIMakeupLive_GetFaceDistortionIntermediateSize(nativeHandle, this, fdIntermediateSizes);
  }

  public boolean getFaceRectangle(Object[] vector2dFacePointSets_screenCoord, boolean[] backCam_flipFlags) {
    return UIMakeupJNI.CUIMakeupLive_GetFaceRectangle(nativeHandle, this, vector2dFacePointSets_screenCoord, backCam_flipFlags);
  }

  public boolean getHairColorModelVersion(Object[] version) {
    return UIMakeupJNI.CUIMakeupLive_GetHairColorModelVersion(nativeHandle, this, version);
  }

  public boolean getInternalModelVersion(Object[] internalModelVersion) {
    return UIMakeupJNI.CUIMakeupLive_GetInternalModelVersion(nativeHandle, this, internalModelVersion);
  }

  /**
   * Forwards 23 result holders in a fixed order. Since 22 of them are typed Object[], the compiler
   * cannot catch two of them being swapped.
   */
  public boolean getMakeupMetadata(Object[] bLipstick, Object[] nLipstickOpacity, Object[] nBolderLipstickOpacity, Object[] bEyeshadowLeft, Object[] nEyeshadowLeftRGB, Object[] nEyeshadowLeftAlpha, Object[] bEyeshadowRight, Object[] nEyeshadowRightRGB, Object[] nEyeshadowRightAlpha, Object[] bEyelinerLeft, Object[] nEyelinerLeftRGB, Object[] nEyelinerLeftAlpha, Object[] bEyelinerRight, Object[] nEyelinerRightRGB, Object[] nEyelinerRightAlpha, Object[] bEyelash, Object[] nEyelashRGB, Object[] nEyelashAlpha, Object[] bEyebrow, Object[] bBlusher, Object[] nBlusherRGB, Object[] nBlusherAlpha, boolean[] bHasFacePoints) {
    return UIMakeupJNI.CUIMakeupLive_GetMakeupMetadata(nativeHandle, this, bLipstick, nLipstickOpacity, nBolderLipstickOpacity, bEyeshadowLeft, nEyeshadowLeftRGB, nEyeshadowLeftAlpha, bEyeshadowRight, nEyeshadowRightRGB, nEyeshadowRightAlpha, bEyelinerLeft, nEyelinerLeftRGB, nEyelinerLeftAlpha, bEyelinerRight, nEyelinerRightRGB, nEyelinerRightAlpha, bEyelash, nEyelashRGB, nEyelashAlpha, bEyebrow, bBlusher, nBlusherRGB, nBlusherAlpha, bHasFacePoints);
  }

  public boolean getNextApngImage(int frameIndex, Object px, int rowBytes, int streamIndex, Object shortDuration, Object num, Object denom) {
    return UIMakeupJNI.CUIMakeupLive_GetNextApngImage(nativeHandle, this, frameIndex, px, rowBytes, streamIndex, shortDuration, num, denom);
  }

  public boolean getTrafficLightCheckResult(Object trafficLightCheckResult) {
    return UIMakeupJNI.CUIMakeupLive_GetTrafficLightCheckResult(nativeHandle, this, trafficLightCheckResult);
  }

  public boolean initFaceDistortionModelCommonInfo(int stageIndex, int iteration) {
    return UIMakeupJNI.CUIMakeupLive_InitFaceDistortionModelCommonInfo(nativeHandle, this, stageIndex, iteration);
  }

  public boolean initialEyeContactModelCommonInfo(int nSupportedImageWidth, int nSupportedImageHeight) {
    return UIMakeupJNI.CUIMakeupLive_InitialEyeContactModelCommonInfo(nativeHandle, this, nSupportedImageWidth, nSupportedImageHeight);
  }

  /**
   * Unlike the calls around it, it returns nothing, so the caller gets no success flag.
   */
  public void initialEyeModelCommonInfo(Object[] pModelTexturePaths, int nSupportedImageWidth, int nSupportedImageHeight) {
    UIMakeupJNI.CUIMakeupLive_InitialEyeModelCommonInfo(nativeHandle, this, pModelTexturePaths, nSupportedImageWidth, nSupportedImageHeight);
  }

  public boolean initializeBlushTexture(int width, int height, byte[] blush1_pixelData, byte[] blush2_pixelData, byte[] blush3_pixelData) {
    return UIMakeupJNI.CUIMakeupLive_InitializeBlushTexture(nativeHandle, this, width, height, blush1_pixelData, blush2_pixelData, blush3_pixelData);
  }

  public boolean initializeEyebrowTexture(Object eyebrow_xml_info_path, Object eyebrow_model_image_path) {
    return UIMakeupJNI.CUIMakeupLive_InitializeEyebrowTexture(nativeHandle, this, eyebrow_xml_info_path, eyebrow_model_image_path);
  }

  public boolean initializeFaceArtTexture(Object[] vFaceArtModelPath, Object faceArt3DModel_xml_info_path) {
    return UIMakeupJNI.CUIMakeupLive_InitializeFaceArtTexture(nativeHandle, this, vFaceArtModelPath, faceArt3DModel_xml_info_path);
  }

  public boolean initializeFaceContour(Object width, Object height, Object bytesPerRow, Object pixelData) {
    return UIMakeupJNI.CUIMakeupLive_InitializeFaceContour(nativeHandle, this, width, height, bytesPerRow, pixelData);
  }

  public boolean isModelLoaded() {
    return UIMakeupJNI.CUIMakeupLive_IsModelLoaded(nativeHandle, this);
  }

  public boolean loadEarringModel(String filePath, Object originX, Object originY, Object vOutEarModelTextureRadius, Object vOutEarringModelTextureRotation, Object vOutEarringModelTextureXOffset, Object vOutEarringModelTextureYOffset, Object bUsedForDepthOffset) {
    return UIMakeupJNI.CUIMakeupLive_LoadEarringModel(nativeHandle, this, filePath, originX, originY, vOutEarModelTextureRadius, vOutEarringModelTextureRotation, vOutEarringModelTextureXOffset, vOutEarringModelTextureYOffset, bUsedForDepthOffset);
  }

  public boolean loadObject3DHDR(String hdrImage, Object lightEffectInfo) {
    return UIMakeupJNI.CUIMakeupLive_LoadObject3DHDR(nativeHandle, this, hdrImage, lightEffectInfo);
  }

  /**
   * Creates the native object first, then passes its handle with ownership to the protected
   * constructor so release will delete it. The returned handle is stored as is; a 0 result is not
   * rejected here.
   */
  public CUIMakeupLive(String datFolderPath) {
    this(UIMakeupJNI.new_CUIMakeupLive(datFolderPath), true);
  }

}
