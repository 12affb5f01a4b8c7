/*
 * Builds zzvm messages. zza stores its string in the message's one field, running zzo() first when
 * zzb is set, and returns this.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvl extends zzrb<zzvm, zzvl> implements zzso {
    private zzvl() {
        super(zzvm.zzb);
    }

    public final zzvl zza(String str) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvm) this.zza).zzf = str;
        return this;
    }

    zzvl(zzvk enumOrdinalMap2) {
        this();
    }
}
