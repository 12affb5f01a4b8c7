/*
 * Parcelable Result carrying a Status, a list of zzx items and a deprecated string array under
 * SafeParcelable field IDs 1, 2 and 3, with 1000 reserved. writeToParcel emits the fields by ID,
 * and getStatus exposes the Status to Result callers.
 */
package com.google.android.gms.internal.icing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

@ShowFirstParty
@SafeParcelable.Class(creator = "GetRecentContextCall_ResponseCreator")
@SafeParcelable.Reserved({1000})
public final class zzo extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<zzo> CREATOR = new zzp();
    @SafeParcelable.Field(id = 2)
    public List<zzx> zzb;
    @Deprecated
    @SafeParcelable.Field(id = 3)
    public String[] zzc;
    @SafeParcelable.Field(id = 1)
    public Status zza;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in ID order regardless of declaration order; null members are skipped
        // rather than written as null, because each write passes false.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's flags i are passed on to the Status.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, i, false);
        SafeParcelWriter.writeTypedList(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeStringArray(parcel, 3, this.zzc, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @SafeParcelable.Constructor
    zzo(@SafeParcelable.Param(id = 1) Status status, @SafeParcelable.Param(id = 2) List<zzx> list, @SafeParcelable.Param(id = 3) String[] names) {
        this.zza = status;
        this.zzb = list;
        this.zzc = names;
    }

    @Override
    public final Status getStatus() {
        return this.zza;
    }

    // Leaves all three fields null, so getStatus returns null until zza is assigned.
    public zzo() {
    }
}
