/*
 * Builds zzvh messages from its default instance. Each call sets one of two byte-string or two int
 * fields and returns this for chaining, and the first write after zzb is set runs zzo() and clears
 * the flag.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvg extends zzrb<zzvh, zzvg> implements zzso {
    private zzvg() {
        super(zzvh.zzb);
    }

    public final zzvg zza(zzpy byteString) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvh) this.zza).zzi = byteString;
        return this;
    }

    public final zzvg zzb(int i) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvh) this.zza).zzg = i;
        return this;
    }

    public final zzvg zzc(zzpy byteString) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvh) this.zza).zzf = byteString;
        return this;
    }

    public final zzvg zzd(int i) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        ((zzvh) this.zza).zzh = i;
        return this;
    }

    zzvg(zzuo constructorMarker) {
        this();
    }
}
