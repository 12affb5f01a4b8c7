/*
 * Rebuilds a zzx from a safe-parcel whose only known field, id 1, holds a RecaptchaResultData; if
 * that field is missing, the zzx gets null.
 */
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.recaptcha.RecaptchaResultData;

public final class zzy implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RecaptchaResultData recaptchaResultData = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Any other id is skipped by size; a repeated id 1 overwrites the earlier value, so
            // the last one wins.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                recaptchaResultData = SafeParcelReader.createParcelable(parcel, readHeader, RecaptchaResultData.CREATOR);
            }
        }
        // Throws unless reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzx(recaptchaResultData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzx[i];
    }
}
