/*
 * Chained setters over the wrapped zzgf: zza stores a string and ORs in bit 1, and zzb appends a
 * zzgd to the zzf list.
 */
package com.google.android.gms.internal.icing;

public final class zzge extends zzcx<zzgf, zzge> implements zzef {
    private zzge() {
        super(zzgf.zzg);
    }

    public final zzge zza(String str) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        ((zzgf) this.zza).zzb |= 1;
        ((zzgf) this.zza).zze = str;
        return this;
    }

    public final zzge zzb(zzgd entry) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        // A null entry throws NullPointerException before the list is touched.
        entry.getClass();
        zzdg<zzgd> entries = ((zzgf) this.zza).zzf;
        // When entries.zza() is false, the field is first replaced with zzda.zzx(entries), so the
        // add goes to that replacement; calling twice appends twice.
        if (!entries.zza()) {
            ((zzgf) this.zza).zzf = zzda.zzx(entries);
        }
        ((zzgf) this.zza).zzf.add(entry);
        return this;
    }

    zzge(zzgb switchMap) {
        super(zzgf.zzg);
    }
}
