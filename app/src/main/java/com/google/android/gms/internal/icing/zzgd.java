/*
 * Holds a bit field zzb, a string zze and a zzgh zzf, which zzgc sets. zza() starts a zzgc from
 * the shared default zzg, which zzda registers when the class loads.
 */
package com.google.android.gms.internal.icing;

public final class zzgd extends zzda<zzgd, zzgc> implements zzef {
    static final zzgd zzg = new zzgd();
    int zzb;
    zzgh zzf;
    String zze = "";

    static {
        zzda.zzq(zzgd.class, zzg);
    }

    private zzgd() {
    }

    public static zzgc zza() {
        return (zzgc) zzg.zzl();
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        // i = 1 gives byte 1, i = 2 null, i = 3 zzr's result for zzg, i = 4 a new zzgd, i = 5 a
        // new zzgc and i = 6 zzg itself; any other value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzda.zzr(zzg, "", new Object[]{"", "", ""});
            case 3:
                return new zzgd();
            case 4:
                return new zzgc((zzgb) null);
            case 5:
                return zzg;
            default:
                return null;
        }
    }
}
