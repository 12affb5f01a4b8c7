/*
 * Rebuilds a zzv from a safe-parcel. It reads field headers up to the object's end offset, keeping
 * a RecaptchaHandle (id 1), a RecaptchaAction (id 2) and a string (id 3), then passes all three to
 * the zzv constructor.
 */
package com.google.android.gms.internal.recaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

public final class zzw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RecaptchaHandle recaptchaHandle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RecaptchaAction recaptchaAction = null;
        // This string is kept when field 3 never appears; the handle and action stay null when
        // their fields are absent.
        String version = "16.0.0";

        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    recaptchaHandle = SafeParcelReader.createParcelable(parcel, readHeader, RecaptchaHandle.CREATOR);
                    break;
                case 2:
                    recaptchaAction = SafeParcelReader.createParcelable(parcel, readHeader, RecaptchaAction.CREATOR);
                    break;
                case 3:
                    version = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so extra fields do not stop
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzv(recaptchaHandle, recaptchaAction, version);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}
