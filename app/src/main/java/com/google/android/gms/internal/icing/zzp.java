/*
 * Rebuilds a zzo from a safe-parcel. Field 1 is read as a Status, field 2 as a list of zzx made
 * through zzx.CREATOR, and field 3 as a string array. Other ids are skipped and the three values
 * go to the zzo constructor.
 */
package com.google.android.gms.internal.icing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class zzp implements Parcelable.Creator<zzo> {
    @Override
    public final zzo createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Status field1 = null;
        List<zzx> field2 = null;
        String[] field3 = null;
        // Each header carries an id and a size, so skipping an unknown id moves past its whole
        // payload. A repeated id keeps the last value read.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                field1 = SafeParcelReader.createParcelable(parcel, readHeader, Status.CREATOR);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.createTypedList(parcel, readHeader, zzx.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                field3 = SafeParcelReader.createStringArray(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Any field that was not in the parcel stays null in the zzo.
        return new zzo(field1, field2, field3);
    }

    @Override
    public final zzo[] newArray(int i) {
        return new zzo[i];
    }
}
