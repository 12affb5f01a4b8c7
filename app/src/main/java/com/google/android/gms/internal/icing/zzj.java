/*
 * Rebuilds a zzi from a parcel in the SafeParcelable layout, reading three optional string fields.
 * It reads the object header to find the end position, then loops over field headers until it
 * reaches that position.
 */
package com.google.android.gms.internal.icing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzj implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        // Each pass reads one field header; IDs 1, 2 and 3 fill the matching string, and any other
        // ID is skipped so unknown fields don't derail the loop.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                field1 = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field3 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws if the read position does not land exactly on the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // A field absent from the parcel stays null.
        return new zzi(field1, field2, field3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzi[i];
    }
}
