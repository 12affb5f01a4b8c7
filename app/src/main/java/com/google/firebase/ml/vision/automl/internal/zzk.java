/*
 * Rebuilds a zzl from a safe parcel, reading ids 1 and 2 as strings and id 3 as a float until the
 * object's end offset.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link zzl}. */
public final class zzk implements Parcelable.Creator<zzl> {
  @Override
  public final zzl createFromParcel(Parcel in) {
    String label = null;
    String entityId = null;
    // Fields absent from the parcel stay at null or 0, so a parcel with only id 3 gives null
    // strings.
    float confidence = 0;
    int size = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < size) {
      int field = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          label = SafeParcelReader.createString(in, field);
          break;
        case 2:
          entityId = SafeParcelReader.createString(in, field);
          break;
        case 3:
          confidence = SafeParcelReader.readFloat(in, field);
          break;
        // Unknown ids are skipped, but ensureAtEnd below still requires reading to stop at the end
        // offset.
        default:
          SafeParcelReader.skipUnknownField(in, field);
      }
    }
    SafeParcelReader.ensureAtEnd(in, size);
    return new zzl(label, entityId, confidence);
  }

  @Override
  public final zzl[] newArray(int size) {
    return new zzl[size];
  }
}
