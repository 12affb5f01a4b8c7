/*
 * Wraps a native shade-finder object behind a long handle. Each method other than release and
 * finalize calls UIShadeFinderJNI with the handle, the wrapper and the caller's arguments, and
 * returns the native boolean unchanged. The public constructor creates the native object from a
 * data folder path and owns it. release deletes an owned object once and zeroes the handle, and
 * finalize calls release when the collector reclaims an unreleased wrapper.
 */
package com.renvivel.perfectlib.jniproxy;

public class CUIShadeFinder {

  protected transient boolean ownsHandle;
  private transient long nativeHandle;

  /**
   * Adopts a handle without creating anything; owns decides whether release deletes it.
   */
  protected CUIShadeFinder(long nativeHandle, boolean owns) {
    ownsHandle = owns;
    this.nativeHandle = nativeHandle;
  }

  public boolean getInternalModelVersion(Object[] internalModelVersion) {
    return UIShadeFinderJNI.CUIShadeFinder_GetInternalModelVersion(nativeHandle, this, internalModelVersion);
  }

  public boolean getShadeFinderCheckResult(Object shadeFinderCheckResult) {
    return UIShadeFinderJNI.CUIShadeFinder_GetShadeFinderCheckResult(nativeHandle, this, shadeFinderCheckResult);
  }

  public boolean getShadeFinderData(String filePath, Object matchingResult) {
    return UIShadeFinderJNI.CUIShadeFinder_GetShadeFinderData(nativeHandle, this, filePath, matchingResult);
  }

  /**
   * The mode is sent as its int from getValue, so a null mode throws NullPointerException before
   * the native call; setShadeFinderMode and setShadeFinderModelPath do the same.
   */
  public boolean getShadeFinderModelVersion(Object[] vMVersion, ShadeFinderMode mode) {
    return UIShadeFinderJNI.CUIShadeFinder_GetShadeFinderModelVersion(nativeHandle, this, vMVersion, mode.getValue());
  }

  public boolean getShadeFinderNeighborShade(Object[] percentage, int centerIndex, Object shade_15_3) {
    return UIShadeFinderJNI.CUIShadeFinder_GetShadeFinderNeighborShade(nativeHandle, this, percentage, centerIndex, shade_15_3);
  }

  public boolean getShadeFinderShadeMatching(Object topK, Object[] vMShades_15_3, Object[] vMConfidence) {
    return UIShadeFinderJNI.CUIShadeFinder_GetShadeFinderShadeMatching(nativeHandle, this, topK, vMShades_15_3, vMConfidence);
  }

  @Override
  protected void finalize() {
    release();
  }

  public boolean isModelLoaded() {
    return UIShadeFinderJNI.CUIShadeFinder_IsModelLoaded(nativeHandle, this);
  }

  public boolean resetShadeFinder() {
    return UIShadeFinderJNI.CUIShadeFinder_ResetShadeFinder(nativeHandle, this);
  }

  public boolean setInternalModelPaths(String skinToneClassifierModelFolderPath, String faceTrackingDataFilePath, boolean is3DModel) {
    return UIShadeFinderJNI.CUIShadeFinder_SetInternalModelPaths(nativeHandle, this, skinToneClassifierModelFolderPath, faceTrackingDataFilePath, is3DModel);
  }

  public boolean setMaxDetectedFaceNumber(int maxDetectedFaceNumber) {
    return UIShadeFinderJNI.CUIShadeFinder_SetMaxDetectedFaceNumber(nativeHandle, this, maxDetectedFaceNumber);
  }

  public boolean setShadeFinderMode(ShadeFinderMode mode) {
    return UIShadeFinderJNI.CUIShadeFinder_SetShadeFinderMode(nativeHandle, this, mode.getValue());
  }

  public boolean setShadeFinderModelPath(String HueSatToShadePath, String NeighborShadePath, ShadeFinderMode mode) {
    return UIShadeFinderJNI.CUIShadeFinder_SetShadeFinderModelPath(nativeHandle, this, HueSatToShadePath, NeighborShadePath, mode.getValue());
  }

  public boolean trackYUV420Biplanar(byte[] yuv, int width, int height, int orientation, boolean preferClean, boolean needImage) {
    return UIShadeFinderJNI.CUIShadeFinder_TrackYUV420Biplanar(nativeHandle, this, yuv, width, height, orientation, preferClean, needImage);
  }

  /**
   * The first call with a non-zero handle deletes only an owned object, clearing ownership first,
   * and then zeroes the handle so any repeat call does nothing.
   */
  public synchronized void release() {
    if(nativeHandle != 0) {
      if(ownsHandle) {
        ownsHandle = false;
        UIShadeFinderJNI.delete_CUIShadeFinder(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  /**
   * Creates the native object and takes ownership of its handle as returned; a 0 handle is not
   * rejected.
   */
  public CUIShadeFinder(String datFolderPath) {
    this(UIShadeFinderJNI.new_CUIShadeFinder(datFolderPath), true);
  }

}
