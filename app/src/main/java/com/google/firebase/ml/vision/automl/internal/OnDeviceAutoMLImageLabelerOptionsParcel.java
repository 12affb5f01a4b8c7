/*
 * Carries the labeler options, a float threshold and three strings, through a binder call as a
 * safe parcel. The field ids here must match the cases in
 * OnDeviceAutoMLImageLabelerOptionsParcelCreator, which rebuilds the object through this
 * constructor.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Parcelable model configuration for calling 'com.google.firebase.ml.vision.automl.internal' APIs. */
@SafeParcelable.Class(creator = "OnDeviceAutoMLImageLabelerOptionsParcelCreator")
public class OnDeviceAutoMLImageLabelerOptionsParcel extends AbstractSafeParcelable {

  /**
   * Android finds a parcelable's creator by this public static field name.
   */
  public static final Parcelable.Creator<OnDeviceAutoMLImageLabelerOptionsParcel> CREATOR =
      new OnDeviceAutoMLImageLabelerOptionsParcelCreator();

  @SafeParcelable.Field(id = 1)
  public final float a;

  @SafeParcelable.Field(id = 2)
  public final String b;

  @SafeParcelable.Field(id = 3)
  public final String c;

  @SafeParcelable.Field(id = 4)
  public final String d;

  @SafeParcelable.Constructor
  public OnDeviceAutoMLImageLabelerOptionsParcel(
      @Param(id = 1) float confidenceThreshold,
      @Param(id = 2) String remoteModelName,
      @Param(id = 3) String localModelName,
      @Param(id = 4) String assetFilePath) {
    this.a = confidenceThreshold;
    this.b = remoteModelName;
    this.c = localModelName;
    this.d = assetFilePath;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeFloat(dest, 1, a);
    // Passing false leaves a null string out of the parcel. The creator starts each string at
    // null, so a null local model name with threshold 0.5 comes back as c null and a 0.5.
    SafeParcelWriter.writeString(dest, 2, b, false);
    SafeParcelWriter.writeString(dest, 3, c, false);
    SafeParcelWriter.writeString(dest, 4, d, false);
    SafeParcelWriter.finishObjectHeader(dest, begin);
  }
}
