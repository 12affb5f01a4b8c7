/*
 * Holds a bit field, a zzfw, two strings and a zzdg of zzfy, with one shared default instance zzi
 * that zzda registers when the class loads. zzf dispatches on its int argument to return a byte,
 * null, zzr's result, a new empty zzga, a new zzfz or the default.
 */
package com.google.android.gms.internal.icing;

public final class zzga extends zzda<zzga, zzfz> implements zzef {
    static final zzga zzi = new zzga();
    private int zzb;
    private zzfw zzh;
    private String zze = "";
    private String zzf = "";
    private zzdg<zzfy> zzg = zzda.zzw();

    static {
        zzda.zzq(zzga.class, zzi);
    }

    private zzga() {
    }

    @Override
    protected final Object zzf(int i, Object arg0, Object arg1) {
        // Shifting by one makes i = 1 select case 0; for example, i = 4 reaches case 3 and returns
        // a fresh zzga.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzda.zzr(zzi, "", new Object[]{"", "", "", "", zzfy.class, ""});
            case 3:
                return new zzga();
            case 4:
                return new zzfz((zzfu) null);
            case 5:
                return zzi;
            default:
                return null;
        }
    }
}
