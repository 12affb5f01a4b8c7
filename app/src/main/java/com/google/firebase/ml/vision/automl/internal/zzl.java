/*
 * Holds three immutable values and writes them as safe-parcel fields 1 to 3 inside one object
 * header, which CREATOR reads back.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcel of one image label: its entity ID, text and confidence. */
public final class zzl extends AbstractSafeParcelable {
  public static final Parcelable.Creator<zzl> CREATOR = new zzk();

  public final String a;
  public final String b;
  public final float c;

  /**
   * The first argument goes to b and the second to a, so the field letters do not follow the
   * parameter order.
   */
  public zzl(String label, String entityId, float confidence) {
    this.b = label;
    this.a = entityId;
    this.c = confidence;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(dest);
    // Field 1 carries b, the label; field 2 carries a, the entity ID; and field 3 carries the
    // confidence. A reader must use the same ids.
    SafeParcelWriter.writeString(dest, 1, b, false);
    SafeParcelWriter.writeString(dest, 2, a, false);
    SafeParcelWriter.writeFloat(dest, 3, c);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }
}
