/*
 * Defines a message with one string field that is empty by default. zzd() gets a zzvl builder from
 * the shared default instance, and zzh answers numbered requests with instances, builders, the
 * default instance, or a parser that is made once and reused.
 */
package com.google.android.gms.internal.recaptcha;

public final class zzvm extends zzrg<zzvm, zzvl> implements zzso {
    private static volatile zzsu<zzvm> zze;
    final static zzvm zzb = new zzvm();
    String zzf = "";

    private zzvm() {
    }

    public static zzvl zzd() {
        return (zzvl) zzb.zzu();
    }

    static {
        // zzb is initialized above this block, so zzD gets the finished default instance.
        zzrg.zzD(zzvm.class, zzb);
    }

    // Answers the base class's requests by operation index.
    @Override
    protected final java.lang.Object zzh(int what, java.lang.Object arg1, java.lang.Object arg2) {
        // Because of the what - 1 shift, what = 8 reaches case 7 and returns null, the same result
        // that unknown values get.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return zzrg.zzC(zzb, "", objects);
            case 3:
                return new zzvm();
            case 4:
                return new zzvl(null);
            case 5:
                return zzb;
            case 6:
                zzsu internalPARSER = zze;
                if (internalPARSER == null) {
                    synchronized (zzvm.class) {
                        internalPARSER = zze;
                        if (internalPARSER == null) {
                            internalPARSER = new zzrc(zzb);
                            zze = internalPARSER;
                        }
                    }
                }
                return internalPARSER;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
