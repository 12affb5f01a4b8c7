/*
 * Fluent setters that write into the wrapped zzgd (this.zza) and return this for chaining. Each
 * first runs zzg() when the inherited flag zzb is set, then clears that flag.
 */
package com.google.android.gms.internal.icing;

public final class zzgc extends zzcx<zzgd, zzgc> implements zzef {
    private zzgc() {
        super(zzgd.zzg);
    }

    public final zzgc zza(String str) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        // A null str throws NullPointerException here, before any field changes; bit 1 then marks
        // zze.
        str.getClass();
        ((zzgd) this.zza).zzb |= 1;
        ((zzgd) this.zza).zze = str;
        return this;
    }

    public final zzgc zzb(zzgh value) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        value.getClass();
        ((zzgd) this.zza).zzf = value;
        ((zzgd) this.zza).zzb |= 2;
        return this;
    }

    zzgc(zzgb switchMap) {
        super(zzgd.zzg);
    }
}
