/*
 * Builds zzvq messages through two chainable string setters. The zzb setter rejects null with a
 * NullPointerException, and both setters run zzo() first when the zzb flag is set.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvp extends zzrb<zzvq, zzvp> implements zzso {
    private zzvp() {
        super(zzvq.zzb);
    }

    public final zzvp zza(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvq) this.zza).zzg = str;
        return this;
    }

    public final zzvp zzb(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        if (str == null) {
            throw null;
        }
        ((zzvq) this.zza).zzf = str;
        return this;
    }

    zzvp(zzvk enumOrdinalMap2) {
        this();
    }
}
