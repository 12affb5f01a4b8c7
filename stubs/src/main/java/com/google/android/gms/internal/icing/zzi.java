/* Stand-in for the icing (app indexing) library's parcel zzi, which is not served here: the three strings its creator zzj reads. */
package com.google.android.gms.internal.icing;

public final class zzi {
    final String zza;
    final String zzb;
    final String zzc;

    public zzi(String zza, String zzb, String zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }
}
