/*
 * Rebuilds a zzm from a safe-parcel. Field 1 is read as an int and field 2 as a Bundle, and any
 * other id is skipped. Both values then go to the zzm constructor, and newArray gives typed arrays
 * of the requested size.
 */
package com.google.android.gms.internal.icing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzn implements Parcelable.Creator<zzm> {
    @Override
    public final zzm createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        Bundle field2 = null;
        // Fields may arrive in any order, and one that is absent keeps its default of 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                field1 = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field2 = SafeParcelReader.createBundle(parcel, readHeader);
            }
        }
        // Throws unless the reads stopped exactly at the object's end, so a size mismatch fails
        // here rather than passing on.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzm(field1, field2);
    }

    @Override
    public final zzm[] newArray(int i) {
        return new zzm[i];
    }
}
