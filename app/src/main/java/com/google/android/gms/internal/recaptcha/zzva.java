/*
 * Holds an int-to-bytes zzsg descriptor, with defaults 0 and zzpy.zzb, that zzvb's object table
 * uses.
 */
package com.google.android.gms.internal.recaptcha;

final class zzva {
    static final zzsg<Integer, zzpy> zza;

    static {
        zza = zzsg.zzd(zzuh.INT32, 0, zzuh.BYTES, zzpy.zzb);
    }
}
