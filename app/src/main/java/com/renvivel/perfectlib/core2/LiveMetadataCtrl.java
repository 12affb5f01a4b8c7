/*
 * Carries per-frame makeup metadata from the native engine to the GPU filter. The constructor
 * builds every metadata object once, three per feature plus two eye-makeup entries in each of the
 * three, and the same objects are reused on every call. extractMetadata hands them and layerFlags
 * to the engine's getMakeupMetadata. updateMetadata or refresh then passes the same arrays to the
 * filter with a count of 3. reset clears only layerFlags, and the filter step does nothing when no
 * filter was given.
 */
package com.renvivel.perfectlib.core2;

import com.torletro.clgpuimage.CLMakeupLive3DEyebrowFilter.LiveEyebrow3DMetadata;
import com.torletro.clgpuimage.CLMakeupLive3DEyebrowWarpFilter.LiveEyebrowWarp3DMetadata;
import com.torletro.clgpuimage.CLMakeupLive3DFilter.LiveEarringMetadata;
import com.torletro.clgpuimage.CLMakeupLive3DFilter.LiveObject3DMetadata;
import com.torletro.clgpuimage.CLMakeupLiveBlush3DFilter.LiveBlush3DMetadata;
import com.torletro.clgpuimage.CLMakeupLiveBlushFilter.LiveBlushMakeupdata;
import com.torletro.clgpuimage.CLMakeupLiveCubeEyewearFilter.LiveCubeEyewearMetaData;
import com.torletro.clgpuimage.CLMakeupLiveEyeContactFilter.LiveEyeContactMetadata;
import com.torletro.clgpuimage.CLMakeupLiveEyeFilter.LiveEyeMakeupMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFaceArtFilter.LiveFaceArtMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFaceContourFilter.LiveFaceContourMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFaceDistortionFilter.LiveFaceDistortionMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFaceReshapeFilter.LiveFaceReshapeMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.CLMakeupLiveFilter.LiveDynamicRangeMetadata;
import com.torletro.clgpuimage.CLMakeupLiveFilter.LiveFrameInformation;
import com.torletro.clgpuimage.CLMakeupLiveFoundationFilter.LiveFoundationData;
import com.torletro.clgpuimage.CLMakeupLiveFoundationFilter.LiveFoundationMeshData;
import com.torletro.clgpuimage.CLMakeupLiveHairDyeFilter.HairDyeData;
import com.torletro.clgpuimage.CLMakeupLiveLipStickFilter.LipstickData;
import com.torletro.clgpuimage.CLMakeupLiveLiplinerFilter.LiplinerData;
import com.torletro.clgpuimage.CLMakeupLiveSmoothFilter.LiveSmoothMetadata;
import com.torletro.clgpuimage.CLStickerLiveFilter.StickerData;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;

public final class LiveMetadataCtrl {
  private final BaseVenus venus;
  private final CLMakeupLiveFilter filter;
  // Parameters for filter rendering
  private final boolean[] layerFlags;
  private final LiveEyeContactMetadata[] eyeContactMetadata;
  /**
   * Outer length 3, inner length 2; the inner arrays are created in allocateMetadata, not by new
   * [3][].
   */
  private final LiveEyeMakeupMetadata[][] eyeMakeupMetadata;
  private final LipstickData[] lipstickData;
  private final LiplinerData[] linerData;
  private final LiveBlushMakeupdata[] blushData;
  private final LiveBlush3DMetadata[] blush3DMetadata;
  private final LiveSmoothMetadata[] smoothMetadata;
  private final LiveFrameInformation[] frameInformation;
  private final LiveFoundationData[] foundationData;
  private final LiveFoundationMeshData[] foundationMeshData;
  private final LiveFaceReshapeMetadata[] faceReshapeMetadata;
  private final LiveFaceDistortionMetadata[] faceDistortionMetadata;
  private final LiveObject3DMetadata[] object3DMetadata;
  private final LiveEarringMetadata[] earringMetadata;
  private final LiveFaceArtMetadata[] faceArtMetadata;
  private final LiveDynamicRangeMetadata[] dynamicRangeMetadata;
  private final StickerData[] stickerData;
  private final HairDyeData[] hairDyeData;
  private final LiveEyebrow3DMetadata[] eyebrow3DMetadata;
  private final LiveEyebrowWarp3DMetadata[] eyebrowWarp3DMetadata;
  private final LiveFaceContourMetadata[] faceContourMetadata;
  private final LiveCubeEyewearMetaData[] cubeEyewearMetadata;

