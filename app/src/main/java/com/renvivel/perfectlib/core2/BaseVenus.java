/*
 * Wraps the native makeup engine, loaded from libvenus.so in the library directory. Its
 * preprocessing and setup overrides turn a false result from the engine into an exception, so they
 * only ever return true. It also clamps the face count and hands out up to 14 slot indices through
 * a compare-and-set bit mask. It copies a distortion model out of a ByteBuffer for the engine.
 * Eyebrow shapes, eye-model sizes and a snapshot of per-frame parameters sit in volatile fields,
 * so a write on one thread is seen by others.
 */
package com.renvivel.perfectlib.core2;

import com.renvivel.common.PfCommonsJni;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.jniproxy.CUIMakeupLive;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseVenus extends CUIMakeupLive {
  /**
   * Bit i set means slot i is taken; allocateSlot sets bits with compare-and-set, so concurrent
   * callers never claim the same slot.
   */
  private final AtomicInteger usedSlots = new AtomicInteger(0);

  public BaseVenus() {
    super(IO.withTrailingSlash(PfCommonsJni.getLibraryDirectory()) + "libvenus.so");
  }

  @Override
  public final boolean preprocessEyeContactModel(
      int[] intermediate_model,
      byte[] static_model,
      Object[] colorable_layers,
      int[] colors,
      int x_r,
      int y_r,
      int width_r,
      int height_r,
      int layer_r,
      int ai_p) {

    // Every array argument is null-checked before the engine call, and colorable_layers must also
    // have exactly x_r entries, none of them null, so a bad argument fails with a named message.
    if (!super.preprocessEyeContactModel(
        Objects.requireNonNullWithMessage(intermediate_model, "intermediate_model == null"),
        Objects.requireNonNullWithMessage(static_model, "static_model == null"),
        ArgsChecker.validateArray(colorable_layers, "colorable_layers", x_r),
        Objects.requireNonNullWithMessage(colors, "colors == null"),
        x_r,
        y_r,
        width_r,
        height_r,
        layer_r,
        ai_p)) {
      // Failure becomes an exception, so callers see either true or a throw, never false.
      throw new IllegalArgumentException("PreprocessEyeContactModel failed.");
    }

    return true;
  }

  // eye lashes
  @Override
  public final boolean preprocessEyelashModel(byte[] eye, Object[] s6, int w, int h, int layer, int ai) {
    // Unlike the eye-contact call, the arguments pass through without any checks.
    if (!super.preprocessEyelashModel(eye, s6, w, h, layer, ai)) {
      throw new IllegalArgumentException("PreprocessEyelashModel failed.");
    }
    return true;
  }

  @Override
  public final boolean preprocessEyelinerModel(byte[] eye, Object[] s6, int w, int h, int layer, int ai) {
    if (!super.preprocessEyelinerModel(eye, s6, w, h, layer, ai)) {
      throw new IllegalArgumentException("PreprocessEyelinerModel failed.");
    }
    return true;
  }

  @Override
  public final boolean preprocessEyeshadowModel(
      int[] inter,
      Object[] s,
      int[] colorable_layers,
      int[] colors,
      int layers,
      int width,
      int height,
      int x2_unused,
      int y2_unused,
      int[] colors2,
      int layers2,
      byte[] some_eye_lash,
      byte[] some_eye_liner) {

    // All thirteen arguments are forwarded unchanged and unchecked.
    if (!super.preprocessEyeshadowModel(
        inter,
        s,
        colorable_layers,
        colors,
        layers,
        width,
        height,
        x2_unused,
        y2_unused,
        colors2,
        layers2,
        some_eye_lash,
        some_eye_liner)) {

      throw new IllegalArgumentException("PreprocessEyeshadowModel failed.");
    }
    return true;
  }

  @Override
  public final boolean setInternalModelPaths(String detect, String alignModelName, boolean aiTracking, String eyecontact) {
    if (!super.setInternalModelPaths(detect, alignModelName, aiTracking, eyecontact)) {
      // This throws RuntimeException rather than IllegalArgumentException, and the message lists
      // all four inputs so the failing path can be read from it.
      throw new RuntimeException(
          "SetInternalModelPaths failed. detect="
              + detect
              + ", align="
              + alignModelName
              + ", ai_tracking="
              + aiTracking
              + ", eye="
              + eyecontact);
    }

    return true;
  }

  @Override
  public boolean setMaxDetectedFaceNumber(int v) {
    // Out-of-range counts fall back to 1: -1 or 4 becomes 1, while 0 to 3 pass through unchanged.
    v = v < 0 || 4 <= v ? 1 : v;
    return super.setMaxDetectedFaceNumber(v);
  }

  public int allocateSlot() {
    while (true) {
      int currentUsedSlots = usedSlots.get();
      // ~currentUsedSlots turns free slots into 1 bits, and the trailing-zero count finds the
      // lowest one: used bits 0b0111 invert to ...1000, giving slot 3. When the low 14 bits are
      // all set, the result is 14 or more.
      int availableSlot = Integer.numberOfTrailingZeros(~currentUsedSlots);
      // Spins until one of the 14 slots is free and claimed.
      if (availableSlot < 14
          && usedSlots.compareAndSet(currentUsedSlots, currentUsedSlots | (1 << availableSlot))) {
        return availableSlot;
      }
    }
  }

  public void releaseSlot(int slotMask) {
    while (true) {
      int currentUsedSlots = usedSlots.get();
      // slotMask must hold only bits that are currently set, since XOR flips bits; releasing slot
      // 3 takes 1 << 3 = 8.
      if (usedSlots.compareAndSet(currentUsedSlots, currentUsedSlots ^ slotMask)) {
        break;
      }
    }
  }

  /** @see CUIMakeupLive#initializeEyebrowTexture(java.lang.Object, java.lang.Object) * */
  @Override
  public boolean initializeEyebrowTexture(Object v1, Object v2) {
    if (!super.initializeEyebrowTexture(v1, v2)) {
      throw new IllegalArgumentException("InitializeEyebrowTexture failed.");
    }

    return true;
  }

  @Override
  public boolean initializeFaceContour(Object v1, Object v2, Object v3, Object v4) {
    if (!super.initializeFaceContour(v1, v2, v3, v4)) {
      throw new IllegalArgumentException("InitializeFaceContour failed.");
    }

    return true;
  }

  /** Sets the face tracking up; the advanced mode follows faces across video frames. */
  public boolean initialize(boolean advancedTracking) {
    // && short-circuits, so when no model is loaded setTrackingMode is not called and the result
    // is false.
    return isModelLoaded() && setTrackingMode(advancedTracking);
  }

  public boolean initialize() {
    return initialize(true);
  }

  /** Turns a face distortion model file into the engine's per-face intermediate data. */
  public boolean createIntermediateData(java.nio.ByteBuffer model, byte[] intermediate, int faceIndex) {
    // duplicate() gives its own position and limit over the same content, so rewinding leaves the
    // caller's position untouched. The copy always spans index 0 up to the limit, whatever
    // position the caller had.
    final java.nio.ByteBuffer source = model.duplicate();
    source.rewind();
    final byte[] bytes = new byte[source.remaining()];
    source.get(bytes);
    return setFaceDistortionModel(intermediate, bytes, bytes.length);
  }

  /**
   * These start as empty arrays so readers see no null before a setter runs; the setters store the
   * caller's array itself, so later changes to it show through.
   */
  private volatile float[] eyebrowOriginalShape = new float[0];
  private volatile float[] eyebrowTargetShape = new float[0];
  private volatile Object[] liveParameters = new Object[0];
  private volatile int eyeModelWidth;
  private volatile int eyeModelHeight;
  private volatile float eyeModelScale = 1f;

  public void setEyebrowOriginalShape(float[] shape) {
    eyebrowOriginalShape = shape;
  }

  public void setEyebrowTargetShape(float[] shape) {
    eyebrowTargetShape = shape;
  }

  /** Keeps the per-frame parameters of the photo engine in the order they were given. */
  public void setLiveParameters(boolean eyebrowEnabled, int eyebrowIntensity, int eyebrowColor, int eyebrowThickness,
      int eyebrowCurvature, int eyebrowDefinition, int eyebrowPositionX, int eyebrowPositionY, int eyebrowArchHeight,
      int eyebrowTailLength, int eyebrowHeadWidth, boolean eyeContactEnabled, int eyeContactIntensity, Object maskSettings,
      boolean[] skinTonerEnabled, int[] skinTonerValues, int foundationValue, Object stickerSettings, Object[] reshapes,
      int[] reshapeSettings, boolean faceArtEnabled, boolean faceArtLayer2Enabled, boolean hairDyeEnabled,
      boolean faceContourEnabled, boolean lipLinerEnabled, boolean cubeEyewearEnabled, boolean earringsEnabled,
      Object[] earringPointsFirst, Object[] earringPointsSecond, int[] earringValuesFirst, int[] earringValuesSecond,
      float[] earringScales, Object[] earringSettings, int earringPointCount, boolean blushEnabled, int blushType,
      float blushIntensity) {
    // Each call builds a new array and swaps it in through the volatile field, so a reader gets
    // the old or the new full set, never a mix. Index 0 is eyebrowEnabled and index 36 is
    // blushIntensity, 37 boxed entries in all.
    liveParameters = new Object[]{eyebrowEnabled, eyebrowIntensity, eyebrowColor, eyebrowThickness, eyebrowCurvature,
        eyebrowDefinition, eyebrowPositionX, eyebrowPositionY, eyebrowArchHeight, eyebrowTailLength, eyebrowHeadWidth,
        eyeContactEnabled, eyeContactIntensity, maskSettings, skinTonerEnabled, skinTonerValues, foundationValue,
        stickerSettings, reshapes, reshapeSettings, faceArtEnabled, faceArtLayer2Enabled, hairDyeEnabled, faceContourEnabled,
        lipLinerEnabled, cubeEyewearEnabled, earringsEnabled, earringPointsFirst, earringPointsSecond, earringValuesFirst,
        earringValuesSecond, earringScales, earringSettings, earringPointCount, blushEnabled, blushType, blushIntensity};
  }

  public Object[] getLiveParameters() {
    // Returns the stored array itself, not a copy, so writes to it change what the next reader
    // sees.
    return liveParameters;
  }

  public void loadEyeModel(Object[] model, int width, int height) {
    initialEyeModelCommonInfo(model, width, height);
  }

  public void setEyeModelSize(int width, int height) {
    eyeModelWidth = width;
    eyeModelHeight = height;
  }

  public void initEyeModel(int frameWidth, int frameHeight, int modelWidth, int modelHeight, float scale) {
    // This overwrites the size set by setEyeModelSize and also sets the scale.
    eyeModelWidth = modelWidth;
    eyeModelHeight = modelHeight;
    eyeModelScale = scale;
  }
}
