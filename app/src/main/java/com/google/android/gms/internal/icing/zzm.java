/*
 * Parcelable value pairing an int with a Bundle, written and read under SafeParcelable field IDs 1
 * and 2, with ID 1000 reserved. equals and hashCode compare the int together with the Bundle's
 * keys and its values as read through getString, not the Bundle's identity.
 */
package com.google.android.gms.internal.icing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

@ShowFirstParty
@SafeParcelable.Class(creator = "FeatureCreator")
@SafeParcelable.Reserved(1000)
public final class zzm extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzm> CREATOR = new zzn();
    @SafeParcelable.Field(id = 1)
    public final int zza;
    @SafeParcelable.Field(id = 2)
    final Bundle zzb;

    @SafeParcelable.Constructor
    zzm(@SafeParcelable.Param(id = 1) int i, @SafeParcelable.Param(id = 2) Bundle bundle) {
        this.zza = i;
        this.zzb = bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzm)) {
            return false;
        }
        zzm other = (zzm) obj;
        if (this.zza != other.zza) {
            return false;
        }
        // Two null Bundles are equal; a null Bundle against a non-null one is not.
        Bundle bundle = this.zzb;
        boolean same = true;
        if (bundle == null) {
            if (other.zzb != null) {
                same = false;
            }
            return same;
        } else if (other.zzb == null) {
            return false;
        } else {
            // Equal sizes plus every key of this Bundle being present in the other mean both key
            // sets are the same.
            if (bundle.size() != other.zzb.size()) {
                return false;
            }
            for (String str : this.zzb.keySet()) {
                // Values go through getString, which returns null for non-String values, so such
                // values under a shared key compare equal.
                if (!other.zzb.containsKey(str) || !Objects.equal(this.zzb.getString(str), other.zzb.getString(str))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Builds a flat list of the int, then each key followed by its value when that value is
        // non-null, and hashes it with Objects.hashCode; for example, 3 with {a: x} hashes [3, a,
        // x].
        List arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(this.zza));
        Bundle bundle = this.zzb;
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                arrayList.add(str);
                String string = this.zzb.getString(str);
                if (string != null) {
                    arrayList.add(string);
                }
            }
        }
        return Objects.hashCode(arrayList.toArray(new Object[0]));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader patches the header with the total length; a null Bundle is omitted
        // rather than written, because writeNull is false.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeBundle(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
