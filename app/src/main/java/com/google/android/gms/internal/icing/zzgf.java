/*
 * Holds a bit field, a string zze and a zzdg list of zzgd entries that starts as zzda.zzw(). The
 * default instance zzg is registered with zzda at class load, zza() derives a zzge from it, and
 * zzf returns one of six results chosen by i.
 */
package com.google.android.gms.internal.icing;

public final class zzgf extends zzda<zzgf, zzge> implements zzef {
    static final zzgf zzg = new zzgf();
    int zzb;
    zzdg<zzgd> zzf = zzda.zzw();
    String zze = "";

    static {
        zzda.zzq(zzgf.class, zzg);
    }

    private zzgf() {
    }

    public static zzge zza() {
        return (zzge) zzg.zzl();
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        // Case 2 passes zzgd.class alongside the field strings; it is the only class among those
        // entries.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzda.zzr(zzg, "", new Object[]{"", "", "", zzgd.class});
            case 3:
                return new zzgf();
            case 4:
                return new zzge((zzgb) null);
            case 5:
                return zzg;
            default:
                return null;
        }
    }
}