  /**
   * filter may be null, but venus is used as given, so a null venus fails only when
   * extractMetadata calls it.
   */
  public LiveMetadataCtrl(BaseVenus venus, CLMakeupLiveFilter filter) {
    this.venus = venus;
    this.filter = filter;

    // Every array is sized 3 to match the count passed to setLiveMetadata in updateMetadata;
    // changing one size means changing them all and that count.
    layerFlags = new boolean[3];
    eyeContactMetadata = new LiveEyeContactMetadata[3];
    eyeMakeupMetadata = new LiveEyeMakeupMetadata[3][];
    lipstickData = new LipstickData[3];
    linerData = new LiplinerData[3];
    blushData = new LiveBlushMakeupdata[3];
    blush3DMetadata = new LiveBlush3DMetadata[3];
    smoothMetadata = new LiveSmoothMetadata[3];
    frameInformation = new LiveFrameInformation[3];
    foundationData = new LiveFoundationData[3];
    foundationMeshData = new LiveFoundationMeshData[3];
    faceReshapeMetadata = new LiveFaceReshapeMetadata[3];
    faceDistortionMetadata = new LiveFaceDistortionMetadata[3];
    object3DMetadata = new LiveObject3DMetadata[3];
    earringMetadata = new LiveEarringMetadata[3];
    faceArtMetadata = new LiveFaceArtMetadata[3];
    dynamicRangeMetadata = new LiveDynamicRangeMetadata[3];
    stickerData = new StickerData[3];
    hairDyeData = new HairDyeData[3];
    eyebrow3DMetadata = new LiveEyebrow3DMetadata[3];
    eyebrowWarp3DMetadata = new LiveEyebrowWarp3DMetadata[3];
    faceContourMetadata = new LiveFaceContourMetadata[3];
    cubeEyewearMetadata = new LiveCubeEyewearMetaData[3];
    // Filling the arrays here makes every entry non-null before the first extractMetadata or
    // updateMetadata call, and no objects are created per frame.
    allocateMetadata();
  }

  private void allocateMetadata() {
    for (int i = 0; i < 3; i++) {
      eyeContactMetadata[i] = new LiveEyeContactMetadata();
      eyeMakeupMetadata[i] = new LiveEyeMakeupMetadata[2];
      eyeMakeupMetadata[i][0] = new LiveEyeMakeupMetadata();
      eyeMakeupMetadata[i][1] = new LiveEyeMakeupMetadata();
      lipstickData[i] = new LipstickData();
      linerData[i] = new LiplinerData();
      blushData[i] = new LiveBlushMakeupdata();
      blush3DMetadata[i] = new LiveBlush3DMetadata();
      smoothMetadata[i] = new LiveSmoothMetadata();
      frameInformation[i] = new LiveFrameInformation();
      foundationData[i] = new LiveFoundationData();
      foundationMeshData[i] = new LiveFoundationMeshData();
      object3DMetadata[i] = new LiveObject3DMetadata();
      earringMetadata[i] = new LiveEarringMetadata();
      faceArtMetadata[i] = new LiveFaceArtMetadata();
      faceReshapeMetadata[i] = new LiveFaceReshapeMetadata();
      faceDistortionMetadata[i] = new LiveFaceDistortionMetadata();
      dynamicRangeMetadata[i] = new LiveDynamicRangeMetadata();
      stickerData[i] = new StickerData();
      hairDyeData[i] = new HairDyeData();
      eyebrow3DMetadata[i] = new LiveEyebrow3DMetadata();
      eyebrowWarp3DMetadata[i] = new LiveEyebrowWarp3DMetadata();
      faceContourMetadata[i] = new LiveFaceContourMetadata();
      cubeEyewearMetadata[i] = new LiveCubeEyewearMetaData();
    }
  }

  public boolean[] getLayerFlags() {
    return layerFlags;
  }

  public List<StickerData> getStickerList() {
    // Copies the array's references into an immutable list, so the list's size is fixed but its
    // StickerData objects are the same ones this class passes on each frame.
    return ImmutableList.copyOf(stickerData);
  }

  public boolean extractMetadata() {
    // Returns the engine's own success flag. The arrays go in the same order as to setLiveMetadata
    // below, except that no count is passed.
    return venus.getMakeupMetadata(
        eyeContactMetadata,
        eyeMakeupMetadata,
        lipstickData,
        linerData,
        blushData,
        blush3DMetadata,
        smoothMetadata,
        frameInformation,
        foundationData,
        foundationMeshData,
        faceReshapeMetadata,
        faceDistortionMetadata,
        object3DMetadata,
        earringMetadata,
        faceArtMetadata,
        dynamicRangeMetadata,
        stickerData,
        hairDyeData,
        eyebrow3DMetadata,
        eyebrowWarp3DMetadata,
        faceContourMetadata,
        cubeEyewearMetadata,
        layerFlags);
  }

  /** Forgets which layers were drawn, before the next frame is analysed. */
  public void reset() {
    // Only the flags are cleared; the metadata objects keep their last values until the next
    // extractMetadata.
    java.util.Arrays.fill(layerFlags, false);
  }

  public void refresh() {
    // Uses this object's own flags, so either extractMetadata's result or reset's all-false state
    // reaches the filter.
    updateMetadata(layerFlags);
  }

  /**
   * The parameter shadows the field, so a caller can render with other flags than the stored ones
   * while the metadata arrays stay the same.
   */
  public void updateMetadata(boolean[] layerFlags) {
    if (filter == null) {
      return;
    }
    filter.setLiveMetadata(
        eyeContactMetadata,
        eyeMakeupMetadata,
        lipstickData,
        linerData,
        blushData,
        blush3DMetadata,
        smoothMetadata,
        frameInformation,
        foundationData,
        foundationMeshData,
        faceReshapeMetadata,
        faceDistortionMetadata,
        object3DMetadata,
        earringMetadata,
        faceArtMetadata,
        dynamicRangeMetadata,
        stickerData,
        hairDyeData,
        eyebrow3DMetadata,
        eyebrowWarp3DMetadata,
        faceContourMetadata,
        cubeEyewearMetadata,
        layerFlags,
        3);
  }
}
