/*
 * Holds a bit field, a boolean, a long, a double, a zzgf and a string, filled through zzgg. zzgg's
 * setters reach only the boolean, the string and the zzgf; zzg and zzh are private and have no
 * setter here. The default zzj is registered with zzda at class load.
 */
package com.google.android.gms.internal.icing;

public final class zzgh extends zzda<zzgh, zzgg> implements zzef {
    static final zzgh zzj = new zzgh();
    int zzb;
    boolean zze;
    private long zzg;
    private double zzh;
    zzgf zzi;
    String zzf = "";

    static {
        zzda.zzq(zzgh.class, zzj);
    }

    private zzgh() {
    }

    public static zzgg zza() {
        return (zzgg) zzj.zzl();
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        // Offset by one, so i = 5 selects case 4 and returns a new zzgg.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzda.zzr(zzj, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new zzgh();
            case 4:
                return new zzgg((zzgb) null);
            case 5:
                return zzj;
            default:
                return null;
        }
    }
}
