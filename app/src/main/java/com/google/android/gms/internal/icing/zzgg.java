/*
 * Chained setters filling the wrapped zzgh: a boolean under bit 1, a string under bit 2 and a zzgf
 * under bit 16. Each runs the one-time zzg() step keyed on the inherited flag zzb first.
 */
package com.google.android.gms.internal.icing;

public final class zzgg extends zzcx<zzgh, zzgg> implements zzef {
    private zzgg() {
        super(zzgh.zzj);
    }

    public final zzgg zza(boolean flag) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        ((zzgh) this.zza).zzb |= 1;
        ((zzgh) this.zza).zze = flag;
        return this;
    }

    public final zzgg zzb(String str) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        // A null str throws NullPointerException here, leaving the bit field unchanged.
        str.getClass();
        ((zzgh) this.zza).zzb |= 2;
        ((zzgh) this.zza).zzf = str;
        return this;
    }

    public final zzgg zzc(zzgf entryList) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        // Stores the given reference; after, for example, zza(true).zzc(list), the bit field holds
        // 1 | 16 = 17.
        entryList.getClass();
        ((zzgh) this.zza).zzi = entryList;
        ((zzgh) this.zza).zzb |= 16;
        return this;
    }

    zzgg(zzgb switchMap) {
        super(zzgh.zzj);
    }
}
