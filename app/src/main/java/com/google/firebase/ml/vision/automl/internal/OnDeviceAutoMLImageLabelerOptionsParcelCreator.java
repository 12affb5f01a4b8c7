/*
 * Rebuilds an OnDeviceAutoMLImageLabelerOptionsParcel by walking the field headers up to the
 * object's end offset and keeping each value under its id. Fields may come in any order, and any
 * that never appear keep their defaults.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link OnDeviceAutoMLImageLabelerOptionsParcel}. */
public final class OnDeviceAutoMLImageLabelerOptionsParcelCreator
    implements Parcelable.Creator<OnDeviceAutoMLImageLabelerOptionsParcel> {
  @Override
  public final OnDeviceAutoMLImageLabelerOptionsParcel createFromParcel(Parcel in) {
    // The returned value is the end offset of this object, not a byte count, which is why the loop
    // compares it with the current position.
    int size = SafeParcelReader.validateObjectHeader(in);
    String remoteModelName = null;
    String localModelName = null;
    String assetFilePath = null;
    float confidenceThreshold = 0;
    while (in.dataPosition() < size) {
      int field = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          confidenceThreshold = SafeParcelReader.readFloat(in, field);
          break;
        case 2:
          remoteModelName = SafeParcelReader.createString(in, field);
          break;
        case 3:
          localModelName = SafeParcelReader.createString(in, field);
          break;
        case 4:
          assetFilePath = SafeParcelReader.createString(in, field);
          break;
        // Unknown ids are skipped, so a writer with extra fields still parses.
        default:
          SafeParcelReader.skipUnknownField(in, field);
      }
    }
    // Fails unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(in, size);
    return new OnDeviceAutoMLImageLabelerOptionsParcel(
        confidenceThreshold, remoteModelName, localModelName, assetFilePath);
  }

  @Override
  public final OnDeviceAutoMLImageLabelerOptionsParcel[] newArray(int size) {
    return new OnDeviceAutoMLImageLabelerOptionsParcel[size];
  }
}
